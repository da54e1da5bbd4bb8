/*
 * Paints the text with a horizontal gradient between two color resources and rebuilds it whenever
 * the size changes, so the gradient always spans the current width.
 */
package com.ralsavex.welmenex.module.live.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralsavex.welmenex.module.live.R;

/**
 * Text drawn with a left-to-right red gradient (the voucher pop-up's title and value).
 */
public class JianBianTextView extends AppCompatTextView {
    public JianBianTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from x 0 to x w at a fixed y, so it is purely horizontal. CLAMP
        // repeats the end colors past those points.
        getPaint().setShader(new LinearGradient(0, 0, w, 0, getContext().getColor(R.color.HBL_LIVE_FE4D48),
                getContext().getColor(R.color.HBL_LIVE_F20A0A), Shader.TileMode.CLAMP));
    }
}
