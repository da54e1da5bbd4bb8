/*
 * Turns touches on an ImageView into zoom and pan. Three matrices are kept: baseMatrix fits the
 * drawable into the view, suppMatrix holds the user's scale and offset, and drawMatrix is their
 * product, rebuilt by apply() after every change and set on the view. Pinches and double taps go
 * through setScale, drags translate suppMatrix, and fitBounds then keeps the picture centred or
 * flush with the edges. update() has to run whenever the drawable, view size or fit mode changes,
 * and it discards the user's zoom.
 */
package com.welmenex.androidapp.view.picview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch, double-tap and drag zoom for an ImageView: keeps a matrix that fits the picture in the
 * view (the base) times the user's zoom and pan, and reports taps and matrix changes.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnMatrixChangeListener {
        void onMatrixChanged(RectF rect);
    }

    public interface OnPhotoTapListener {
        /** x and y are fractions (0..1) of the picture's width and height. */
        void onPhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Scales are relative to the fitted picture: 1 means the base fit, since getScale reads only
     * suppMatrix.
     */
    float minScale = 1.0f;
    float midScale = 1.75f;
    float maxScale = 3.0f;
    boolean zoomable = true;
    /**
     * When true, a one-finger drag that reaches a picture edge lets the parent intercept touches
     * again.
     */
    boolean allowParentInterceptOnEdge = true;
    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    OnMatrixChangeListener matrixChangeListener;
    OnPhotoTapListener photoTapListener;
    OnViewTapListener viewTapListener;
    View.OnLongClickListener longClickListener;

    public PhotoViewAttacher(ImageView view) {
        imageView = view;
        // Replaces any touch listener the view already had.
        view.setOnTouchListener(this);
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // Clamps current scale times the pinch factor: at 2.8 a factor of 1.2 gives 3.36,
                // cut to maxScale 3.0; the pinch focus stays fixed on screen.
                float target = Math.max(minScale, Math.min(maxScale, getScale() * factor));
                setScale(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // Taps inside the picture go to the photo listener as fractions: on a rect from
                // 100 to 500 across, a tap at x 300 gives 0.5. Taps outside it, or any tap with no
                // photo listener, go to the view listener.
                if (photoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Steps below mid to mid, below max to max, else back to min, about the tap point;
                // with the defaults 1.0 goes to 1.75, 1.75 to 3.0 and 3.0 to 1.0.
                setScale(scale < midScale ? midScale : (scale < maxScale ? maxScale : minScale), e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(imageView);
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // At min scale or below the drag is left unconsumed and the picture stays put.
                if (getScale() <= minScale) {
                    return false;
                }
                // The scroll distances are the previous finger position minus the new one, so they
                // are negated to move the picture with the finger.
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                RectF rect = getDisplayRect();
                // The parent may take over only on a plain one-finger drag, not mid-pinch: when
                // the picture's left edge is within 1px of the view's left and the finger moves
                // right (dx <= -1), or its right edge reaches the view's right and the finger
                // moves left.
                if (allowParentInterceptOnEdge && !scaleDetector.isInProgress() && e2.getPointerCount() == 1
                        && rect != null && imageView.getParent() != null
                        && ((rect.left > -1f && dx <= -1f) || (rect.right < imageView.getWidth() + 1f && dx >= 1f))) {
                    imageView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!zoomable || imageView.getDrawable() == null) {
            return false;
        }
        // While zoomed in, the parent is kept from intercepting so drags pan the picture; onScroll
        // may hand control back at an edge during the same event.
        if (getScale() > minScale && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public float getScale() {
        // Every scale posted here is equal in x and y and nothing rotates, so the x scale entry is
        // the whole zoom.
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focalX, float focalY) {
        // Converts the target into a relative factor: going from 1.75 to 3.0 posts about 1.714
        // around the focal point.
        float factor = scale / getScale();
        suppMatrix.postScale(factor, factor, focalX, focalY);
        apply();
    }

    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) {
            return null;
        }
        // The drawable's intrinsic bounds mapped through drawMatrix give where the picture sits in
        // view coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Fits the picture into the view again and drops the user's zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        // Both matrices are reset even when no fit can be made, so with no drawable or a
        // zero-width view the base stays identity.
        baseMatrix.reset();
        suppMatrix.reset();
        if (d != null && imageView.getWidth() > 0 && d.getIntrinsicWidth() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, imageView.getWidth(), imageView.getHeight());
            // FIT_XY stretches to fill; every other scale type fits the whole picture centred and
            // keeps its aspect ratio.
            baseMatrix.setRectToRect(src, dst, scaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private void apply() {
        // The user's transform is applied after the base fit, so its offsets are in view pixels.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        fitBounds();
        // Setting MATRIX each time makes the view draw with drawMatrix; PhotoView passes MATRIX
        // straight to its superclass.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(drawMatrix);
        RectF rect = getDisplayRect();
        if (matrixChangeListener != null && rect != null) {
            matrixChangeListener.onMatrixChanged(rect);
        }
    }

    private void fitBounds() {
        RectF rect = getDisplayRect();
        if (rect == null || imageView.getWidth() <= 0 || imageView.getHeight() <= 0) {
            return;
        }
        // The correction goes into suppMatrix so it persists, and into drawMatrix so this frame
        // shows it without rebuilding.
        float deltaX = boundDelta(rect.left, rect.right, imageView.getWidth());
        float deltaY = boundDelta(rect.top, rect.bottom, imageView.getHeight());
        if (deltaX != 0 || deltaY != 0) {
            suppMatrix.postTranslate(deltaX, deltaY);
            drawMatrix.postTranslate(deltaX, deltaY);
        }
    }

    private static float boundDelta(float start, float end, int size) {
        // A picture no wider than the view is centred; a wider one is shifted so no gap shows at
        // either side. With size 1000: span 200..800 gives (1000 - 600) / 2 - 200 = 0; span
        // 100..1600 gives -100; span -600..900 gives 100.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
