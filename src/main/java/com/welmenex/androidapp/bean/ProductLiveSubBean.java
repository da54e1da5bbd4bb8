/*
 * Holds the outcome of a live subscribe call: a message, a code, a subscribe flag and a bottom
 * flag, all set through setters; isOk counts only the exact code text "200" as success.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductLiveSubBean implements Serializable {
    public String bean_msg;
    public boolean subscribeAction;
    public String bean_code;
    public boolean bottom;

    public String getBean_msg() {
        return bean_msg;
    }

    public boolean isOk() {
        // Calling equals on the literal means a null code gives false instead of throwing.
        return "200".equals(bean_code);
    }

    public boolean isSubscribeAction() {
        return subscribeAction;
    }

    public void setBean_code(String bean_code) {
        this.bean_code = bean_code;
    }

    public void setBean_msg(String bean_msg) {
        this.bean_msg = bean_msg;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public void setSubscribeAction(boolean subscribeAction) {
        this.subscribeAction = subscribeAction;
    }
}
