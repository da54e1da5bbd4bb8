/*
 * Builds a serializable media snapshot for one product from a product info bean, an area string
 * and a list of child image beans. The static convert copies the id and area, maps each child bean
 * through MediaItemBean.convert, and keeps only non-null image or video items. MediaItemBean
 * exposes getters only, so its fields are filled solely through that conversion.
 */
package com.welmenex.androidapp.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.MediaItemUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.List;

public final class ProductInfoLiveShotBean implements Serializable {
    private String productArea;
    private String productId;
    private List<MediaItemBean> mediaItems;

    /**
     * Never returns null. A null infoBean leaves productId null, and a null imageList becomes an
     * empty stream through Stream.ofNullable instead of throwing.
     */
    @NonNull
    public static ProductInfoLiveShotBean convert(final ProductInfoBean infoBean, String productArea, List<ProductinfoChildImagesBean> imageList) {
        ProductInfoLiveShotBean liveShotBean = new ProductInfoLiveShotBean();
        liveShotBean.productArea = productArea;
        if (infoBean != null) {
            liveShotBean.productId = infoBean.getProductID();
        }
        // Convert the images, drop null items and keep only image and video items
        List<MediaItemBean> mediaItems = Stream.ofNullable(imageList)
                .map(MediaItemBean::convert)
                .filter(MediaItemUtils::nonNull)
                .filter(mediaItemBean -> mediaItemBean.isImageItem() || mediaItemBean.isVideoItem())
                .collect(Collectors.toList());
        // An empty result leaves mediaItems null rather than an empty list, so getMediaItems
        // callers must handle null. For example, three child beans whose types are neither image
        // nor video end here with mediaItems null.
        if (!CollectionUtils.isEmpty(mediaItems)) {
            liveShotBean.mediaItems = mediaItems;
        }
        return liveShotBean;
    }

    public List<MediaItemBean> getMediaItems() {
        return mediaItems;
    }

    public String getProductArea() {
        return productArea;
    }

    public String getProductId() {
        return productId;
    }

    public static class MediaItemBean implements Serializable {
        private String imageUrl;
        private String imageUrlBig;
        private String position;
        private ProductInfoBean.VideoPlaybackInfo videoInfo;
        private ProductinfoChildImagesBean.ItemType itemType;
        private boolean picSearchShow;


        /**
         * Returns null for a null input so the nonNull filter in the outer convert can drop it.
         * Otherwise each field is assigned directly from the matching getter.
         */
        @Nullable
        private static MediaItemBean convert(final ProductinfoChildImagesBean imagesBean) {
            if (imagesBean == null) {
                return null;
            }
            MediaItemBean itemBean = new MediaItemBean();
            itemBean.imageUrl = imagesBean.getImageUrl();
            itemBean.imageUrlBig = imagesBean.getImageUrlBig();
            itemBean.position = imagesBean.getPosition();
            itemBean.itemType = imagesBean.getItemType();
            itemBean.videoInfo = imagesBean.getVideoInfo();
            itemBean.picSearchShow = imagesBean.isPicSearchShow();
            return itemBean;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImageUrlBig() {
            return imageUrlBig;
        }

        public String getPosition() {
            return position;
        }

        public ProductInfoBean.VideoPlaybackInfo getVideoInfo() {
            return videoInfo;
        }

        /**
         * Compares against the enum constant, so a null itemType gives false here and in
         * isVideoItem, and such items fail the filter in the outer convert.
         */
        public boolean isImageItem() {
            return itemType == ProductinfoChildImagesBean.ItemType.IMAGE;
        }

        public boolean isPicSearchShow() {
            return picSearchShow;
        }

        public boolean isVideoItem() {
            return itemType == ProductinfoChildImagesBean.ItemType.VIDEO;
        }

        @NonNull
        @Override
        public String toString() {
            // Leaves out imageUrlBig and picSearchShow, so two items that differ only in those
            // print the same.
            return "MediaItemBean{" +
                    "imageUrl='" + imageUrl + '\'' +
                    ", position='" + position + '\'' +
                    ", videoInfo=" + videoInfo +
                    ", itemType=" + itemType +
                    '}';
        }
    }
}
