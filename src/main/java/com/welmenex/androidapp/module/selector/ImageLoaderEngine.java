package com.welmenex.androidapp.module.selector;

import android.content.Context;
import android.widget.ImageView;

import com.welmenex.androidapp.bean.image.ImageLoader;

/**
 * The picture picker's image engine: the album cover, the grid and the preview load through the
 * app's image loader.
 */
public class ImageLoaderEngine {

    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.getEngine().loadUrlImage(imageView, url);
    }

    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
