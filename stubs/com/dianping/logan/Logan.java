// Stand-in for Logan (Meituan's native, encrypted log store). Here: plain text, one file per day
// (yyyy-MM-dd) under the configured path, written on one background thread; files older than the
// configured number of days are removed at init. s uploads one day's file by HTTP POST with Logan's
// headers and reports the status and answer.
package com.dianping.logan;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All writes and uploads run in order on one shared background thread. w stamps each line with the
 * time it was called and adds it as a tab-separated line. f returns once an empty task queued
 * behind the earlier ones has run. If w is called before init, the line is dropped without any
 * error. An upload whose file cannot be read reports code -1 and a null answer.
 */
public class Logan {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private static LoganConfig config;
    private static boolean debug;

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static void init(LoganConfig loganConfig) {
        config = loganConfig;
        File dir = new File(config.path);
        dir.mkdirs();
        String oldest = day(System.currentTimeMillis() - config.day * 24 * 3600 * 1000);
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) if (f.getName().compareTo(oldest) < 0) f.delete();
    }

    public static void w(String log, int type) {
        LoganConfig c = config;
        if (c == null) return;
        long now = System.currentTimeMillis();
        IO.execute(() -> {
            try (FileWriter out = new FileWriter(new File(c.path, day(now)), true)) {
                out.write(now + "\t" + type + "\t" + log + "\n");
            } catch (Exception e) {
                if (debug) Log.w("Logan", e);
            }
        });
    }

    /** Flush: waits until the queued writes are in their files. */
    public static void f() {
        try {
            IO.submit(() -> { }).get();
        } catch (Exception e) {
            if (debug) Log.w("Logan", e);
        }
    }

    /** Day (yyyy-MM-dd) to the size in bytes of its log. */
    public static Map<String, Long> getAllFilesInfo() {
        Map<String, Long> info = new HashMap<>();
        File[] files = config == null ? null : new File(config.path).listFiles();
        if (files != null) for (File f : files) info.put(f.getName(), f.length());
        return info;
    }

    public static void s(String url, String date, String appId, String unionId, String deviceId,
                         String buildVersion, String appVersion, SendLogCallback callback) {
        LoganConfig c = config;
        IO.execute(() -> {
            int code = -1;
            byte[] answer = null;
            try {
                byte[] body = Files.readAllBytes(new File(c.path, date).toPath());
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "binary/octet-stream");
                conn.setRequestProperty("fileDate", date);
                conn.setRequestProperty("appId", appId);
                conn.setRequestProperty("unionId", unionId);
                conn.setRequestProperty("deviceId", deviceId);
                conn.setRequestProperty("buildVersion", buildVersion);
                conn.setRequestProperty("appVersion", appVersion);
                conn.setRequestProperty("platform", "1");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
                code = conn.getResponseCode();
                try (InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    if (in != null) in.transferTo(bytes);
                    answer = bytes.toByteArray();
                }
            } catch (Exception e) {
                if (debug) Log.w("Logan", e);
            }
            if (callback != null) callback.onLogUpload(code, answer);
        });
    }
}
