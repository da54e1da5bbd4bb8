/*
 * Maps the two text views of the coupon counter layout into array slots through a static id table,
 * passes them to the superclass, and keeps one dirty bit. The constructor ends by invalidating the
 * binding, which requests a rebind. The later executeBindings only clears that bit, since this
 * layout has no variables or observed fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewJsPopupCouponCounterBindingImpl extends ViewJsPopupCouponCounterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Slot 0 is kept for the root, so tvCounter goes to slot 1 and tvPostfix to slot 2, which
        // are the indices the constructor reads.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.tvCounter, 1);
        sViewIds.put(R.id.tvPostfix, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ViewJsPopupCouponCounterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 3 covers the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewIds));
    }
    private ViewJsPopupCouponCounterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag after mapping, and setRootTag then stores this binding on the
        // root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with bit 0 alone; hasPendingBindings
                // reads true until the bind pass zeroes it.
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

    /**
     * Accepts any variable id and ignores the value, because none is handled.
     */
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
            // The bind pass only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
