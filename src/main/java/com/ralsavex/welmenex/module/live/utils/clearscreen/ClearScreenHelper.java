package com.ralsavex.welmenex.module.live.utils.clearscreen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Clear mode of the live room: the registered views slide out to the right by the screen width,
 * and back again. Swipes come from the {@link ClearScreenLayout}; while disabled they are ignored.
 */
public class ClearScreenHelper {
    private final List<View> clearViews = new ArrayList<>();
    private ClearScreenListener listener;
    private boolean cleared;
    private boolean enabled = true;

    public ClearScreenHelper(Context context, ClearScreenLayout layout) {
        layout.setSwipeListener(toRight -> {
            if (!enabled) {
                return;
            }
            if (toRight) {
                clearScreen(context);
            } else {
                restoreScreen();
            }
        });
    }

    public void setClearScreenListener(ClearScreenListener listener) {
        this.listener = listener;
    }

    public void addClearViews(View... views) {
        clearViews.addAll(Arrays.asList(views));
    }

    public void attachGuideViews(View... views) {
        addClearViews(views);
    }

    public void detachGuideViews(View... views) {
        clearViews.removeAll(Arrays.asList(views));
    }

    public void clearScreen(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        for (View view : clearViews) {
            view.setTranslationX(width);
        }
        cleared = true;
        if (listener != null) {
            listener.onClearModeOn();
        }
    }

    public void restoreScreen() {
        for (View view : clearViews) {
            view.setTranslationX(0);
        }
        cleared = false;
        if (listener != null) {
            listener.onClearModeOff();
        }
    }

    public boolean isCleared() {
        return cleared;
    }

    /**
     * Restores the views and ignores later swipes.
     */
    public void disable() {
        if (cleared) {
            restoreScreen();
        }
        enabled = false;
    }
}
