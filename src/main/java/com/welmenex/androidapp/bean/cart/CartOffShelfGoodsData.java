/*
 * Cart product row reporting TYPE_OFFSHELF_GOODS, adding category and series names, status and tip
 * text, a recommendation list and int flags to CartListBean.CartProduct.
 */
package com.welmenex.androidapp.bean.cart;

import com.welmenex.androidapp.bean.CartListBean;

public class CartOffShelfGoodsData extends CartListBean.CartProduct implements ICartData {
    public String category_name;
    /**
     * recom_first_tip, recom_subscribe and show_button are ints and read 0 when unset.
     */
    public int recom_first_tip;
    public CartListBean.RecomList recom_list;
    public int recom_subscribe;
    public boolean reported;
    public String series_name;
    public int show_button;
    public String statusZH;
    public String tips;

    @Override
    public int getAdapterType() {
        return TYPE_OFFSHELF_GOODS;
    }
}
