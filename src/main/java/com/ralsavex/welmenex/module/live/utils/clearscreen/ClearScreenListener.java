package com.ralsavex.welmenex.module.live.utils.clearscreen;

/**
 * Told when the live room's overlay views are swiped away (clear mode) or brought back.
 */
public interface ClearScreenListener {
    void onClearModeOn();

    void onClearModeOff();
}
