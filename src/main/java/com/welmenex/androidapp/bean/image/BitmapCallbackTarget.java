/*
 * Glide calls onResourceReady or onLoadFailed on this target, and each forwards to the callback
 * when one was passed. With a null callback the target drops the result without notice.
 */
package com.welmenex.androidapp.bean.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target with no view: passes the fetched bitmap, or the failure, to the callback.
 */
public class BitmapCallbackTarget extends CustomTarget<Bitmap> {
    @Nullable
    private final IImageEngine.Callback callback;

    public BitmapCallbackTarget(@Nullable IImageEngine.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        if (callback != null) {
            callback.onComplete(resource);
        }
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (callback != null) {
            // The error drawable is ignored, and the callback gets a new Throwable with a fixed
            // message instead of a Glide cause.
            callback.onFailed(new Throwable("图片下载失败"));
        }
    }

    /**
     * Nothing is held by this target, so there is nothing to drop when Glide clears the request.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
