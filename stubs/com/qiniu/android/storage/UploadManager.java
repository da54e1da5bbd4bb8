// Stand-in for Qiniu's UploadManager: a form upload of one file to the upload host. It POSTs
// multipart/form-data (fields token, key, file) to http://upload.example/ (the host that also hands
// out the upload tokens; a stand-in server answers it here) on a background thread, and reports the
// HTTP status and the JSON answer (e.g. {"key":..,"hash":..}) to the handler on the main thread.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadManager {
    static final String UP_HOST = "http://upload.example/";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private final Handler main = new Handler(Looper.getMainLooper());

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        IO.execute(() -> {
            ResponseInfo info;
            JSONObject json = null;
            File file = filePath == null ? null : new File(filePath);
            if (file == null || !file.isFile()) {
                info = new ResponseInfo(-1, "file not found: " + filePath);
            } else {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token == null ? "" : token);
                if (key != null) body.addFormDataPart("key", key);
                body.addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")));
                Request request = new Request.Builder().url(UP_HOST).post(body.build()).build();
                try (Response response = CLIENT.newCall(request).execute()) {
                    String text = response.body() == null ? "" : response.body().string();
                    try {
                        json = new JSONObject(text);
                    } catch (Exception ignored) {
                    }
                    info = new ResponseInfo(response.code(), response.isSuccessful() ? null : text);
                } catch (Exception e) {
                    info = new ResponseInfo(-1, String.valueOf(e));
                }
            }
            ResponseInfo result = info;
            JSONObject answer = json;
            main.post(() -> handler.complete(key, result, answer));
        });
    }
}
