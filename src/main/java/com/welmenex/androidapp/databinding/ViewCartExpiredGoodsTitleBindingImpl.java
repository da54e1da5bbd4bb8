/*
 * Concrete binding for the expired-goods title layout. It has no variables or observed fields, so
 * its only binding state is one dirty flag. The public constructor maps one view from the root and
 * passes it to the parent as titleText, then invalidates, which schedules a rebind. invalidateAll
 * sets the flag and requests the rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero. Every read and write of the flag synchronizes on the instance.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewCartExpiredGoodsTitleBindingImpl extends ViewCartExpiredGoodsTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts at -1, which is non-zero, so hasPendingBindings is true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ViewCartExpiredGoodsTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 makes mapBindings return a one-slot array; there are no includes and no
        // extra id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewCartExpiredGoodsTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]);
        // Clears the text view's tag once mapping has located it.
        this.titleText.setTag(null);
        // Tags the root with this binding, so that later bind calls on the root can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
     * Declares no variables, so no id is stored and the call always reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to watch, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; a binding pass only resets the flag, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
