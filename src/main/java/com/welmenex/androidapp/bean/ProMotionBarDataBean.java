/*
 * Holds an int fill_color, a txt and a type string, each with a plain getter; fill_color defaults
 * to 0.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProMotionBarDataBean implements Serializable {
    public int fill_color;
    public String txt;
    public String type;

    public int getFill_color() {
        return fill_color;
    }

    public String getTxt() {
        return txt;
    }

    public String getType() {
        return type;
    }
}
