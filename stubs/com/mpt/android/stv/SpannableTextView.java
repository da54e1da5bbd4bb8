// Stand-in for mpt's SpannableTextView: a TextView showing a list of slices, each with its own colour,
// size and style. Obfuscated names as callers use them: j = reset, a = addSlice, e = display.
package com.mpt.android.stv;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpannableTextView extends TextView {
    private final List<b_2> slices = new ArrayList<>();

    public SpannableTextView(Context context) {
        super(context);
    }

    public SpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void j() {
        slices.clear();
        setText("");
    }

    public void a(b_2 slice) {
        slices.add(slice);
    }

    public void e() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (b_2 s : slices) {
            if (s.text == null || s.text.isEmpty()) continue;
            int start = sb.length();
            sb.append(s.text);
            int end = sb.length();
            sb.setSpan(new ForegroundColorSpan(s.textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (s.textSize > 0) sb.setSpan(new AbsoluteSizeSpan(s.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(s.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(sb);
    }
}
