/*
 * Callback that receives the clicked item's model and its position.
 */
package com.ralsavex.welmenex.module.live.adapter;

public interface ItemClickListener<M> {

    void onItemClick(M data, int position);
}
