package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RouteTagBean implements Serializable {
    public String routeTag;

    public String getRouteTag() {
        return routeTag;
    }
}
