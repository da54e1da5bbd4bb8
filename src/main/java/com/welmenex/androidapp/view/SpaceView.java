/*
 * A blank View whose height is set in pixels from code.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 留白 View，可按像素设置高度
 */
public class SpaceView extends View {

    public SpaceView(Context context) {
        super(context);
    }

    public SpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // When the view has no layout params yet, full-width generic params are created with the
        // height. Otherwise the existing params keep their type, and setLayoutParams makes the
        // view lay out again.
        if (lp == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            lp.height = height;
            setLayoutParams(lp);
        }
    }
}
