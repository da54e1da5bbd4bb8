package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RouteTagBean implements Serializable {
    private String routeTag;

    public String getRouteTag() {
        return routeTag;
    }
}
