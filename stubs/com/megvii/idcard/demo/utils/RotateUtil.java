// Stand-in for the Megvii ID-card demo's RotateUtil: the library's NV21 frame turn.
package com.megvii.idcard.demo.utils;

public class RotateUtil {
    public static byte[] rotate(byte[] data, int width, int height, int angle) {
        return com.megvii.idcard.util.RotateUtil.rotate(data, width, height, angle);
    }
}
