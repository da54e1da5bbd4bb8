/*
 * Folds a TextView's text to the maxLines it was built with and unfolds it through two outside
 * views. Clicking the expand view lifts the line limit, clicking the shrink view restores it.
 * After each text change, resize or toggle, the full line count is measured on a separate
 * StaticLayout and only the control matching the current state is shown, both hidden when the text
 * fits. The expand listener hears each toggle.
 */
package com.welmenex.androidapp.view.textview.expand;

import android.content.Context;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠的TextView：折叠时最多显示布局里设定的 maxLines 行，展开时显示全部。
 * 外部的展开/折叠视图是它的开关：文本超出 maxLines 时，折叠状态显示展开视图，展开状态显示折叠视图。
 */
public class ExpandableTextView extends TextView {

    public interface OnExpandListener {

        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    /**
     * Set by TextView's constructor through setText, before the fields below are initialised.
     */
    private BufferType bufferType;
    /**
     * Read once in the constructor, so later outside setMaxLines calls do not change the folded
     * height.
     */
    private final int shrinkLines;
    private boolean expanded;
    private View expandView;
    private View shrinkView;
    private OnExpandListener expandListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // -1 when no maxLines is set: the text is then never cut and neither control shows.
        shrinkLines = getMaxLines();
    }

    public void setExtraExpandView(View view) {
        expandView = view;
        // Replaces any click listener the view already had.
        view.setOnClickListener(v -> setExpanded(true));
        updateExtraViews();
    }

    public void setExtraShrinkView(View view) {
        shrinkView = view;
        view.setOnClickListener(v -> setExpanded(false));
        updateExtraViews();
    }

    public void setExpandListener(OnExpandListener listener) {
        expandListener = listener;
    }

    public BufferType getBufferType() {
        return bufferType;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        bufferType = type;
        super.setText(text, type);
        // The line count is known only once laid out.
        post(this::updateExtraViews);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width changes how many lines the text wraps to, so the controls are rechecked once
        // this layout pass is done.
        post(this::updateExtraViews);
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        // Integer.MAX_VALUE means no limit; folding goes back to the constructor's count.
        setMaxLines(expand ? Integer.MAX_VALUE : shrinkLines);
        updateExtraViews();
        if (expandListener == null) return;
        if (expand) {
            expandListener.onExpand(this);
        } else {
            expandListener.onShrink(this);
        }
    }

    private void updateExtraViews() {
        // Controls appear only with a positive limit and text that needs more lines: with maxLines
        // 3, five wrapped lines show the expand view while folded and the shrink view while
        // expanded; three lines hide both.
        boolean cut = shrinkLines > 0 && fullLineCount() > shrinkLines;
        if (expandView != null) expandView.setVisibility(cut && !expanded ? VISIBLE : GONE);
        if (shrinkView != null) shrinkView.setVisibility(cut && expanded ? VISIBLE : GONE);
    }

    private int fullLineCount() {
        // The text area width; before layout it is 0 or less, the count is 0 and both controls
        // stay hidden until a posted recheck.
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = getText();
        if (width <= 0 || text == null) return 0;
        // A separate layout with no line limit is needed, since the view's own layout stops
        // counting at maxLines while folded.
        return StaticLayout.Builder.obtain(text, 0, text.length(), getPaint(), width).build().getLineCount();
    }
}
