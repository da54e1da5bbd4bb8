package com.welmenex.androidapp.bean.image;

/**
 * How ImageGlideEngine.loadGif shows an animated image: IMAGE shows the first frame only,
 * SPECIFIED plays it the given number of times, LOOP plays it without end.
 */
public enum GifPlayType {
    IMAGE, SPECIFIED, LOOP
}
