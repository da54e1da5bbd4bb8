/*
 * Concrete binding for view_filter_popup, which has no variables of its own but contains one
 * included layout. mapBindings fills an 8-slot array, placing the five id views through
 * sViewsWithIds and the include's binding through sIncludes. Each lifecycle step is forwarded to
 * the nested binding: invalidateAll marks both bindings dirty, hasPendingBindings asks both,
 * executeBindings runs the include after clearing this binding's flag, and setLifecycleOwner
 * passes the owner on. The dirty bit is guarded by synchronized(this).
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
public class ViewFilterPopupBindingImpl extends ViewFilterPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 8 to match the binding array. setIncludes(7, ...) names slot 7 as the tagged
        // parent of the include, and {6} is the slot the include's binding fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // the include stands in the right column beside vLeftPanel (tag binding_7), over rv_search_draw
        sIncludes.setIncludes(7,
            new String[] {"layout_search_draw_other"},
            new int[] {6},
            new int[] {R.layout.layout_search_draw_other});
        // The five id views take slots 1 to 5 in field order, and these numbers must match the
        // casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_search_draw, 1);
        sViewsWithIds.put(R.id.tv_search_draw_confirm, 2);
        sViewsWithIds.put(R.id.tv_search_draw_reset, 3);
        sViewsWithIds.put(R.id.vContent, 4);
        sViewsWithIds.put(R.id.vLeftPanel, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewFilterPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots hold the root at 0, the five id views at 1 to 5, the include's binding at 6 and
        // its tagged parent at 7. Slot 7 is filled but not kept in a field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewFilterPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 holds a binding object rather than a view, so it is cast to
        // LayoutSearchDrawOtherBinding.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.welmenex.androidapp.databinding.LayoutSearchDrawOtherBinding) bindings[6]
            );
        // The cast requires a LinearLayout root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // vSearchDrawOther was already assigned in the base constructor, so the forwarded
        // invalidateAll call has a non-null target.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the include dirty as well, so a full invalidation refreshes both bindings.
        vSearchDrawOther.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include still has work.
        return vSearchDrawOther.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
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
        // Runs the include's pending bindings within this pass, after this binding's own flag has
        // been cleared.
        executeBindingsOn(vSearchDrawOther);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        vSearchDrawOther.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
