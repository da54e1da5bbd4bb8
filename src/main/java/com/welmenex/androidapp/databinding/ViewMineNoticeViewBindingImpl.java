/*
 * Finds the notice bar of the view_mine_notice_view layout through a one-entry id table, passes it
 * to the superclass, and keeps the root as a typed private field. Construction ends by
 * invalidating the binding, which requests a rebind. The resulting executeBindings only clears the
 * dirty flag, since this layout has no bound values.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewMineNoticeViewBindingImpl extends ViewMineNoticeViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewIds;
    static {
        // The root takes slot 0, so the single mapped id takes slot 1.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.vNoticeBar, 1);
    }
    // views
    @NonNull
    private final com.ralsavex.welmenex.module.widget.layout.HblLinearLayout rootLayout;

    public ViewMineNoticeViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 2 is the root slot plus vNoticeBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewIds));
    }
    private ViewMineNoticeViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralsavex.welmenex.module.widget.noticebar.HblNoticeBar) bindings[1]
            );
        // The root is cast to the layout class used for it, so the layout's root element must be
        // of that type or a ClassCastException follows.
        this.rootLayout = (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0 alone; hasPendingBindings stays
                // true until the bind pass clears it.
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
     * Ignores the value for every variable id, because none is handled, and reports true.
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
        // The bind pass consists only of resetting the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
