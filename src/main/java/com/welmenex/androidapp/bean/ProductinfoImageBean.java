/*
 * Holds top and bottom image lists for a product and counts their entries together.
 */
package com.welmenex.androidapp.bean;

import com.welmenex.androidapp.utils.CollectionUtils;

import java.util.List;

public class ProductinfoImageBean {

    public List<ImageBean> imageBottomUrl; // 瑕疵图
    public List<ImageBean> imageTopUrl;

    public int getTotalImageCount() {
        // Sums both list sizes through CollectionUtils.getListSize; for example, 5 top and 2
        // bottom images give 7.
        return CollectionUtils.getListSize(imageTopUrl) + CollectionUtils.getListSize(imageBottomUrl);
    }

    public static class ImageBean {
        public String  imageUniqueId;
        public String  imageUrl;
        public String  imageUrlBig;
        public boolean picSearchShow;
        public String  position;
    }
}
