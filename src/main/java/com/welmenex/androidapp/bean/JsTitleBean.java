/*
 * Holds a single public title string with no accessors or checks.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsTitleBean implements Serializable {
    public String title;
}
