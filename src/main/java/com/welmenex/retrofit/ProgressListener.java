package com.welmenex.retrofit;

/**
 * 上传进度回调
 */
public interface ProgressListener {

    /**
     * @param progress      已写出的百分比
     * @param bytesWritten  已写出的字节数
     * @param contentLength 总字节数
     */
    void onProgress(int progress, long bytesWritten, long contentLength);
}
