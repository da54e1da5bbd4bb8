package com.welmenex.androidapp.module.product.adapter;

/**
 * M is the type of the clicked item's data.
 */
public interface ItemClickListener<M> {
    /**
     * item被点击回调接口
     *
     * @param data     item data
     * @param position 点击位置
     */
    void onItemClick(M data, int position);
}
