/*
 * Serializable tab with icon, link, title, a style object and an int selected value that is 0 when
 * unset.
 */
package com.welmenex.androidapp.bean.live;

import java.io.Serializable;

public class LiveBTabBean implements Serializable {
    public String icon;
    public String link;
    public int selected;
    public LiveBTabStyleBean style;
    public String title;
}
