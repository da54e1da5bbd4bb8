/*
 * Wraps the multi-template list adapter with fixed header and footer views placed before and after
 * the data rows. Positions fall into three bands: headers at 0..h-1, data at h..h+d-1, and footers
 * after that. Data positions are shifted back by h before they reach the parent's type lookup and
 * binding. Header and footer views are stored under keys that double as their view types, so
 * onCreateViewHolder can recognise such a type and wrap the stored view instead of inflating a
 * layout. In a grid, headers and footers take a full row.
 */
package com.welmenex.androidapp.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.bean.Base_Bean;

import java.util.List;

public class HeadFootAdapter<T extends Base_Bean> extends MultTemplateAdapter {
    /**
     * 头部的viewType的起始标志
     */
    public static final int HEADER_TYPE_BASE = 100;
    /**
     * 底部的viewType的起始标志
     */
    public static final int FOOTER_TYPE_BASE = 200;
    /**
     * 用来保存头部
     */
    public SparseArrayCompat<View> headers = new SparseArrayCompat<>();
    /**
     * 用来保存底部
     */
    public SparseArrayCompat<View> footers = new SparseArrayCompat<>();

    public HeadFootAdapter(Context context, List list) {
        super(context, list);
    }


    public HeadFootAdapter(Context context) {
        super(context);
    }

    public HeadFootAdapter(Context context, List list, int templateId) {
        super(context, list, templateId);
    }

    public HeadFootAdapter(Context context, int templateId) {
        super(context, templateId);
    }

    /**
     * valueAt(0) gives the footer stored under the lowest key, which is 200 when footers have only
     * been added.
     */
    public View getFirstFooter(){
        return footers.valueAt(0);
    }

    public int getFooterCount(){
        return footers.size();
    }

    public int getHeaderCount(){
        return headers.size();
    }

    /**
     * Counts only data rows through the parent's count, because this class's getItemCount also
     * adds headers and footers.
     */
    public int getDataCount(){
        return super.getItemCount();
    }

    /**
     * With 2 headers and 5 data rows the limit is 2 + 5 - 1 = 6, so positions 7 and up are
     * footers.
     */
    public boolean isFooter(int position) {
        return position > headers.size() + getDataCount() - 1;
    }

    public boolean isHeader(int position) {
        return position < headers.size();
    }


    public void clearFooters(){
        footers.clear();
    }

    public void clearHeaders(){
        headers.clear();
    }
    /**
     * index is a position among the headers, not a view type key; indexes at or past the header
     * count are ignored.
     */
    public void removeHeader(int index) {
        if (headers != null && index < headers.size())
            headers.removeAt(index);
    }
    /**
     * 增加头部
     */
    public void addHeader(View view) {
        if (headers != null) {
            // Keys start at 100 and each new key is one above the last, so the first header gets view type 100
            // and the second 101; these keys double as view types and must not clash with data row
            // types.
            headers.put(headers.size() == 0 ? HEADER_TYPE_BASE : headers.keyAt(headers.size() - 1) + 1, view);
        }
    }

    /**
     * 增加底部
     */
    public void addFooter(View view) {
        if (footers != null) {
            // The first footer gets key 200 and the second 201; like header keys, these serve as
            // view types.
            footers.put(footers.size() + FOOTER_TYPE_BASE, view);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size()+footers.size()+getDataCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)){
            return headers.keyAt(position);
        }else if (isFooter(position)){
            // With 2 headers and 5 data rows, position 7 maps to footer index 7 - 5 - 2 = 0,
            // giving type 200.
            return footers.keyAt(position- getDataCount()-headers.size());
        }else{
            // Data rows ask the parent with the position shifted past the headers, so with 2
            // headers position 3 becomes data index 1.
            return super.getItemViewType(position-headers.size());
        }
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only if a GridLayoutManager is already set when the adapter
        // is attached.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;

            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Headers and footers span the full grid width, while each data row takes one
                    // span.
                    return isHeader(position)||isFooter(position)?manager.getSpanCount():1;
                }
            });
            manager.setSpanCount(manager.getSpanCount());
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header and footer views are supplied ready-made, so nothing is bound to them.
        if (isFooter(position)||isHeader(position)) {
            return;
        }
        super.onBindViewHolder(holder, position-headers.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header keys are checked first, then footer keys, so a data view type equal to one of
        // those keys would get the stored view instead of an inflated layout. Wrapped views also
        // get no click listeners, unlike holders built by the parent.
        if (headers.get(viewType) != null) {
            return ViewHolder.wrap(headers.get(viewType),context);
        } else if (footers.get(viewType) != null) {
            return ViewHolder.wrap(footers.get(viewType),context);
        }
        return super.onCreateViewHolder(parent,viewType);
    }

}
