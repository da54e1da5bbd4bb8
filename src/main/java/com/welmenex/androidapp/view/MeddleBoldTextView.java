/*
 * Draws text in a weight between regular and bold by painting each glyph both filled and outlined
 * with a thin stroke, so letters thicken slightly without switching typeface.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 为显示层级适中的需求定制的自定义TextView
 * 普通 TextView 默认是正常颜色绘制出文字；
 * 但在绘制中等粗体需要文字与描边线条混合共同绘制才能实现。
 */
public final class MeddleBoldTextView extends AppCompatTextView {

    /**
     * Stroke width in raw pixels rather than dp, passed to Paint.setStrokeWidth, so the added
     * weight looks thinner on dense screens.
     */
    private static final float STROKE_WIDTH = 1.5F;

    public MeddleBoldTextView(@NonNull Context context) {
        this(context, null);
    }

    public MeddleBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeddleBoldTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextPaint paint = getPaint();
        if (paint != null){
            // 告诉系统同时绘制内部颜色和描边
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // 设置笔触宽度
            paint.setStrokeWidth(STROKE_WIDTH);
        }
    }

}
