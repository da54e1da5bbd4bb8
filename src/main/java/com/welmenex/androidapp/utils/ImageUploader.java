/*
 * Uploads local image files to Qiniu storage and reports the outcome on the main thread.
 * buildUploadKey names each object in storage, putFile starts one upload, and uploadBatch runs all
 * uploads in parallel. uploadBatch counts finished uploads with an atomic counter and gathers only
 * the successful ones into UploadResult objects. When the count reaches the list size, it posts
 * one overall success flag and the gathered results. uploadSingle and the two upload overloads
 * wrap uploadBatch for callers that pass one item or use the shorter name.
 */
package com.welmenex.androidapp.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welmenex.androidapp.bean.JsUploadPhotoBean;
import com.welmenex.androidapp.digest.Md5Util;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import rx.functions.Action2;

/**
 * 图片上传类
 */
public final class ImageUploader {

    /**
     * Shared generator that supplies the random suffix of every upload key, so two keys built in
     * the same millisecond for the same file usually still differ.
     */
    public static final Random random = new Random();

    public static String buildUploadKey(final String filePath) {
        // Joins the current time in milliseconds, the lowercase MD5 of the path and a random
        // number from 0 to 999 with underscores, for example "12345_<md5>_42".
        final String name = System.currentTimeMillis()
                + "_"
                + Md5Util.md5Lower(filePath)
                + "_"
                + random.nextInt(1000);
        
        // The object name becomes the last of several slash-separated segments: a fixed prefix, a
        // version literal and a date tag from FileNameUtils.
        return MessageFormat.format("HBL/Android/{0}/{1}/{2}",
                                    "5.9.5", FileNameUtils.getDateTag(), name);
    }
    
    /**
     * 上传传参，文件列表，上传结果
     *
     * @param uploadItem     上传文件信息
     * @param uploadToken    上传凭证
     * @param uploadCallback 上传结果
     */
    @SuppressWarnings("unused")
    public static void uploadSingle(final UploadParams uploadItem, final String uploadToken,
                                    Action2<Boolean, UploadResult> uploadCallback) {
        // A one-item list lets the batch path handle all validation, upload and main-thread
        // delivery for a single file.
        final List<UploadParams> uploadItems = new ArrayList<>();
        uploadItems.add(uploadItem);
        
        uploadBatch(uploadItems, uploadToken, (success, results) -> {
            // uploadBatch puts only successful uploads into the list, so a failed single upload
            // leaves it empty and yields null here.
            final UploadResult result = CollectionUtils.getListItem(results, 0, null);
            if (success && result != null) {
                uploadCallback.call(true, result);
        
            } else {
                // The failure callback gets null when the upload failed, or when the token or item
                // was rejected before any upload started.
                uploadCallback.call(false, result);
            }
        });
    }
    
    /**
     * 上传传参，文件列表，上传结果
     *
     * @param uploadItems    上传文件信息列表
     * @param uploadToken    上传凭证
     * @param uploadCallback 上传结果
     */
    @SuppressWarnings("unused")
    public static void uploadBatch(final List<UploadParams> uploadItems, final String uploadToken,
                                   Action2<Boolean, List<UploadResult>> uploadCallback) {
        // Every caller callback is posted through this main-looper handler, so results reach the
        // caller on the UI thread whatever thread the upload finished on.
        final Handler   handler        = new Handler(Looper.getMainLooper());
        // A missing token fails the whole batch at once, with a null result list, before any
        // upload starts.
        if (TextUtils.isEmpty(uploadToken)) {
            AppLogger.error("", "上传七牛失败: {0}", "上传令牌为空");
        
            Optional.ofNullable(uploadCallback)
                    .ifPresent(callback -> handler.post(() -> callback.call(false, null)));
        
            return;
        }
        
        // An empty or null list also fails at once with a null result list, because otherwise the
        // loop would start nothing and the finished counter could never reach the total.
        if (CollectionUtils.isListEmpty(uploadItems)) {
            AppLogger.error("", "上传七牛失败: {0}", "上传列表为空");
    
            Optional.ofNullable(uploadCallback)
                    .ifPresent(callback -> handler.post(() -> callback.call(false, null)));
    
            return;
        }
        
        // The total is fixed before the loop and compared against the finished counter to detect
        // the last completion.
        final int total = uploadItems.size();
        
        final List<UploadResult> uploadResults = new ArrayList<>();
        // Atomic because each upload's completion handler increments it independently of the
        // others.
        final AtomicInteger      finishedCount = new AtomicInteger(0);
        
        for (int i = 0; i < uploadItems.size(); i++) {
            final UploadParams uploadItem = uploadItems.get(i);
            // A null entry ends the method with a failure callback carrying whatever results have
            // arrived so far. Uploads for earlier items have already been started by this point.
            if (uploadItem == null) {
                AppLogger.error("", "上传七牛失败: 上传第[{0}]个对象为空",
                        i);
                Optional.ofNullable(uploadCallback)
                        .ifPresent(callback -> handler.post(() -> callback.call(false, uploadResults)));
                
                return;
            }
            final String filePath = uploadItem.filePath;
            // The caller's position travels with each result, because results are added in
            // completion order rather than input order.
            final int    position = uploadItem.position;
            final String key      = buildUploadKey(filePath);
            
            putFile(filePath, key, uploadToken, (uploadKey, responseInfo, response) -> {
                // The counter goes up on success and on failure alike, so the last completion
                // always triggers the final report.
                finishedCount.addAndGet(1);
                // An upload counts as successful only if the response is OK, a body is present,
                // the body parses into a bean, and the bean holds a non-empty key. Anything else
                // is logged and left out of the results.
                if (responseInfo != null && responseInfo.isOK() && response != null) {
                    final JsUploadPhotoBean photoBean =
                            JsonUtils.fromJson(response.toString(), JsUploadPhotoBean.class);
                    if (photoBean != null && !TextUtils.isEmpty(photoBean.getKey())) {
                        AppLogger.info("", "上传成功: [{0}]-{1}{2}",
                                position, "https://imgcdn.example/", photoBean.getKey());
                        uploadResults.add(new UploadResult(position,
                                filePath,
                                photoBean.getKey(),
                                responseInfo,
                                response));
                    } else {
                        AppLogger.error("", "上传失败: [{0}]-{1}", position, responseInfo);
                    }
                } else {
                    AppLogger.error("", "上传失败: [{0}]-{1}", position, responseInfo);
                }
                // 全部回调结束后在主线程返回结果
                if (finishedCount.get() == total) {
                    // Failures are counted as those missing from the results. For example, with 3
                    // items and 2 results, failCount is 1, and the callback gets false along with
                    // the 2 successful results.
                    final int failCount = total - uploadResults.size();
                    if (failCount == 0) {
                        AppLogger.info("", "上传成功数量: {0}", total);
                        Optional.ofNullable(uploadCallback)
                                .ifPresent(callback -> handler.post(() -> callback.call(true, uploadResults)));
                    } else {
                        AppLogger.info("", "上传失败数量: {0}", failCount);
                        Optional.ofNullable(uploadCallback)
                                .ifPresent(callback -> handler.post(() -> callback.call(false, uploadResults)));
                    }
                }
            });
        }
        
    }
    
    public static void putFile(String filepath, String key,
                               String token, UpCompletionHandler completionHandler) {
        
        // A null or blank key (whitespace only) is replaced by a generated one. A non-blank key is
        // passed through untrimmed.
        key = TextUtils.isEmpty(key == null ? null : key.trim()) ? buildUploadKey(filepath) : key;
        
        // A new UploadManager is created for each file, so no upload state is shared between
        // calls.
        final UploadManager upload = new UploadManager();
        
        upload.put(filepath, key, token, completionHandler, null);
    }
    
    /**
     * Same as uploadSingle, under the shorter name.
     */
    public static void upload(final UploadParams uploadItem, final String uploadToken,
                              Action2<Boolean, UploadResult> uploadCallback) {
        uploadSingle(uploadItem, uploadToken, uploadCallback);
    }

    /**
     * Same as uploadBatch, under the shorter name.
     */
    public static void upload(final List<UploadParams> uploadItems, final String uploadToken,
                              Action2<Boolean, List<UploadResult>> uploadCallback) {
        uploadBatch(uploadItems, uploadToken, uploadCallback);
    }

    /**
     * One file to upload. position is not used to upload; it is only copied into the matching
     * UploadResult so the caller can map results back to its own order.
     */
    public static class UploadParams {
        
        public final int    position;
        public final String filePath;
        
        public UploadParams(int position, String filePath) {
            this.position = position;
            this.filePath = filePath;
        }
    }
    
    /**
     * Only uploadBatch builds these, through the private constructor, and only for uploads whose
     * response yielded a non-empty key.
     */
    public static class UploadResult {
        
        public final int          position;
        public final String       filePath;
        public final String       key;
        public final ResponseInfo responseInfo;
        public final JSONObject   response;
        /** The uploaded file's address on the image CDN. */
        public final String       url;
        
        private UploadResult(int position, String filePath, String key,
                             ResponseInfo responseInfo, JSONObject response) {
            this.position = position;
            this.filePath = filePath;
            this.key = key;
            this.responseInfo = responseInfo;
            this.response = response;
            // The URL is derived once from the image CDN prefix plus the storage key returned by
            // the server, not from the locally built key.
            this.url = "https://imgcdn.example/" + key;
        }
    }
}
