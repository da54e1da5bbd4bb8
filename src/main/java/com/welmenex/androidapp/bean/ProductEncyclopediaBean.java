/*
 * Holds content, image, link and title strings as public fields without accessors.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductEncyclopediaBean implements Serializable {
    public String content;
    public String img;
    public String link;
    public String title;
}
