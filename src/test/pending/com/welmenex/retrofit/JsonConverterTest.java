package com.welmenex.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.converter.JsonConverter;
import com.welmenex.retrofit.converter.JsonConverterFactory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * JsonConverter: a good body is parsed; a broken one fails with the parser's own exception.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonConverterTest {
    private static final Type TYPE = new TypeReference<HttpResultV2<String>>() {}.getType();

    private static ResponseBody body(String s) {
        return ResponseBody.create(MediaType.parse("application/json"), s);
    }

    @Test
    public void parsesBody() throws Exception {
        HttpResultV2<String> r = new JsonConverter<HttpResultV2<String>>(TYPE).convert(body("{\"ret_code\":\"0\",\"data\":\"ok\"}"));
        assertTrue(r.isSuccess());
        assertEquals("ok", r.getData());
    }

    @Test
    public void brokenBodiesThrowTheParserError() throws Exception {
        for (String broken : new String[]{"{\"ret_code\":\"0\",", "<html>502</html>", "{\"ret_code\":\"0\",\"data\":{\"a\":1}"}) {
            try {
                new JsonConverter<HttpResultV2<String>>(TYPE).convert(body(broken));
                fail("no error for " + broken);
            } catch (JSONException expected) {
            }
        }
    }

    @Test
    public void factoryWritesBodiesAsJson() throws Exception {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.shop.example/").build();
        Converter<Object, okhttp3.RequestBody> c = (Converter<Object, okhttp3.RequestBody>) JsonConverterFactory.create()
                .requestBodyConverter(Object.class, new Annotation[0], new Annotation[0], retrofit);
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("phone", "13800000000");
        Buffer buffer = new Buffer();
        c.convert(m).writeTo(buffer);
        assertEquals("{\"phone\":\"13800000000\"}", buffer.readUtf8());
    }
}
