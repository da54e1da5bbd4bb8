/*
 * Resolves the inflated view_raisal_report tree into a thirteen-slot array, casting slot 0 to the
 * root LinearLayout and passing slots 1 to 12 to the base constructor in field order. There are no
 * variables and no observed fields, so the single dirty bit only marks that a first pass is owed.
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it while
 * writing nothing to the views.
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
public class ViewRaisalReportBindingImpl extends ViewRaisalReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its array slot here. For example, headerCheckreportPname maps to 7, so
        // bindings[7] is cast to TextView and becomes the base constructor's seventh view
        // argument.
        sViewsWithIds.put(R.id.checkBasis, 1);
        sViewsWithIds.put(R.id.checkTopImg, 2);
        sViewsWithIds.put(R.id.checkreportStamp, 3);
        sViewsWithIds.put(R.id.headerCheckreportBname, 4);
        sViewsWithIds.put(R.id.headerCheckreportImg, 5);
        sViewsWithIds.put(R.id.headerCheckreportJiandingshi, 6);
        sViewsWithIds.put(R.id.headerCheckreportPname, 7);
        sViewsWithIds.put(R.id.headerCheckreportProductInfoLayout, 8);
        sViewsWithIds.put(R.id.headerCheckresultRecyclervire, 9);
        sViewsWithIds.put(R.id.jiandingshiTag1, 10);
        sViewsWithIds.put(R.id.jiandingshiTag2, 11);
        sViewsWithIds.put(R.id.tvProductSerialNo, 12);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewRaisalReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve ids registered above, which fill indices 1
        // through 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ViewRaisalReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the actual widget type in the layout; a mismatched slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // Accepts any variable id and keeps nothing, since there are no variables to store.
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
    private long mDirtyFlags = 0xffffffffffffffffL;
}
