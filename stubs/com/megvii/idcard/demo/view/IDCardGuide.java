// Stand-in for the Megvii ID-card demo's IDCardGuide: the library's card-shaped frame over the preview
// (white, blue once a card matched), drawn when asked; positions also in the parent's pixels.
package com.megvii.idcard.demo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.megvii.idcard.view.IDCardIndicator;

public class IDCardGuide extends IDCardIndicator {
    private boolean drawRect, matched;

    public IDCardGuide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawRect(boolean drawRect) {
        this.drawRect = drawRect;
        invalidate();
    }

    public void setDrawMatchLine(boolean matched) {
        this.matched = matched;
        invalidate();
    }

    public RectF getScreenPosition() {
        RectF r = getPosition();
        return new RectF(getLeft() + r.left * getWidth(), getTop() + r.top * getHeight(),
                getLeft() + r.right * getWidth(), getTop() + r.bottom * getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!drawRect) return;
        paint.setColor(matched ? Color.BLUE : Color.WHITE);
        super.onDraw(canvas);
    }
}
