/*
 * Builds items through three static convert overloads that all start from the single-url form,
 * which sets both urls to the same value.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One picture of the product picture viewer: its small and big url and, for detail shots, the
 * image id the server gave it.
 */
public class ProductInfoPicMediaItem implements Serializable {
    public String imageUrl;
    public String imageUrlBig;
    public String imageUniqueId;

    public static ProductInfoPicMediaItem convert(String url) {
        ProductInfoPicMediaItem item = new ProductInfoPicMediaItem();
        item.imageUrl = url;
        item.imageUrlBig = url;
        return item;
    }

    /**
     * A null image throws NullPointerException; a null imageUrlBig leaves the small url in both
     * fields, and imageUniqueId is copied as is.
     */
    public static ProductInfoPicMediaItem convert(ProductinfoImageBean.ImageBean image) {
        ProductInfoPicMediaItem item = convert(image.imageUrl);
        if (image.imageUrlBig != null) {
            item.imageUrlBig = image.imageUrlBig;
        }
        item.imageUniqueId = image.imageUniqueId;
        return item;
    }

    /**
     * Null yields an empty list, never null; a null element still becomes an item with both urls
     * null.
     */
    public static ArrayList<ProductInfoPicMediaItem> convert(List<String> urls) {
        ArrayList<ProductInfoPicMediaItem> items = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                items.add(convert(url));
            }
        }
        return items;
    }
}
