/*
 * Watches the decor view's visible window height through a global layout listener registered in
 * the constructor. Changes of more than 200 px are passed to the KeyboardListener set through
 * setListener. stop unregisters the listener and drops the callback.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;

/**
 * 输入法显示状态监听
 */

public final class KeyboardVisibilityObserver {

    public interface KeyboardListener {
        /**
         * 键盘展开显示
         *
         * @param heightDiff 高度
         */
        void onKeyboardOpened(int heightDiff);

        /**
         * 键盘下拉隐藏
         *
         * @param heightDiff 高度
         */
        void onKeyboardClosed(int heightDiff);
    }

    /**
     * 空实现
     */
    public static class NoOpKeyboardListener implements KeyboardListener {
        @Override
        public void onKeyboardOpened(int heightDiff) {

        }

        @Override
        public void onKeyboardClosed(int heightDiff) {
        }
    }

    private final ViewTreeObserver treeObserver;
    private final View rootView;
    /**
     * 0 means no baseline has been recorded yet; the first layout pass only stores the height.
     */
    private int lastHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private KeyboardListener listener;

    public KeyboardVisibilityObserver(@NonNull Activity activity) {
        rootView = Optional.ofNullable(activity)
                .map(Activity::getWindow)
                .map(Window::getDecorView)
                .orElse(null);
        treeObserver = Optional.ofNullable(rootView)
                .map(View::getViewTreeObserver)
                .orElse(null);
        // If the activity, window or decor view is null, nothing is registered and the fields stay
        // null.
        if (rootView == null || treeObserver == null) {
            return;
        }
        layoutListener = this::checkHeightChange;
        treeObserver.addOnGlobalLayoutListener(
                layoutListener);
    }

    private void checkHeightChange() {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int visibleHeight = visibleFrame.height();
        if (lastHeight == 0) {
            lastHeight = visibleHeight;
            return;
        }
        if (lastHeight == visibleHeight) {
            return;
        }
        // Example: with a baseline of 2300 and a new height of 1400, the difference of 900 is
        // reported and 1400 becomes the baseline. Changes of 200 or less keep the old baseline, so
        // small steps add up: 2300 to 2150 to 2050 fires once the total reaches 250.
        if (lastHeight - visibleHeight > 200) {
            // 可见高度减少
            if (listener != null) {
                // A drop in visible height is reported through onKeyboardOpened, and a rise
                // through onKeyboardClosed.
                listener.onKeyboardOpened(lastHeight - visibleHeight);
            }
            lastHeight = visibleHeight;
            return;
        }
        if (visibleHeight - lastHeight > 200) {
            // 可见高度增加
            if (listener != null) {
                listener.onKeyboardClosed(visibleHeight - lastHeight);
            }
            lastHeight = visibleHeight;
        }

    }

    /**
     * The listener can be replaced at any time; null silences reports while tracking continues.
     */
    public void setListener(KeyboardListener l) {
        listener = l;
    }

    /**
     * 停止当前监听，并移除自己的引用
     */
    public void stop() {
        // A ViewTreeObserver that is no longer alive throws when used, so removal happens only
        // while it is alive.
        if (treeObserver.isAlive()) {
            treeObserver.removeOnGlobalLayoutListener(
                    layoutListener);
        }
        listener = null;
    }
}
