/*
 * Glide transformation that crops a bitmap to a centered circle and strokes a border ring along
 * its edge. The border width is converted from dp to pixels once at construction. That width both
 * shrinks the crop square and sets the stroke, and it goes into the cache key together with the
 * color.
 */
package com.welmenex.androidapp.utils.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 实现带边框的圆形头像
 */
public class CircleBorderTransformation extends BitmapTransformation {

    /**
     * Stroke-only paint that draws the ring. Its color is also read back for the cache key.
     */
    private final Paint mBorderPaint;
    /**
     * 边框宽度
     */
    private final float mBorderWidth;

    public CircleBorderTransformation(int borderWidth, int borderColor) {
        // Converts dp to pixels with the system density. For example, a width of 2 at density 3
        // gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    private Bitmap cropToCircle(@NonNull BitmapPool pool, Bitmap source) {
        // A null source yields null and nothing is drawn.
        if (source == null) return null;
        // Side of the square crop is the shorter edge minus half the border. For example, 200x300
        // with a 6 px border gives 197.
        int width = (int) (Math.min(source.getWidth(), source.getHeight()) - (mBorderWidth / 2));
        // Centers the crop. For 200x300 and a side of 197, x is 1 and y is 51.
        int x = (source.getWidth() - width) / 2;
        int y = (source.getHeight() - width) / 2;
        //这里获取的bitmap是需要被处理得bitmap
        Bitmap squared = Bitmap.createBitmap(source, x, y, width, width);
        //配置新的bitmap
        Bitmap result = pool.get(width, width, Bitmap.Config.ARGB_8888);
        //设置渲染图片
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the square crop, so the circle drawn below shows only the pixels
        // inside its radius.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = width / 2f;
        //画内圆
        canvas.drawCircle(r, r, r, paint);
        //画边框
        if (mBorderPaint != null) {
            // The radius is reduced by half the stroke width because the stroke straddles the
            // path. This keeps the ring inside the bitmap edge.
            canvas.drawCircle(r, r, r - mBorderWidth / 2, mBorderPaint);
        }
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }

    /**
     * Border width and color go into the key, so they set apart cached results.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text joins the class name, the pixel border width and the color int with
        // hyphens.
        messageDigest.update((getClass().getName() + "-" + mBorderWidth + "-" + mBorderPaint.getColor()).getBytes(Key.CHARSET));
    }

}
