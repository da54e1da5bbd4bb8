// Stand-in for Fresco's AbstractDraweeController: once it has a hierarchy and is attached it submits
// its request (onSubmit), puts the decoded image into the hierarchy and tells onFinalImageSet, or
// tells onFailure; when detached it releases the image after the frame, and at once when its
// hierarchy is swapped. Subclasses give the data source of the request.
package com.facebook.drawee.controller;

import android.graphics.drawable.Animatable;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.components.DeferredReleaser;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.IOException;

/**
 * submitted stops a second request while one is active. The subscriber drops answers from any
 * source other than the current one, so a late answer after release or a new request is ignored.
 * That answer is still closed by BaseDataSubscriber. release closes both the source and the image
 * and resets the hierarchy, so the next attach requests the image again.
 */
public abstract class AbstractDraweeController implements DraweeController, DeferredReleaser.Releasable {
    private final String id;
    private final Object callerContext;
    private final BaseControllerListener<? super ImageInfo> listener;
    private GenericDraweeHierarchy hierarchy;
    private boolean submitted;
    private DataSource<CloseableReference<CloseableImage>> dataSource;
    private CloseableReference<CloseableImage> image;

    protected AbstractDraweeController(String id, Object callerContext, BaseControllerListener<? super ImageInfo> listener) {
        this.id = id;
        this.callerContext = callerContext;
        this.listener = listener;
    }

    protected abstract DataSource<CloseableReference<CloseableImage>> getDataSource();

    public void setHierarchy(GenericDraweeHierarchy hierarchy) {
        if (submitted) {
            DeferredReleaser.getInstance().cancelDeferredRelease(this);
            release();
        }
        this.hierarchy = hierarchy;
    }

    public void onAttach() {
        DeferredReleaser.getInstance().cancelDeferredRelease(this);
        if (hierarchy != null && !submitted) submitRequest();
    }

    public void onDetach() {
        DeferredReleaser.getInstance().scheduleDeferredRelease(this);
    }

    @Override
    public void release() {
        submitted = false;
        if (dataSource != null) dataSource.close();
        dataSource = null;
        CloseableReference.closeSafely(image);
        image = null;
        if (hierarchy != null) hierarchy.reset();
    }

    /** The stand-in pipeline decodes still images only. */
    @Override
    public Animatable getAnimatable() {
        return null;
    }

    private void submitRequest() {
        submitted = true;
        if (listener != null) listener.onSubmit(id, callerContext);
        DataSource<CloseableReference<CloseableImage>> source = getDataSource();
        dataSource = source;
        source.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            @Override
            protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> ds) {
                if (ds != dataSource) return;
                dataSource = null;
                CloseableReference<CloseableImage> ref = ds.getResult();
                if (ref == null || !(ref.get() instanceof CloseableBitmap)) {
                    CloseableReference.closeSafely(ref);
                    failed(new IOException("no bitmap for request " + id));
                    return;
                }
                image = ref;
                hierarchy.setImage(((CloseableBitmap) ref.get()).getUnderlyingBitmap());
                if (listener != null) listener.onFinalImageSet(id, ref.get(), null);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> ds) {
                if (ds != dataSource) return;
                dataSource = null;
                failed(ds.getFailureCause());
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    private void failed(Throwable throwable) {
        if (listener != null) listener.onFailure(id, throwable);
    }
}
