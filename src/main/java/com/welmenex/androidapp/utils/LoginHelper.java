package com.welmenex.androidapp.utils;

/**
 * Index letter of a name, as the A-Z side bars use; whether the seller video intro is still to be
 * shown (its pages clear the flag on leaving).
 */
public class LoginHelper {

    private static final String KEY_SHOW_SELLER_VIDEO = "com.plum.show_seller_video";

    /** The upper-cased first letter for a Latin initial, '#' for anything else. */
    public static char getFirstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return '#';
        }
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : '#';
    }

    public static void setShowSellerVideo(boolean show) {
        SharedPrefsHelper sp = new SharedPrefsHelper(KEY_SHOW_SELLER_VIDEO);
        sp.putBoolean(KEY_SHOW_SELLER_VIDEO, show);
    }

    public static boolean isSellerVideo() {
        SharedPrefsHelper sp = new SharedPrefsHelper(KEY_SHOW_SELLER_VIDEO);
        return sp.getBoolean(KEY_SHOW_SELLER_VIDEO, true);
    }
}
