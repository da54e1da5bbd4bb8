/*
 * Binds the popup layout. At construction it maps nine views, the root at slot 0 plus the eight
 * ids in sViewsWithIds, into an array and passes them to LayoutHblPopupBinding as typed fields.
 * The layout declares no binding variables or observed fields, so setVariable, onFieldChange and
 * executeBindings do no view work. mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.ralsavex.welmenex.module.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.widget.R;

public class LayoutHblPopupBindingImpl extends LayoutHblPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view, so
     * the ids start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.vHeader, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvClose, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.vContent, 5);
        sViewsWithIds.put(R.id.vFooter, 6);
        sViewsWithIds.put(R.id.btnNegative, 7);
        sViewsWithIds.put(R.id.btnPositive, 8);
    }
    /**
     * Starts at -1L, with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutHblPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHblPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.ralsavex.welmenex.module.widget.button.HblButton) bindings[7]
            , (com.ralsavex.welmenex.module.widget.button.HblButton) bindings[8]
            , (com.ralsavex.welmenex.module.widget.text.HblTextView) bindings[3]
            , (com.ralsavex.welmenex.module.widget.text.HblTextView) bindings[4]
            , (com.ralsavex.welmenex.module.widget.text.HblTextView) bindings[2]
            , (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[5]
            , (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[6]
            , (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[1]
            , (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[0]
            );
        // Clears the layout tag on the root once its views are mapped, then setRootTag records
        // this binding on the root view.
        vRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Access to the flag is synchronized on the binding, so a write here is seen by
        // hasPendingBindings and executeBindings even on another thread.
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
        // Reports every variable id as set, because the layout has no variables to compare
        // against.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on rebind. With nothing to push into views, it only clears the dirty flag so
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
