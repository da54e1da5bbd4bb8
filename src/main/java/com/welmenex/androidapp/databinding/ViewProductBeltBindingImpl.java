/*
 * Concrete binding for view_product_belt. ViewDataBinding.mapBindings walks the inflated tree once
 * and fills a twenty-slot array: slot 0 holds the root LinearLayout and slots 1 to 19 hold the
 * views listed in the static id table. The private constructor casts each slot to the parent's
 * field type in the order the parent declares, keeps the root in mboundView0, clears the root's
 * tag, records itself on the root and then calls invalidateAll. With no layout variables, the only
 * state is mDirtyFlags, guarded by the object's lock: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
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
public class ViewProductBeltBindingImpl extends ViewProductBeltBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Entries are keyed by view id, with the slot as value. Slots 1 to 19 follow the parent's
        // field order, so slot n feeds the nth view parameter; for example, R.id.tvPayPrice at 11
        // lands in tvPayPrice.
        sViewsWithIds.put(R.id.ivActTitle, 1);
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.ivRightArrow, 3);
        sViewsWithIds.put(R.id.ivSalePriceIcon, 4);
        sViewsWithIds.put(R.id.tvActTips, 5);
        sViewsWithIds.put(R.id.tvActTitle, 6);
        sViewsWithIds.put(R.id.tvAddCartNum, 7);
        sViewsWithIds.put(R.id.tvDiscount, 8);
        sViewsWithIds.put(R.id.tvDiscountPostfix, 9);
        sViewsWithIds.put(R.id.tvOriginalPrice, 10);
        sViewsWithIds.put(R.id.tvPayPrice, 11);
        sViewsWithIds.put(R.id.tvPriceSymbol, 12);
        sViewsWithIds.put(R.id.tvPublicPrefix, 13);
        sViewsWithIds.put(R.id.tvSalePrice, 14);
        sViewsWithIds.put(R.id.tvSalePricePrefix, 15);
        sViewsWithIds.put(R.id.vActTimer, 16);
        sViewsWithIds.put(R.id.vLeftContent, 17);
        sViewsWithIds.put(R.id.vPublicPrice, 18);
        sViewsWithIds.put(R.id.vRightContent, 19);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductBeltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the nineteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ViewProductBeltBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first so that setRootTag can store this binding on it.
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
                // Any set bit counts as pending, including the all-ones value the field holds
                // before invalidateAll narrows it to 0x1.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to zero is the whole pass, since no expressions read any variables.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
