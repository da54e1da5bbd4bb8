/*
 * Holds process-wide settings and counters as public static fields that any code can read or
 * change; nothing here synchronizes access to them.
 */
package com.welmenex.androidapp.task;

public class UploadConfig {

    public static String uploadToken = "YOUR_UPLOAD_TOKEN";
    public static final String shortVideoDir = "/ShortVideo/";   //短视频存储目录
    public static final String recordFilePath = "/ShortVideo/record.mp4";
    public static int recordState = 0;
    public static int maxRetries = 3;
    public static int uploadState = 0;

    public static int fontSizeSp = 14;
    public static int lineSpacing = 2;
    public static int retryCount = 0;
}
