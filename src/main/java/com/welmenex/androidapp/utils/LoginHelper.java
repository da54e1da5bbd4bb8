package com.welmenex.androidapp.utils;

/**
 * Whether the seller video intro is still to be shown; its pages clear the flag on leaving.
 */
public class LoginHelper {

    private static final String KEY_SHOW_SELLER_VIDEO = "com.plum.show_seller_video";

    public static void setShowSellerVideo(boolean show) {
        SharedPrefsHelper sp = new SharedPrefsHelper(KEY_SHOW_SELLER_VIDEO);
        sp.putBoolean(KEY_SHOW_SELLER_VIDEO, show);
    }

    public static boolean isSellerVideo() {
        SharedPrefsHelper sp = new SharedPrefsHelper(KEY_SHOW_SELLER_VIDEO);
        return sp.getBoolean(KEY_SHOW_SELLER_VIDEO, true);
    }
}
