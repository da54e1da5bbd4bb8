/*
 * Immutable event recording which of two pages a cancel came from and which of four scenes caused
 * it; instances come only from the static factory.
 */
package com.welmenex.androidapp.bean;

public final class EventLoginCanceled {
    public enum Page {
        AUTH_LOGIN, PHONE_LOGIN
    }

    public enum Scene {
        LAUNCH_FAILED, CLICK_CLOSED, BACK_PRESSED, PRIVACY_UNACCEPTED
    }

    public final Page page;
    public final Scene scene;

    private EventLoginCanceled(final Page page, final Scene scene) {
        this.page = page;
        this.scene = scene;
    }

    /**
     * Neither argument is checked, so a null page or scene is stored as given.
     */
    public static EventLoginCanceled create(final Page page, final Scene scene) {
        return new EventLoginCanceled(page, scene);
    }
}
