/*
 * Holds a ranking tag's text and its colour, the colour kept as an unparsed string.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RankingSellingTagBean implements Serializable {
    public String color;
    public String text;

    public String getColor() {
        return color;
    }

    public String getText() {
        return text;
    }
}
