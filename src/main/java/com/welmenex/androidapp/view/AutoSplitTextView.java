package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自动进行换行的文本控件
 */
public final class AutoSplitTextView extends AppCompatTextView {

    /**
     * 为true时自动拆分换行
     */
    private boolean autoSplitEnabled = true;

    /**
     * 是否允许自动换行
     */
    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Works only after a first measure has given the view a size, so the first pass uses the
        // text without the added breaks.
        if (autoSplitEnabled && getMeasuredWidth() > 0 && getMeasuredHeight() > 0) {
            // 给文本内容添加换行符
            String splitText = splitTextToFit();
            if (!TextUtils.isEmpty(splitText) && !splitText.equals(getText().toString())) {
                // Writes the broken text back into the view only when it changed; the next measure
                // then splits it again, finds every line already fits and leaves the text as it is.
                setText(splitText);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 对文本按换行符逐行拼接，超出宽度的行按字符折行
     */
    private String splitTextToFit() {
        CharSequence originText = getText();
        // 如果是空值直接忽略
        if (TextUtils.isEmpty(originText)) {
            return null;
        }

        Paint textPaint = getPaint();
        String originStr = originText.toString();
        // 宽度:本身的宽度减去左右内边距
        float lineLimit = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();

        StringBuilder resultBuilder = new StringBuilder();
        // Carriage returns are removed first so that CRLF text splits the same way as LF text.
        String[] splitByLineArray = originStr.replaceAll("\r", "").split("\n");
        for (String originLine : splitByLineArray) {
            // 该行宽度未超出,直接添加换行符号
            if (textPaint.measureText(originLine) <= lineLimit) {
                resultBuilder.append(originLine).append("\n");
                continue;
            }

            float chLineLength = 0;
            // 某行文本逐个字符累加宽度
            for (int i = 0; i < originLine.length(); i++) {
                // 统计宽度即可；
                char singleChar = originLine.charAt(i);
                // Widths are added one char at a time, so characters outside the BMP are measured
                // as two halves and could be split across lines.
                float charWidth = textPaint.measureText(String.valueOf(singleChar));
                chLineLength += charWidth;
                // A character wider than the whole line is kept alone on its line, so the loop
                // always moves on.
                if (chLineLength <= lineLimit || chLineLength == charWidth) {
                    resultBuilder.append(singleChar);
                } else {
                    // 宽度超过了，目前已经折返了，往回走
                    resultBuilder.append("\n");
                    // 避免丢失了该字符
                    i--;
                    chLineLength = 0;
                }
            }
            resultBuilder.append("\n");
        }

        // 原文本不以换行结尾时,移除末尾多余的换行
        if (!originStr.endsWith("\n")) {
            // Removes the newline added after the last line when the original text did not end
            // with one.
            resultBuilder.deleteCharAt(resultBuilder.length() - 1);
        }
        return resultBuilder.toString();
    }
}
