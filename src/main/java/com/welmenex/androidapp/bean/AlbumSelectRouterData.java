package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AlbumSelectRouterData implements Serializable {
    private String animationStyle;
    private String autoUpload;
    private String bannerTag;
    private String enableCamera;
    private String fromLiveRoomId;
    private String interfaceSource;
    private String jsCallbackName;
    private String listSort;
    private String maxCount;
    private int maxVideoCount;
    private String permissionContent;
    private String permissionTitle;
    private String productId;
    private String productS;
    private String productType;
    private String qnUploadToken;
    private String saData;
    private String sid;
    private String snapshotOrderId;
    private String snapshotOrderItemId;
    public String sourcePath;
    public String sourceSubPath;
    public String trackId;
    private String vfm;
    private String viewFrom;
    public String hint;
    private boolean snapshotMode;
    public String keyword;
    public String keywordFrom;
    public String pids;
    public String positional_order;
    public String recommendChangeKeyword;
    public String searchUrl;
    public String search_pic_url;
    public String search_word;
    public String setSourcePageHashCode;

    public String getAnimationStyle() {
        return animationStyle;
    }

    public String getAutoUpload() {
        return autoUpload;
    }

    public String getBannerTag() {
        return bannerTag;
    }

    public String getEnableCamera() {
        return enableCamera;
    }

    public String getFromLiveRoomId() {
        return fromLiveRoomId;
    }

    public String getInterfaceSource() {
        return interfaceSource;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public String getListSort() {
        return listSort;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }

    public String getPermissionContent() {
        return permissionContent;
    }

    public String getPermissionTitle() {
        return permissionTitle;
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

    public String getQnUploadToken() {
        return qnUploadToken;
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

    public String getVfm() {
        return vfm;
    }

    public String getViewFrom() {
        return viewFrom;
    }

    public String isAutoUpload() {
        return autoUpload;
    }

    public String isEnableCamera() {
        return enableCamera;
    }

    public boolean isSnapshotMode() {
        return snapshotMode;
    }

    public void setAutoUpload(String autoUpload) {
        this.autoUpload = autoUpload;
    }

    public void setMaxCount(String maxCount) {
        this.maxCount = maxCount;
    }

    public void setPermissionContent(String permissionContent) {
        this.permissionContent = permissionContent;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }
}
