/*
 * Wraps a data list in a RecyclerView adapter that can place fixed header views before the data
 * rows and footer views after them, while subclasses create and bind only the data rows through
 * onCreateAdvanceViewHolder and onBindAdvanceViewHolder. Positions run headers first, then data,
 * then footers, and getItemCount adds the three together. RecyclerView asks getItemViewType before
 * onCreateViewHolder, and that order matters here: getItemViewType gives each header and footer
 * slot the type (position + 1) * 100000 and records it in headerTypes or footerTypes, and
 * onCreateViewHolder turns that number back into the stored View. Binding skips header and footer
 * rows and gives data rows a zero-based data index. On grid and staggered grid layouts, header and
 * footer rows span the whole row.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AdvancedAdapter<VH extends AdvancedAdapter.ViewHolder, M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DataAdapterContract<VH, M> {
    /**
     * 头部View的类型具有唯一性
     */
    private ArrayList<View> headers = new ArrayList<>();
    /**
     * 尾部View的类型具有唯一性
     */
    private ArrayList<View> footers = new ArrayList<>();

    @Override
    public final void addHeaderView(View headerView) {
        // No notify call is made here or in the other header and footer mutators, so the
        // RecyclerView sees the change only after a later notify.
        headers.add(headerView);
    }

    @Override
    public final void addFooterView(View footerView) {
        footers.add(footerView);
    }

    /**
     * Every subclass's data-row holder extends this, which lets onBindViewHolder cast a data row's
     * holder to VH.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder implements PositionProvider {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    protected ItemClickListener<M> itemListener;

    @Override
    public void setItemClickListener(ItemClickListener<M> listener) {
        itemListener = listener;
    }

    protected List<M> data;

    @Override
    public List<M> getData() {
        return data;
    }

    public M getItem(int position) {
        // The position is a data index, not an adapter position; null comes back only when
        // getItemCount is zero.
        return getItemCount() != 0 ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 3 data items and 1 footer give 6 rows; with no data list the data
        // part counts as 0.
        if (headers.size() > 0 && footers.size() > 0) {
            return getDataCount() + headers.size() + footers.size();
        } else if (headers.size() > 0) {
            return getDataCount() + headers.size();
        } else if (footers.size() > 0) {
            return getDataCount() + footers.size();
        } else {
            return getDataCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A header at position p gets type (p + 1) * 100000, so position 1 gives 200000; recording
        // it lets onCreateViewHolder recognise the type later.
        if (headers.size() > 0 && position < headers.size()) {
            //头部View
            int headerType = (position + 1) * HEADER_TYPE_STEP;
            headerTypes.put(headerType, headerType);
            return headerType;
        } else if (footers.size() > 0 && position > getDataCount() - 1 + headers.size()) {
            //尾部View
            int footerType = (position + 1) * HEADER_TYPE_STEP;
            // Footers use the same formula on their adapter position: with 2 headers, 3 data items
            // and 1 footer, the footer at position 5 gets 600000.
            footerTypes.put(footerType, footerType);
            return footerType;
        }
        // Data rows take the subclass's type, which is 0 unless getViewType is overridden.
        return getViewType(position);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    /**
     * Maps an adapter position to a data index, or to -1 for a header or footer row; with 2
     * headers, position 4 maps to data index 2.
     */
    public int getRealPosition(int position) {
        if (headers.size() > 0 && position < headers.size()) {
            //头部View
            return -1;
        } else if (footers.size() > 0 && position > getDataCount() - 1 + headers.size()) {
            //尾部View
            return -1;
        }
        return position - headers.size();
    }

    /**
     * Inserting shifts the position, and so the view type, of every later header; an index past
     * the end makes the list throw IndexOutOfBoundsException.
     */
    public final void addHeaderAt(final int index, View headerView) {
        headers.add(index, headerView);
    }

    public int getDataCount() {
        return data != null ? data.size() : 0;
    }

    public int getFooterCount(){
        return null!=footers?footers.size():0;
    }

    public int getHeaderCount(){
        return null!=headers?headers.size():0;
    }

    public final void clearFooters(){
        footers.clear();
    }

    public final void clearHeaders(){
        headers.clear();
    }

    public final void removeHeader(View headerView){
        headers.remove(headerView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            // This replaces any span lookup already on the grid, and it is set only if a
            // GridLayoutManager is present when the adapter is attached.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header and footer rows fill the whole row. Data rows take one span.
                    return getRealPosition(position) == -1 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows show the View passed to addHeaderView or addFooterView unchanged,
        // so nothing is bound for them.
        if (footers.size() > 0 && position > getDataCount() - 1 + headers.size()) {
            //尾部View
            return;
        }
        if (headers.size() > 0) {
            if (position < headers.size()) {
                //头部View
                return;
            }
            // The cast to VH is unchecked; the index passed on is the data index, so position 3
            // with 2 headers binds item 1.
            onBindAdvanceViewHolder((VH) holder, position - headers.size());
        } else {
            // With no headers the subtraction is of 0, so the adapter position is already the data
            // index.
            onBindAdvanceViewHolder((VH) holder, position - headers.size());
        }
    }

    /**
     * View types already handed out for header rows, keyed and valued by the type itself; entries
     * are never removed, so a type stays registered after the headers change.
     */
    private SparseIntArray headerTypes = new SparseIntArray();

    /**
     * The same registry for footer types.
     */
    private SparseIntArray footerTypes = new SparseIntArray();

    /**
     * 在一个离散的系数来确定，每一个头部View和尾部View的类型
     */
    private static final int HEADER_TYPE_STEP = 100000;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header type divides back to its position, so 200000 / 100000 - 1 = 1 selects
        // headers.get(1); the size check stops a stale type from indexing past a shortened header
        // list.
        if (headerTypes.size() > 0 && headerTypes.get(viewType, -1) != -1 && viewType / HEADER_TYPE_STEP - 1 < headers.size()) {
            //头部View
            return new HeaderViewHolder(headers.get(viewType / HEADER_TYPE_STEP - 1));
        } else if (footerTypes.size() > 0 && footerTypes.get(viewType, -1) != -1) {
            //尾部View
            int index = viewType / HEADER_TYPE_STEP - 1 - getDataCount() - headers.size();
            // The footer index removes the header and data rows: with 2 headers and 3 data items,
            // type 600000 gives 6 - 1 - 3 - 2 = 0, the first footer, so the data count must be the
            // same as when the type was made.
            return new FooterViewHolder(footers.get(index));
        }
        return onCreateAdvanceViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        boolean isStaggeredGridLayout = false;
        // The flag is set for header and footer rows, judged by the holder's layout position.
        if ((headers.size() > 0 && holder.getLayoutPosition() < headers.size()) || (footers.size() > 0 && holder.getLayoutPosition() > getDataCount() - 1 + headers.size())) {
            isStaggeredGridLayout = true;
        }
        // Only items of a StaggeredGridLayoutManager get full span here; grid layouts are handled
        // by the span lookup from onAttachedToRecyclerView.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (isStaggeredGridLayout) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }
        }
    }

    @Override
    public void setData(List<M> mDataList) {
        // A null list is ignored and the previous data is kept; the list is stored by reference,
        // and no notify call follows.
        if (mDataList == null) {
            return;
        }
        data = mDataList;
    }

    public void onItemClicked(final View view, final int position) {
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
            // Kept out of the recycle pool, so the supplied View stays with this one holder.
            setIsRecyclable(false);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
            setIsRecyclable(false);
        }
    }
}
