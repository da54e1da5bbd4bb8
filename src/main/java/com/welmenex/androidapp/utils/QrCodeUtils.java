/*
 * Renders a text string as a black-and-white QR code Bitmap of the requested size, returning null
 * instead of throwing when the input is null or encoding fails.
 */
package com.welmenex.androidapp.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码相关的工具类，例如生成二维码
 */
public final class QrCodeUtils {

    private QrCodeUtils() {
    }

    /**
     * 生成二维码
     *
     * @param url    二维码所要承载的内容
     * @param width  二维码宽度
     * @param height 二维码高度
     * @return 生成的二维码 Bitmap 对象，null := 生成失败或参数不合法
     */
    @Nullable
    public static Bitmap createQrCode(final String url, @IntRange(from = 1) int width, @IntRange(from = 1) int height) {
        if (url == null) {
            return null;
        }
        Bitmap qrCodeBitmap = null;
        try {
            final QRCodeWriter matrixGenerator = new QRCodeWriter();

            // remove white border
            final Map<EncodeHintType, String> hints = new HashMap<>();
            // MARGIN 0 drops the quiet zone so the modules fill the bitmap edge to edge;
            // CHARACTER_SET lets non-ASCII content be encoded as UTF-8.
            hints.put(EncodeHintType.MARGIN, "0");
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");

            final BitMatrix matrix = matrixGenerator.encode(url, BarcodeFormat.QR_CODE, width, height, hints);

            // The row-major layout matches setPixels with stride width: at width 200, module (x=3,
            // y=2) lands at index 2 * 200 + 3 = 403.
            final int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            qrCodeBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            qrCodeBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return qrCodeBitmap;
    }

}
