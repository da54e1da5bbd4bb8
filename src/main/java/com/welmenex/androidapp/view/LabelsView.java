/*
 * A wrapping flex row of TextView labels built from a data list, with single selection. Clicking a
 * label asks the interceptor, then updates the selected state of all children and notifies the
 * listener. The click handler uses the child index as the label's position, so the children must
 * be exactly the labels added by setLabels.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * 标签组：一行排不下时换行；点击一个标签选中它（单选），拦截器可以拒绝这次切换
 */
public class LabelsView extends FlexboxLayout {
    private OnSelectChangeInterceptor interceptor;
    private OnLabelSelectListener selectListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlexWrap(FlexWrap.WRAP);
    }

    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // The old labels are removed first, and a null list leaves the view empty. The provider
        // receives the new TextView before its text is set, so it can style the label as well.
        removeAllViews();
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final T data = labels.get(i);
            final TextView label = new TextView(getContext());
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(v -> toggle(label, data, position));
            addView(label);
        }
    }

    private void toggle(TextView label, Object data, int position) {
        // Clicking the selected label unselects it. Example: with B selected, clicking C selects
        // only C and reports (C, true, 2); clicking C again leaves nothing selected and reports
        // (C, false, 2). An interceptor that returns true cancels both the change and the listener
        // call.
        boolean isSelectNow = !label.isSelected();
        if (interceptor != null && interceptor.onIntercept(label, data, isSelectNow, label.isSelected(), position)) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position && isSelectNow);
        }
        if (selectListener != null) selectListener.onLabelSelectChange(label, data, isSelectNow, position);
    }

    public void setOnSelectChangeIntercept(OnSelectChangeInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectListener listener) {
        this.selectListener = listener;
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public interface OnSelectChangeInterceptor {
        boolean onIntercept(TextView label, Object data, boolean isSelectNow, boolean isAlreadySelect, int position);
    }

    public interface OnLabelSelectListener {
        void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position);
    }
}
