package com.welmenex.androidapp.bean.cart;

import com.welmenex.androidapp.bean.CartListBean;

/** 失效（超时）商品：字段同购物车商品（info_lines、reduce_price_tip、sid、tag_list_v1 等） */
public class CartExpiredGoodsData extends CartListBean.CartProduct {
}
