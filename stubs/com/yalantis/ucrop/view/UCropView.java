// Stand-in for uCrop's UCropView: the image to crop with the crop frame over it.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds an image view that takes no gestures, unlike the gesture-handling one in uCrop's
 * UCropView.
 */
public class UCropView extends FrameLayout {
    private final CropImageView cropImageView;
    private final OverlayView overlayView;
    private boolean rotateEnabled = true;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cropImageView = new CropImageView(context, null);
        overlayView = new OverlayView(context, null);
        cropImageView.overlay = overlayView;
        addView(cropImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }

    public void setRotateEnabled(boolean enabled) {
        rotateEnabled = enabled;
    }
}
