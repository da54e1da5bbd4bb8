package com.welmenex.androidapp.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * Files the app writes for the user: pictures saved to the shared album, local paths as urls.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** A new JPEG entry in the shared Pictures album, to be written through the content resolver. */
    public static Uri createImageUri(Context context, String displayName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** A local path as a file:// url; an empty path stays empty. */
    public static String toFileUrl(String path) {
        return TextUtils.isEmpty(path) ? "" : Uri.fromFile(new File(path)).toString();
    }
}
