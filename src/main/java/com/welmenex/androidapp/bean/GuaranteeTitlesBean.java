/*
 * Holds a num, a title and a subtitle, all strings, each with a getter; num is text and needs
 * parsing before any arithmetic.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class GuaranteeTitlesBean implements Serializable {
    public String num;
    public String subTitle;
    public String title;

    public String getNum() {
        return num;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }
}
