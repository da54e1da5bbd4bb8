package com.ralsavex.welmenex.module.live.play;

/**
 * Player settings shared by every {@link LiveRoomPlayer} of the process.
 */
public class LivePlayConfig {
    private static final LivePlayConfig INSTANCE = new LivePlayConfig();

    public boolean autoPlay = true;
    public int retryCount = 3;
    public boolean keepScreenOn = true;
    /** 0 = the room's own player; 3 = handed to the floating window. */
    public int playMode;
    /** Video files the on-demand player keeps in its cache. */
    public int maxCacheItems = 5;
    public boolean hardwareDecode = true;
    public int renderMode;

    public boolean getHardwareDecodeEnabled() {
        return hardwareDecode;
    }

    public void setHardwareDecodeEnabled(boolean enabled) {
        hardwareDecode = enabled;
    }

    public static LivePlayConfig getInstance() {
        return INSTANCE;
    }
}
