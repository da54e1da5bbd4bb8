/*
 * Concrete ButtomTabBBinding for a layout with no variables. The constructor maps the inflated
 * tree into a 13-slot array and passes all of slots 0 to 12 to the parent, so the root at slot 0
 * becomes bottomBar. That same root is also kept in mboundView0. After tagging the root, the
 * constructor schedules one rebind. The dirty flag only records a pending rebind, and
 * executeBindings clears it without writing to any view.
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
public class ButtomTabBBindingImpl extends ButtomTabBBinding {

    /**
     * Null: no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 12 only; bottomBar has no entry because it is the root, which fills slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cartIcon, 1);
        sViewsWithIds.put(R.id.cartNum, 2);
        sViewsWithIds.put(R.id.homeIcon, 3);
        sViewsWithIds.put(R.id.liveIcon, 4);
        sViewsWithIds.put(R.id.messagePoint, 5);
        sViewsWithIds.put(R.id.mineIcon, 6);
        sViewsWithIds.put(R.id.sellerIcon, 7);
        sViewsWithIds.put(R.id.tablayoutCartFmB, 8);
        sViewsWithIds.put(R.id.tablayoutCategoryFmB, 9);
        sViewsWithIds.put(R.id.tablayoutFirstFmB, 10);
        sViewsWithIds.put(R.id.tablayoutMineFmB, 11);
        sViewsWithIds.put(R.id.tablayoutSellerFmB, 12);
    }

    /**
     * Same object as the bottomBar field; both come from bindings[0].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ButtomTabBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the 12 table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ButtomTabBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed here as bottomBar, unlike the other layouts, where the root is kept
        // only privately.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root, which is also bottomBar, before setRootTag records
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single pending bit replaces the all-ones initial value.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings clears the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
