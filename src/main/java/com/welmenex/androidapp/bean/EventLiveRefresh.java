/*
 * Field-less event whose type alone is the signal; its constructor only calls super.
 */
package com.welmenex.androidapp.bean;

public class EventLiveRefresh {
    public EventLiveRefresh() {
        super();
    }
}
