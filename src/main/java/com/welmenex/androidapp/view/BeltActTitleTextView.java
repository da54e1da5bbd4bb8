/*
 * Wraps TextView so that each single-argument setTypeface call is routed through TypefaceManager
 * with the fixed asset path fonts/belt_act_title.ttf.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welmenex.androidapp.utils.TypefaceManager;

@SuppressLint("AppCompatCustomView")
public class BeltActTitleTextView extends TextView {
    public BeltActTitleTextView(Context context) {
        super(context);
    }

    public BeltActTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BeltActTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTypeface(Typeface tf) {
        // The caller's typeface goes in as the second argument, and whatever TypefaceManager
        // returns is what reaches TextView.
        tf = TypefaceManager.getTypeface("fonts/belt_act_title.ttf", tf);;
        super.setTypeface(tf);
    }
}
