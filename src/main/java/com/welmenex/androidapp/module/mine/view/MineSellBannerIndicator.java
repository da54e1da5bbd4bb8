/*
 * Draws a thin horizontal track with a rounded thumb that shows how far a carousel or a scrolling
 * view has advanced. moveThumb maps a page index onto the track and onScrollChange maps a
 * horizontal scroll position onto it. Both store the result in thumbRect and invalidate, so onDraw
 * paints the background and then the thumb. onMeasure fills the track and resets the thumb to the
 * left edge, so after each measure pass the thumb sits at the start until the next move.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.DensityUtils;

public final class MineSellBannerIndicator extends View implements View.OnScrollChangeListener {

    private final int radius;// 圆角半径
    private final int thumbWidth;// 滑块宽度

    private final RectF bgRect = new RectF();// 背景区域
    private final Paint bgPaint = new Paint();// 背景画笔

    private final RectF thumbRect = new RectF();// 滑块区域
    private final Paint thumbPaint = new Paint();// 滑块画笔


    public MineSellBannerIndicator(Context context) {
        this(context, null);
    }

    public MineSellBannerIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineSellBannerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor both sizes stay zero and no paint colors are set; onDraw skips
        // drawing there as well.
        if (isInEditMode()) {
            radius = 0;
            thumbWidth = 0;
        } else {
            radius = DensityUtils.dpToPx(1.5F);
            thumbWidth = DensityUtils.dpToPx(6F);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(Color.parseColor("#19000000"));
            thumbPaint.setStyle(Paint.Style.FILL);
            thumbPaint.setColor(ContextCompat.getColor(context, R.color.F20A0A));
        }
    }

    /**
     * Places the thumb in proportion to the page index. With 5 pages, index 2 gives 2/4 = 0.5, so
     * on a 12dp track with the 6dp thumb the thumb starts at 3dp. The last index puts the thumb
     * flush with the right end.
     */
    public void moveThumb(int current, int total) {
        int maxVisibleCount = total - 1;// 最后一项的下标
        // With a single page the divisor would be zero, so the thumb is left where it is.
        if (maxVisibleCount == 0)
            return;
        int currentValue = current;// 当前位置
        float offsetPercent = currentValue * 1f / maxVisibleCount;// 偏移百分比
        // Clamped at zero so a track narrower than the thumb keeps the thumb at the left edge;
        // before the first measure this also gives an offset of 0.
        float maxOffset = Math.max(0, getMeasuredWidth() - thumbWidth);// 最大偏移
        float offset = offsetPercent * maxOffset;// 偏移量
        thumbRect.set(offset, 0, offset + thumbWidth, getMeasuredHeight());
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode())
            return;
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        canvas.drawRoundRect(thumbRect, radius, radius, thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // moveThumb and onScrollChange read the measured size, so they can only place the thumb
        // correctly after this has run.
        bgRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        thumbRect.set(0, 0, thumbWidth, getMeasuredHeight());
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Scroll range is the content child's width minus the visible width; zero or less means the
        // content fits, and the thumb stays put.
        int maxScrollX = v.getWidth();// 最大滚动范围
        if (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0)
            maxScrollX = ((ViewGroup) v).getChildAt(0).getWidth() - (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight());
        if (maxScrollX <= 0)
            return;
        int currentValue = scrollX;// 当前滚动位置
        // Capped at 1 so overscroll past the range cannot push the thumb off the track. For
        // example, a 1000px child in a 400px view without padding gives a range of 600, and
        // scrollX 300 puts the thumb at half the maximum offset.
        float offsetPercent = Math.min(1f, currentValue * 1f / maxScrollX);// 偏移百分比
        float maxOffset = Math.max(0, getMeasuredWidth() - thumbWidth);// 最大偏移
        float offset = offsetPercent * maxOffset;// 偏移量
        thumbRect.set(offset, 0, offset + thumbWidth, getMeasuredHeight());
        invalidate();
    }

}
