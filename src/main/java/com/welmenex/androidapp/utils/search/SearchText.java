/*
 * Mutable holder for one text value, set at construction and replaceable through setText.
 */
package com.welmenex.androidapp.utils.search;

public class SearchText {
    private String text;

    public SearchText( String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText( String text ) {
        this.text = text;
    }




}
