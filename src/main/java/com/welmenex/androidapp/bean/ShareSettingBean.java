/*
 * Serializable circle and friend strings, each returned unchanged by its getter and null when
 * unset.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ShareSettingBean implements Serializable {
    public String circle;
    public String friend;

    public String getCircle() {
        return circle;
    }

    public String getFriend() {
        return friend;
    }
}
