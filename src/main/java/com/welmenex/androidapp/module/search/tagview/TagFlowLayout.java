/*
 * setAdapter registers this layout as the adapter's change listener and builds the tags at once.
 * Each later notifyDataChanged removes all children and asks the adapter for fresh views in order,
 * which FlowLayout then arranges. Each tag's click handler carries its own position and reads the
 * tag click listener at click time.
 */
package com.welmenex.androidapp.module.search.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由 {@link TagAdapter} 提供标签的流式布局，标签可点击
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public TagAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        // The adapter must be non-null, since it is used right away to register this layout.
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    @Override
    public void onChanged() {
        removeAllViews();
        bindTags(adapter);
    }

    /**
     * The generic helper captures the wildcard type, so getView receives the same item type that
     * getItem returned.
     */
    private <T> void bindTags(TagAdapter<T> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }
}
