package com.welmenex.androidapp.utils.fresco;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.facebook.imagepipeline.image.ImageInfo;
import com.welmenex.androidapp.view.picview.FrescoPhotoView;

/**
 * Load events of a FrescoPhotoView: the request's submit, final image or failure, then the bitmap
 * shown in the view or the failure to get it.
 */
public interface PhotoLoadListener {

    void onSubmit(FrescoPhotoView view, String id, Object callerContext);

    void onFinalImageSet(FrescoPhotoView view, String id, ImageInfo imageInfo, Animatable animatable);

    void onFailure(FrescoPhotoView view, String id, Throwable throwable);

    void onBitmapLoaded(FrescoPhotoView view, Bitmap bitmap);

    void onBitmapFailure(FrescoPhotoView view, Throwable throwable);
}
