package com.welmenex.androidapp.bean;

/**
 * A cropCover of 0 shows the whole image and 1 crops it. Other values are not given a meaning
 * here.
 */
public class ProductSkeletonBean {

    public String coverUrl; // 图片url
    public int cropCover = 0; // 图片缩放方式：0 完整显示，1 裁剪
}
