/*
 * Concrete binding for view_product_card. mapBindings walks the root's tree into fourteen slots,
 * with the root in slot 0 and the thirteen views with ids placed by the static table, and the
 * private constructor casts slots 1 to 13 into the parent's fields. No expressions are bound, so
 * the rebind cycle only sets and clears a dirty flag. invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings resets it. Each access to the flag
 * holds the binding's lock.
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
public class ViewProductCardBindingImpl extends ViewProductCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its index in the bindings array, counted 1 to 13 in alphabetical
        // order of the ids. The numbers must stay in step with the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.actImageView, 1);
        sViewsWithIds.put(R.id.adView, 2);
        sViewsWithIds.put(R.id.bannerTagContainer, 3);
        sViewsWithIds.put(R.id.bannerTagImageView, 4);
        sViewsWithIds.put(R.id.bottomView, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.leftDecorImageView, 7);
        sViewsWithIds.put(R.id.liveIconView, 8);
        sViewsWithIds.put(R.id.overlayLayout, 9);
        sViewsWithIds.put(R.id.productRootLayout, 10);
        sViewsWithIds.put(R.id.rightDecorImageView, 11);
        sViewsWithIds.put(R.id.rootLayout, 12);
        sViewsWithIds.put(R.id.sellerTextView, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus thirteen id slots. Leaving this count below the highest index
        // in the table would give mapBindings too small an array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewProductCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is skipped here because it holds the top LinearLayout, which the parent stores as
        // the root rather than as a field. The other slots are cast in table order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.welmenex.androidapp.module.product.view.ProductListItemBottomViewB) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.welmenex.androidapp.module.product.view.ProductOverlayView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Kept separately because the root has no id entry in the table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Replaces the root's layout tag with this binding, so binding the same view again can
        // return this object.
        setRootTag(root);
        // Leaves the binding dirty so the first scheduled rebind runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag field starts with every bit set. This narrows it to the one bit the layout
            // uses, and any non-zero value still means pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings hold, so
            // it sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered since the parent was given 0 local fields, so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag and updates no view. Once this has run, hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
