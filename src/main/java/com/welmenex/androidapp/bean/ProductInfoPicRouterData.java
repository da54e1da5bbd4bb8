/*
 * Packs a product id, a list of ProductInfoPicMediaItem entries, a position and a product area,
 * set through plain setters. setMediaItems stores the given list itself, so later changes to it
 * show through getMediaItems; nothing checks that position lies within the list.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductInfoPicRouterData implements Serializable {
    public String productId;
    public java.util.List<ProductInfoPicMediaItem> mediaItems;
    public int position;
    public String productArea;

    public java.util.List<ProductInfoPicMediaItem> getMediaItems() {
        return mediaItems;
    }

    public void setMediaItems(java.util.List<ProductInfoPicMediaItem> mediaItems) {
        this.mediaItems = mediaItems;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
