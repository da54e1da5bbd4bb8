/*
 * Draws a vertical column of index strings, by default "热门" plus A to Z, and measures itself from
 * text bounds when it is not given exact sizes. onDraw lays the rows out top to bottom. It stores
 * each entry's vertical centre in letterPositions and the last row's text height in letterHeight.
 * onTouchEvent uses these to map a touch to an entry and to report that entry's centre to the
 * listener. selectLetter lets outside code move the highlight, but it is ignored while a touch is
 * in progress.
 */
package com.welmenex.androidapp.view.sidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.DensityUtils;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Vertical index whose first entry "热门" is drawn smaller and never gets the circle. A touch picks
 * an entry by dividing its y below the first row's top (as onDraw places it) by one fixed row pitch.
 */
public final class AbcIndexView extends View {

    /**
     * Both the selected text colour and the circle fill use the same red.
     */
    private static final int selectedColor = Color.parseColor("#F20A0A");
    private static final int normalColor = Color.parseColor("#999999");
    private static final int circleColor = Color.parseColor("#F20A0A");
    // 常量 小字号
    private static final int defaultSmallSize = DensityUtils.dpToPx(10);
    // 常量 大字号
    private static final int defaultNormalSize = DensityUtils.dpToPx(12);
    private static final int defaultLetterSpace = DensityUtils.dpToPx(3);
    private static final int defaultCircleRadius = DensityUtils.dpToPx(7);

    private final Paint textPaint = new Paint();
    private final Paint circlePaint = new Paint();
    private final Rect textBounds = new Rect();
    /**
     * Holds each entry's centre y from the most recent onDraw, keyed by text. It is empty before
     * the first draw and is only added to, never cleared.
     */
    private final Map<String, Float> letterPositions = new LinkedHashMap<>();
    /**
     * 字母高度
     */
    private int letterHeight = 0;
    /**
     * Replaced by a copy in setLetters; every draw, measure and touch walks this array in order.
     */
    private String[] letters =
            {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * 当前所选中的字符串
     */
    private String selectedLetter = "";
    /**
     * True from a down or move until any other action arrives. While true, selectLetter changes
     * nothing.
     */
    private boolean touching = false;

    /**
     * 每个字母的间隔。
     */
    private int letterSpace = defaultLetterSpace;

    // 选中圆点半径
    private int circleRadius = defaultCircleRadius;

    /**
     * 小字号
     */
    private int smallLetterSize = defaultSmallSize;

    /**
     * 大字号
     */
    private int normalLetterSize = defaultNormalSize;

    /**
     * Null means touches still change the selection but nobody is told.
     */
    private OnLetterChangedListener chooseLetterListener;

    public AbcIndexView(Context context) {
        this(context, null);
    }


    public AbcIndexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbcIndexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Only the exact string "热门" counts as non-alphabet; any other entry, digits included, can get
     * the circle.
     */
    private boolean isAlphabetLetter(final String letter) {
        return !TextUtils.equals("热门", letter);
    }

    /**
     * 获取字母对应的字号，"热门" 用小字号
     */
    private int getLetterSize(final String letter) {
        // A null entry gets text size 0.
        if (null == letter) {
            return 0;
        }
        return TextUtils.equals("热门", letter)
               ? smallLetterSize
               : normalLetterSize;
    }

    /**
     * 字母画笔初始化
     */
    private void initPaints() {
        textPaint.setAntiAlias(true);
        // A placeholder only: onDraw sets the colour for every entry before it draws anything.
        textPaint.setColor(Color.BLUE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        circlePaint.setAntiAlias(true);
        circlePaint.setColor(circleColor);
        circlePaint.setTextAlign(Paint.Align.CENTER);
    }


    public void selectLetter(String letter) {
        // 当前正在touch 操作，不对letter 变化做处理
        if (touching) {
            return;
        }
        // Only a string present in letters is accepted; an unknown string leaves the current
        // selection as it is.
        for (String s : letters) {
            // 存在这个字符串
            if (TextUtils.equals(s, letter)) {
                selectedLetter = letter;
                invalidate();
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset so that with an empty letters array, letterHeight ends up as 0.
        textBounds.set(0, 0, 0, 0);
        // Rows start half a circle radius below the top padding. onTouchEvent subtracts the same
        // offset. For example, with padding 0 and a 14 px radius, the first row top is at 7 px.
        float posY = getPaddingTop() + circleRadius / 2f;
        for (String letter : letters) {
            textPaint.setTextSize(getLetterSize(letter));
            textPaint.getTextBounds(letter, 0, letter.length(), textBounds);

            boolean isSelected = TextUtils.equals(selectedLetter, letter);
            textPaint.setColor(isSelected ? selectedColor : normalColor);

            float x = getWidth() / 2f;
            // The baseline sits one text height below the row top; centerY is the row's vertical
            // centre, used for the circle and the callback.
            float y = posY + textBounds.height();
            float centerY = posY + textBounds.height() / 2f;
            // The circle is drawn before the text, so the white letter lands on top of it.
            if (isSelected && isAlphabetLetter(letter)) {
                // draw point
                canvas.drawCircle(x, centerY, circleRadius, circlePaint);
                // 字母设置白色
                textPaint.setColor(Color.WHITE);
            }
            // Stored so the touch callback can report the drawn centre rather than the raw finger
            // position.
            letterPositions.put(letter, centerY);
            // draw text
            canvas.drawText(letter, x, y, textPaint);

            // Each row advances by its own text height plus the spacing, so rows with a smaller
            // font take less room.
            posY += (textBounds.height() + letterSpace);
        }

        // Takes only the last row's text height, which onTouchEvent treats as the height of every
        // row.
        letterHeight = textBounds.height();
    }

    /**
     * 测量：如果宽高布局参数必须是精确值；如果不是，就通过测量获得。
     * 非精确值 的 宽度，通过 字母宽度最大值 + start/end 内边距 得到。
     * 非精确值 的 高度，通过 字母高度 + 字母间隔 + top/bottom 内边距 + circleRadius 得到。
     *
     * @param widthMeasureSpec  XML 布局 宽度参数值
     * @param heightMeasureSpec XML 布局 高度参数值
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure width
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // When the width is not exact, the widest entry, measured at its own text size, plus start
        // and end padding replaces the spec size, even under AT_MOST.
        if (widthMode != MeasureSpec.EXACTLY) {
            float maxLen = 0;
            for (String s : letters) {
                textPaint.setTextSize(getLetterSize(s));
                float len = textPaint.measureText(s);
                maxLen = Math.max(maxLen, len);
            }
            widthSize = (int) (maxLen + getPaddingStart() + getPaddingEnd());
        }
        // measure height
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            // 字母间隔数 * 间隔
            float sumLen = letterSpace * (letters.length - 1);
            for (String letter : letters) {
                // 字体大小不相等，分别计算
                textPaint.setTextSize(getLetterSize(letter));
                textPaint.getTextBounds(letter, 0, letter.length(), textBounds);
                sumLen += textBounds.height();
            }
            // Adds the full circle radius, while onDraw uses only half of it above the first row.
            heightSize = (int) (sumLen + getPaddingTop() + getPaddingBottom() + circleRadius);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 注意返回值
     * true表示你已经消费了该touch事件，如果没有消费则为false，
     * 例如在某个view中，如果你对ACTION_DOWN返回了true，
     * 那么接下来的一系列ACTION_MOVE等事件都会直接传递给该view进行处理
     *
     * @param event {@link MotionEvent}
     * @return boolean
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Truncated to whole pixels before the index is computed.
        int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;

                // 根据点击的y坐标找到所对应的字符串数组下标
                // letterHeight + letterSpace，为字母+间隔的高度
                int index = (int) ((touchY - getPaddingTop() - circleRadius / 2f) / (letterHeight + letterSpace));
                // The index divides the distance below the first row's top by letterHeight plus
                // letterSpace. For example, radius 14, letterHeight 20 and space 6 give a pitch of
                // 26, and touchY 60 gives (60-7)/26 = 2.04, so index 2. A touch less than one
                // pitch above the first row truncates to 0.
                if (index >= 0 && index < letters.length) {
                    // 改变当前选中
                    selectedLetter = letters[index];
                    invalidate();
                    // Null when the entry has not been drawn yet; the raw touch y is reported
                    // instead.
                    Float posY = letterPositions.get(selectedLetter);
                    // Fires on every down or move that lands on an entry, even when it is the same
                    // entry as before.
                    if (null != chooseLetterListener) {
                        // 回调监听
                        chooseLetterListener.onLetterChanged(
                                selectedLetter,
                                posY == null ? touchY : posY
                        );
                    }
                }
                break;
            // Any action other than down or move, including up and cancel, ends the touch and
            // reports the release.
            default:
                touching = false;
                if(null != chooseLetterListener){
                    chooseLetterListener.onTouchReleased();
                }
                break;
        }
        // Always consumes the event, so this view receives the whole gesture.
        return true;
    }

    /**
     * Like the other size setters, this only redraws. A wrap-content size changes only on a later
     * layout pass.
     */
    public void setCircleRadius(int value) {
        if (circleRadius != value) {
            circleRadius = value;
            invalidate();
        }
    }

    /**
     * 设置大号字号
     */
    public void setLetterNormalSize(int value) {
        if (normalLetterSize != value) {
            normalLetterSize = value;
            invalidate();
        }
    }

    /**
     * 设置小号字号
     */
    public void setLetterSmallSize(int value) {
        if (smallLetterSize != value) {
            smallLetterSize = value;
            invalidate();
        }
    }

    public void setLetterSpace(int value) {
        if (letterSpace != value) {
            letterSpace = value;
            invalidate();
        }
    }

    /**
     * A null array becomes empty, which draws nothing and lets no touch select anything. Otherwise
     * the array is copied, so later changes to the caller's array are not seen.
     */
    public void setLetters(final String[] letters) {
        if (null == letters) {
            this.letters = new String[0];
        } else {
            this.letters = Arrays.copyOf(letters, letters.length);
        }
        // Re-measures, because both the width and the height depend on the entries.
        requestLayout();
        invalidate();
    }

    /**
     * 设置回调
     */
    public void setOnChooseLetterChangedListener(AbcIndexView.OnLetterChangedListener listener) {
        // Replaces any earlier listener; passing null stops the callbacks.
        this.chooseLetterListener = listener;
    }

    public interface OnLetterChangedListener {
        // touch up 之后的通知
        void onTouchReleased();
        // 字母/下标 变动，返回的y 是 字母中心坐标
        void onLetterChanged(String letter, float y);
    }
}
