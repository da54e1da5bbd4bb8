/*
 * Binds the size comparison layout, whose root LinearLayout holds three included item layouts,
 * each with its own ViewProductSizeCompareItemBinding. After mapping them, the constructor
 * registers the three children as contained and marks everything dirty. From then on
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each fan out from this
 * binding to the three children, so callers drive only the parent.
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
 * Layout with no variables: slot 0 is the root, the other slots are the views with ids and the included layouts.
 */
public class ViewProductSizeCompareBindingImpl extends ViewProductSizeCompareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 is the slot count. setIncludes(0, ...) puts the includes under the root in slot 0 and
        // fills slots 1 to 3, all from the same item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"view_product_size_compare_item", "view_product_size_compare_item", "view_product_size_compare_item"},
            new int[] {1, 2, 3},
            new int[] {R.layout.view_product_size_compare_item, R.layout.view_product_size_compare_item, R.layout.view_product_size_compare_item});
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductSizeCompareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewProductSizeCompareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.welmenex.androidapp.databinding.ViewProductSizeCompareItemBinding) bindings[1]
            , (com.welmenex.androidapp.databinding.ViewProductSizeCompareItemBinding) bindings[2]
            , (com.welmenex.androidapp.databinding.ViewProductSizeCompareItemBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The children are registered before the invalidateAll below, so the rebind requests they
        // make from then on go to this parent.
        setContainedBinding(this.vFirstItem);
        setContainedBinding(this.vSecondItem);
        setContainedBinding(this.vThirdItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the bit above 0x1, 0x2 and 0x4, which line up with the local field count of
            // 3. onFieldChange never raises those lower bits, so only this bit is set here.
            mDirtyFlags = 0x8L;
        }
        vFirstItem.invalidateAll();
        vSecondItem.invalidateAll();
        vThirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending changes makes the whole binding pending, even when this binding's
        // own flags are clear.
        if (vFirstItem.hasPendingBindings()) {
            return true;
        }
        if (vSecondItem.hasPendingBindings()) {
            return true;
        }
        if (vThirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vFirstItem.setLifecycleOwner(lifecycleOwner);
        vSecondItem.setLifecycleOwner(lifecycleOwner);
        vThirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so an invalidateAll from
            // another thread during their passes leaves a new bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(vFirstItem);
        executeBindingsOn(vSecondItem);
        executeBindingsOn(vThirdItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
