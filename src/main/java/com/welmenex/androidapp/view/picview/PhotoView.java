/*
 * Shows a picture the user can zoom and pan, handing all gesture work to a PhotoViewAttacher it
 * creates for itself. Nearly every getter and setter here reads or writes the attacher's fields
 * directly, so the attacher holds the real state. A new drawable, a new size or a new scale type
 * makes the attacher refit the picture, which also drops any user zoom.
 */
package com.welmenex.androidapp.view.picview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom (pinch or double tap) and pan; the gestures are handled by a
 * PhotoViewAttacher.
 */
public class PhotoView extends AppCompatImageView implements ZoomableImage {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The attacher installs itself as this view's touch listener, so a later
        // setOnTouchListener call would replace it and stop the gestures.
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The field is still null while the superclass constructor runs, and that constructor may
        // set a drawable before it is assigned.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit needs a width above 0, so this first layout is what fits a drawable that was set
        // earlier.
        attacher.update();
    }

    @Override
    public boolean isZoomable() {
        return attacher.zoomable;
    }

    @Override
    public void setZoomable(boolean zoomable) {
        attacher.zoomable = zoomable;
    }

    @Override
    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    @Override
    public float getMaxScale() {
        return attacher.maxScale;
    }

    @Override
    public float getMidScale() {
        return attacher.midScale;
    }

    @Override
    public float getMinScale() {
        return attacher.minScale;
    }

    @Override
    public float getScale() {
        return attacher.getScale();
    }

    @Override
    public ScaleType getScaleType() {
        // Reports the attacher's fit mode rather than MATRIX, even though the attacher keeps
        // MATRIX set on the view itself.
        return attacher == null ? super.getScaleType() : attacher.scaleType;
    }

    @Override
    public void setAllowParentInterceptOnEdge(boolean allow) {
        attacher.allowParentInterceptOnEdge = allow;
    }

    @Override
    public void setMaxScale(float maxScale) {
        attacher.maxScale = maxScale;
    }

    @Override
    public void setMidScale(float midScale) {
        attacher.midScale = midScale;
    }

    @Override
    public void setMinScale(float minScale) {
        attacher.minScale = minScale;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // Never registered with View itself; only the attacher's long-press detection calls it,
        // which happens only while zooming is on and a drawable is set.
        attacher.longClickListener = l;
    }

    @Override
    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangeListener listener) {
        attacher.matrixChangeListener = listener;
    }

    @Override
    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        attacher.photoTapListener = listener;
    }

    @Override
    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.viewTapListener = listener;
    }

    @Override
    public void setScale(float scale, float focalX, float focalY) {
        attacher.setScale(scale, focalX, focalY);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // MATRIX goes to the superclass because the attacher sets it on every matrix change;
        // sending it into the attacher branch would call update, which sets MATRIX again, without
        // end. Any other type becomes the fit mode and refits the picture.
        if (attacher == null || scaleType == ScaleType.MATRIX) {
            super.setScaleType(scaleType);
        } else {
            attacher.scaleType = scaleType;
            attacher.update();
        }
    }
}
