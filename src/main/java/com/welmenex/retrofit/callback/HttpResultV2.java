package com.welmenex.retrofit.callback;

/**
 * Envelope of the newer endpoints; same JSON as HttpResult:
 * {"ret_code": "0", "ret_msg": "...", "data": ...}, ret_code "0" is success.
 */
public class HttpResultV2<T> extends HttpResult<T> {

    @com.alibaba.fastjson.annotation.JSONField(serialize = false)
    public String getRetMessage() {
        return getRet_msg();
    }
}
