/*
 * Pairs a link with a TakePictureJsonBean parameter object, both returned by their getters as
 * held.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RecycleRuleCreateBean implements Serializable {
    public com.welmenex.androidapp.bean.TakePictureJsonBean jsbparams;
    public String link;

    public com.welmenex.androidapp.bean.TakePictureJsonBean getJsbparams() {
        return jsbparams;
    }

    public String getLink() {
        return link;
    }
}
