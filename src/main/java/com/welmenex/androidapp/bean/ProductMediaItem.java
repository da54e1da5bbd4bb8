package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductMediaItem implements Serializable {
    public String firstFlawIndexInTotalFlaws;
    public String flawCountInMainPhoto;
    public String flawIndexInTotalFlaws;
    public String hideMainPhotoThumb;
    public String imageUrl;
    public String mainIndexInMainPhotos;
    public String mediaType;
    public String positionDesc;
    public String thumbUrl;
    public boolean flawPhotoType;
    public boolean mainPhotoType;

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
