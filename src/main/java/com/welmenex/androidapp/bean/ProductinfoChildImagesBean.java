/*
 * Describes one entry in a product's image list, which can be a video, a main photo, a flaw photo
 * or a recommendation. The item type is not read from input directly. Instead, preProcessData
 * derives itemType from videoInfo, recommend and groupType, and the is...Type checks then read
 * that stored value. preProcessData must therefore run after those three fields are set and before
 * the type checks are used; until then itemType keeps its default, MAIN_PHOTO. A separate
 * scaleType value selects whether the image is cropped.
 */
package com.welmenex.androidapp.bean;

import java.util.List;

public class ProductinfoChildImagesBean {

    public static final int GROUP_TYPE_MAIN_IAMGE = 1; // 主图
    public static final int GROUP_TYPE_FLAW_IAMGE = 2; // 瑕疵图
    /**
     * Public and defaulting to the main-image group. preProcessData consults it only when neither
     * videoInfo nor recommend is set.
     */
    public int  groupType                         = GROUP_TYPE_MAIN_IAMGE;
    /**
     * Values for scaleType. shouldCropImage is true only for CENTER_CROP (1), so 0 and any other
     * value mean no crop.
     */
    public static final int FILL_CENTER           = 0;
    public static final int CENTER_CROP           = 1;
    private boolean         picSearchShow;// 是否显示拍照搜
    public String           imageUniqueId;

    public enum ItemType {
        VIDEO, MAIN_PHOTO, FLAW_PHOTO, RECOMMEND
    }

    private String               actImgUrl;
    private String               conditionDesc;
    private String               imageUrl;
    private String               imageUrlBig;
    /**
     * Defaults to MAIN_PHOTO and is overwritten by preProcessData. setItemType can also set it
     * directly, but a later preProcessData call replaces that value.
     */
    private ItemType             itemType     = ItemType.MAIN_PHOTO;
    private String               position;
    private List<ProductinfoTagBean> productTags;
    private ProductTopImgRecommend   recommend;
    private int                   scaleType;
    private ProductInfoBean.VideoPlaybackInfo videoInfo;

    public ProductinfoChildImagesBean() {

    }

    public String getActImgUrl() {
        return actImgUrl;
    }

    public void setActImgUrl(String actImgUrl) {
        this.actImgUrl = actImgUrl;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlBig() {
        return imageUrlBig;
    }

    public void setImageUrlBig(String imageUrlBig) {
        this.imageUrlBig = imageUrlBig;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public List<ProductinfoTagBean> getProductTags() {
        return productTags;
    }

    public void setProductTags(List<ProductinfoTagBean> productTags) {
        this.productTags = productTags;
    }

    public ProductTopImgRecommend getRecommend() {
        return recommend;
    }

    public void setRecommend(ProductTopImgRecommend recommend) {
        this.recommend = recommend;
    }

    public int getScaleType() {
        return scaleType;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public ProductInfoBean.VideoPlaybackInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(ProductInfoBean.VideoPlaybackInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    public boolean isFlawPhotoType() {
        return itemType == ItemType.FLAW_PHOTO;
    }

    public boolean isMainPhotoType() {
        return itemType == ItemType.MAIN_PHOTO;
    }

    public boolean isPicSearchShow() {
        return picSearchShow;
    }

    public void setPicSearchShow(boolean picSearchShow) {
        this.picSearchShow = picSearchShow;
    }

    public boolean isRecommendType() {
        return itemType == ItemType.RECOMMEND;
    }

    public boolean isVideoType() {
        return itemType == ItemType.VIDEO;
    }

    public void preProcessData() {
        // Priority order: videoInfo beats recommend, which beats groupType. For example, a
        // flaw-group entry with a non-null recommend becomes RECOMMEND, not FLAW_PHOTO. A
        // groupType other than 1 or 2 leaves the MAIN_PHOTO default.
        ItemType t = ProductinfoChildImagesBean.ItemType.MAIN_PHOTO;
        if (videoInfo != null) {
            t = ProductinfoChildImagesBean.ItemType.VIDEO;
        } else if (recommend != null) {
            t = ProductinfoChildImagesBean.ItemType.RECOMMEND;
        } else if (groupType == GROUP_TYPE_MAIN_IAMGE) {
            t = ProductinfoChildImagesBean.ItemType.MAIN_PHOTO;
        } else if (groupType == GROUP_TYPE_FLAW_IAMGE) {
            t = ProductinfoChildImagesBean.ItemType.FLAW_PHOTO;
        }
        itemType = t;
    }

    public boolean shouldCropImage() {
        return scaleType == CENTER_CROP;
    }


}
