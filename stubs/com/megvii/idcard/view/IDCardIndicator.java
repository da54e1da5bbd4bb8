// Stand-in for the Megvii ID-card library's IDCardIndicator: the card-shaped frame drawn over the
// preview; getPosition gives the frame as fractions of the view.
package com.megvii.idcard.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.megvii.idcardquality.bean.IDCardAttr;

public class IDCardIndicator extends View {
    private static final float CARD_RATIO = 85.6f / 54f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IDCardIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    public void setCardSideAndOrientation(boolean isVertical, IDCardAttr.IDCardSide side) {
        invalidate();
    }

    /** The frame: a card lying across the view, as large as fits in 80% of it, centred. */
    public RectF getPosition() {
        float w = Math.max(getWidth(), 1), h = Math.max(getHeight(), 1);
        float fw = w * 0.8f, fh = fw / CARD_RATIO;
        if (fh > h * 0.8f) {
            fh = h * 0.8f;
            fw = fh * CARD_RATIO;
        }
        return new RectF((w - fw) / 2 / w, (h - fh) / 2 / h, (w + fw) / 2 / w, (h + fh) / 2 / h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF r = getPosition();
        canvas.drawRect(r.left * getWidth(), r.top * getHeight(), r.right * getWidth(), r.bottom * getHeight(), paint);
    }
}
