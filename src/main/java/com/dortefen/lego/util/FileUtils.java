/*
 * Wraps java.io.File to create directories, delete files or whole directory trees, test for an
 * empty directory and append text to a file. deleteFile dispatches on the path type, and
 * deleteDirectory recurses through deleteSingleFile and itself, stopping at the first failure.
 * Results come back as booleans with debug log lines, not exceptions. The exception is
 * saveContentToFile, which can throw while creating the file.
 */
package com.dortefen.lego.util;

import com.dortefen.lego.log.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@Deprecated
public final class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Returns true when the path did not exist before the call, whether or not mkdir succeeded,
     * and false when something was already there; mkdir creates only the last segment, not missing
     * parents.
     */
    public static boolean createDirectory(String path) {
        boolean exists = false;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
            exists = true;
        }
        return exists;
    }

    public static boolean deleteFile(String fileName) {
        File f = new File(fileName);
        if (!f.exists()) {
            Logger.logDebug(TAG, "delete file error ：%s  file not exists", fileName);
            return false;
        }
        if (f.isFile()) {
            return deleteSingleFile(fileName);
        }
        return deleteDirectory(fileName);
    }

    public static boolean deleteDirectory(String dirName) {
        String seperator = File.separator;
        if (!dirName.endsWith(seperator)) {
            dirName = dirName + seperator;
        }
        File dirFile = new File(dirName);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            Logger.logDebug(TAG, "delete file  fail %s is not  exists", dirName);
            return false;
        }
        File[] files = dirFile.listFiles();
        boolean flag = true;

        // The loop stops at the first child that fails, leaving later children and the directory
        // itself in place, and the method returns false.
        for (int i = 0; i < files.length; ++i) {

            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            } else {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }

        if (!flag) {
            Logger.logDebug(TAG, "delete file  fail");
            return false;
        }
        if (dirFile.delete()) {
            Logger.logDebug(TAG, "delete file  seccuss  %s ", dirName);
            return true;
        }
        Logger.logDebug(TAG, "delete file  fail  %s ", dirName);
        return false;
    }

    public static boolean deleteSingleFile(String filePath) {
        File file = new File(filePath);
        // Reports success once the path is an existing regular file; the boolean returned by
        // delete is not consulted.
        if (file.isFile() && file.exists()) {
            file.delete();
            Logger.logDebug(TAG, "delete file success %s ", filePath);
            return true;
        }
        Logger.logDebug(TAG, "delete file fail %s", filePath);
        return false;
    }


    /**
     * 判断文件夹是否为空
     */
    public static boolean isEmptyDirectory(String path) {
        File file = new File(path);
        // False for a missing path or a plain file.
        return (file.exists() && file.isDirectory()) && (file.listFiles().length == 0);
    }

    public static String saveContentToFile(String filepath, String content) throws IOException {
        File file = new File(filepath);
        String jsonText = null;

        // createNewFile does not create missing parent directories, and its IOException propagates
        // to the caller.
        if (!file.exists())
            file.createNewFile();

        FileWriter writer = null;
        StringBuffer sb = new StringBuffer();
        try {
            // The file is opened in append mode, so repeated calls add to its end.
            writer = new FileWriter(file, true);
            writer.write(content);
            writer.flush();

            jsonText = sb.toString();

        } catch (Exception e) {
            Logger.logErrorThrowable(e, TAG, "@W@ saveContentToFile");
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }

        // Returns an empty string after a successful write and null when the write threw, since
        // nothing is ever appended to sb.
        return jsonText;
    }

}
