/*
 * Holds one sensorsKey string in a public field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsPageViewDurationBean implements Serializable {
    public String sensorsKey;
}
