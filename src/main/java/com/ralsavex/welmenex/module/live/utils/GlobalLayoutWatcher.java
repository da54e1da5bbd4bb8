package com.ralsavex.welmenex.module.live.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;

/**
 * This util class is intend to be a helper class for watching the soft
 * keyboard visibility change in an Activity. It watches for global layout
 * changes and calculates the height of the visible part of the screen via
 * {@link Rect}. It invokes listener methods accordingly.
 *
 * Call {@link #release()} if you wish to remove this watcher.
 */
public final class GlobalLayoutWatcher {

    private final View rootView;
    private final ViewTreeObserver treeObserver;
    private KeyboardListener listener;
    private int previousHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public GlobalLayoutWatcher(@NonNull final Activity activity) {
        // A null activity leaves rootView and treeObserver null and registers no listener.
        rootView = Optional.ofNullable(activity)
                .map(Activity::getWindow)
                .map(Window::getDecorView)
                .orElse(null);
        treeObserver = Optional.ofNullable(rootView)
                .map(View::getViewTreeObserver)
                .orElse(null);
        if (rootView != null && treeObserver != null) {
            layoutListener = this::checkKeyboardHeight;
            treeObserver.addOnGlobalLayoutListener(layoutListener);
        }
    }

    private void checkKeyboardHeight() {
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // Height of the visible display frame
        int height = visibleFrame.height();
        // The first layout pass only records a baseline height.
        if (previousHeight == 0) {
            previousHeight = height;
            return;
        }
        if (previousHeight == height) return;
        // Changes of 200 px or less are ignored and leave the baseline unchanged. For example,
        // 1800 to 1000 reports the keyboard shown with 800.
        if (previousHeight - height > 200) {
            if (listener != null) {
                listener.onKeyboardShown(previousHeight - height);
            }
            previousHeight = height;
            return;
        }
        // The height grew by more than 200 px, so the keyboard is reported hidden.
        if (height - previousHeight > 200) {
            if (listener != null) {
                listener.onKeyboardHidden(height - previousHeight);
            }
            previousHeight = height;
            return;
        }
    }

    public interface KeyboardListener {
        void onKeyboardHidden(int heightDiff);
        void onKeyboardShown(int heightDiff);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void release() {
        // Throws NullPointerException if the constructor could not obtain an observer.
        if (treeObserver.isAlive()) {
            treeObserver.removeOnGlobalLayoutListener(layoutListener);
        }
        listener = null;
    }

    /**
     * Empty implementation so callers override only the callback they need.
     */
    public static class KeyboardListenerAdapter implements KeyboardListener {

        @Override
        public void onKeyboardHidden(int heightDiff) {

        }

        @Override
        public void onKeyboardShown(int heightDiff) {

        }
    }
}
