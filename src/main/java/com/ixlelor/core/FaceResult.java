/*
 * A result holder with two construction paths: an error code with its message, or a request time.
 * Fields left out by the chosen constructor stay at their defaults (errorCode 0, strings null).
 * openId, clientId and verifyType are filled in afterwards through setters.
 */
package com.ixlelor.core;

public class FaceResult {

    private String openId; // 同 FaceParams
    private String clientId; // 同 FaceParams
    private int errorCode; // 错误码
    private String errorMsg; // 错误描述
    private String verifyType; // 人脸识别校验类型
    private String requestTime;

    /**
     * Error form: requestTime stays null.
     */
    public FaceResult(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Request-time form: errorCode is 0 and errorMsg is null.
     */
    public FaceResult(String requestTime) {
        this.requestTime = requestTime;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }

    public String getOpenId() {
        return openId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
