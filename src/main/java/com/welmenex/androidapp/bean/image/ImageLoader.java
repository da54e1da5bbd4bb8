package com.welmenex.androidapp.bean.image;

/**
 * Entry point for image loading: hands out the app's engine (Glide).
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static IImageEngine getEngine() {
        return ImageGlideEngine.Companion.getINSTANCE();
    }
}
