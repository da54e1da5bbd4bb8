/*
 * A TextView that routes each setTypeface(Typeface) call through TypefaceManager, with the
 * fonts/fonteditor.ttf asset path and the caller's typeface.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.welmenex.androidapp.utils.TypefaceManager;

@SuppressLint("AppCompatCustomView")
public class PriceTextView extends TextView {
    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public PriceTextView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void setTypeface(Typeface tf) {
        String font =  "fonts/fonteditor.ttf";
        // Only this overload is overridden; whatever TypefaceManager returns is applied.
        tf = TypefaceManager.getTypeface(font,tf);
        super.setTypeface(tf);
    }
}
