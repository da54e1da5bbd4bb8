/*
 * Glide listener for drawable loads that informs an optional LoadingPhotoView first and then an
 * optional callback, on both success and failure. Both methods return false, so Glide still puts
 * the drawable or error placeholder on the target, and this class only observes.
 */
package com.welmenex.androidapp.bean.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welmenex.androidapp.view.picview.LoadingPhotoView;

/**
 * Reports a view load to the photo view (if any) and to the caller's callback; lets Glide show
 * the result or the error drawable itself.
 */
public class LoadListener implements RequestListener<Drawable> {
    @Nullable
    private final LoadingPhotoView photoView;
    @Nullable
    private final IImageEngine.Callback callback;

    public LoadListener(@Nullable LoadingPhotoView photoView, @Nullable IImageEngine.Callback callback) {
        this.photoView = photoView;
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (photoView != null) {
            // The photo view is told before the callback runs, in both branches.
            photoView.onLoadResult(false, e);
        }
        if (callback != null) {
            // A null GlideException is replaced by a generic Throwable, so onFailed always
            // receives a non-null error.
            callback.onFailed(e != null ? e : new Throwable("图片加载失败"));
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (photoView != null) {
            photoView.onLoadResult(true, null);
        }
        if (callback != null) {
            // Only a BitmapDrawable yields a bitmap; any other drawable type reaches onComplete as
            // null.
            Bitmap bitmap = resource instanceof BitmapDrawable ? ((BitmapDrawable) resource).getBitmap() : null;
            callback.onComplete(bitmap);
        }
        return false;
    }
}
