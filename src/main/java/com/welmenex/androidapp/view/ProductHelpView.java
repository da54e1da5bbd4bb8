/*
 * Paints a black rounded square from (100,100) to (200,200) in pixels, with a blurred gray shadow
 * shifted 8 pixels right and down, over the layout's own drawing.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ProductHelpView extends LinearLayout {
    private Paint shadowPaint = new Paint();

    public ProductHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowPaint.setColor(Color.BLACK);
        // A software layer lets the paint's shadow layer render on shapes, not only on text.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        shadowPaint.setShadowLayer(100, 8, 8, Color.GRAY);
        canvas.drawRoundRect(new RectF(100, 100, 200, 200), 10, 10, shadowPaint);
    }
}
