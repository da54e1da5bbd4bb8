/*
 * Dialog whose window size is derived from two optional anchor views, with its own handling of
 * outside-touch cancellation. Callers pass the window manager, a host window and the anchors
 * through setAnchors before the first show. show then calls layoutWindow once, which writes a
 * width and height into this dialog's window attributes. The cancel flags are mirrored in fields
 * so that onTouchEvent can decide by itself whether a touch cancels the dialog. Exceptions from
 * showing or dismissing are printed and swallowed rather than thrown.
 */
package com.welmenex.androidapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import com.welmenex.androidapp.R;

/**
 * 支持使用外部控件进行宽度，高度限制的Dialog
 */

public class AnchoredDialog extends Dialog {

    public AnchoredDialog(Context context) {
        super(context);
    }

    public AnchoredDialog(Context context, int themeResId) {
        super(
                context,
                themeResId);
    }

    private static boolean defaultFlag = true;
    WindowManager windowManager;
    Window window;
    View rightAnchor;
    View bottomAnchor;
    private boolean needsLayout = true;
    protected boolean cancelableFlag = true;
    private boolean canceledOnTouchOutside = false;
    int bottomBound = 0;
    int rightBound = 0;

    /**
     * Coordinates are relative to the dialog window, and the scaled window touch slop widens the
     * accepted area on every side. With a slop of 16, a touch at x = -10 still counts as inside,
     * because -10 is not below -16.
     */
    private boolean isOutsideTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(
                getContext()).getScaledWindowTouchSlop();
        int bn = -slop;
        return x < bn || y < bn ||
                x > rightBound + slop || y > bottomBound + slop;
    }

    /**
     * Runs only while needsLayout is true and clears it at the end, so later shows keep the first
     * computed size. The window manager and window from setAnchors must be non-null by the first
     * show. Example: a 1080x2340 display, a visible frame top of 63, an anchor right edge of 40
     * and an anchor bottom of 100 give a width of 1080 - 80 = 1000 and a height of 2340 - 63 - 200
     * = 2077.
     */
    private void layoutWindow(
            WindowManager windowManager,
            Window window,
            View rightAnchor,
            View bottomAnchor) {
        if (!needsLayout) return;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        Rect statusBar = new Rect();
        // The top of the host window's visible frame stands in for the status bar height that is
        // subtracted from the display height.
        window.getDecorView().getWindowVisibleDisplayFrame(statusBar);

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        bottomBound = rightBound = -1;
        layoutParams.height = displayMetrics.heightPixels - statusBar.top;
        layoutParams.width = displayMetrics.widthPixels;
        if (rightAnchor != null) {
            layoutParams.width -= rightAnchor.getRight() * 2;
        }
        if (bottomAnchor != null) {
            layoutParams.height = displayMetrics.heightPixels - statusBar.top - bottomAnchor.getBottom() * 2;
        }
        needsLayout = false;
    }

    /**
     * Only stores the references; they affect the size only on a show that happens while
     * needsLayout is still true.
     */
    public void setAnchors(WindowManager wm, Window window, View rightAnchor, View bottomAnchor) {
        this.windowManager = wm;
        this.window = window;
        this.rightAnchor = rightAnchor;
        this.bottomAnchor = bottomAnchor;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置窗口动画
     */
    public void applyAnimation() {
        // Applies the animation to the window passed to setAnchors, not to the dialog's own
        // window, so setAnchors must come first.
        window.setWindowAnimations(R.style.anima_dialog);
    }

    /**
     * Only an ACTION_DOWN can cancel. Any other event returns false, so it is not consumed here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cancelableFlag
                && canceledOnTouchOutside
                && event.getAction() == MotionEvent.ACTION_DOWN
                && isOutsideTouch(event)) {
            cancel();
            return true;
        }
        return false;
    }

    @Override
    public void setCancelable(boolean flag) {
        cancelableFlag = flag;
        super.setCancelable(flag);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // Turning on outside cancel also turns on the local cancelable flag, so the first
        // condition in onTouchEvent can pass.
        if (cancel && !cancelableFlag) {
            cancelableFlag = true;
        }
        canceledOnTouchOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void show() {
        // The size is computed before super.show so the window appears at its final size.
        layoutWindow(windowManager, window, rightAnchor, bottomAnchor);
        try {
            super.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
