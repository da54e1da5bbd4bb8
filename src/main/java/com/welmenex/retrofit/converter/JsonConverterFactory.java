/*
 * Plugs fastjson into Retrofit: every response body goes to JsonConverter with its target type,
 * and every request body is serialized to a JSON string sent as UTF-8 application/json. Both
 * methods return a converter for any type, so converter factories registered after this one are
 * not reached for bodies.
 */
package com.welmenex.retrofit.converter;

import com.alibaba.fastjson.JSON;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * fastjson for Retrofit: responses through JsonConverter, @Body objects as JSON.
 */
public class JsonConverterFactory extends Converter.Factory {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=UTF-8");

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new JsonConverter<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // The type and annotations are ignored, so any object, including a plain String, is
        // written through JSON.toJSONString.
        return value -> RequestBody.create(JSON_TYPE, JSON.toJSONString(value));
    }
}
