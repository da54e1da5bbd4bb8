/*
 * Concrete binding for catebrand_fm that maps the inflated views into the fields of
 * CatebrandFmBinding and keeps the included no-network binding in step with it. The layout binds
 * no expressions of its own, so its only work is tracking dirty state. A change reported by the
 * included binding, or a call to invalidateAll, sets bits in mDirtyFlags. executeBindings clears
 * those bits and runs the included binding's pending bindings.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welmenex.androidapp.R;

public class CatebrandFmBindingImpl extends CatebrandFmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has four slots: 0 is the root FrameLayout, 1 is the no-network
        // binding included inside view 0, and 2 and 3 are the recycler view and the side bar,
        // found by the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_nonetwork"},
            new int[] {1},
            new int[] {R.layout.layout_nonetwork});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.catebrand_rv, 2);
        sViewsWithIds.put(R.id.catebrand_hintSideBar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CatebrandFmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CatebrandFmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included binding is the only observed field, with local
        // id 0 as used in onFieldChange.
        super(bindingComponent, root, 1
            , (com.welmenex.androidapp.view.sidebar.SearchHintSideBar) bindings[3]
            , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutNonetwork);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value becomes 0x2 when the
                // constructor calls this method.
                mDirtyFlags = 0x2L;
        }
        layoutNonetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending work for this binding too.
        if (layoutNonetwork.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNonetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNonetwork((com.welmenex.androidapp.databinding.LayoutNonetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNonetwork(com.welmenex.androidapp.databinding.LayoutNonetworkBinding LayoutNonetwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Field id 0 sets bit 0x1. With 0x2 already set by invalidateAll, the flags
                    // read 0x3 until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNonetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutNonetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
