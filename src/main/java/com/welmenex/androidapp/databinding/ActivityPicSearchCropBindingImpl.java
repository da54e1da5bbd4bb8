/*
 * Maps a layout with a LinearLayout root and two id-bearing views. ivCropView takes slot 1 and
 * tvConfirm slot 2, and the private constructor casts them in that order for the superclass. There
 * are no variables or observed fields, so a dirty flag set by invalidateAll and cleared by
 * executeBindings is the only binding state.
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
public class ActivityPicSearchCropBindingImpl extends ActivityPicSearchCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 feeds the PicSearchCropView cast and slot 2 the TextView cast; changing a number
        // here requires changing the matching bindings index.
        sViewsWithIds.put(R.id.ivCropView, 1);
        sViewsWithIds.put(R.id.tvConfirm, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPicSearchCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is root slot 0 plus slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPicSearchCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welmenex.androidapp.module.search.view.PicSearchCropView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests an initial rebind, which only clears the dirty flag because no values are
        // bound.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the same lock used by invalidateAll and hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
