/*
 * Serializable fromApp and phone strings, written through setters with no getters, so reads go
 * through the public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SnPhoneBean implements Serializable {
    public String fromApp;
    public String phone;

    public void setFromApp(String fromApp) {
        this.fromApp = fromApp;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
