/*
 * A radio button that centres its left drawable and text as one block by shifting the canvas
 * before the normal drawing. Without a left drawable it draws unchanged.
 */
package com.welmenex.androidapp.view.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 文字与左侧图标整体居中的按钮
 */
public class CenterButton extends AppCompatRadioButton {

    public CenterButton(Context context) {
        super(context);
    }

    public CenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            canvas.save();
            // The normal drawing starts at the left padding, which is why it is subtracted. Width
            // 300, padding 16, text 80, icon 24 and drawable padding 8 give content 112 and a
            // shift of 94 - 16 = 78, so the block starts at 94.
            canvas.translate((getWidth() - contentWidth) / 2f - getPaddingLeft(), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
