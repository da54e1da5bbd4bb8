/*
 * A RecyclerView adapter in which subclasses only create and bind data rows, through
 * onCreateItemViewHolder and onBindItemViewHolder. This base class maps positions, gives header
 * and footer rows their view types and wraps their stored views in holders. Adding headers or
 * footers and setting data notify nothing, so callers have to notify the adapter after a change.
 */
package com.ralsavex.welmenex.module.live.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the live module: header rows, then the data rows, then footer rows. Header and
 * footer types are their index offset by HEADER_TYPE / FOOTER_TYPE; data rows take getItemType.
 */
public abstract class LiveAdvancedAdapter<VH extends LiveAdvancedAdapter.ViewHolder, M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemAdapterApi<VH, M> {
    /**
     * Data row types from getItemType must stay below 100000, or onCreateViewHolder treats them as
     * headers; for the same reason, header counts must stay below 100000.
     */
    private static final int HEADER_TYPE = 100000;
    private static final int FOOTER_TYPE = 200000;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    protected ItemClickListener<M> itemListener;
    protected List<M> data = new ArrayList<>();

    public abstract static class ViewHolder extends RecyclerView.ViewHolder implements PositionProvider {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void addHeaderView(View view) {
        headers.add(view);
    }

    @Override
    public void addFooterView(View view) {
        footers.add(view);
    }

    public void removeAllHeaderViews() {
        // Footers are kept; every data row moves up by the number of removed headers.
        headers.clear();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void setOnItemClickListener(ItemClickListener<M> listener) {
        itemListener = listener;
    }

    @Override
    public List<M> getData() {
        return data;
    }

    /**
     * A null list is ignored; the list is kept by reference and nothing is notified.
     */
    @Override
    public void setData(List<M> datasource) {
        if (datasource != null) {
            data = datasource;
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER_TYPE + position;
        }
        int index = position - headers.size();
        // With 2 headers and 3 data rows, positions 0 and 1 give 100000 and 100001, positions 2 to
        // 4 give getItemType(0) to getItemType(2), and position 5 gives 200000.
        return index < data.size() ? getItemType(index) : FOOTER_TYPE + index - data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE) {
            // Each header or footer is a single view. If it is still attached to an old parent it
            // is detached first, since adding a view that has a parent throws.
            View view = viewType >= FOOTER_TYPE ? footers.get(viewType - FOOTER_TYPE) : headers.get(viewType - HEADER_TYPE);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // These holders wrap the stored view as it is, and onBindViewHolder never binds them.
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only data positions are bound, and the cast relies on onCreateItemViewHolder having made
        // a VH for them.
        int index = position - headers.size();
        if (index >= 0 && index < data.size()) {
            onBindItemViewHolder((VH) holder, index);
        }
    }
}
