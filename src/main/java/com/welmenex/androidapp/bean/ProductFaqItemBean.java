/*
 * Holds a title, content text and a public unfold flag defaulting to false.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductFaqItemBean implements Serializable {
    public String contentText;
    public String title;
    public boolean unfold;
}
