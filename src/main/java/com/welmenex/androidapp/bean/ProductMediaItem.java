/*
 * Builds one media viewer page from a video record, a main photo or a flaw photo; each public
 * constructor fixes the media type, and the two photo ones share a private constructor that copies
 * the four picture fields. No constructor fills the index and count fields or hideMainPhotoThumb,
 * so they stay 0 and false until whoever builds the page list sets them.
 */
package com.welmenex.androidapp.bean;
import java.io.Serializable;
/**
 * One page of the media viewer: the video, a main photo or a flaw photo, with its place among
 * the main photos and among all flaws.
 */
public class ProductMediaItem implements Serializable {
    public MediaType mediaType;
    public ProductInfoBean.VideoPlaybackInfo videoInfo;
    public String imageUrl;
    public String thumbUrl;
    public String positionDesc;
    public String imageUniqueId;
    public int mainIndexInMainPhotos;
    public int flawCountInMainPhoto;
    public int firstFlawIndexInTotalFlaws;
    public int flawIndexInMainPhoto;
    public int flawIndexInTotalFlaws;
    public boolean hideMainPhotoThumb;

    public ProductMediaItem(ProductInfoBean.VideoPlaybackInfo video) {
        mediaType = MediaType.VIDEO;
        videoInfo = video;
        // A video has a single picture, so both imageUrl and thumbUrl take it; a null video throws
        // NullPointerException here.
        imageUrl = video.imageUrl;
        thumbUrl = video.imageUrl;
    }

    public ProductMediaItem(ProductMediaViewBean.ImageInfo image) {
        this(MediaType.MAIN_PHOTO, image);
    }

    public ProductMediaItem(ProductMediaViewBean.MediaInfo flaw) {
        this(MediaType.FLAW_PHOTO, flaw);
    }

    private ProductMediaItem(MediaType type, ProductMediaViewBean.MediaInfo info) {
        mediaType = type;
        imageUrl = info.imageUrl;
        thumbUrl = info.thumbUrl;
        positionDesc = info.positionDesc;
        imageUniqueId = info.imageUniqueId;
    }

    public boolean isVideoType() {
        return mediaType == MediaType.VIDEO;
    }

    public boolean isMainPhotoType() {
        return mediaType == MediaType.MAIN_PHOTO;
    }

    public boolean isFlawPhotoType() {
        return mediaType == MediaType.FLAW_PHOTO;
    }
}
