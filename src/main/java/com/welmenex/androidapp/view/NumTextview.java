/*
 * A TextView whose single-argument setTypeface hands the requested typeface, together with a
 * bundled font asset path, to TypefaceManager.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.TypefaceManager;

@SuppressLint("AppCompatCustomView")
public class NumTextview extends TextView {
    public NumTextview(Context context) {
        super(context);
    }

    public NumTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTypeface(Typeface tf) {
        String font =  "fonts/fonteditor.ttf";
        // TextView receives what TypefaceManager returns, so the caller's choice reaches it only
        // through that lookup.
        tf = TypefaceManager.getTypeface(font,tf);
        super.setTypeface(tf);
    }
}
