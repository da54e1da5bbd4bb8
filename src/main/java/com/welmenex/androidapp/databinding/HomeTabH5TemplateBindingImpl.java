/*
 * Connects home_tab_h5_template to HomeTabH5TemplateBinding and keeps the included no-network
 * binding in step with this one. mapBindings fills a 4-slot array: slot 0 holds the root
 * RelativeLayout, slot 1 the included layout's binding, and slots 2 and 3 the web view and the
 * progress bar. Invalidation, pending checks, the lifecycle owner and execution are each passed on
 * to vErrorState, so the child rebinds whenever this binding does.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.hometab.view.HomeTabNestedWebView;

public class HomeTabH5TemplateBindingImpl extends HomeTabH5TemplateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots for the whole layout; the include sits under the root at index 0, is tagged
        // layout_nonetwork and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_nonetwork"},
            new int[] {1},
            new int[] {R.layout.layout_nonetwork});
        // Views 2 and 3 are found by id, and these slots must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vWebView, 2);
        sViewsWithIds.put(R.id.vProgressBar, 3);
    }
    // bit 0x1: the included error state changed; bit 0x2: full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public HomeTabH5TemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeTabH5TemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (LayoutNonetworkBinding) bindings[1]
            , (ProgressBar) bindings[3]
            , (HomeTabNestedWebView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers vErrorState as a contained binding, so rebinds the child requests are routed
        // through this binding.
        setContainedBinding(this.vErrorState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit and then invalidates the child too, so both layouts
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        vErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts, even when this binding's own flags
        // are clear.
        if (vErrorState.hasPendingBindings()) {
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
        // Passes the owner on so the included layout observes with the same lifecycle.
        vErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVErrorState((LayoutNonetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVErrorState(LayoutNonetworkBinding VErrorState, int fieldId) {
        // Field id 0 stands for any change in the child and sets bit 0x1, so flags 0x0 become 0x1;
        // other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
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
        // Runs the child's pending bindings after this binding's flags are cleared.
        executeBindingsOn(vErrorState);
    }
}
