// Stand-in for Fresco's ImageRequestBuilder. Only the source and the resize options change what the
// stand-in pipeline does; the other settings are taken and kept.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequestBuilder {
    private final Uri uri;
    private ResizeOptions resizeOptions;
    private ImageDecodeOptions decodeOptions;
    private ImageRequest.RequestLevel lowestLevel = ImageRequest.RequestLevel.FULL_FETCH;
    private boolean autoRotate, localThumbnailPreviews, progressive;

    private ImageRequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setImageDecodeOptions(ImageDecodeOptions options) {
        decodeOptions = options;
        return this;
    }

    public ImageRequestBuilder setAutoRotateEnabled(boolean enabled) {
        autoRotate = enabled;
        return this;
    }

    public ImageRequestBuilder setLocalThumbnailPreviewsEnabled(boolean enabled) {
        localThumbnailPreviews = enabled;
        return this;
    }

    /**
     * Stored only: unlike Fresco, where a level above FULL_FETCH fails a request not found in the
     * caches, this pipeline always fetches from the source.
     */
    public ImageRequestBuilder setLowestPermittedRequestLevel(ImageRequest.RequestLevel level) {
        lowestLevel = level;
        return this;
    }

    public ImageRequestBuilder setProgressiveRenderingEnabled(boolean enabled) {
        progressive = enabled;
        return this;
    }

    public ImageRequestBuilder setResizeOptions(ResizeOptions options) {
        resizeOptions = options;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(uri, resizeOptions);
    }
}
