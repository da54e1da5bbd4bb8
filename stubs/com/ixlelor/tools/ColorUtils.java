// Stand-in for the ixlelor pay SDK's ColorUtils: parses a colour string, tells light colours from dark.
package com.ixlelor.tools;

import android.graphics.Color;

public class ColorUtils {
    public static int parseColor(String color, int defaultColor) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            return defaultColor;
        }
    }

    /** Light when its perceived brightness (YIQ) is at least half. */
    public static boolean isLightColor(int color) {
        int y = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return y >= 128;
    }
}
