/*
 * Bitmap helpers for cropping, decoding, rotating, compressing and saving images, plus copying a
 * file into the shared DCIM album. compressImageToFile is the main pipeline. It reads the image
 * bounds, picks a sample size with calculateInSampleSize, decodes, applies the EXIF rotation from
 * getExifRotation, and re-encodes as JPEG at falling quality until the size in whole KB is 1024 or
 * less. It then writes the result into a del folder under the app files directory, which
 * clearTempFiles deletes. cropToSquare (when asked) and cropTop recycle their source, so the
 * caller gives up that bitmap. saveImageToAlbum uses a MediaStore insert on Android Q and later,
 * and a direct file copy with a media-scan broadcast on earlier versions.
 */
package com.welmenex.androidapp.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralsavex.welmenex.module.logger.AppLogger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * 处理bitmap的工具类
 */
public class ImageUtils {

    public static void clearTempFiles() {
        try {
            // Removes the del folder that compressImageToFile writes into. Any throwable is
            // printed and swallowed.
            FilePathUtils.deleteDir(AppContextHolder.getApplication().getFilesDir() + "/del/");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 从原图中间截取正方形图片，recycleSrc为true时操作完成后回收原图
     */
    @Nullable
    public static Bitmap cropToSquare(final Bitmap srcBmp, final boolean recycleSrc) {
        // These early returns happen before recycleSrc is applied, so for a recycled or zero-sized
        // source the caller still owns the bitmap.
        if (srcBmp == null || srcBmp.isRecycled() || srcBmp.getWidth() == 0 || srcBmp.getHeight() == 0) {
            return null;
        }
        final int originWidth = srcBmp.getWidth();
        final int originHeight = srcBmp.getHeight();
        int newWidth;
        int newHeight;
        int newX;
        int newY;

        // The shorter side becomes the square's edge and the longer side is centred. For example,
        // 100x300 gives a 100x100 square starting at y = (300-100)/2 = 100.
        if (originWidth < originHeight) {
            newWidth = originWidth;
            newHeight = originWidth;
            newX = 0;
            newY = (int) ((originHeight - originWidth) / 2.0f);
        } else {
            newWidth = originHeight;
            newHeight = originHeight;
            newX = (int) ((originWidth - originHeight) / 2.0f);
            newY = 0;
        }

        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(srcBmp, newX, newY, newWidth, newHeight);
            return bitmap;
        } catch (Throwable e) {
            return null;
        } finally {
            // The source is recycled even when createBitmap threw, unless it is itself the result,
            // so the caller must not reuse it once recycleSrc is true.
            if (recycleSrc && bitmap != srcBmp) {
                srcBmp.recycle();
            }
        }
    }

    /**
     * 从原图中截取正方形图片(startOffset表示裁剪的起始位置)
     */
    @Nullable
    public static Bitmap cropSquareAt(final Bitmap srcBmp, int startOffset) {
        if (srcBmp == null) {
            return null;
        }
        final int originWidth = srcBmp.getWidth();
        final int originHeight = srcBmp.getHeight();
        // A square image counts as portrait, and its offset range is 0.
        final boolean isPortrait = originHeight >= originWidth;
        // The offset is clamped to 0..|width-height| so the square stays inside the bitmap. For
        // 200x500, an offset of 400 becomes 300 and the crop spans y 300 to 500.
        startOffset = Math.max(0, Math.min(startOffset, Math.abs(originWidth - originHeight)));
        Rect cropRect = new Rect();
        if (isPortrait) {
            cropRect.set(0, startOffset, originWidth, startOffset + originWidth);
        } else {
            cropRect.set(startOffset, 0, startOffset + originHeight, originHeight);
        }
        // Unlike cropToSquare, this method never recycles the source.
        try {
            return Bitmap.createBitmap(srcBmp, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 裁掉原图顶部高度为heightPx的部分，返回剩余部分，宽度为原图的宽度，操作完成后回收原图
     */
    @Nullable
    public static Bitmap cropTop(@Nullable Bitmap srcBmp, int heightPx) {
        if (srcBmp == null || srcBmp.isRecycled()) {
            return null;
        }
        int origWidth = srcBmp.getWidth();
        int origHeight = srcBmp.getHeight();
        int newWidth = origWidth;
        // These early returns leave the source unrecycled. heightPx equal to the height passes
        // this check but asks createBitmap for zero height, which throws, so null is returned and
        // the finally block still recycles the source.
        if (origWidth == 0 || origHeight == 0 || origHeight < heightPx) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(srcBmp, 0, heightPx, newWidth, origHeight - heightPx);
            return bitmap;
        } catch (Throwable e) {
            return null;
        } finally {
            // The source is recycled here unless it is itself the result, so callers hand over ownership of srcBmp.
            if (bitmap != srcBmp) {
                recycleBitmap(srcBmp);
            }
        }
    }

    /**
     * 从文件中加载图片，并裁掉顶部高度为cropHeightPx的部分
     *
     * @param imgFilePath  图片路径
     * @param cropHeightPx 裁掉部分的高度
     */
    @Nullable
    public static Bitmap loadCroppedBitmap(@Nullable String imgFilePath, int cropHeightPx) {
        if (imgFilePath == null || imgFilePath.isEmpty()) {
            return null;
        }
        Bitmap srcBmp = null;
        Bitmap croppedBitmap = null;
        File imgFile = new File(imgFilePath);
        if (!imgFile.isFile()) {
            return null;
        }
        try {
            // decodeFile returns null for a file it cannot decode, and cropTop then returns null.
            srcBmp = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            croppedBitmap = cropTop(srcBmp, cropHeightPx);
            return croppedBitmap;
        } catch (Throwable e) {
            return null;
        } finally {
            // cropTop has already recycled the decoded bitmap unless it returned it; recycleBitmap skips
            // bitmaps that are already recycled, so this second call does nothing.
            if (croppedBitmap != srcBmp) {
                recycleBitmap(srcBmp);
            }
        }
    }

    @Nullable
    public static Bitmap drawableToBitmap(@Nullable Drawable drawable) {

        if (drawable == null) {
            return null;
        }

        // A BitmapDrawable returns its own bitmap rather than a copy, so recycling the result also
        // affects the drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            // Drawables without an intrinsic size are drawn into a 1x1 bitmap.
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            // The drawable's bounds are set to fill the bitmap before drawing and are not restored
            // afterwards.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 根据图片宽高计算采样率，使较长边不超过2048
     *
     * @return 返回的采样率，为1表示不需要压缩
     */
    public static int calculateInSampleSize(BitmapFactory.Options options) {
        // 原图的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        final int maxWidthSize = 2048;
        //先不考虑压缩之后，图片的大小多大的问题，单独对图片的尺寸进行压缩，较长边不能超过2048.
        if (height > width && height > maxWidthSize) {
            // Only the longer side is checked. For 3000x5000 the height wins and ceil(5000/2048) =
            // 3; for 1000x1000 neither branch fires and the result stays 1.
            inSampleSize = (int) Math.ceil((float) height / maxWidthSize);
        } else if (height <= width && width > maxWidthSize) {
            inSampleSize = (int) Math.ceil((float) width / maxWidthSize);
        }
        return inSampleSize;
    }


    /**
     * 压缩在新目录里保存
     *
     * @return 新文件的路径；文件无法解码为图片时返回null
     */
    public static String compressImageToFile(Context activity, String path) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只加载图片尺寸;
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // bitmap. The flag is cleared before the real decode.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options);
        options.inJustDecodeBounds = false;

        try {
            Bitmap bmp;
            Bitmap decoded = BitmapFactory.decodeFile(path, options);
            if (decoded == null) {
                return null;
            }
            // A non-zero EXIF orientation is applied by rotating the pixels, because the
            // re-encoded JPEG does not keep the original EXIF data.
            if (getExifRotation(path) != 0) {
                //需要旋转
                bmp = rotateBitmap(decoded, getExifRotation(path));
            } else {
                bmp = decoded;
            }
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError the file is decoded again with the sample size raised by 2 (for
            // example 1 to 3), and this time without rotation.
            options.inSampleSize += 2;
            Bitmap decoded = BitmapFactory.decodeFile(path, options);
            if (decoded == null) {
                return null;
            }
            decoded.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        int quality = 95;
        Bitmap bitmap = null;
        //大于1M的图片压缩再新的路径里
        while ((out.toByteArray().length / 1024) > 1024) {
            if (bitmap == null) {
                byte[] bt = out.toByteArray();
                bitmap = BitmapFactory.decodeByteArray(bt, 0, bt.length);
            } else {
                out.reset();
            }

            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

            quality -= 3;
        }
        FileOutputStream fos = null;
        File dst = null;
        try {
            String[] split = path.split("/");
            // The output keeps the source's last path segment as its name, so two sources with the
            // same file name overwrite each other in del.
            dst = new File(activity.getFilesDir() + "/del/" + split[split.length - 1]);
            if (!dst.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }
            if (!dst.exists()) {
                dst.createNewFile();
            }
            fos = new FileOutputStream(dst);
            fos.write(out.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            IoUtils.closeQuietly(fos);
            e.printStackTrace();
        }
        // Write errors are only printed, and the intended file's path is returned either way.
        return dst.getAbsolutePath();
    }


    /**
     * 获取图片旋转角度
     *
     * @param imagePath 图片地址
     * @return 旋转角度
     */
    public static int getExifRotation(@NonNull String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return 0;
        }

        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            // Only the three pure rotations map to degrees. Mirrored orientations, a missing tag
            // and read errors all give 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    public static void recycleBitmap(Bitmap bmp) {
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
    }

    public static Bitmap rotateBitmap(Bitmap pBitmap, @FloatRange(from = 0) float pDegree) {
        if (pBitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(pDegree);
        // filter=true smooths the rotated pixels. The source bitmap is not recycled here.
        return Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap.getHeight(), matrix, true);
    }

    public static Bitmap decodeResourceBitmap(final int resourceId) {
        try {
            return BitmapFactory.decodeResource(AppContextHolder.getApplication().getResources(), resourceId);
        }catch (Throwable e) {
            return null;
        }
    }

    public static Bitmap decodeBitmapFile(final String bmpFilePath) {
        try {
            // Catching Throwable also covers OutOfMemoryError while decoding.
            return BitmapFactory.decodeFile(bmpFilePath);
        } catch (Throwable e) {
            return null;
        }
    }

    @Nullable
    public static Bitmap decodeResourceBitmapNullable(int resourceId) {
        try {
            return BitmapFactory.decodeResource(AppContextHolder.getApplication().getResources(), resourceId);
        }catch (Throwable e) {
            return null;
        }
    }

    public static boolean saveBitmap(@NonNull Bitmap bitmap, @Nullable File bitmapFile) {
        // Saves as PNG at quality 100 through saveBitmapWithFormat.
        return saveBitmapWithFormat(bitmap, bitmapFile, null, 100);
    }

    public static boolean saveBitmapWithFormat(@Nullable Bitmap bitmap, @Nullable File bitmapFile,
                                               @Nullable Bitmap.CompressFormat format,
                                               @IntRange(from = 1, to = 100) int compressPercent) {
        // A directory is rejected; a missing target file is created by the write.
        if (bitmapFile == null || bitmapFile.isDirectory()) {
            return false;
        }

        if (format == null) {
            format = Bitmap.CompressFormat.PNG;
        }

        // An out-of-range quality falls back to 100. PNG is lossless, so quality has no effect
        // there.
        if (compressPercent <= 0 || compressPercent > 100) {
            compressPercent = 100;
        }

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(bitmapFile);
            bos = new BufferedOutputStream(fos);
            bitmap.compress(format, compressPercent, bos);
            bos.flush();
            // Flushing the buffered stream pushes every byte to the file before close. The later
            // closeQuietly calls then act on streams that are already closed.
            bos.close();
        } catch (Throwable e) {
            try {
                e.printStackTrace();
            } finally {
                IoUtils.closeQuietly(bos);
                IoUtils.closeQuietly(fos);
            }
            return false;
        }
        IoUtils.closeQuietly(bos);
        IoUtils.closeQuietly(fos);
        return true;
    }

    public static boolean saveBitmapToPath(Bitmap bitmap, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return saveBitmap(bitmap, new File(path));
    }

    /**
     * 保存图片到相册
     * @param originPath 原始图片路径
     */
    public static boolean saveImageToAlbum(String originPath) {
        if (TextUtils.isEmpty(originPath)) {
            return false;
        }

        // Android Q and later insert through MediaStore; earlier versions write straight into the
        // public DCIM folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return saveImageToAlbumScoped(originPath);
        }else return saveImageToAlbumLegacy(originPath);
    }

    private static boolean saveImageToAlbumLegacy(String originPath) {
        Context application = AppContextHolder.getApplication();
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            File originFile = new File(originPath);
            // The copy keeps the source file name in DCIM and replaces any existing file with that
            // name.
            File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), originFile.getName());
            fis = new FileInputStream(originFile);
            fos = new FileOutputStream(destFile);

            IoUtils.copy(fis, fos);
            // tell system media scanner to add file
            application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destFile)));
        } catch (Throwable throwable) {
            AppLogger.e("", "保存图片到相册异常: {0}", throwable);
            return false;
        } finally {
            IoUtils.closeQuietly(fis);
            IoUtils.closeQuietly(fos);
        }
        return true;
    }

    private static boolean saveImageToAlbumScoped(final String originPath) {
        Context application = AppContextHolder.getApplication();

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
        // IS_PENDING=1 keeps the new entry hidden from other apps while its bytes are written. It
        // is set back to 0 after the copy.
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

        FileInputStream fis = null;
        OutputStream fos = null;
        try {
            Uri insertUri = application.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (insertUri == null) {
                AppLogger.d("", "保存图片到相册失败: insertUri 为空");
                return false;
            }
            fos = application.getContentResolver().openOutputStream(insertUri);
            if (fos == null){
                AppLogger.d("", "保存图片到相册失败: 输出流为空");
                return false;
            }

            fis = new FileInputStream(originPath);
            IoUtils.copy(fis, fos);

            // Clearing first makes the update change only IS_PENDING, not RELATIVE_PATH.
            contentValues.clear();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            application.getContentResolver().update(insertUri, contentValues, null, null);
        } catch (Throwable throwable) {
            AppLogger.e("", "保存图片到相册异常: {0}", throwable);
            return false;
        } finally {
            IoUtils.closeQuietly(fos);
            IoUtils.closeQuietly(fis);
        }
        return true;
    }

}
