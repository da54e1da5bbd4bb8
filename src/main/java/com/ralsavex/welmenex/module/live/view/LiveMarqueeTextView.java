/*
 * A `TextView` that reports itself as focused while `autoMarquee` is true, which it is by default.
 * A marquee ellipsize can therefore scroll without real focus, and passing false to
 * `setAutoMarquee` makes `isFocused` report false even when the view does hold focus.
 */
package com.ralsavex.welmenex.module.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class LiveMarqueeTextView extends TextView {
    private boolean autoMarquee = true;

    public LiveMarqueeTextView(Context context) {
        super(context);
    }

    public LiveMarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveMarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return autoMarquee;
    }

    public void setAutoMarquee(boolean autoMarquee) {
        this.autoMarquee = autoMarquee;
    }
}
