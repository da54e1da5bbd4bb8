package com.welmenex.androidapp.bridge.bean;

import com.welmenex.androidapp.bean.TakePictureJsonBean;

import java.io.Serializable;

/** What the take-picture page reads (token, call_back_func, photos...), as the page sends it. */
public class JsTakeSellerPhotoData extends TakePictureJsonBean implements Serializable {
    public String animationStyle;
    public String bannerTag;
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

    public String getBannerTag() {
        return bannerTag;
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

    public boolean isSnapshotMode() {
        return snapshotMode;
    }
}
