/*
 * Immutable event carrying one scene string; the constructor is private, so instances come only
 * from the static factory.
 */
package com.welmenex.androidapp.bean;

public final class EventFinishSecondFloor {
    public final String scene;

    private EventFinishSecondFloor(String scene) {
        this.scene = scene;
    }

    public static EventFinishSecondFloor create(final String scene) {
        return new EventFinishSecondFloor(scene);
    }
}
