/*
 * Binds the cart fragment's layout. The public constructor has mapBindings walk the view tree into
 * a ten-slot array, using the id table from the static block. The private constructor casts each
 * slot and passes it on in the parent's parameter order, keeping the RelativeLayout root from slot
 * 0. Nothing is bound to variables, so a single dirty flag is the only state.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class FragmentCartBindingImpl extends FragmentCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_header, 2);
        sViewsWithIds.put(R.id.swipe_load_more_footer, 3);
        sViewsWithIds.put(R.id.titleBar, 4);
        sViewsWithIds.put(R.id.swipe_target, 5);
        sViewsWithIds.put(R.id.bottomPanel, 6);
        sViewsWithIds.put(R.id.vFallenGiftFloat, 7);
        sViewsWithIds.put(R.id.loadView, 8);
        sViewsWithIds.put(R.id.errorView, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus views up to slot 9, the error view; a smaller count would
        // leave no room for the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the layout holds another type at that slot; for
        // example, slot 6, found by the bottomPanel id, must be a CartBottomPanelView.
        super(bindingComponent, root, 0
            , (com.welmenex.androidapp.module.cart.view.CartBottomPanelView) bindings[6]
            , (com.welmenex.androidapp.view.PageErrorView) bindings[9]
            , (com.welmenex.androidapp.view.PageLoadingView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (com.welmenex.androidapp.recyclerview.swipetoloadlayout.SwipeToLoadLayout) bindings[1]
            , (com.welmenex.androidapp.module.cart.view.CartRecyclerView) bindings[5]
            , (com.welmenex.androidapp.module.cart.view.CartTitleBarView) bindings[4]
            , (com.welmenex.androidapp.module.cart.view.CartFallenGiftFloatView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no entry in the id table, so mapBindings found it by its layout tag; like the
        // root's tag, that tag is cleared once it has been read.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; when called from the constructor, this
                // replaces the field's all-ones start value.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
