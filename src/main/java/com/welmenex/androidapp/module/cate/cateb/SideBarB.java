/*
 * Draws a vertical column of 27 index labels and turns touches on it into letter events for one
 * listener. A touch's y position is scaled into an index into LETTERS, so each label owns an equal
 * slice of the view's height. Down and move report the letter under the finger when it is in
 * range, and up reports a release.
 */
package com.welmenex.androidapp.module.cate.cateb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;

public class SideBarB extends View {
    /**
     * Public and non-final, so other code can reassign it; drawing and touch mapping both read its
     * length on every call.
     */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnLetterChangeListener letterListener;
    private Paint paint = new Paint();
    private boolean touching;
    /**
     * Kept for the dp-to-px conversions in onDraw.
     */
    private Context context;

    /**
     * Each constructor chains to the three-argument one, so context is set there and then set
     * again here.
     */
    public SideBarB(Context context) {
        this(context, null);
        this.context = context;

    }

    public SideBarB(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public SideBarB(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        // Map the touch height to a letter index
        final int currIndex = (int) (y / getHeight() * LETTERS.length);
        // Example: in a 540 px tall bar, y = 300 gives (int)(300 / 540 * 27) = 15, the letter P;
        // indexes outside 0 to 26 are skipped below.
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (currIndex > -1 && currIndex < LETTERS.length) {
                    if (letterListener != null) {
                        letterListener.onLetterChanged(LETTERS[currIndex]);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Move reports the letter again for every event inside the same slice, so
                // listeners can receive the same letter many times in a row.
                if (currIndex > -1 && currIndex < LETTERS.length) {
                    if (letterListener != null) {
                        letterListener.onLetterChanged(LETTERS[currIndex]);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release is reported even when the finger has slid past the ends of the bar.
                touching = false;
                if (letterListener != null) {
                    letterListener.onTouchReleased();
                }
                invalidate();
                break;
        }
        // Returning true claims the whole gesture, so later move and up events keep coming here;
        // since super is not called, onTouchEvent is not reached through this path.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight();
        final int width = getWidth();
        // Integer division: a 550 px bar gives 20 px slices, leaving 10 px unused at the bottom.
        final int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getContext().getColor(R.color.N999999));
            paint.setAntiAlias(true);
            paint.setFakeBoldText(true);
            paint.setTextSize(DimenUtils.dp2px(context, 12));
            // Centres each label horizontally by subtracting half its measured text width from the
            // middle of the view.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            // The baseline is the bottom of slice i plus 5 dp; with 20 px slices, label 0 sits at
            // 20 px plus 5 dp.
            float yPos = singleHeight * i + singleHeight + DimenUtils.dp2px(context, 5);
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangeListener letterListener) {
        this.letterListener = letterListener;
    }

    /**
     * Implemented by HintSideBarB, which receives both calls from dispatchTouchEvent.
     */
    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);

        void onTouchReleased();
    }
}
