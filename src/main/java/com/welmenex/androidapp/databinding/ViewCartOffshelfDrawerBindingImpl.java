/*
 * Builds the off-shelf drawer binding by mapping the inflated tree into three slots: the
 * LinearLayoutCompat root in slot 0, the state text in slot 1 and the arrow in slot 2. It keeps
 * the root in a private field and tracks one dirty flag, set at construction and cleared by
 * executeBindings. It binds nothing, so a rebind changes no view.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewCartOffshelfDrawerBindingImpl extends ViewCartOffshelfDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvState, 1);
        sViewsWithIds.put(R.id.ivArrow, 2);
    }

    /**
     * Private to this class, so the parent type gives callers no handle on the root layout.
     */
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    public ViewCartOffshelfDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewCartOffshelfDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arrow in slot 2 is passed before the state text in slot 1 to follow the parent's
        // parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit is enough for hasPendingBindings to stay true until the scheduled rebind
            // clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
