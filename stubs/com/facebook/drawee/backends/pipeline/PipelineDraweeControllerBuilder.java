// Stand-in for Fresco's PipelineDraweeControllerBuilder: builds a controller whose request goes to
// the image pipeline (Fresco.getImagePipeline()); each controller gets a new id. A new controller is
// made each time: the old one is released when the holder swaps it out.
package com.facebook.drawee.backends.pipeline;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.util.concurrent.atomic.AtomicLong;

public class PipelineDraweeControllerBuilder {
    private static final AtomicLong ids = new AtomicLong();
    private ImageRequest imageRequest;
    private BaseControllerListener<? super ImageInfo> listener;

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        imageRequest = request;
        return this;
    }

    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener<? super ImageInfo> listener) {
        this.listener = listener;
        return this;
    }

    public AbstractDraweeController build() {
        ImageRequest request = imageRequest;
        return new AbstractDraweeController(String.valueOf(ids.getAndIncrement()), null, listener) {
            @Override
            protected DataSource<CloseableReference<CloseableImage>> getDataSource() {
                return Fresco.getImagePipeline().fetchDecodedImage(request, null);
            }
        };
    }
}
