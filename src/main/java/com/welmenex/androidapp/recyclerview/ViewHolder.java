/*
 * Holds one row view and caches its child views by id, so each id is searched with findViewById
 * only until a lookup in that holder succeeds. Holders are made either by inflating a layout into
 * a parent or by wrapping an existing view.
 */
package com.welmenex.androidapp.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArrayCompat<View> views;
    private View itemView;

    public ViewHolder(View itemView) {
        super(itemView);
        this.itemView=itemView;
        views = new SparseArrayCompat<View>();
    }

    public static ViewHolder create(int layoutId, Context cxt, ViewGroup parent){
        // With attachToRoot false the parent's layout params are applied, but RecyclerView
        // attaches the view itself.
        View v=LayoutInflater.from(cxt).inflate(layoutId,parent,false);
        return new ViewHolder(v);
    }

    public static ViewHolder wrap(View v,Context cxt){
        return new ViewHolder(v);
    }

    public View getItemView() {
        return itemView;
    }
    /**
     * 获取holder中的view控件
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so the view is searched again on the next call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a T that does not match the view's class fails at the caller's
        // assignment.
        return (T) view;
    }

    public <T extends View> T getViewWithParams(int viewId, ViewGroup.LayoutParams lp) {
        View view = views.get(viewId);
        // Layout params are applied only on the first lookup; later calls with other params leave
        // the cached view unchanged.
        if (view == null) {
            view = itemView.findViewById(viewId);
            view.setLayoutParams(lp);
            views.put(viewId, view);
        }
        return (T) view;
    }


}
