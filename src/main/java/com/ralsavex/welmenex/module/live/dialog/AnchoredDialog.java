/*
 * Dialog that sizes its window from anchor views and can cancel itself on outside taps. setAnchors
 * stores the window manager, window and anchors, and the first show hands them to applyLayout,
 * which sets this dialog's window width and height once. onTouchEvent relies on the local
 * cancelable and cancelOnTouchOutside flags, which the setter overrides keep in step. setAnchors
 * must run before the first show, because applyLayout dereferences the stored window manager and
 * window.
 */
package com.ralsavex.welmenex.module.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

public class AnchoredDialog extends Dialog {
    View anchorRight;
    View anchorBottom;
    int boundBottom = 0;
    int boundRight = 0;
    Window window;
    WindowManager windowManager;

    /**
     * Cleared after the first applyLayout, so later shows keep the size computed the first time.
     */
    private boolean layoutPending = true;

    /** If set to {@code true}, this dialog is cancelable (closable when user tries
     * to dismiss it, e.g. by hitting its back button). The dialog is cancelable by default. */
    protected boolean cancelable = true;

    private boolean cancelOnTouchOutside = false;

    public AnchoredDialog(Context context) {
        super(context);
    }

    public AnchoredDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * A touch is outside when it lies beyond the scaled window touch slop past the left or top
     * edge, or past boundRight or boundBottom; with a slop of 16, x = -20 is outside and x = -10
     * is not.
     */
    private boolean isOutsideTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int touchSlop = ViewConfiguration.get(getContext()).getScaledWindowTouchSlop();
        return x < -touchSlop || y < -touchSlop
                || (x > (boundRight + touchSlop)) || (y > (boundBottom + touchSlop));
    }

    private void applyLayout(WindowManager windowManager, Window window, View anchorRight,
                             View anchorBottom) {
        if (!layoutPending) {
            return;
        }
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        Rect rect = new Rect();
        // 取得整个视图部分
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        boundBottom = -1;
        boundRight = -1;
        // Height starts as the full display height less the visible frame's top, and width as the
        // full display width; each non-null anchor then removes twice its edge coordinate.
        // Example: a 1080x2340 display with frame top 60, right edge 40 and bottom edge 100 gives
        // width 1000 and height 2340 - 60 - 200 = 2080.
        params.height = metric.heightPixels - rect.top;
        params.width = metric.widthPixels;

        if (anchorRight != null) {
            params.width = params.width - anchorRight.getRight() * 2;
        }
        if (anchorBottom != null) {
            params.height = metric.heightPixels - rect.top - anchorBottom.getBottom() * 2;
        }
        layoutPending = false;
    }

    @Override
    public void dismiss() {
        // Throwables from the platform dismiss, like those from show, are printed and swallowed
        // rather than passed to the caller.
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setAnchors(WindowManager windowManager, Window window, View anchorRight,
                           View anchorBottom) {
        this.windowManager = windowManager;
        this.window = window;
        this.anchorRight = anchorRight;
        this.anchorBottom = anchorBottom;
    }

    /**
     * Only an outside ACTION_DOWN with both flags set cancels and consumes the event; every other
     * touch returns false without reaching Dialog.onTouchEvent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cancelable && cancelOnTouchOutside && event.getAction() == MotionEvent.ACTION_DOWN
                && isOutsideTouch(event)) {
            this.cancel();
            return true;
        }
        return false;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        super.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancelOnTouchOutside) {
        // Enabling outside-cancel also forces the local cancelable flag on, otherwise
        // onTouchEvent's cancelable check would block it; disabling it leaves cancelable
        // unchanged.
        if (cancelOnTouchOutside && !this.cancelable) {
            this.cancelable = true;
        }
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        super.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void show() {
        applyLayout(windowManager, window, anchorRight,
                anchorBottom);
        try {
            super.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
