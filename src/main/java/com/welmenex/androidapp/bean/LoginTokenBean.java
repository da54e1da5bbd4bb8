/*
 * Carries one public token string, also readable through getToken.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LoginTokenBean implements Serializable {
    public String token;

    public String getToken() {
        return token;
    }
}
