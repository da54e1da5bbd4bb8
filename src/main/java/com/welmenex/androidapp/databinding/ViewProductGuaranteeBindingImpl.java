/*
 * Concrete binding for view_product_guarantee. The public constructor walks the inflated tree once
 * with ViewDataBinding.mapBindings, which puts the root at index 0 and each view whose id is in
 * sViewsWithIds at its listed index. The private constructor then casts those slots into the
 * parent's fields. The layout has no variables and no observed fields, so the dirty flag only
 * records a pending rebind: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.widget.layout.HblLinearLayout;

public class ViewProductGuaranteeBindingImpl extends ViewProductGuaranteeBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final HblLinearLayout mboundView0;
    /**
     * Nonzero while a rebind is pending. It is read and written under this object's lock because
     * invalidateAll and executeBindings may run on different threads.
     */
    private long mDirtyFlags;

    public ViewProductGuaranteeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve ids registered in the static block. Adding an id
        // there without raising this count would leave the array too short.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewProductGuaranteeBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Indexes follow sViewsWithIds, not the parameter order. For example, R.id.tvService maps
        // to 10, so bindings[10] is passed fourth as tvService, and R.id.vIdentify maps to 1, so
        // bindings[1] is passed fifth.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[10], (RelativeLayout) bindings[1], (RelativeLayout) bindings[5], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[11], (LinearLayout) bindings[12], (View) bindings[8]);
        // -1 sets every bit, but invalidateAll below overwrites it with 1 before anything reads
        // it.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (HblLinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        // Stores this binding in the root's tag so it can be looked up again from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Accepts any id and value without storing anything and always returns true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered (count 0 above), so no change is ever reported as
     * handled.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vIdentify, 1);
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.ivIdentify, 3);
        sViewsWithIds.put(R.id.tvRightText, 4);
        sViewsWithIds.put(R.id.vProcess, 5);
        sViewsWithIds.put(R.id.vProcessItems, 6);
        sViewsWithIds.put(R.id.vProcessDividers, 7);
        sViewsWithIds.put(R.id.vServicesDivider, 8);
        sViewsWithIds.put(R.id.vService, 9);
        sViewsWithIds.put(R.id.tvService, 10);
        sViewsWithIds.put(R.id.vServiceFirstLine, 11);
        sViewsWithIds.put(R.id.vServiceSecondLine, 12);
    }
}
