/*
 * Serializable background image URL and two text color strings, with no methods.
 */
package com.welmenex.androidapp.bean.live;

import java.io.Serializable;

public class LiveBTabStyleBean implements Serializable {
    public String backgroundImgUrl;
    public String selectedTextColor;
    public String unSelectedTextColor;
}
