/*
 * Response envelope of the older endpoints. Its getters smooth over missing fields: success reads
 * false when absent, and the message falls back from message to msg.
 */
package com.ralsavex.welmenex.module.live.net;

/**
 * Envelope of the older live API responses: {"code", "msg", "message", "success", "data"}.
 */
public class LiveHttpResultV1<T> {
    private String code;
    private Boolean success;
    private String message;
    private String msg;
    private T data;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    /**
     * A missing or null success reads as false, so isSuccess never unboxes a null.
     */
    public Boolean getSuccess() { return success != null && success; }
    public void setSuccess(Boolean success) { this.success = success; }
    public boolean isSuccess() { return getSuccess(); }
    /**
     * Returns message when present, otherwise msg; null only when both are null.
     */
    public String getMessage() { return message != null ? message : msg; }
    public void setMessage(String message) { this.message = message; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    @Override
    public String toString() {
        return "LiveHttpResultV1{code=" + code + ", success=" + success + ", message=" + getMessage() + ", data=" + data + "}";
    }
}
