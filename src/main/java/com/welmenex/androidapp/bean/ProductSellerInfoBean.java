/*
 * Describes the seller of a product: name, avatar, level and auth icons, auth text, sale counts, a
 * star rating, a message and lists of wear images and videos with their links. Sale counts
 * onsaleNum and soldNum are text while likeNum is an int. Only the like count, like status,
 * message, showTarge and the two wear lists have setters, so these are the parts that can be
 * changed through methods after the data arrives; the rest only have getters, though every field
 * is public.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductSellerInfoBean implements Serializable {
    public com.welmenex.androidapp.bean.ProductSellerInfoBean.Auth auth;
    public String authTxt;
    public String authType;
    public String createTargetUrl;
    public String headImageUrl;
    public String img;
    public String levelIcon;
    /**
     * likeNum and likeNumStatus have separate setters, so a caller updating a like must set both
     * to keep them in step.
     */
    public int likeNum;
    public int likeNumStatus;
    public String nickname;
    public String onsaleNum;
    public String sellerMsg;
    public String sellerMsgShow;
    public com.welmenex.androidapp.bean.ProductSellerInfoBean.SellerStarInfo sellerStarInfo;
    /**
     * An int flag rather than a boolean, 0 when unset.
     */
    public int showTarge;
    public String soldNum;
    public String targetUrl;
    public String wearId;
    /**
     * Both wear lists share one item type and are kept apart; setWearImg and setWearVideo swap the
     * whole list reference rather than its contents.
     */
    public java.util.List<com.welmenex.androidapp.bean.ProductWearItemBean> wearImg;
    public String wearInfoTargetUrl;
    public java.util.List<com.welmenex.androidapp.bean.ProductWearItemBean> wearVideo;

    public com.welmenex.androidapp.bean.ProductSellerInfoBean.Auth getAuth() {
        return auth;
    }

    public String getAuthTxt() {
        return authTxt;
    }

    public String getAuthType() {
        return authType;
    }

    public String getCreateTargetUrl() {
        return createTargetUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getImg() {
        return img;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getLikeNumStatus() {
        return likeNumStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnsaleNum() {
        return onsaleNum;
    }

    public String getSellerMsg() {
        return sellerMsg;
    }

    public String getSellerMsgShow() {
        return sellerMsgShow;
    }

    public com.welmenex.androidapp.bean.ProductSellerInfoBean.SellerStarInfo getSellerStarInfo() {
        return sellerStarInfo;
    }

    public int getShowTarge() {
        return showTarge;
    }

    public String getSoldNum() {
        return soldNum;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getWearId() {
        return wearId;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductWearItemBean> getWearImg() {
        return wearImg;
    }

    public String getWearInfoTargetUrl() {
        return wearInfoTargetUrl;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductWearItemBean> getWearVideo() {
        return wearVideo;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setLikeNumStatus(int likeNumStatus) {
        this.likeNumStatus = likeNumStatus;
    }

    public void setSellerMsg(String sellerMsg) {
        this.sellerMsg = sellerMsg;
    }

    public void setShowTarge(int showTarge) {
        this.showTarge = showTarge;
    }

    public void setWearImg(java.util.List<com.welmenex.androidapp.bean.ProductWearItemBean> wearImg) {
        this.wearImg = wearImg;
    }

    public void setWearVideo(java.util.List<com.welmenex.androidapp.bean.ProductWearItemBean> wearVideo) {
        this.wearVideo = wearVideo;
    }

    /**
     * Carries only an image url; getAuth returns null when absent, so callers check it before
     * getImg.
     */
    public static class Auth implements Serializable {
        public String img;

        public String getImg() {
            return img;
        }
    }

    /**
     * A float with no range enforced here, reading 0.0 when never set.
     */
    public static class SellerStarInfo implements Serializable {
        public float star;

        public float getStar() {
            return star;
        }
    }
}
