package com.welmenex.androidapp.utils;

/**
 * Length of a text as shown: the number of characters, 0 for null.
 */
public final class TextLengthUtils {

    private TextLengthUtils() {
    }

    public static int getTextLength(CharSequence text) {
        return text == null ? 0 : text.length();
    }
}
