/*
 * Concrete binding for view_product_consultant_float. The public constructor resolves the root and
 * the avatar into a two-slot array. The private constructor casts slot 1 to the avatar field and
 * slot 0 to the root layout, then marks the binding dirty. Because there are no variables or
 * observed fields, a rebind only clears the single dirty flag that invalidateAll sets and
 * hasPendingBindings reads.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewProductConsultantFloatBindingImpl extends ViewProductConsultantFloatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.ivAvatar takes slot 1 because slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
    }
    @NonNull
    private final com.ralsavex.welmenex.module.widget.layout.HblLinearLayout rootLayout;

    public ViewProductConsultantFloatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers the root at slot 0 and the avatar at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewProductConsultantFloatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observed fields is zero. The slot-1 view must be an HblImageView, or the
        // cast throws.
        super(bindingComponent, root, 0
            , (com.ralsavex.welmenex.module.widget.image.HblImageView) bindings[1]
            );
        // The root of the layout must be an HblLinearLayout for this cast to succeed.
        this.rootLayout = (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so a pending rebind never sees unassigned views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with bit 0 alone. Either value is nonzero, so
                // the binding reports pending work.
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
        // Every variable id is reported as set and nothing is stored, because the class holds no
        // variable fields.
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
            // No bound expressions exist, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
