// Stand-in for the Megvii ID-card demo's IDCardGuide: the card-shaped frame over the preview (white,
// blue once a card matched); positions as fractions of the view and in the parent's pixels.
package com.megvii.idcard.demo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IDCardGuide extends View {
    private static final float CARD_RATIO = 85.6f / 54f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawRect, matched;

    public IDCardGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setDrawRect(boolean drawRect) {
        this.drawRect = drawRect;
        invalidate();
    }

    public void setDrawMatchLine(boolean matched) {
        this.matched = matched;
        invalidate();
    }

    /** A card lying across the view, as large as fits in 80% of it, centred. */
    public RectF getPosition() {
        float w = Math.max(getWidth(), 1), h = Math.max(getHeight(), 1);
        float fw = w * 0.8f, fh = fw / CARD_RATIO;
        if (fh > h * 0.8f) {
            fh = h * 0.8f;
            fw = fh * CARD_RATIO;
        }
        return new RectF((w - fw) / 2 / w, (h - fh) / 2 / h, (w + fw) / 2 / w, (h + fh) / 2 / h);
    }

    public RectF getScreenPosition() {
        RectF r = getPosition();
        return new RectF(getLeft() + r.left * getWidth(), getTop() + r.top * getHeight(),
                getLeft() + r.right * getWidth(), getTop() + r.bottom * getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!drawRect) return;
        paint.setColor(matched ? Color.BLUE : Color.WHITE);
        RectF r = getPosition();
        canvas.drawRect(r.left * getWidth(), r.top * getHeight(), r.right * getWidth(), r.bottom * getHeight(), paint);
    }
}
