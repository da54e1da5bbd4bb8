/*
 * Resizes an activity's content view when the soft keyboard shrinks the visible window, and
 * reports the keyboard state to an optional callback. attach decides from the schema's fixIme
 * parameter whether to act at all. The constructor hooks a global layout listener onto the first
 * child of the content frame, but only when that child exists and the given height is positive. On
 * each layout pass, adjustLayout compares the visible frame height with the previous one. When
 * more than a quarter of contentHeight is hidden, it shrinks the view, scrolls a focused WebView
 * and notifies the callback; otherwise it restores the full height.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.annimon.stream.Optional;
import com.ralsavex.welmenex.module.core.utils.UriUtils;

public class ImeAdjustHelper {

    public interface KeyboardCallback {
        void onKeyboardStateChanged(boolean shown, int space);
    }

    /**
     * The caller-supplied full height is used both as the reference for the quarter threshold and
     * as the height restored when the keyboard goes away.
     */
    private final int contentHeight;

    private FrameLayout.LayoutParams contentParams;
    private View contentView;

    /**
     * Starts at 0, so the first layout pass always goes through adjustLayout's body.
     */
    private int prevHeight;

    private final KeyboardCallback callback;

    private ImeAdjustHelper(Activity activity, int contentHeight, KeyboardCallback cb) {
        callback = cb;
        this.contentHeight = contentHeight;
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() > 0 && contentHeight > 0) {
            contentView = content.getChildAt(0);
            // The listener is the only thing that holds the helper, since attach discards the new
            // instance. It therefore lives as long as the view tree keeps the listener.
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> onLayoutChanged());
            contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }
    }

    public static void attach(Activity activity, int contentHeight, KeyboardCallback callback, String schema) {
        if (!shouldAttach(schema)) {
            return;
        }
        new ImeAdjustHelper(activity, contentHeight, callback);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    /**
     * @param schema 地址
     * @return true 注册监听
     */
    private static boolean shouldAttach(String schema) {
        if (TextUtils.isEmpty(schema)) {
            // 无地址，注册
            return true;
        } else {
            // param=fixIme: 1 表示修复，其他值不修复，不配置，默认修复
            String fixIme = UriUtils.getQueryParameter(schema, "fixIme");
            return fixIme == null || "1".equals(fixIme);
        }
    }

    /**
     * Any throwable from the adjustment is printed so it does not escape layout dispatch.
     */
    private void onLayoutChanged() {
        try {
            adjustLayout();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void notifyCallback(boolean shown, int space) {
        if (callback == null) {
            return;
        }
        callback.onKeyboardStateChanged(shown, space);
    }

    private void adjustLayout() {
        int visible = getVisibleHeight();
        if (visible == prevHeight) {
            return;
        }
        // Example: with contentHeight 2000 and visible 1200, distance 800 exceeds 500. The height
        // becomes 1200 plus the status bar height, a focused WebView scrolls by 400 after 100 ms,
        // and the callback receives 800 minus the status bar height.
        int distance = contentHeight - visible;
        if (distance > (contentHeight / 4)) {
            contentParams.height = contentHeight - distance + ScreenUtils.getStatusBarHeight();
            Optional.ofNullable(contentView.findFocus())
                    .select(WebView.class)
                    .ifPresent((v) -> v.postDelayed(() -> v.scrollBy(0, distance / 2), 100));
            notifyCallback(true, distance - ScreenUtils.getStatusBarHeight());
        } else {
            contentParams.height = contentHeight;
            // When the keyboard is considered gone, focus is cleared from the content view, and
            // the callback gets a space of 0.
            contentView.clearFocus();
            notifyCallback(false, 0);
        }
        contentView.requestLayout();
        prevHeight = visible;
    }

}
