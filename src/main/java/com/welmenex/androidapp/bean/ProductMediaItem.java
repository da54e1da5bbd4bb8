package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductMediaItem implements Serializable {
    private String firstFlawIndexInTotalFlaws;
    private String flawCountInMainPhoto;
    private String flawIndexInTotalFlaws;
    private String hideMainPhotoThumb;
    private String imageUrl;
    private String mainIndexInMainPhotos;
    private String mediaType;
    private String positionDesc;
    private String thumbUrl;
    private boolean flawPhotoType;
    private boolean mainPhotoType;

    public String getFirstFlawIndexInTotalFlaws() {
        return firstFlawIndexInTotalFlaws;
    }

    public String getFlawCountInMainPhoto() {
        return flawCountInMainPhoto;
    }

    public String getFlawIndexInTotalFlaws() {
        return flawIndexInTotalFlaws;
    }

    public String getHideMainPhotoThumb() {
        return hideMainPhotoThumb;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMainIndexInMainPhotos() {
        return mainIndexInMainPhotos;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getPositionDesc() {
        return positionDesc;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isFlawPhotoType() {
        return flawPhotoType;
    }

    public boolean isMainPhotoType() {
        return mainPhotoType;
    }
}
