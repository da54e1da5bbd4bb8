/*
 * A payment outcome made of a status code (SUCCESS 0, FAIL -1, CANCEL -2), an info text and an
 * attach JSON object. It starts in the cancelled state. It is written to a JSON string by
 * toJsonStr and read back by convert, which overwrites this instance.
 */
package com.ixlelor.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付结果
 */
public class PayResult {
    public static final int FAIL = -1;
    public static final int CANCEL = -2;
    public static final int SUCCESS = 0;

    /**
     * The default is the cancel result, so an instance that is never set reports a cancellation.
     */
    private int code = CANCEL;
    private String info = "取消";
    private JSONObject attach = new JSONObject();

    public PayResult() {
    }

    @Override
    public String toString() {
        return "PayResult{" +
                "code=" + code +
                ", info='" + info + '\'' +
                ", attach=" + attach +
                '}';
    }

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public JSONObject getAttach() {
        return attach;
    }

    public void setResult(int code, String info, JSONObject attach) {
        this.code = code;
        // Null inputs are normalised, so getInfo and getAttach never return null after this call.
        this.info = info == null ? "" : info;
        this.attach = attach == null ? new JSONObject() : attach;
    }

    public String toJsonStr() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("info", info);
        json.put("attach", attach);
        return json.toString();
    }

    public PayResult convert(String str) throws JSONException {
        // A malformed string throws here, before any field is changed.
        JSONObject json = new JSONObject(str);
        // Missing keys fall back: code becomes FAIL, info becomes "unknown", and a missing or
        // non-object attach becomes empty. For example, {"code":0} gives code 0, info "unknown"
        // and attach {}.
        code = json.optInt("code", FAIL);
        info = json.optString("info", "unknown");
        attach = json.optJSONObject("attach");
        if (attach == null) {
            attach = new JSONObject();
        }
        return this;
    }
}
