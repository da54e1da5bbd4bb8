// Stand-in for the ixlelor pay SDK's FileUtils: writes a text file in the app's files directory.
package com.ixlelor.tools;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static boolean writeToFile(Context context, String fileName, String content) {
        if (context == null) return false;
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
