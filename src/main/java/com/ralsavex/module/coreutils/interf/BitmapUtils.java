/*
 * Declares bitmap conversion, scaling, rounding, decoding and saving operations, several taking a
 * flip flag and returning a Bitmap.
 */
package com.ralsavex.module.coreutils.interf;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * 图片处理
 */
public interface BitmapUtils {

    Bitmap toRoundBitmap(Bitmap bitmap, boolean flip);

    Bitmap scaleBitmap(Bitmap bitmap, float scaleW, float scaleH, boolean flip);

    boolean saveBitmap(Bitmap bitmap, File outFile, Bitmap.CompressFormat format);

    Bitmap drawableToBitmap(Drawable drawable, Bitmap.Config config);

    /**
     * Drawing is handed to a CanvasDrawer, whose background and foreground callbacks receive the
     * canvas.
     */
    Bitmap drawOnBitmap(Bitmap bitmap, CanvasDrawer drawer, boolean flip);

    Drawable bitmapToDrawable(Bitmap bitmap);

    Bitmap decodeFile(String filePath, float maxWidth, float maxHeight);
}
