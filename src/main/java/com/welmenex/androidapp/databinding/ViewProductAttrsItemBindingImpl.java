/*
 * Concrete binding for view_product_attrs_item that maps the root and five id'd views into a
 * six-slot array, then passes them to the parent in the parent's own parameter order. mDirtyFlags
 * tracks pending work. The layout has no variables or observable fields, so executeBindings clears
 * the flag and changes no view.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.ProductAttrsCapacityView;
import com.welmenex.androidapp.module.product.view.ProductSizeCompareView;

public class ViewProductAttrsItemBindingImpl extends ViewProductAttrsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table, 1 to 5, with the root LinearLayout in slot 0, hence size 6 in
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAttrName, 1);
        sViewsWithIds.put(R.id.vRightContent, 2);
        sViewsWithIds.put(R.id.tvAttrValue, 3);
        sViewsWithIds.put(R.id.vCapacityView, 4);
        sViewsWithIds.put(R.id.vSizeCompareView, 5);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;

    // Non-zero while bindings are pending; -1 marks everything dirty.
    private long mDirtyFlags = -1;

    public ViewProductAttrsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewProductAttrsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants name, value, capacity, right content and size compare, so the slots are
        // taken as 1, 3, 4, 2 and 5, not in numeric order.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (ProductAttrsCapacityView) bindings[4]
            , (LinearLayout) bindings[2]
            , (ProductSizeCompareView) bindings[5]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        // Drops the tag used for mapping; setRootTag then stores this binding on the root view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks bit 1, the only dirty bit, and requestRebind lets the framework run
            // executeBindings later.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, since invalidateAll runs in the constructor, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because the layout declares no variables; every id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
