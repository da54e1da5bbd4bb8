package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ImageCameraRouterData implements Serializable {
    public String animationStyle;
    public String bannerTag;
    public boolean closeSourcePage;
    public boolean enableCamera;
    public String exampleUrl;
    public String fromLiveRoomId;
    public String interfaceSource;
    public String listSort;
    public String productId;
    public String productS;
    public String productType;
    public String saData;
    public String sid;
    public String snapshotOrderId;
    public String snapshotOrderItemId;
    public int sourcePageHashCode;
    public String sourcePath;
    public String sourceSubPath;
    public String targetPath;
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

    public String getAnimationStyle() {
        return animationStyle;
    }

    public String getBannerTag() {
        return bannerTag;
    }

    public boolean getCloseSourcePage() {
        return closeSourcePage;
    }

    public boolean getEnableCamera() {
        return enableCamera;
    }

    public String getExampleUrl() {
        return exampleUrl;
    }

    public String getFromLiveRoomId() {
        return fromLiveRoomId;
    }

    public String getInterfaceSource() {
        return interfaceSource;
    }

    public String getListSort() {
        return listSort;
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

    public int getSourcePageHashCode() {
        return sourcePageHashCode;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getSourceSubPath() {
        return sourceSubPath;
    }

    public String getTargetPath() {
        return targetPath;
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

    public boolean isSnapshotMode() {
        return snapshotMode;
    }

    public void setSourcePageHashCode(int sourcePageHashCode) {
        this.sourcePageHashCode = sourcePageHashCode;
    }
}
