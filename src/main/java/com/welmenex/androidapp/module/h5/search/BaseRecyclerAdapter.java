/*
 * Generic RecyclerView adapter that holds a list of items and a layout inflater for subclasses,
 * which supply onCreateViewHolder and onBindViewHolder. Its add, insert, remove and replace
 * helpers change the list and send RecyclerView change notifications. As the shared click
 * listener, it reads the clicked view's tag as the item position. Subclasses must therefore tag
 * each item view with an Integer position and register the adapter as that view's click listener.
 */
package com.welmenex.androidapp.module.h5.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {

    protected ItemClickListener itemClickListener;
    protected ItemViewClickListener itemViewClickListener;
    /**
     * May be the caller's own list, through the list constructor or setItems, so changes made here
     * and by the caller affect each other. It is null only if a null list is passed in.
     */
    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public BaseRecyclerAdapter(Context context, List<T> datas) {
        this.context = context;
        // Keeps the given list reference rather than copying it.
        this.items = datas;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public BaseRecyclerAdapter(Context context, T[] datas) {
        this.context = context;
        this.items = new ArrayList<>();
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Array elements are copied into a new ArrayList, so later changes to the array are not
        // seen.
        Collections.addAll(this.items, datas);
    }

    /**
     * 删除第i行上的数据
     *
     * @param i 删除的条目的数字下标
     * @return
     */
    private T removeElementAt(int i) {

        // An empty list returns null. With a single item, that item is removed whatever i is.
        // Otherwise the item at i is removed, and an index outside the list throws.
        if (items.size() < 2 && items.size() != 0) {

            T ret = items.remove(0);
            notifyDataSetChanged();
            return ret;
        } else if (items.size() == 0) {

            return null;
        }

        T ret = items.remove(i);
        notifyDataSetChanged();
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, items.size());
        return ret;

    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed through the list constructor or setItems.
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void addFirst(T item) {
        items.add(0, item);
        // Notifies a single insertion at the top, so existing rows shift down by one.
        notifyItemInserted(0);
    }

    /**
     * 向列表的第index条数据位置插入item数据
     */
    public void insertItem(T item, int index) {
        // Indexes past the end are clamped. For example, index 10 on a 3-item list inserts at
        // position 3, the end.
        int viewPosition = Math.min(index, items.size());
        items.add(viewPosition, item);
        notifyItemInserted(viewPosition);
    }

    /**
     * 添加多条数据
     *
     * @param addItems
     */
    public void addItems(List<T> addItems) {
        int lastPosition = items.size();
        items.addAll(addItems);

        notifyItemRangeChanged(lastPosition, addItems.size());
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void clearItems() {
        // Clears the list in place, which also empties a list shared with the caller.
        items.clear();
        notifyDataSetChanged();
    }

    //刷新itemview
    public T removeAt(int position) {
        return removeElementAt(position);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag must be an Integer position set while binding. A missing tag makes the
            // unboxing throw.
            itemClickListener.onItemClick((Integer) v.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void removeItem(T item) {
        int index = 0;
        ListIterator<T> iterator = items.listIterator();
        while (iterator.hasNext()) {
            // Matches by reference, not equals, so an equal but distinct object is not removed.
            if (iterator.next() == item) {
                iterator.remove();
                notifyItemRemoved(index);
            }
            index++;
        }

    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemViewClickListener(ItemViewClickListener itemViewClickListener) {
        this.itemViewClickListener = itemViewClickListener;
    }

    public interface ItemClickListener {

        void onItemClick(int position);
    }


    public interface ItemViewClickListener {
        void onItemViewClick(View view, int position);
    }
}
