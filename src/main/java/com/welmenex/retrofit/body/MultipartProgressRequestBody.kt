/*
 * Wraps a MultipartBody, passing its length and type straight through. The first writeTo sends the
 * body through a CountingSink that reports progress to the listener after each chunk reaches the
 * real sink. Later writeTo calls send the body without any progress callbacks.
 */
package com.welmenex.retrofit.body

import com.welmenex.retrofit.ProgressListener
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import okio.Sink

/**
 * 带进度的RequestBody，用于显示文件上传进度
 */
internal class MultipartProgressRequestBody(private val multipartBody: MultipartBody,
                                                     private val progressListener: ProgressListener) : RequestBody() {

    private var written = false

    override fun contentLength(): Long {
        return multipartBody.contentLength()
    }

    override fun contentType(): MediaType {
        return multipartBody.contentType()
    }

    override fun writeTo(sink: BufferedSink) {
        // Later calls still send the multipart body, but only the first writeTo drives progress
        // callbacks.
        if (written) {
            multipartBody.writeTo(sink)
            return
        }

        written = true
        val countingSink = CountingSink(sink)
        // Buffering over the counting sink turns many small multipart writes into larger chunks,
        // so progress is reported per chunk and not per field.
        val bufferedSink = countingSink.buffer()

        multipartBody.writeTo(bufferedSink)
        // Flushing pushes the last buffered bytes through CountingSink, so the final callback
        // reports the full byte count.
        bufferedSink.flush()
    }

    /**
     * 回调监听
     */
    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {

        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)

            bytesWritten += byteCount

            val contentLength = contentLength()
            // The percentage is truncated. For example, 5,000 of 20,000 bytes gives 25, and 1 of 3
            // bytes gives 33.
            val progress = (bytesWritten.toFloat() / contentLength * 100).toInt()

            progressListener.onProgress(progress, bytesWritten, contentLength)
        }
    }
}
