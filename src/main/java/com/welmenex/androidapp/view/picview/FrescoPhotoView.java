/*
 * Shows a remote image in a PhotoView using two Fresco requests for the same URL. A drawee
 * controller held in draweeHolder reports submit, failure and final-image events to an optional
 * PhotoLoadListener. When the final image is set, a second fetch takes the decoded bitmap from the
 * image pipeline and shows it with setImageBitmap. shownReference keeps the shown bitmap's
 * pipeline reference open until a newer bitmap replaces it. The holder must follow the view's
 * attach and detach calls, which the lifecycle overrides at the end forward to it.
 */
package com.welmenex.androidapp.view.picview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.fresco.PhotoLoadListener;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 过期组件，不再使用
 */
@kotlin.Deprecated(message = "该组件不稳定容易崩溃，使用PhotoView替代")
public class FrescoPhotoView extends PhotoView {
    /**
     * Holds the hierarchy and the current controller; created once in the constructor and told of
     * every attach and detach, so it is never null after construction.
     */
    private DraweeHolder<GenericDraweeHierarchy> draweeHolder;

    /**
     * Reference to the bitmap currently shown; held so the pipeline keeps it alive until replaced.
     */
    private CloseableReference<CloseableBitmap> shownReference;

    public FrescoPhotoView(Context context) {
        this(context, null);
    }

    public FrescoPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrescoPhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHierarchy();
    }

    /**
     * The null check keeps a second call from replacing the holder; the actual image is scaled
     * with CENTER_CROP.
     */
    private void initHierarchy() {
        if (null == draweeHolder) {
            GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                    .build();
            draweeHolder = DraweeHolder.create(hierarchy, getContext());
        }
    }


    /**
     * A null or empty URL is ignored, with no listener and no change to the current image.
     */
    public void loadUrl(String url) {
        if (!TextUtils.isEmpty(url))
            loadImage(url, null);
    }

    public void loadUrlWithListener(String url, PhotoLoadListener listener) {
        if (!TextUtils.isEmpty(url))
            loadImage(url, listener);
    }


    /**
     * Passing the old controller lets the builder reuse it for the new request instead of always
     * creating a fresh one.
     */
    private void loadImage(String url, PhotoLoadListener listener) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setAutoRotateEnabled(true)
                .build();
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(draweeHolder.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        // The listener is optional, so each callback checks it before forwarding
                        // and always calls super first.
                        if (listener != null) {
                            listener.onFailure(FrescoPhotoView.this, id, throwable);
                        }
                    }

                    @Override
                    public void onSubmit(String id, Object callerContext) {
                        super.onSubmit(id, callerContext);
                        if (listener != null) {
                            listener.onSubmit(FrescoPhotoView.this, id, callerContext);
                        }
                    }

                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        if (listener != null) {
                            listener.onFinalImageSet(FrescoPhotoView.this, id, imageInfo, anim);
                        }
                        // The bitmap fetch starts only after a final image is set, so a failed or
                        // cancelled controller request never reaches onBitmapLoaded or
                        // onBitmapFailure.
                        fetchAndShowBitmap(imageRequest, listener);
                    }
                }).build();
        // Replaces the holder's previous controller with the new one.
        draweeHolder.setController(controller);
    }

    private void fetchAndShowBitmap(ImageRequest imageRequest, PhotoLoadListener listener) {
        fetchImage(imageRequest, new BaseDataSubscriber<CloseableReference<CloseableBitmap>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableBitmap>> dataSource) {
                // Intermediate results are skipped; only the finished result is handled, once.
                if (!dataSource.isFinished()) {
                    return;
                }
                CloseableReference<CloseableBitmap> bitmapReference = dataSource.getResult();

                // A finished source with no result shows nothing and does not call the listener.
                if (bitmapReference == null) {
                    return;
                }

                // 复制一份引用，显示期间持有，被替换时释放
                final CloseableReference<CloseableBitmap> closeableReference = bitmapReference.clone();
                // Marks whether the clone now belongs to shownReference or must be closed in the
                // finally block.
                boolean shown = false;
                try {
                    Bitmap bitmap = closeableReference.get().getUnderlyingBitmap();
                    if (bitmap != null && !bitmap.equals("") && !bitmap.isRecycled()) {
                        setImageBitmap(bitmap);
                        // The previous reference is closed only after the new bitmap is set, so
                        // the old bitmap is not released while still on screen; closeSafely also
                        // accepts null on the first load.
                        CloseableReference.closeSafely(shownReference);
                        shownReference = closeableReference;
                        shown = true;
                        if (listener != null) {
                            listener.onBitmapLoaded(FrescoPhotoView.this, bitmap);
                        }
                    } else {
                        LogUtils.log("FrescoPhotoView类onNewResultImpl方法获取到的bitmap==null或释放掉了");
                    }
                } finally {
                    // The original reference is closed; the clone is kept while its bitmap is
                    // shown, and closed here otherwise.
                    bitmapReference.close();
                    // On the skipped branch or an exception, the clone is closed too, so no
                    // reference is left open.
                    if (!shown) {
                        closeableReference.close();
                    }
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // Forwards the pipeline's failure cause; nothing is shown or cleared.
                Throwable throwable = dataSource.getFailureCause();
                if (listener != null) {
                    listener.onBitmapFailure(FrescoPhotoView.this, throwable);
                }
            }
        });
    }


    /**
     * The application object is passed as the caller context, and CallerThreadExecutor runs the
     * subscriber directly on whichever thread delivers the result.
     */
    private void fetchImage(ImageRequest imageRequest, DataSubscriber dataSubscriber) {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource bitmapSource =
                imagePipeline.fetchDecodedImage(imageRequest, AppContextHolder.getApplication());
        bitmapSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
    }

    /**
     * Attaching the holder lets its controller run while the view is in a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        draweeHolder.onAttach();
    }

    /**
     * Detaching lets the holder release its controller's resources while the view is off screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        draweeHolder.onDetach();
    }

    /**
     * Accepting the hierarchy's top-level drawable lets its invalidation requests reach this view.
     */
    @Override
    protected boolean verifyDrawable(Drawable dr) {
        if (dr == draweeHolder.getHierarchy().getTopLevelDrawable()) {
            return true;
        }
        return super.verifyDrawable(dr);
    }

    /**
     * A temporary detach is handled like a full one, and the matching finish re-attaches below.
     */
    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        draweeHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        draweeHolder.onAttach();
    }
}
