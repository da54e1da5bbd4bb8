// Stand-in for Fresco's GenericDraweeHierarchy: the drawable a drawee shows. Its controller puts the
// loaded image in (drawn fitted to the bounds by the scale type) and takes it out again on release.
package com.facebook.drawee.generic;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy {
    private final Resources resources;
    private final ScaledDrawable topLevel;

    GenericDraweeHierarchy(Resources resources, ScalingUtils.ScaleType scaleType) {
        this.resources = resources;
        topLevel = new ScaledDrawable(scaleType);
    }

    public Drawable getTopLevelDrawable() {
        return topLevel;
    }

    /** Shows the loaded image. */
    public void setImage(Bitmap bitmap) {
        // This setImage takes a Bitmap and shows it at once, where Fresco's takes a drawable, a
        // progress and whether to skip the fade.
        topLevel.setDrawable(new BitmapDrawable(resources, bitmap));
    }

    /** Drops the image: the drawable shows nothing. */
    public void reset() {
        // After reset this stub shows nothing, unlike Fresco, whose reset brings back the
        // placeholder; there is no placeholder, fade or failure image here.
        topLevel.setDrawable(null);
    }

    private static class ScaledDrawable extends ForwardingDrawable {
        private final ScalingUtils.ScaleType scaleType;
        private final Matrix matrix = new Matrix();

        ScaledDrawable(ScalingUtils.ScaleType scaleType) {
            super(null);
            this.scaleType = scaleType;
        }

        @Override
        public Drawable setDrawable(Drawable drawable) {
            Drawable old = super.setDrawable(drawable);
            configure();
            return old;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            configure();
        }

        private void configure() {
            Drawable d = getCurrent();
            if (d == this) return;
            int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
            matrix.reset();
            if (w <= 0 || h <= 0 || getBounds().isEmpty()) {
                d.setBounds(getBounds());
                return;
            }
            d.setBounds(0, 0, w, h);
            scaleType.getTransform(matrix, getBounds(), w, h);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Drawable d = getCurrent();
            if (d == this) return;
            int saved = canvas.save();
            canvas.clipRect(getBounds());
            canvas.concat(matrix);
            d.draw(canvas);
            canvas.restoreToCount(saved);
        }
    }
}
