package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerRouterData implements Serializable {
    private String benefit_value;
    private String code;
    private String condition_value;
    private String data;
    private String end_time;
    private String fromLiveRoomId;
    private String fromPage;
    private String nondiscount_only;
    private String productId;
    private String reason_id;
    private String sellerSid;
    private String sid;
    private String sourcePath;
    private String sourceSubPath;
    private String trackId;
    private String type;
    private String vfm;
    private String vou_id;
    private String voucher_name;
    private boolean success;

    public String getBenefit_value() {
        return benefit_value;
    }

    public String getCode() {
        return code;
    }

    public String getCondition_value() {
        return condition_value;
    }

    public String getData() {
        return data;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getFromLiveRoomId() {
        return fromLiveRoomId;
    }

    public String getFromPage() {
        return fromPage;
    }

    public String getNondiscount_only() {
        return nondiscount_only;
    }

    public String getProductId() {
        return productId;
    }

    public String getReason_id() {
        return reason_id;
    }

    public String getSellerSid() {
        return sellerSid;
    }

    public String getSid() {
        return sid;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getSourceSubPath() {
        return sourceSubPath;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getType() {
        return type;
    }

    public String getVfm() {
        return vfm;
    }

    public String getVou_id() {
        return vou_id;
    }

    public String getVoucher_name() {
        return voucher_name;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setFromLiveRoomId(String fromLiveRoomId) {
        this.fromLiveRoomId = fromLiveRoomId;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setVfm(String vfm) {
        this.vfm = vfm;
    }
}
