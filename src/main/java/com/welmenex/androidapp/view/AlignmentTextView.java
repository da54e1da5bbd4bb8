/*
 * Draws a TextView's text itself so that each line that wraps onto the next is stretched to the
 * view's width, by spreading the spare width evenly between its characters. onDraw walks the lines
 * of the framework's Layout with a running baseline that starts one text size down and grows by
 * the line height per line. Wrapped lines other than the last go to drawJustifiedLine; lines
 * ending in a newline and the final line are drawn as they are. onDraw does not call super.onDraw,
 * so only this drawing appears, using the paint prepared by initPaint in every constructor.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 提供自动撑满的效果显示
 */
@SuppressLint("AppCompatCustomView")
public class AlignmentTextView extends TextView {

    private TextPaint paint;
    private int viewWidth;
    private int baseline = 0;

    public AlignmentTextView(Context context) {
        super(context);
        initPaint();
    }

    public AlignmentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public AlignmentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    /**
     * Draws str one character at a time from the left edge, adding the same extra gap after every
     * character so the text ends at the view width; lineWidth is the measured width of the whole
     * line, indent included.
     */
    private void drawJustifiedLine(Canvas canvas, String str, float lineWidth) {
        float x = 0;

        if (startsWithIndent(str)) {
            canvas.drawText("  ", x, baseline, paint);
            x += StaticLayout.getDesiredWidth("  ", paint);
            // Skips the two indent spaces, which were drawn above.
            str = str.substring(2);
        }

        // 需要添加的间距
        float extraSpacing = (viewWidth - lineWidth) / (str.length() - 1);
        // Example: viewWidth 300, lineWidth 280 and a 21-character line give (300 - 280) / 20 = 1
        // px added after each character.
        int size = str.length();
        for (int i = 0; i < size; i++) {
            String ch = String.valueOf(str.charAt(i));
            float chWidth = StaticLayout.getDesiredWidth(ch, paint);
            canvas.drawText(ch, x, baseline, paint);
            x = x + chWidth + extraSpacing;
        }
    }


    /**
     * getPaint returns the view's own paint; the text color is copied into it once, when the view
     * is created.
     */
    private void initPaint() {
        paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    /**
     * 判断是否以两个空格开头
     */
    private boolean startsWithIndent(String str) {
        // Requires more than three characters, so after the two spaces are cut off at least two
        // remain and the spacing divisor str.length() - 1 is at least 1.
        return str.length() > 3 && str.charAt(0) == ' ' && str.charAt(1) == ' ';
    }

    /**
     * Layout keeps the newline at the end of a line that ends a paragraph, so a line without one
     * was broken for width and gets justified; an empty line counts as not wrapped.
     */
    private boolean isWrappedLine(String str) {
        if (str.length() == 0) {
            return false;
        } else {
            return str.charAt(str.length() - 1) != '\n';
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on every draw because baseline is a field that the loop below advances line by
        // line.
        baseline = 0;
        // 当前控件宽度
        viewWidth = getMeasuredWidth();
        // The first baseline sits one text size below the top of the view; padding is not added.
        baseline = (int) (baseline + getTextSize());
        String textContent = getText().toString();
        //layout有助于布局计算
        Layout layout = getLayout();
        int lineCount = layout.getLineCount();

        for (int i = 0; i < lineCount; i++) {
            // 每一行的开始于结束索引
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = textContent.substring(lineStart, lineEnd);

            if (isWrappedLine(line)) {
                // 如果是跨行的文本，左右对齐显示
                if (i == lineCount - 1) {
                    // 如果是最后一行
                    canvas.drawText(line, 0, baseline, paint);
                } else {
                    // Measures the line within the full text by its start and end offsets, giving
                    // the natural width that drawJustifiedLine stretches to viewWidth.
                    float width = StaticLayout.getDesiredWidth(textContent, lineStart, lineEnd, paint);
                    drawJustifiedLine(canvas, line, width);
                }
            } else {
                // 不是跨行，直接显示
                canvas.drawText(line, 0, baseline, paint);
            }
            baseline = baseline + getLineHeight();
        }
    }
}
