/*
 * Glide bitmap transformation that shrinks the source by an integer sampling factor and then blurs
 * the smaller copy with a given radius. transform draws the source onto a reduced bitmap taken
 * from the stored pool. It blurs that bitmap with RenderScript on API 18 and up, and uses the Java
 * blur when RenderScript throws or the API is older. Radius and sampling feed the disk cache key,
 * equals and hashCode alike, so instances with the same settings are treated as the same
 * transformation by Glide's caches.
 */
package com.welmenex.androidapp.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private static String CHARSET_NAME = "UTF-8";
    private static final String BLUR_KEY_ID = "com.example.glidetest.BlurTransformation";
    private static Charset CHARSET = Charset.forName(CHARSET_NAME);
    /**
     * Fixed identifier bytes, encoded once at class load and written first into every disk cache
     * key.
     */
    private static final byte[] ID_BYTES = BLUR_KEY_ID.getBytes(CHARSET);

    //设置模糊度，默认25
    private static int DEFAULT_RADIUS = 25;

    //设置缩放度，默认1(不缩放)
    private static int DEFAULT_SAMPLING = 1;

    /**
     * Either the pool given at construction or Glide's default pool. transform takes its bitmap
     * from this pool, not from the pool argument it receives.
     */
    private BitmapPool bitmapPool;
    private int radius;
    private int sampling;
    private Context applicationContext;

    public BlurTransformation(Context context) {
        this(context, Glide.get(context).getBitmapPool(), DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool) {
        this(context, bitmapPool, DEFAULT_RADIUS, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius) {
        this(context, bitmapPool, radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius) {
        this(context, Glide.get(context).getBitmapPool(), radius, DEFAULT_SAMPLING);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this(context, Glide.get(context).getBitmapPool(), radius, sampling);
    }

    public BlurTransformation(Context context, BitmapPool bitmapPool, int radius, int sampling) {
        // Only the application context is kept, and it is later handed to the RenderScript blur.
        this.applicationContext = context.getApplicationContext();
        this.bitmapPool = bitmapPool;
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Integer division: a 1000x600 source with sampling 4 gives 250x150, and sampling 1 keeps
        // the full size. Sampling 0 throws ArithmeticException.
        int scaledWidth = width / sampling;
        int scaledHeight = height / sampling;
        Bitmap bitmap = this.bitmapPool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        // The pool may have no free bitmap of this size and config, so a new one is allocated.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, fit
        // exactly into the smaller bitmap. For sampling 4, a 1000 px edge lands on 250 px.
        canvas.scale(1.0F / this.sampling, 1.0F / this.sampling);
        Paint paint = new Paint();
        // Paint.FILTER_BITMAP_FLAG smooths the downscale.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        Bitmap blurBitmap;

        // RenderScript 模糊失败时退回到纯 Java 实现
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                // RenderScript path. An RSRuntimeException falls through to the Java blur with the
                // same bitmap and radius.
                blurBitmap = jp.wasabeef.glide.transformations.internal.RSBlur.blur(applicationContext, bitmap, this.radius);
            } catch (RSRuntimeException e) {
                blurBitmap = jp.wasabeef.glide.transformations.internal.FastBlur.blur(bitmap, this.radius, true);
            }
        } else {
            blurBitmap = jp.wasabeef.glide.transformations.internal.FastBlur.blur(bitmap, this.radius, true);
        }
        return blurBitmap;
    }

    /**
     * Radius and sampling are in the key, so instances with different settings get separate
     * cache entries.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The identifier comes first, then the settings text, for example radius=25;sampling=1
        // with the defaults.
        messageDigest.update(ID_BYTES);
        messageDigest.update(("radius=" + radius + ";sampling=" + sampling).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Equality includes radius and sampling, which matches the cache key and hashCode.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        // Combines a fixed seed with radius and then sampling, so instances that are equal under
        // equals get the same hash.
        return (-1101041951 * 31 + radius) * 31 + sampling;
    }
}
