/*
 * Lets a view holder report its position with header views excluded.
 */
package com.welmenex.androidapp.module.product.adapter;

/**
 * 由于添加了头尾部视图，显示实际position接口
 */
public interface PositionProvider {
    int getAdpPosition();
}
