package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartRouterData implements Serializable {
    public String animationStyle;
    public String bannerTag;
    public String benefit_value;
    public String code;
    public String condition_value;
    public String data;
    public String end_time;
    public String fromLiveRoomId;
    public String fromPage;
    public String interfaceSource;
    public String listSort;
    public String nondiscount_only;
    public String productId;
    public String productS;
    public String productType;
    public String reason_id;
    public String saData;
    public String sid;
    public String snapshotOrderId;
    public String snapshotOrderItemId;
    public String sourcePath;
    public String sourceSubPath;
    public String trackId;
    public String type;
    public String vfm;
    public String viewFrom;
    public String vou_id;
    public String voucher_name;
    public String hint;
    public boolean snapshotMode;
    public boolean success;
    public String keyword;
    public String keywordFrom;
    public String pids;
    public String positional_order;
    public String recommendChangeKeyword;
    public String searchUrl;
    public String search_pic_url;
    public String search_word;
    public String roomId;
    public String roomTrackId;
    public String setSourcePageHashCode;

    public String getAnimationStyle() {
        return animationStyle;
    }

    public String getBannerTag() {
        return bannerTag;
    }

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

    public String getInterfaceSource() {
        return interfaceSource;
    }

    public String getListSort() {
        return listSort;
    }

    public String getNondiscount_only() {
        return nondiscount_only;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductS() {
        return productS;
    }

    public String getProductType() {
        return productType;
    }

    public String getReason_id() {
        return reason_id;
    }

    public String getSaData() {
        return saData;
    }

    public String getSid() {
        return sid;
    }

    public String getSnapshotOrderId() {
        return snapshotOrderId;
    }

    public String getSnapshotOrderItemId() {
        return snapshotOrderItemId;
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

    public String getViewFrom() {
        return viewFrom;
    }

    public String getVou_id() {
        return vou_id;
    }

    public String getVoucher_name() {
        return voucher_name;
    }

    public boolean isSnapshotMode() {
        return snapshotMode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomTrackId(String roomTrackId) {
        this.roomTrackId = roomTrackId;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setSourceSubPath(String sourceSubPath) {
        this.sourceSubPath = sourceSubPath;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
