/*
 * A TextView that sends each single-argument setTypeface call to TypefaceManager, with a fixed
 * font asset path, before applying the result.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welmenex.androidapp.utils.TypefaceManager;

@SuppressLint("AppCompatCustomView")
public class PriceTextView2 extends TextView {
    public PriceTextView2(Context context) {
        super(context);
    }

    public PriceTextView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PriceTextView2(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void setTypeface(Typeface tf) {
        String font =  "fonts/fonteditor.ttf";
        // The caller's typeface is passed along with the path, and the returned one replaces it.
        tf = TypefaceManager.getTypeface(font,tf);
        super.setTypeface(tf);
    }
}
