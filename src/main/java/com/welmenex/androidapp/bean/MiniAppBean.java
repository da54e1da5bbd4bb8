/*
 * Holds a link, an integer miniapp_type and a nested ProductinfoWechatBean, each with a plain
 * getter; the nested object stays null when not set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MiniAppBean implements Serializable {
    public String link;
    public int miniapp_type;
    public com.welmenex.androidapp.bean.ProductinfoWechatBean wxKf;

    public String getLink() {
        return link;
    }

    public int getMiniapp_type() {
        return miniapp_type;
    }

    public com.welmenex.androidapp.bean.ProductinfoWechatBean getWxKf() {
        return wxKf;
    }
}
