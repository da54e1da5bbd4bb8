// Stand-in for uCrop's OverlayView: the crop frame over the image. It draws the frame (no gestures
// here); the crop rect is the view's area inside its padding, at least the minimum size. The grid
// and other look settings are kept.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws only the crop frame; the grid and the dimmed area outside the crop rect, which uCrop's
 * OverlayView draws, are never drawn here, so their settings change nothing.
 */
public class OverlayView extends View {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean freestyle, circleDimmed, showFrame = true, showGrid;
    private int gridRows, gridColumns, gridColor, gridStroke, minSize, cornerTouch;

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(0xFFFFFFFF);
    }

    public RectF getCropViewRect() {
        float w = Math.max(getWidth() - getPaddingLeft() - getPaddingRight(), Math.min(minSize, getWidth()));
        float h = Math.max(getHeight() - getPaddingTop() - getPaddingBottom(), Math.min(minSize, getHeight()));
        float left = (getWidth() - w) / 2f, top = (getHeight() - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showFrame) canvas.drawRect(getCropViewRect(), framePaint);
    }

    public void setFreestyleCropEnabled(boolean enabled) { freestyle = enabled; }

    public void setCircleDimmedLayer(boolean circle) { circleDimmed = circle; }

    public void setShowCropFrame(boolean show) { showFrame = show; invalidate(); }

    public void setCropFrameColor(int color) { framePaint.setColor(color); }

    public void setCropFrameStrokeWidth(int width) { framePaint.setStrokeWidth(width); }

    public void setShowCropGrid(boolean show) { showGrid = show; }

    public void setCropGridRowCount(int rows) { gridRows = rows; }

    public void setCropGridColumnCount(int columns) { gridColumns = columns; }

    public void setCropGridColor(int color) { gridColor = color; }

    public void setCropGridStrokeWidth(int width) { gridStroke = width; }

    public void setCropRectMinSize(int size) { minSize = size; }

    public void setCropRectCornerTouchAreaLineLength(int length) { cornerTouch = length; }
}
