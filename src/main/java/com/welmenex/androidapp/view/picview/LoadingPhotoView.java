/*
 * Draws a rotating loading icon with a caption over the centre of a PhotoView until onLoadResult
 * is called. Each onDraw adds 10 degrees and requests another frame 16 ms later, about 625 degrees
 * per second. reset clears the finished flag so the view can be reused.
 */
package com.welmenex.androidapp.view.picview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;

/**
 * 当需要大图加载时使用此组件，
 * 加载前会显示对应的loading界面
 * <p>
 * 消息通知：<br>
 * {@link #onLoadResult(boolean, Exception)}<br>
 * {@link #setLoadingText(String)}<br>
 * <p>
 * 组件重置：<br>
 * {@link #reset()}
 */
public final class LoadingPhotoView extends PhotoView {

    public LoadingPhotoView(Context context) {
        this(context, null);
    }

    public LoadingPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dpToPx(14.0F));
        // Replaces the field's default caption; the paint is ready because field initialisers run
        // before this line.
        setLoadingText("高清图加载中");
    }

    /**
     * textWidth is measured once in setLoadingText so onDraw can centre the caption without
     * measuring every frame.
     */
    private float rotation, textWidth = 0;
    private String loadingText = "加载中";
    private boolean loadFinished = false;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap loadingBitmap;

    /**
     * The icon is decoded lazily and decoded again if it has been recycled.
     */
    private void ensureLoadingBitmap() {
        if (loadingBitmap == null || loadingBitmap.isRecycled()) {
            loadingBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_photo_loading);
        }
    }

    /**
     * Only sets the flag; the next onDraw stops drawing and scheduling frames. A failure is logged
     * with its exception, which may be null.
     */
    public void onLoadResult(boolean success, @Nullable Exception e) {
        loadFinished = true;
        if (!success) {
            AppLogger.error("", "加载图片失败: {0}", e);
        }
    }


    /**
     * 重置组件状态，可以循环使用
     */
    public void reset() {
        // Restarts the spin from 0 degrees.
        rotation = 0;
        loadFinished = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Returning here also skips postInvalidateDelayed, which ends the redraw loop.
        if (getWidth() == 0 || getHeight() == 0 || loadFinished)
            return;

        ensureLoadingBitmap();

        if (loadingBitmap == null || loadingBitmap.isRecycled()) {
            return;
        }

        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        // For a 1080x1920 view and a 96x96 icon: cx 540, cy 960, l 492, t 912.
        float l = cx - loadingBitmap.getWidth() / 2f, t = cy - loadingBitmap.getHeight() / 2f;

        canvas.save();
        rotation += 10;
        canvas.rotate(rotation, cx, cy);
        canvas.drawBitmap(loadingBitmap, l, t, bitmapPaint);
        canvas.restore();

        // With the same numbers the caption baseline is 960 + 48 + 100 = 1108 px, and tx centres
        // the text on cx.
        float tx = (int) (cx - textWidth / 2f), ty = cy + loadingBitmap.getHeight() / 2 + 100;
        canvas.drawText(loadingText, tx, ty, textPaint);

        postInvalidateDelayed(16);
    }

    /**
     * 可设置loading的文案显示
     */
    public void setLoadingText(String text) {
        // Null becomes an empty caption so measureText and drawText always get a string.
        if (text == null)
            text = "";
        this.loadingText = text;
        this.textWidth = textPaint.measureText(text);
        invalidate();
    }
}
