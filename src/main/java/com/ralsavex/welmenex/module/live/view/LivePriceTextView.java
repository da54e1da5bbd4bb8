/*
 * Shows prices in a font bundled with the app's assets.
 */
package com.ralsavex.welmenex.module.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 用自定义字体显示价格的文本控件。
 */
@SuppressLint("AppCompatCustomView")
public class LivePriceTextView extends TextView {

    public LivePriceTextView(Context context) {
        super(context);
    }

    public LivePriceTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public LivePriceTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    /**
     * Ignores the typeface passed in and loads "fonts/fonteditor.ttf" from the application's
     * assets on every call. Any style carried by the argument is therefore dropped.
     */
    @Override
    public void setTypeface(Typeface tf) {
        Typeface typeface = Typeface.createFromAsset(getContext().getApplicationContext().getAssets(),
                "fonts/fonteditor.ttf");
        super.setTypeface(typeface);
    }
}
