/*
 * Holds a route tag and a selected flag that starts false and has no accessor.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RouteTagBean implements Serializable {
    public String routeTag;
    public boolean selected;

    public String getRouteTag() {
        return routeTag;
    }
}
