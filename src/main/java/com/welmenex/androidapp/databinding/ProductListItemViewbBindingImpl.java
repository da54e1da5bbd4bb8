/*
 * Concrete binding for the list item layout. An id table assigns eight views to slots 1 to 8,
 * mapBindings fills a nine-slot array whose slot 0 is the root LinearLayout, and the private
 * constructor casts each slot into one base class field. With no variables or observed fields, the
 * dirty-flag cycle only sets and clears one bit.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ProductListItemViewbBindingImpl extends ProductListItemViewbBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.maiDian maps to slot 1, and bindings[1] is the second view argument to the
        // base constructor, so it lands in maiDian.
        sViewsWithIds.put(R.id.maiDian, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.priceActIcon, 4);
        sViewsWithIds.put(R.id.discountB, 5);
        sViewsWithIds.put(R.id.tagLayout, 6);
        sViewsWithIds.put(R.id.productTagView1, 7);
        sViewsWithIds.put(R.id.productTagView2, 8);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public ProductListItemViewbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers the root in slot 0 and the eight ids in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProductListItemViewbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.welmenex.androidapp.view.NetworkTextView) bindings[2]
            , (com.welmenex.androidapp.view.PriceTextView2) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.welmenex.androidapp.module.product.view.ProductTagView) bindings[7]
            , (com.welmenex.androidapp.module.product.view.ProductTagView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is found through its layout tag rather than an id, and the tag is cleared once
        // mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Schedules a rebind that will only clear the flag.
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
        // No variables exist: any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no expressions are evaluated.
            mDirtyFlags = 0;
        }
    }
}
