/*
 * Holds a single target link, null when absent.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ResellInfoBean implements Serializable {
    public String target_url;

    public String getTarget_url() {
        return target_url;
    }
}
