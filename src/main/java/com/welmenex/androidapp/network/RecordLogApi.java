/*
 * Retrofit interface that POSTs a JSON object to the record-log path and emits the parsed
 * HttpResult<String> as an RxJava Observable.
 */
package com.welmenex.androidapp.network;

import com.alibaba.fastjson.JSONObject;
import com.welmenex.retrofit.callback.HttpResult;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface RecordLogApi {
    @Headers({"Content-Type:application/json; charset=utf-8"})
    @POST("/v1/recordlog")
    Observable<HttpResult<String>> recordLog(@Body JSONObject body);
}
