package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class LoginTokenBean implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
