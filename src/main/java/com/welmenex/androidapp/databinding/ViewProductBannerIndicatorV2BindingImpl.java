/*
 * Concrete binding for the V2 banner indicator layout. Its public constructor maps the root and
 * twelve id-tagged views through mapBindings into a thirteen-slot array, and the private
 * constructor casts slots 1 to 12 into its parent's constructor in slot order. Six slots are
 * TextViews, and the rest are LinearLayouts apart from one LinearLayoutCompat. No variables exist,
 * so the only state is a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads.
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
public class ViewProductBannerIndicatorV2BindingImpl extends ViewProductBannerIndicatorV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 follow the order of these put calls, and slot 0 is the root, so
        // mapBindings is given 12 + 1 = 13.
        sViewsWithIds.put(R.id.tvAppearanceCount, 1);
        sViewsWithIds.put(R.id.tvAppearanceLine, 2);
        sViewsWithIds.put(R.id.tvAppearanceNum, 3);
        sViewsWithIds.put(R.id.tvFlawCount, 4);
        sViewsWithIds.put(R.id.tvFlawLine, 5);
        sViewsWithIds.put(R.id.tvFlawNum, 6);
        sViewsWithIds.put(R.id.vAppearance, 7);
        sViewsWithIds.put(R.id.vAppearanceIndicator, 8);
        sViewsWithIds.put(R.id.vCondition, 9);
        // vContent is the one slot cast to LinearLayoutCompat, so in the layout it must be that
        // class or a subclass of it.
        sViewsWithIds.put(R.id.vContent, 10);
        sViewsWithIds.put(R.id.vFlaw, 11);
        sViewsWithIds.put(R.id.vFlawIndicator, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductBannerIndicatorV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewProductBannerIndicatorV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6 must be TextViews and slots 7 to 12 LinearLayouts, except slot 10; any
        // mismatch with the layout throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The root LinearLayout loses its marker tag, and setRootTag then ties this binding to
        // root so a later bind on that view returns it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag's one bit while holding the monitor, then schedules a rebind leading to
     * executeBindings.
     */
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

    /**
     * Returns true for every id without storing anything, because no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable is ever registered, since the local field count is 0, so a change never asks
     * for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to evaluate, so clearing the flag finishes the pending rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
