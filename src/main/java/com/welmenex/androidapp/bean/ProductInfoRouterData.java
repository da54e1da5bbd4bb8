/*
 * Carries the parameters for opening a product detail page: the product's id and type, source path
 * and sub path, tracking values such as sid, trackId and vfm, and optional snapshot-of-order
 * settings. It implements Serializable so an instance can be serialized as a whole. Nearly every
 * member is a plain getter or setter. isAutoPlay is the only derived value: it reads haveTalk as a
 * flag that counts as set only when it equals the string "1".
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public final class ProductInfoRouterData implements Serializable {

    private String animationStyle;
    private String bannerTag;
    private String fromLiveRoomId;
    private String haveTalk;
    private String listSort;
    private String productId;
    private String productS;
    private String productType;
    private JsJumpSaData saData;
    private String sid;
    /**
     * Defaults to false. snapshotOrderId and snapshotOrderItemId are stored independently, and
     * nothing here checks that they are set when this flag is on.
     */
    private boolean snapshotMode;         // 快照模式
    private String snapshotOrderId;
    private String snapshotOrderItemId;
    private String sourcePath;                // 商详来源 path
    private String sourceSubPath; // 商详来源 sub path
    /**
     * Stays 0 when the setter is never called, so 0 is what readers see for an unspecified source.
     */
    private int    interfaceSource = 0; // 进入商详当前页面的接口id
    private String trackId;
    private String vfm;

    private String viewFrom; // 从哪里看的商品

    public String getAnimationStyle() {
        return animationStyle;
    }

    public String getBannerTag() {
        return bannerTag;
    }

    public String getFromLiveRoomId() {
        return fromLiveRoomId;
    }

    public String getHaveTalk() {
        return haveTalk;
    }

    public int getInterfaceSource() {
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

    public JsJumpSaData getSaData() {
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

    /**
     * True only when haveTalk is exactly "1". TextUtils.equals handles null, so an unset haveTalk
     * gives false, as do "0", "true" or " 1".
     */
    public boolean isAutoPlay() {
        return TextUtils.equals(haveTalk, "1");
    }

    public boolean isSnapshotMode() {
        return snapshotMode;
    }

    public void setAnimationStyle(String animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setBannerTag(String bannerTag) {
        this.bannerTag = bannerTag;
    }

    public void setFromLiveRoomId(String fromLiveRoomId) {
        this.fromLiveRoomId = fromLiveRoomId;
    }

    /**
     * The value stored here drives isAutoPlay; only "1" turns it on.
     */
    public void setHaveTalk(String haveTalk) {
        this.haveTalk = haveTalk;
    }

    public void setInterfaceSource(int interfaceSource) {
        this.interfaceSource = interfaceSource;
    }

    public void setListSort(String listSort) {
        this.listSort = listSort;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductS(String productS) {
        this.productS = productS;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setSaData(JsJumpSaData saData) {
        this.saData = saData;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setSnapshotMode(boolean snapshotMode) {
        this.snapshotMode = snapshotMode;
    }

    public void setSnapshotOrderId(String snapshotOrderId) {
        this.snapshotOrderId = snapshotOrderId;
    }

    public void setSnapshotOrderItemId(String snapshotOrderItemId) {
        this.snapshotOrderItemId = snapshotOrderItemId;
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

    public void setVfm(String vfm) {
        this.vfm = vfm;
    }

    public void setViewFrom(String viewFrom) {
        this.viewFrom = viewFrom;
    }
}
