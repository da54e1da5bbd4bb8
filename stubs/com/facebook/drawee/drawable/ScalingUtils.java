// Stand-in for Fresco's ScalingUtils: how an image is fitted into its bounds (centre-crop is the one used).
package com.facebook.drawee.drawable;

import android.graphics.Matrix;
import android.graphics.Rect;

public class ScalingUtils {
    public interface ScaleType {
        /** Scales to cover the bounds, keeping the aspect ratio, and centres the image in them. */
        ScaleType CENTER_CROP = (out, parent, childWidth, childHeight) -> {
            float scale = Math.max(parent.width() / (float) childWidth, parent.height() / (float) childHeight);
            out.setScale(scale, scale);
            out.postTranslate(Math.round(parent.left + (parent.width() - childWidth * scale) * 0.5f),
                    Math.round(parent.top + (parent.height() - childHeight * scale) * 0.5f));
            return out;
        };

        /** Sets out to map a child of the given size into parent, and returns it. */
        Matrix getTransform(Matrix out, Rect parent, int childWidth, int childHeight);
    }
}
