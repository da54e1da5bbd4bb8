/*
 * Inflates a layout holding an ExpandableTextView plus separate expand and shrink label views,
 * hands those labels to the ExpandableTextView, and registers itself as its expand listener.
 * Expand and shrink events from the inner view are forwarded to one optional ExpandShrinkListener
 * without the view argument. Text set here goes to the inner view, keeping its current buffer
 * type.
 */
package com.welmenex.androidapp.view.textview.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;

/**
 * 可折叠的TextView，基于 {@link ExpandableTextView ExpandableTextView}
 */
public class ExpandShrinkTextView extends RelativeLayout implements ExpandableTextView.OnExpandListener {

    public interface ExpandShrinkListener {

        /**
         * 展开事件
         */
        void onExpand();

        /**
         * 折叠事件
         */
        void onShrink();
    }

    /**
     * Set in initViews during construction, so setText relies on the constructor having run
     * initViews.
     */
    private ExpandableTextView expandableTextView;
    private ExpandShrinkListener listener;

    public ExpandShrinkTextView(Context context) {
        this(context, null);
    }

    public ExpandShrinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandShrinkTextView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * The layout must be inflated and attached to this view before initViews, since findViewById
     * searches these children.
     */
    public ExpandShrinkTextView(Context context, AttributeSet attrs, int defStyle, int styleRes) {
        super(context, attrs, defStyle, styleRes);
        LayoutInflater.from(context).inflate(R.layout.expand_shrink_text_view, this, true);
        initViews();
    }

    private void initViews() {
        expandableTextView = findViewById(R.id.expandable_tv);
        TextView expandTextView = findViewById(R.id.expand_tv);
        TextView shrinkTextView = findViewById(R.id.shrink_tv);
        expandableTextView.setExtraExpandView(expandTextView);
        expandableTextView.setExtraShrinkView(shrinkTextView);
        expandableTextView.setExpandListener(this);
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        // With no listener set, expand and shrink events are dropped.
        if (null != this.listener) {
            this.listener.onExpand();
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        if (null != this.listener) {
            this.listener.onShrink();
        }
    }

    /**
     * 设定展开/折叠监听器
     */
    public void setOnExpandShrinkListener(final ExpandShrinkListener listener) {
        this.listener = listener;
    }

    /**
     * 设定文本内容
     */
    public void setText(final CharSequence text) {
        // Passing the inner view's current buffer type keeps whatever type it already uses.
        this.expandableTextView.setText(text, this.expandableTextView.getBufferType());
    }

}
