/*
 * An adapter base whose bindView simply forwards to convert, so subclasses bind each item by
 * implementing convert with the holder, the position and the full item list.
 */
package com.welmenex.androidapp.recyclerview;

import com.welmenex.androidapp.bean.Base_Bean;

import java.util.List;

/**
 * 列表项模板: 子类在 convert 中绑定数据
 */
public abstract class ItemDelegate<T extends Base_Bean> extends BaseListAdapter<T> {

    public abstract void convert(ViewHolder holder, int position, List<T> items);

    @Override
    public void bindView(ViewHolder holder, int position, List<T> items) {
        convert(holder, position, items);
    }
}
