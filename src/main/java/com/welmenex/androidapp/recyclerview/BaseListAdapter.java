/*
 * Defines a row template for one view type: subclasses give the layout to inflate and fill a
 * holder from the full list and a position, with an optional recycle hook.
 */
package com.welmenex.androidapp.recyclerview;

import com.welmenex.androidapp.bean.Base_Bean;

import java.util.List;

public abstract class BaseListAdapter<T extends Base_Bean> {
    public abstract int getLayoutId();
    public void onRecycled(){}

    public abstract void bindView(ViewHolder holder, int position, List<T> items);
    private boolean deleted = false;

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

}
