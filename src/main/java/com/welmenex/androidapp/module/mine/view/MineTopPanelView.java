/*
 * Container that aligns its inflated content to the end and centres it vertically, then forwards
 * base info unchanged to the nested top-right panel.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.MineBaseInfoBean;
import com.welmenex.androidapp.databinding.ViewMineTopPanelBinding;
import com.welmenex.androidapp.view.lifecycle.LifecycleLinearLayout;

public final class MineTopPanelView extends LifecycleLinearLayout {

    private final ViewMineTopPanelBinding binding;

    public MineTopPanelView(Context context) {
        this(context, null);
    }

    public MineTopPanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineTopPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        binding = ViewMineTopPanelBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(final MineBaseInfoBean bean) {
        // A null bean is passed on as is; the child's `setData` returns early on null.
        binding.topRightPanel.setData(bean);
    }


}
