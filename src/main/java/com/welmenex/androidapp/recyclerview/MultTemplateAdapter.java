/*
 * Adapts a list of beans to RecyclerView rows by handing each view type to a template kept in a
 * TemplateRegistry. getItemViewType asks the registry for a type, and onCreateViewHolder inflates
 * that type's template layout and attaches click and long-click handlers. onBindViewHolder then
 * passes the holder, the position and the whole list to the registry for binding. The item list is
 * held by reference and can be swapped or mutated, but only setData also refreshes the view, so
 * other changes need the caller to notify. Templates must be registered before the RecyclerView
 * asks for rows.
 */
package com.welmenex.androidapp.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.bean.Base_Bean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class MultTemplateAdapter<T extends Base_Bean> extends RecyclerView.Adapter<ViewHolder> {
    public static final int SINGLE_TYPE = 1;
    public TemplateRegistry templates;
    public Context context;

    public OnItemClickListener itemClickListener;

    public OnItemLongClickListener longClickListener;
    /**
     * Last holder built by onCreateViewHolder, overwritten on each creation.
     */
    ViewHolder currentHolder;
    /**
     * Shared by reference with whoever supplied it, so outside changes to that list show up here.
     */
    public List<T> items;

    public MultTemplateAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.templates = new TemplateRegistry<T>();
    }


    /**
     * item长点击监听
     */
    private void setupLongClick(ViewHolder holder) {
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener is read when the long press happens, so one set after holders exist
                // still applies.
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(v);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    /**
     * 绑定item长点击监听
     */
    public void setOnItemLongClickListener(final OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public void setItemListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** 替换全部数据并刷新 */
    public void setData(List<T> list) {
        // Keeps the given list itself rather than a copy; null is allowed and gives a count of
        // zero.
        this.items = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With only the default template every row gets the default type; otherwise the bean's own
        // type is used, or -1 if no template is registered for it.
        return templates.isSingleTemplate() ? templates.defaultType : templates.getTypeOf(items.get(position));
    }

    public void addTemplate(int viewType, BaseListAdapter template) {
        templates.register(viewType, template);
    }

    public void addDefaultTemplate(BaseListAdapter template) {
        templates.registerDefault(template);
    }

    /** 设置默认的列表项模板 */
    public void setItemDelegate(BaseListAdapter template) {
        addDefaultTemplate(template);
    }

    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method; null or
     * empty input does nothing.
     */
    public void addItems(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
    }

    /**
     * pos must lie within 0..size, as for List.add; a null bean is ignored, and nothing is
     * notified.
     */
    public void insertItem(int pos, T bean) {
        if (bean == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(pos, bean);
    }

    /**
     * Puts the new items before the current ones, keeping their order.
     */
    public void prependItems(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(0, list);
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Returns null past the end of the list or when no list is set.
     */
    public T getItem(int posi) {
        if (items != null && items.size() > posi) {
            return items.get(posi);
        }
        return null;
    }

    public BaseListAdapter getTemplate(int viewType) {
        return templates.get(viewType);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public MultTemplateAdapter(Context context) {
        this.context = context;
        this.templates = new TemplateRegistry<T>();
    }

    public MultTemplateAdapter(Context context, List<T> items, int item_layout) {
        this.context = context;
        this.items = items;
        this.templates = new TemplateRegistry<T>();
    }

    public MultTemplateAdapter(Context context, int item_layout) {
        this.context = context;
        this.templates = new TemplateRegistry<T>();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is used as an index into items, so a subclass that adds rows before the data
        // must shift it first.
        templates.bind(holder, position, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the template registered for viewType; click handlers are attached
        // once per holder, not on every bind.
        currentHolder = ViewHolder.create(templates.getLayoutId(viewType), context, parent);
        setupClick(currentHolder);
        setupLongClick(currentHolder);
        return currentHolder;
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        // Lets the template for the holder's view type run its recycle hook; types with no
        // template are skipped.
        templates.onRecycled(holder);
    }

    public void clearTemplates() {
        templates.clear();
    }

    public void removeItem(int position) {
        if (items == null) {
            return;
        }
        // Removes by index, while removeItemObject below removes by equals, because List.remove is
        // overloaded.
        items.remove(position);
    }

    public void removeItemObject(Object object) {
        if (items == null) {
            return;
        }
        items.remove(object);
    }

    /**
     * Callbacks receive only the clicked row view, so a caller that needs the position must derive
     * it from the view.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view);
    }


    public void setupClick(ViewHolder holder) {
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is read at click time, so setting it after rows are created still
                // works; setItemListener and setOnItemClickListener set the same field.
                if (MultTemplateAdapter.this.itemClickListener != null) {
                    MultTemplateAdapter.this.itemClickListener.onItemClick(v);
                }
                // Reports the click to the analytics auto-tracking helper after the app's listener
                // has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    /**
     * 绑定item点击监听
     */
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }




}
