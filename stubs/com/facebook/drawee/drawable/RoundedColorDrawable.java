// Stand-in for Fresco's RoundedColorDrawable: fills its bounds with one colour, with rounded corners.
package com.facebook.drawee.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class RoundedColorDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float[] radii = new float[8];

    public RoundedColorDrawable(int color) {
        paint.setColor(color);
    }

    /** Radii of the corners, as 8 values (x, y for top-left, top-right, bottom-right, bottom-left). */
    public void setRadii(float[] radii) {
        if (radii == null) Arrays.fill(this.radii, 0);
        else System.arraycopy(radii, 0, this.radii, 0, 8);
        invalidateSelf();
    }

    public void setRadius(float radius) {
        Arrays.fill(radii, radius);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(getBounds()), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT in this stub, whatever the colour or alpha, unlike Fresco's
        // RoundedColorDrawable, which works out its opacity from its colour and alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
