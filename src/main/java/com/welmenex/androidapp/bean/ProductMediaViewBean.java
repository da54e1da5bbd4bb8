package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * What the media viewer shows for one entry point: the main photos, each with its flaw photos,
 * and whether flaw pages hide the main photo thumbnail.
 */
public class ProductMediaViewBean implements Serializable {
    public boolean hideThumb;
    public List<ImageInfo> imageInfo;

    /** One picture: its urls, the position it shows and its id. */
    public static class MediaInfo implements Serializable {
        public String imageUrl;
        public String thumbUrl;
        public String positionDesc;
        public String imageUniqueId;
    }

    /** A main photo; an invalid one is not shown but its flaws are. */
    public static class ImageInfo extends MediaInfo {
        public boolean imgInvalid;
        public List<MediaInfo> flawInfo;

        public boolean isImgInvalid() {
            return imgInvalid;
        }
    }
}
