/*
 * Holds a list reference that getCount and getItem read, with a null list counting as zero items.
 * replaceData swaps the reference without notifying, so the caller must follow it with
 * notifyDataChanged. That call forwards to the single registered listener; a later registration
 * replaces the earlier one. Subclasses build each tag's view in getView.
 */
package com.welmenex.androidapp.module.search.tagview;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout的数据适配器，数据变化后调用 {@link #notifyDataChanged()} 重建标签
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> datas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        this.onDataChangedListener = listener;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public void replaceData(List<T> datas) {
        this.datas = datas;
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
