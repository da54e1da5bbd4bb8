package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductMediaViewRouterData implements Serializable {
    public String animationStyle;
    public String bannerTag;
    public String defImgUniqueId;
    public From from;
    public String fromLiveRoomId;
    public String interfaceSource;
    public String listSort;
    public ProductMediaViewBean mediaViewInfo;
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
    public ProductInfoBean.VideoPlaybackInfo videoInfo;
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
    public String productArea;
    public String setSourcePageHashCode;

    public String getAnimationStyle() {
        return animationStyle;
    }

    public String getBannerTag() {
        return bannerTag;
    }

    public String getDefImgUniqueId() {
        return defImgUniqueId;
    }

    public From getFrom() {
        return from;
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

    public ProductMediaViewBean getMediaViewInfo() {
        return mediaViewInfo;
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

    public ProductInfoBean.VideoPlaybackInfo getVideoInfo() {
        return videoInfo;
    }

    public String getViewFrom() {
        return viewFrom;
    }

    public boolean isSnapshotMode() {
        return snapshotMode;
    }

    public void setDefImgUniqueId(String defImgUniqueId) {
        this.defImgUniqueId = defImgUniqueId;
    }

    public void setMediaViewInfo(ProductMediaViewBean mediaViewInfo) {
        this.mediaViewInfo = mediaViewInfo;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setVideoInfo(ProductInfoBean.VideoPlaybackInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public ProductMediaViewRouterData() {
        this(From.UNKNOWN);
    }

    public ProductMediaViewRouterData(From from) {
        this.from = from;
    }

    /**
     * Where the media viewer was opened from; the top banner closes the viewer on a tap.
     */
    public enum From {
        UNKNOWN,
        PRODUCT_TOP_BANNER,
        PRODUCT_PLUM_CONDITION,
        PRODUCT_PLUM_FLAW_CHECK,
        CONDITION_LEVEL_PLUM_FLAW_CHECK
    }
}
