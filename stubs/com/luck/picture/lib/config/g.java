// Stand-in for PictureSelector v3's PictureMimeType (obfuscated name g): w = ofGIF, B = ofWEBP
// (a guess from the names' order; callers pass them as the types that skip cropping, which the
// stand-in does not do anyway).
package com.luck.picture.lib.config;

public final class g {
    public static String w() {
        return "image/gif";
    }

    public static String B() {
        return "image/webp";
    }
}
