/*
 * Retrofit response converter that reads the whole body as UTF-8 text and parses it with fastjson
 * into the type given at construction. On any failure it logs the type and the error, then
 * rethrows the same exception.
 */
package com.welmenex.retrofit.converter;

import com.alibaba.fastjson.JSON;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

import retrofit2.Converter;

public class JsonConverter<T> implements Converter<ResponseBody,T> {

    private final Type type;

    public JsonConverter(Type type){
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            BufferedSource bufferedSource  = Okio.buffer(value.source());
            String response = bufferedSource.readUtf8();
            bufferedSource.close();
            return JSON.parseObject(response, type);
        }catch (Exception e){
            String msg = "JSON解析异常:\n[实体类型] {0}\n[错误信息] {1}\n[异常信息] {2}";
            AppLogger.logFormat("",msg, type, e.getMessage(), e.getCause());
            // Rethrown unchanged, so the caller's error mapping sees the original exception type.
            throw e;
        }
    }
}
