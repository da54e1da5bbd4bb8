/*
 * Pairs a text with an int image value.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EvaluationItemInfo implements Serializable {
    public int image;
    public String text;

    /**
     * Takes text first and then image, the reverse of the field order.
     */
    public EvaluationItemInfo(String text, int image) {
        this.text = text;
        this.image = image;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
