/*
 * Holds a set of temporary credentials: a security token, an access key id and secret, an
 * expiration kept as text and an integer status code. Each has a plain getter and setter with no
 * checks.
 */
package com.welmenex.androidapp.bean;

public class AliStatBean {

    /**
     * Field names start with a capital letter and the setters' parameters share them, hence the
     * explicit this.
     */
    private String SecurityToken;
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private int StatusCode;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }
}
