/*
 * Describes a styled price tag: text with its color, a background color and a broadColor, optional
 * images before and after the text with their widths, plus a type and an actid. It has only
 * getters and setters with no checks. Colors and images therefore arrive as raw strings, and
 * widths as ints that default to 0 when unset.
 */
package com.welmenex.androidapp.bean;

public class ProductinfoPriceTag {

    private String actid;
    private String afterImage;
    private String backGroundColor;
    private String beforeImage;
    /**
     * A primitive int, like afterImageWidth, so an absent width reads as 0 rather than null.
     * Callers cannot tell a missing width from an explicit zero.
     */
    private int    beforeImageWidth;
    private String text;
    private String textColor;
    private String type;
    private String broadColor;
    private int    afterImageWidth;

    public String getActid() {
        return actid;
    }

    public String getAfterImage() {
        return afterImage;
    }

    public int getAfterImageWidth() {
        return afterImageWidth;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public String getBeforeImage() {
        return beforeImage;
    }

    public int getBeforeImageWidth() {
        return beforeImageWidth;
    }

    public String getBroadColor() {
        return broadColor;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getType() {
        return type;
    }

    public void setActid(String actid) {
        this.actid = actid;
    }

    public void setAfterImage(String afterImage) {
        this.afterImage = afterImage;
    }

    public void setAfterImageWidth(int afterImageWidth) {
        this.afterImageWidth = afterImageWidth;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public void setBeforeImage(String beforeImage) {
        this.beforeImage = beforeImage;
    }

    public void setBeforeImageWidth(int beforeImageWidth) {
        this.beforeImageWidth = beforeImageWidth;
    }

    public void setBroadColor(String broadColor) {
        this.broadColor = broadColor;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setType(String type) {
        this.type = type;
    }
}
