/*
 * Glide listener that sets the loop count of a loaded GifDrawable before it is shown. Both methods
 * return false, so Glide still delivers the result or the failure to its target as usual.
 */
package com.welmenex.androidapp.bean.image;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Sets how often an animated image plays: SPECIFIED plays it playMaxCount times, LOOP forever.
 */
public class GifListener implements RequestListener<GifDrawable> {
    private final GifPlayType type;
    private final int playMaxCount;

    public GifListener(GifPlayType type, int playMaxCount) {
        this.type = type;
        this.playMaxCount = playMaxCount;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        // Returning false lets Glide continue with its normal failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // Only SPECIFIED with a positive count limits the loops; for example, SPECIFIED with 3
        // plays three times. SPECIFIED with 0 or a negative count, LOOP and IMAGE all fall through
        // to LOOP_FOREVER.
        if (type == GifPlayType.SPECIFIED && playMaxCount > 0) {
            resource.setLoopCount(playMaxCount);
        } else {
            resource.setLoopCount(GifDrawable.LOOP_FOREVER);
        }
        return false;
    }
}
