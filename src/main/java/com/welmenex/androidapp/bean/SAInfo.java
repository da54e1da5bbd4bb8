/*
 * Holds a title, a product id, a source path and a description as strings; the dollar-prefixed
 * field and its get$title and set$title accessors keep that exact name.
 */
package com.welmenex.androidapp.bean;

public class SAInfo {

    private String $title;
    private String ProductID;
    private String sourcePath;
    private String describe;

    public String get$title() {
        return $title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getProductID() {
        return ProductID;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void set$title(String $title) {
        this.$title = $title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Assigns the field ProductID from the parameter productID; the two names differ only in case.
     */
    public void setProductID(String productID) {
        ProductID = productID;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
