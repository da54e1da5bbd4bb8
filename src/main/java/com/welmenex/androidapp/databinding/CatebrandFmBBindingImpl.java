/*
 * Builds the concrete binding for catebrand_fm_b by walking the inflated tree once into a
 * seven-slot array and handing the slots to the parent constructor. Slot 0 is the root
 * LinearLayout, and slot 3 holds the binding of the included layout_nonetwork. Slots 1, 2, 4, 5
 * and 6 are found by view id. The layout declares no variables, so mDirtyFlags only records
 * whether a bind pass is pending: invalidateAll sets it to 1 and executeBindings clears it and
 * runs the include's pass too.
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
public class CatebrandFmBBindingImpl extends CatebrandFmBBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots hold the root, five views found by id and one include. The include sits
        // under slot 0, its parent, and is stored in slot 3, inflated from
        // R.layout.layout_nonetwork.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"layout_nonetwork"}, new int[] {3}, new int[] {R.layout.layout_nonetwork});
        // Maps each view id to its slot. For example, the view with R.id.recyclerView lands in
        // bindings[5], which the private constructor casts to RecyclerView and passes as
        // recyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentRecyclerView, 1);
        sViewsWithIds.put(R.id.hintSideBar, 2);
        sViewsWithIds.put(R.id.noNetworkLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.swipeToLoadLayout, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CatebrandFmBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all seven slots before the private constructor runs. Each cast there
        // relies on the slot numbers above matching the parent's argument order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CatebrandFmBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.welmenex.androidapp.module.cate.cateb.HintSideBarB) bindings[2]
            , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag from the root so it is not read as a binding tag again.
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        // Makes the include a child of this binding, so it shares this binding's lifecycle owner.
        setContainedBinding(this.layoutNonetwork);
        setRootTag(root);
        // Replaces the all-ones starting value with 1 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The include keeps its own dirty flag, so it is marked separately; setting this binding's
        // flag alone would not touch it.
        layoutNonetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings write under, so a flag
        // set on another thread is seen.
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
        // No observable fields are watched, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flag first, then runs the include's pending pass in the same
        // frame.
        executeBindingsOn(layoutNonetwork);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
