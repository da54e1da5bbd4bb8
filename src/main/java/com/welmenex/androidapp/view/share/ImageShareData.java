/*
 * Holds the inputs of one image share: scene, image URL, bottom text, the short and original QR
 * links, the page it was started from and extra data. Every field starts null and is set through
 * its own setter or all at once with copyFrom; no value is checked on the way in.
 */
package com.welmenex.androidapp.view.share;

/**
 * 图片分享数据: 图片、底部文字、二维码链接，及埋点页面与扩展信息
 */
public class ImageShareData {
    private ImageShareScene scene;
    private String imgUrl;
    private String imgBottomText;
    private String qrCodeShortLink;
    private String qrCodeOriginLink;
    private ImageShareTrackPage trackPage;
    private ExtraData extraData;

    /** 复制 other 的全部字段(other 为 null 时不变)，返回自身 */
    public ImageShareData copyFrom(ImageShareData other) {
        // Copies references, not contents: afterwards both objects share the same ExtraData, so a
        // change to it is seen through both.
        if (other != null) {
            scene = other.scene;
            imgUrl = other.imgUrl;
            imgBottomText = other.imgBottomText;
            qrCodeShortLink = other.qrCodeShortLink;
            qrCodeOriginLink = other.qrCodeOriginLink;
            trackPage = other.trackPage;
            extraData = other.extraData;
        }
        // Returning this lets a new instance be filled in one expression, such as new
        // ImageShareData().copyFrom(src).
        return this;
    }

    public ImageShareScene getScene() {
        return scene;
    }

    public void setScene(ImageShareScene scene) {
        this.scene = scene;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgBottomText() {
        return imgBottomText;
    }

    public void setImgBottomText(String imgBottomText) {
        this.imgBottomText = imgBottomText;
    }

    public String getQrCodeShortLink() {
        return qrCodeShortLink;
    }

    public void setQrCodeShortLink(String qrCodeShortLink) {
        this.qrCodeShortLink = qrCodeShortLink;
    }

    public String getQrCodeOriginLink() {
        return qrCodeOriginLink;
    }

    public void setQrCodeOriginLink(String qrCodeOriginLink) {
        this.qrCodeOriginLink = qrCodeOriginLink;
    }

    public ImageShareTrackPage getTrackPage() {
        return trackPage;
    }

    public void setTrackPage(ImageShareTrackPage trackPage) {
        this.trackPage = trackPage;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public void setExtraData(ExtraData extraData) {
        this.extraData = extraData;
    }

    /** 扩展信息 */
    public static class ExtraData {
        private String productId;

        public String getProductId() {
            return productId;
        }

        /**
         * Returns this so the object can be created and filled in one expression.
         */
        public ExtraData setInnerProductId(String productId) {
            this.productId = productId;
            return this;
        }
    }
}
