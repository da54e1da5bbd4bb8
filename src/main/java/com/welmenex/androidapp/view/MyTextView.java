/*
 * Shrinks the TextView's measured height by the gap below the descent of its last visible line.
 * onMeasure lets TextView measure first, then subtracts what getLastLineExtra computes from the
 * finished layout.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int getLastLineExtra() {
        final Rect line = new Rect();
        final Rect mTextLineBounds = new Rect();
        // The last visible line is the smaller of the line limit and the line count, minus one. An
        // empty layout or a limit below 1 gives a negative index and no trim.
        int lastLinePosition = Math.min(getMaxLines(), getLineCount()) - 1;
        final int lastLineIndex = getLineCount() - 1;
        if (lastLinePosition >= 0) {
            final Layout layout = getLayout();
            final int baseline = getLineBounds(lastLinePosition, line);
            getLineBounds(lastLineIndex, mTextLineBounds);
            // Trims only when the measured height equals the layout height cut off at the last
            // visible line's bottom.
            if (getMeasuredHeight() == getLayout().getHeight() - (mTextLineBounds.bottom - line.bottom)) {
                final Paint paint = layout.getPaint();
                final Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
                // The gap is the line bottom minus the descent line. For example, bottom 120,
                // baseline 100 and descent 8 remove 12 px.
                return line.bottom - (baseline + fontMetricsInt.descent);
            }
        }
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() - getLastLineExtra());
    }
}
