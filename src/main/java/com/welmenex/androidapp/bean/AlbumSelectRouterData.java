package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AlbumSelectRouterData implements Serializable {
    public String animationStyle;
    public boolean autoUpload;
    public String bannerTag;
    public boolean enableCamera;
    public String fromLiveRoomId;
    public String interfaceSource;
    public String jsCallbackName;
    public String listSort;
    public int maxCount;
    public int maxVideoCount;
    public String permissionContent;
    public String permissionTitle;
    public String productId;
    public String productS;
    public String productType;
    public String qnUploadToken;
    public String saData;
    public String sid;
    public String snapshotOrderId;
    public String snapshotOrderItemId;
    public String sourcePath;
    public String sourceSubPath;
    public String trackId;
    public String vfm;
    public String viewFrom;
    public String hint;
    public boolean snapshotMode;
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

    public boolean getAutoUpload() {
        return autoUpload;
    }

    public String getBannerTag() {
        return bannerTag;
    }

    public boolean getEnableCamera() {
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

    public int getMaxCount() {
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

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public boolean isSnapshotMode() {
        return snapshotMode;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPermissionContent(String permissionContent) {
        this.permissionContent = permissionContent;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }
}
