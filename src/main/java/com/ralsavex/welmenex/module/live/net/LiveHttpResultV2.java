/*
 * Response envelope of the newer endpoints; code and success are primitives, so absent fields read
 * as 0 and false. Only the message has a fallback getter, and code and msg have setters but no
 * getters.
 */
package com.ralsavex.welmenex.module.live.net;

/**
 * Envelope of the newer live API responses: {"code": 0, "msg", "success", "data"}.
 */
public class LiveHttpResultV2<T> {
    private int code;
    private String msg;
    private String ret_msg;
    private boolean success;
    private T data;
    public void setCode(int code) { this.code = code; }
    public void setMsg(String msg) { this.msg = msg; }
    /**
     * Prefers ret_msg and falls back to msg when ret_msg is null.
     */
    public String getRet_msg() { return ret_msg != null ? ret_msg : msg; }
    public void setRet_msg(String ret_msg) { this.ret_msg = ret_msg; }
    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    @Override
    public String toString() {
        return "LiveHttpResultV2{code=" + code + ", success=" + success + ", msg=" + msg + ", data=" + data + "}";
    }
}
