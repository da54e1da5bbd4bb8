/*
 * Lets callers treat a zoomable image view without knowing its class: turning zoom on or off,
 * reading and setting the current scale and its minimum, middle and maximum limits, reading the
 * displayed rectangle, and adding tap, click and matrix-change listeners.
 */
package com.welmenex.androidapp.view.picview;

import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

public interface ZoomableImage {
    boolean isZoomable();

    void setZoomable(boolean zoomable);

    RectF getDisplayRect();

    float getMaxScale();

    float getMidScale();

    float getMinScale();

    float getScale();

    ImageView.ScaleType getScaleType();

    /**
     * 图片确保边界 若当前图片滑到底部 但是继续向上滑 默认是希望执行界面滑动
     * 但是有的时候需要放大过的图片 在滑动时还是继续执行图片的滑动 true则为父布局
     * 能够拦截事件，那么我们在手势处理的时候只要发现已经滑动到图片的边界，则将该事件
     * 交给父布局即可，如果是false 则父布局不拦截事件 图片就会自己滑动到其他的图片
     */
    void setAllowParentInterceptOnEdge(boolean allow);

    void setMaxScale(float maxScale);

    void setMidScale(float midScale);

    void setMinScale(float minScale);

    void setOnClickListener(View.OnClickListener listener);

    void setOnLongClickListener(View.OnLongClickListener l);

    void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangeListener listener);

    void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener);

    void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);

    /**
     * The focal point is the point the scale change is centred on.
     */
    void setScale(float scale, float focalX, float focalY);

    void setScaleType(ImageView.ScaleType scaleType);
}
