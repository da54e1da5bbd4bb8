package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class BrowserLink implements Serializable {
    public String link;
}
