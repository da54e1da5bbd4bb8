/*
 * Carries an initialization result: a status string, a message and a list of Info entries, each
 * with an app id, app secret, int serviceType and rsaKey string, all set and read through plain
 * accessors with no checks. CmccLoginModel takes an Info and reads only its app id and secret for
 * each SDK call.
 */
package com.rich.oauth.bean;

import java.util.List;

public class InitBean {

    private String status;
    private String msg;
    /**
     * Null until setInfo is called; toString then prints null instead of failing, because string
     * concatenation turns a null reference into the text null.
     */
    private List<Info> info;

    public List<Info> getInfo() {
        return info;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public void setInfo(List<Info> info) {
        this.info = info;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "InitBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", info=" + info +
                '}';
    }

    public static class Info {
        private String appId;
        private String appSecret;
        /**
         * A primitive, so it reads 0 when never set.
         */
        private int serviceType;
        private String rsaKey;

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public String getRsaKey() {
            return rsaKey;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public void setRsaKey(String rsaKey) {
            this.rsaKey = rsaKey;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        @Override
        public String toString() {
            // Prints appSecret and rsaKey as they are, so any log of this string holds those
            // values.
            return "Info{" +
                    "appId='" + appId + '\'' +
                    ", appSecret='" + appSecret + '\'' +
                    ", serviceType=" + serviceType +
                    ", rsaKey='" + rsaKey + '\'' +
                    '}';
        }
    }
}
