// Stand-in for Fresco's ImageRequest: what image to fetch and at what size.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.common.ResizeOptions;

public class ImageRequest {
    public enum RequestLevel { FULL_FETCH, DISK_CACHE, ENCODED_MEMORY_CACHE, BITMAP_MEMORY_CACHE }

    private final Uri sourceUri;
    private final ResizeOptions resizeOptions;

    /**
     * Keeps only the source and resize options, unlike Fresco's request.
     */
    ImageRequest(Uri sourceUri, ResizeOptions resizeOptions) {
        this.sourceUri = sourceUri;
        this.resizeOptions = resizeOptions;
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public ResizeOptions getResizeOptions() {
        return resizeOptions;
    }
}
