/*
 * Sends one log archive to a server in a single asynchronous multipart POST and reports the
 * outcome through ILegoSendCallback. Form fields go first and the file part goes last. Each
 * instance owns its own OkHttpClient.
 */
package com.ralsavex.module.lego.logic.core

import com.ralsavex.module.lego.logic.interfaces.ILegoSendCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Posts one file as multipart form data. The callback runs on an OkHttp thread, or at once when
 * the url or a header is not valid.
 */
internal class LegoFileUploader {
    private val client = OkHttpClient()

    fun upload(
        url: String,
        fileKey: String,
        file: File,
        params: Map<String, String>?,
        headers: Map<String, String>,
        callback: ILegoSendCallback
    ) {
        val request = try {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            params?.forEach { (key, value) -> body.addFormDataPart(key, value) }
            // The part is named by fileKey and carries the file's own name; it is always typed
            // application/zip, whatever the file holds.
            body.addFormDataPart(fileKey, file.name, file.asRequestBody("application/zip".toMediaType()))
            Request.Builder().url(url).headers(headers.toHeaders()).post(body.build()).build()
        } catch (e: IllegalArgumentException) {
            callback.onResult(false, "$e")
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onResult(false, "$e")

            // use closes the response once the body is read; a status outside 200 to 299 reports
            // false but still passes the body text.
            override fun onResponse(call: Call, response: Response) = response.use {
                callback.onResult(it.isSuccessful, it.body?.string() ?: "")
            }
        })
    }
}
