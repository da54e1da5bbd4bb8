// Stand-in for the ixlelor pay SDK's image loader (obfuscated name c.ImageLoader): loads a URL into
// an ImageView with Glide.
package com.ixlelor.c;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageLoader {
    public static void load(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }
}
