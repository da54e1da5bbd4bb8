/*
 * A TextView whose text is drawn with the icon font file from the app's assets.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示字体图标的 TextView: 使用 assets 中的图标字体
 */
public class IconfontTextView extends AppCompatTextView {
    private static Typeface iconfont;

    public IconfontTextView(Context context) {
        this(context, null);
    }

    public IconfontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconfontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The typeface is loaded once into a static field that all instances share. The
        // application context supplies the assets, so that static holds no activity.
        if (iconfont == null) {
            iconfont = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/hbl_widget_iconfont.ttf");
        }
        setTypeface(iconfont);
    }
}
