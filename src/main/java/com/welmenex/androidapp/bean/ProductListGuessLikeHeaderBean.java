package com.welmenex.androidapp.bean;

/**
 * 猜你喜欢 标题
 */
public class ProductListGuessLikeHeaderBean extends ProductListBean {
}
