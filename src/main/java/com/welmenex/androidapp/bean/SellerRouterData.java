/*
 * Serializable bundle of routing values, all strings except one success flag. Every field has a
 * getter that returns it unchanged. Setters exist only for fromLiveRoomId, fromPage, productId,
 * sid, sourcePath, trackId and vfm, so those are the values callers fill in through methods, while
 * the rest are only read. All fields are public as well, so a direct assignment skips the setters
 * entirely.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerRouterData implements Serializable {
    public String benefit_value;
    public String code;
    public String condition_value;
    /**
     * data is a raw String with no parsing done here; any structure in it is left to the reader.
     */
    public String data;
    /**
     * end_time is a String, so any time comparison has to parse it first.
     */
    public String end_time;
    public String fromLiveRoomId;
    public String fromPage;
    /**
     * nondiscount_only is a String rather than a boolean, so callers compare its text; it is null
     * when never set.
     */
    public String nondiscount_only;
    public String productId;
    public String reason_id;
    public String sellerSid;
    public String sid;
    public String sourcePath;
    public String sourceSubPath;
    public String trackId;
    public String type;
    public String vfm;
    public String vou_id;
    public String voucher_name;
    /**
     * success is the only primitive field and is false until set.
     */
    public boolean success;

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
