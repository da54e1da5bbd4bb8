/*
 * Gives the module a single Java entry point to the host services. Each getter reads
 * LiveSdkMgr.INSTANCE again on every call instead of caching, so it returns whatever LiveSdkMgr
 * holds at that moment.
 */
package com.ralsavex.welmenex.module.live.config;

import android.app.Application;
import android.content.Context;

import java.util.Map;

/**
 * The live module's entry to the host services that LiveSdkMgr holds after init.
 */
public final class SdkManager {
    /**
     * INSTANCE and instance name the same single object, which getInstance returns as well.
     */
    public static final SdkManager INSTANCE = new SdkManager();
    public static final SdkManager instance = INSTANCE;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public ILiveAbility getAbility() {
        return LiveSdkMgr.INSTANCE.getAbility();
    }

    public Application getApplication() {
        return LiveSdkMgr.INSTANCE.getApplication();
    }

    /**
     * The Context handed out is always the Application, not an Activity.
     */
    public Context getContext() {
        return getApplication();
    }

    public ILiveConfig getConfig() {
        return LiveSdkMgr.INSTANCE.getConfig();
    }

    public ILiveLogger getLogger() {
        return LiveSdkMgr.INSTANCE.getLogger();
    }

    public ILiveImageEngine getImageEngine() {
        return LiveSdkMgr.INSTANCE.getImageEngine();
    }

    public ILiveNetEngine getNetEngine() {
        return LiveSdkMgr.INSTANCE.getNetEngine();
    }

    /**
     * Goes through getAbility, so it needs the ability set in LiveSdkMgr.
     */
    public boolean isLogin() {
        return getAbility().isLogin();
    }

    /** Sends a tracking event through the host. */
    public void track(String event, Map<String, ?> params) {
        // Forwards straight to ILiveAbility.reportSA; the Map is passed as is.
        getAbility().reportSA(event, params);
    }
}
