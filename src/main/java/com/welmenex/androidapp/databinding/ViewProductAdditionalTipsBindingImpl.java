/*
 * Concrete binding for view_product_additional_tips that finds its two views in one pass, hands
 * the TextView to the parent and tracks pending work in mDirtyFlags. With no variables and no
 * observable fields declared, executeBindings only clears the flags and never touches the views.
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

public class ViewProductAdditionalTipsBindingImpl extends ViewProductAdditionalTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvAdditionalInfo is stored at slot 1, with slot 0 reserved for the root LinearLayout, so
        // mapBindings gets a size of 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAdditionalInfo, 1);
    }
    // views
    @NonNull
    private final LinearLayout containerLayout;

    // Non-zero while bindings are pending; -1 marks everything dirty.
    private long mDirtyFlags = -1;

    public ViewProductAdditionalTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewProductAdditionalTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        // Removes the tag used during mapping; setRootTag afterwards stores this binding on the
        // root view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 as the only dirty bit, then requestRebind schedules executeBindings
            // instead of running it inline.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction, since the constructor calls invalidateAll, and false
            // again once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so nothing is stored and every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, matching the local field count of 0 passed to the
        // parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
