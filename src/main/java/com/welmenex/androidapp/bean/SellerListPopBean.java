/*
 * Serializable wrapper around one nested item that holds only a URL. Reaching the URL takes
 * getOnePop and then getUrl, and getOnePop returns null when the item is absent.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerListPopBean implements Serializable {
    public com.welmenex.androidapp.bean.SellerListPopBean.OnePopInfo onePop;

    public com.welmenex.androidapp.bean.SellerListPopBean.OnePopInfo getOnePop() {
        return onePop;
    }

    public static class OnePopInfo implements Serializable {
        public String url;

        public String getUrl() {
            return url;
        }
    }
}
