/*
 * Caps the measured height of a RelativeLayout at a pixel limit, taken from the first attribute of
 * its styleable or set in code. The constructors that take attributes fill maxHeight, and
 * onMeasure rewrites the parent's height spec before RelativeLayout measures its children. A limit
 * of 0 leaves measuring unchanged.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.welmenex.androidapp.R;

public class MaxHeightRelativeLayout extends RelativeLayout {

    /**
     * Built from code, the limit stays 0 until setMaxHeight is called.
     */
    public MaxHeightRelativeLayout(Context context) {
        super(context);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public MaxHeightRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private int maxHeight = 0;

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = null;

        try {
            // Index 0 is the first attribute of R.styleable.MaxHeightRelativeLayout. When it is
            // absent or reading throws, the limit stays 0.
            a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.MaxHeightRelativeLayout, 0, 0);
            setMaxHeight(a.getDimensionPixelSize(0, 0));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (a != null) a.recycle();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxHeight > 0) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            switch (heightMode) {
                case MeasureSpec.AT_MOST:
                    // Both bounded modes keep their mode and take the smaller size. For example,
                    // EXACTLY 800 with a limit of 500 becomes EXACTLY 500, while EXACTLY 300 stays
                    // 300.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, maxHeight), MeasureSpec.EXACTLY);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    // With no bound from the parent, the limit itself becomes the upper bound.
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
                    break;
            }


        }


        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }


    /**
     * The new value applies from the next measure pass; this method does not request one.
     */
    public void setMaxHeight(int maxHeight) {

        this.maxHeight = maxHeight;
    }


}
