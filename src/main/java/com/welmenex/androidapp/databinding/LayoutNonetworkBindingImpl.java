/*
 * Concrete binding for a layout with thirteen views that have ids and no variables. mapBindings
 * fills fourteen slots guided by the id table. Slots 1 to 13 become the superclass's view fields,
 * and slot 0 is the root LinearLayout. With no variables or observed fields, the dirty flag only
 * records whether executeBindings still has to run.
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
public class LayoutNonetworkBindingImpl extends LayoutNonetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the superclass constructor's parameter order. Changing one side
        // without the other puts a view into the wrong field or makes its cast fail.
        sViewsWithIds.put(R.id.errorLayout, 1);
        sViewsWithIds.put(R.id.noNetworkLayout, 2);
        sViewsWithIds.put(R.id.noNetworkRoot, 3);
        sViewsWithIds.put(R.id.noNetworkView, 4);
        sViewsWithIds.put(R.id.nonetworkContainer, 5);
        sViewsWithIds.put(R.id.reloadButton, 6);
        sViewsWithIds.put(R.id.reloadLayout, 7);
        sViewsWithIds.put(R.id.retryButton, 8);
        sViewsWithIds.put(R.id.retryView, 9);
        sViewsWithIds.put(R.id.tvReload, 10);
        // The id is spelled R.id.tv_reload_1 while the field is tvReload1; slot 11 is what ties
        // them together.
        sViewsWithIds.put(R.id.tv_reload_1, 11);
        sViewsWithIds.put(R.id.llError, 12);
        sViewsWithIds.put(R.id.tvRetry, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutNonetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at index 0 plus thirteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LayoutNonetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 4 and 9 are cast to plain View, so any view class in the layout fits there. The
        // other casts throw ClassCastException if the layout's view class differs.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, because the constructor
     * leaves bit 1 set.
     */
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
        // Clearing the flag is the whole pass, since nothing in this layout is bound to an
        // expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
