/*
 * Draws a horizontal scroll indicator, a rounded 12dp thumb on a background track, that can follow
 * either a RecyclerView or any view that reports scroll changes. attachRecyclerView registers a
 * scroll listener that maps the list's horizontal offset onto the track. onScrollChange does the
 * same from a view's scrollX and its first child's width. Each one updates thumbRect and
 * invalidates so that onDraw repaints, while onMeasure fills the track and puts the thumb back at
 * the left edge.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.DensityUtils;

public final class MineServiceIndicator extends View implements View.OnScrollChangeListener {

    private final RectF bgRect = new RectF();// 背景区域
    private final Paint bgPaint = new Paint();// 背景画笔

    private final int radius;// 圆角半径
    private final int thumbWidth;// 滑块宽度
    private final RectF thumbRect = new RectF();// 滑块区域
    private final Paint thumbPaint = new Paint();// 滑块画笔

    public MineServiceIndicator(Context context) {
        this(context, null);
    }

    public MineServiceIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineServiceIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor both sizes stay zero and no paint colors are set; onDraw skips
        // drawing there as well.
        if (isInEditMode()) {
            radius = 0;
            thumbWidth = 0;
        } else {
            radius = DensityUtils.dpToPx(1.5F);
            thumbWidth = DensityUtils.dpToPx(12F);
            bgPaint.setStyle(Paint.Style.FILL);
            bgPaint.setColor(Color.parseColor("#19000000"));
            thumbPaint.setStyle(Paint.Style.FILL);
            thumbPaint.setColor(ContextCompat.getColor(context, R.color.F20A0A));
        }
    }

    /**
     * Adds a new listener each time it is called, and a null list is ignored. Scroll events are
     * skipped while this indicator is not VISIBLE, so the thumb keeps its last position until the
     * first scroll after it becomes visible.
     */
    public void attachRecyclerView(final RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getVisibility() != VISIBLE)
                    return;
                // Range minus extent is the furthest the list can scroll. Content of 1500px shown
                // in 500px gives 1000, and an offset of 250 puts the thumb a quarter of the way
                // along the track.
                int maxScrollX = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();//最大滚动范围
                // Zero means the content fits; returning here avoids dividing by it.
                if (maxScrollX == 0)
                    return;
                int currentScrollX = recyclerView.computeHorizontalScrollOffset();// 滚动偏移位置

                int currentValue = currentScrollX;// 当前滚动位置
                float offsetPercent = currentValue * 1f / maxScrollX;// 偏移百分比
                // Clamped at zero so a track narrower than the thumb keeps the thumb at the left
                // edge.
                float maxOffset = Math.max(0, getMeasuredWidth() - thumbWidth);// 最大偏移
                float offset = offsetPercent * maxOffset;// 偏移量
                thumbRect.set(offset, 0, offset + thumbWidth, getMeasuredHeight());
                invalidate();
            }
        });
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
        bgRect.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Scroll callbacks read the measured size, so they can only place the thumb correctly
        // after this has run.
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
        // Capped at 1 so overscroll past the range cannot push the thumb off the track.
        float offsetPercent = Math.min(1f, currentValue * 1f / maxScrollX);// 偏移百分比
        float maxOffset = Math.max(0, getMeasuredWidth() - thumbWidth);// 最大偏移
        float offset = offsetPercent * maxOffset;// 偏移量
        thumbRect.set(offset, 0, offset + thumbWidth, getMeasuredHeight());
        invalidate();
    }

}
