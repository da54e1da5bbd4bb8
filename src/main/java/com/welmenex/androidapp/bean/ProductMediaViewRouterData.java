/*
 * Bundles what the media viewer is opened with: its origin, the media data, the video, product and
 * tracking ids, the area and the unique id of the picture to start on. The origin is set only in a
 * constructor, and the no-argument constructor passes From.UNKNOWN, so that path never leaves it
 * null; every other field is filled through its setter after construction.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductMediaViewRouterData implements Serializable {
    public String defImgUniqueId;
    public From from;
    public ProductMediaViewBean mediaViewInfo;
    public String productId;
    public String trackId;
    public ProductInfoBean.VideoPlaybackInfo videoInfo;
    public String productArea;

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
