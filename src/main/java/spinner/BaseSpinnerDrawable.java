/*
 * Base for spinner drawables, with one shared anti-aliased fill Paint. The color, alpha and color
 * filter setters all change that Paint, and subclasses draw with it in draw.
 */
package spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * The base class that implements rendering of an indeterminate progress spinner.
 * Subclasses must implement {@link #draw(android.graphics.Canvas)}.
 */
public abstract class BaseSpinnerDrawable extends Drawable {

    protected Paint paint;

    protected BaseSpinnerDrawable() {
        // The constructor sets the fill style, anti-aliasing and a default color.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xFFAAAAAA);
    }

    public void setColor(@ColorInt int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever color or alpha is set on the paint.
        return PixelFormat.TRANSLUCENT;
    }
}
