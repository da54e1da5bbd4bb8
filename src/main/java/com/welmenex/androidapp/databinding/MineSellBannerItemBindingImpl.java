/*
 * Concrete binding for mine_sell_banner_item that carries no variables and observes no fields. The
 * public constructor collects the root and the five id views into a six-slot array. The private
 * constructor casts slots 1 to 5 into the base fields, keeps slot 0 as the root LinearLayout, tags
 * the root with this binding and calls invalidateAll to schedule one rebind. executeBindings only
 * zeroes mDirtyFlags, so that rebind updates no views.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

/**
 * Layout with no variables: slot 0 is the root, the other slots are the views with ids.
 */
public class MineSellBannerItemBindingImpl extends MineSellBannerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is the root, and each number must match the cast
        // at the same index in the private constructor.
        sViewsWithIds.put(R.id.incTag, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.tagView, 3);
        sViewsWithIds.put(R.id.tvButton, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MineSellBannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is one root slot plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MineSellBannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.welmenex.androidapp.module.mine.view.MineSellCounterView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable id while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
