/*
 * A Lottie animation view that remembers where the last touch lifted and reports it as fractions
 * of its size. It also keeps a list of rectangles in the same 0 to 1 units, which drawDebugRects
 * scales to pixels and outlines. The constructor styles two stroke paints, a dashed gray one and a
 * solid blue one.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenex.androidapp.utils.Preconditions;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class SegmentImageView extends LottieAnimationView {
    private float clickX;
    private float clickY;
    private final RectF tempRect = new RectF();
    private final Paint segmentPaint = new Paint();
    private final Rect clipBounds = new Rect();
    private final Paint debugPaint = new Paint();
    private final List<RectF> debugRects = new ArrayList<>();

    public SegmentImageView(@NonNull Context context) {
        this(context, null);
    }

    public SegmentImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        segmentPaint.setStrokeWidth(5);
        segmentPaint.setColor(Color.GRAY);
        segmentPaint.setStyle(Paint.Style.STROKE);
        // Dashes of 10 pixels alternate with 10-pixel gaps, starting at phase 0.
        segmentPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        debugPaint.setStrokeWidth(5);
        debugPaint.setColor(Color.BLUE);
        debugPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    private void drawDebugRects(final Canvas canvas) {
        for (RectF rect : debugRects) {
            // Each stored rectangle is scaled by the current view size; for example, left 0.25 on
            // a 400-pixel-wide view becomes 100.
            tempRect.set(
                    rect.left * getWidth(),
                    rect.top * getHeight(),
                    rect.right * getWidth(),
                    rect.bottom * getHeight()
            );
            canvas.drawRect(tempRect, segmentPaint);
        }
    }

    @NonNull
    public Pair<Float, Float> getClickedPosition() {
        final int width = getWidth();
        final int height = getHeight();
        // A view not yet laid out reports (0, 0) instead of dividing by a zero size.
        if (width == 0 || height == 0) {
            return new Pair<>(0F, 0F);
        }
        // Coordinates are view-local pixels from the last ACTION_UP; a lift at (100, 50) on a 400
        // by 200 view gives (0.25, 0.25). Before any touch both are 0.
        return new Pair<>(clickX / width, clickY / height);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    @CallSuper
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is recorded, so a drag reports where it ended; every event still goes to
        // the superclass.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            clickX = event.getX();
            clickY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    public void setDebugRectFs(List<RectF> rectFs) {
        // Replaces the list: a null argument leaves it empty, and null entries are skipped.
        debugRects.clear();
        Stream.ofNullable(rectFs)
                .filter(Preconditions::isNotNull)
                .forEach(debugRects::add);
    }
}
