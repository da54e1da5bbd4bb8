// Stand-in for the Megvii ID-card library's RotateUtil: turns an NV21 camera frame clockwise by
// 0/90/180/270 degrees (a 90 or 270 turn swaps its width and height).
package com.megvii.idcard.util;

public class RotateUtil {
    public static byte[] rotate(byte[] data, int width, int height, int angle) {
        angle = (angle % 360 + 360) % 360;
        if (angle == 0) return data;
        byte[] out = new byte[data.length];
        int frame = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                out[target(x, y, width, height, angle)] = data[y * width + x];
            }
        }
        int cw = width / 2, ch = height / 2;
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int from = frame + 2 * (y * cw + x), to = frame + 2 * target(x, y, cw, ch, angle);
                out[to] = data[from];
                out[to + 1] = data[from + 1];
            }
        }
        return out;
    }

    /** Index of pixel (x, y) of a width x height plane in the turned plane. */
    private static int target(int x, int y, int width, int height, int angle) {
        switch (angle) {
            case 90:
                return x * height + (height - 1 - y);
            case 180:
                return (height - 1 - y) * width + (width - 1 - x);
            default: // 270
                return (width - 1 - x) * height + y;
        }
    }
}
