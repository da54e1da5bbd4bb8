/*
 * Immutable event carrying one scene string; the private constructor leaves the static factory as
 * the only way to build one.
 */
package com.welmenex.androidapp.bean;

public final class EventRefreshHome {
    public final String scene;

    private EventRefreshHome(String scene) {
        this.scene = scene;
    }

    public static EventRefreshHome create(final String scene) {
        return new EventRefreshHome(scene);
    }
}
