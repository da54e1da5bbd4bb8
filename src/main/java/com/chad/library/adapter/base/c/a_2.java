/*
 * Abstract binder from items of type T into holders of type V. Subclasses implement e(), b() and
 * a(). The c() hook does nothing and d() returns false unless overridden.
 */
package com.chad.library.adapter.base.c;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class a_2<T, V extends BaseViewHolder> {

    public List<T> b;

    public Context a;


    public abstract int e();

    public abstract int b();

    /**
     * 把要显示的数据填到Holder里
     * @param helper
     * @param item
     * @param position
     */
    public abstract void a(V helper, T item, int position);

    public void c(V helper, T item, int position) {

    }

    public boolean d(V helper, T item, int position){
        return false;
    }
}
