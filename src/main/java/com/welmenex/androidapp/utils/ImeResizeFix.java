/*
 * Keeps an activity's content view as tall as the visible window while the soft keyboard covers
 * it. A global layout listener registered in the constructor recomputes the height whenever the
 * visible frame changes. The content frame must already have a child when apply is called, because
 * getChildAt(0) is used directly.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ImeResizeFix {

    private FrameLayout.LayoutParams contentParams;
    private View contentView;

    private int lastVisibleHeight;

    private ImeResizeFix(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustHeight();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void apply(Activity activity) {
        new ImeResizeFix(activity);
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return rect.bottom - rect.top;
    }

    /**
     * Skips unchanged heights, since requestLayout triggers another layout pass and this listener
     * again. Example: root 2400 and visible 1500 give out = 900, which is more than 600, so the
     * height becomes 1500. Visible 2300 gives out = 100, so the height goes back to 2400.
     */
    private void adjustHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int fullHeight = contentView.getRootView().getHeight();
            int out = fullHeight - visibleHeight;
            if (out > fullHeight / 4) {
                contentParams.height = fullHeight - out;
            } else {
                contentParams.height = fullHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }
}
