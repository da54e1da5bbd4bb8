/*
 * Concrete ActivitySellerDialogBinding for a layout with no variables. The constructor maps the
 * inflated tree into a 16-slot array: slot 0 for the root and slots 1 to 15 for the ids in
 * sViewsWithIds. It hands slots 1 to 15 to the parent constructor in order and keeps slot 0 as the
 * root LinearLayout. Slots 13 and 15 are cast to HblLinearLayout and slot 14 to LinearLayout, so
 * the layout must declare those classes. The dirty flag only records a pending rebind, which
 * executeBindings clears without writing to any view.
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
public class ActivitySellerDialogBindingImpl extends ActivitySellerDialogBinding {

    /**
     * Null: the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings. Slot numbers 1 to 15 must line up with the parameter
     * order of the parent constructor, because the constructor below passes slots by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids are numbered in the same order as the casts below, e.g. ivClose is slot 3 and
        // vHeader slot 14.
        sViewsWithIds.put(R.id.ivAttention, 1);
        sViewsWithIds.put(R.id.ivCategory, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.ivConsignment, 4);
        sViewsWithIds.put(R.id.ivConsignmentBubble, 5);
        sViewsWithIds.put(R.id.ivRecycle, 6);
        sViewsWithIds.put(R.id.ivRecycleBubble, 7);
        sViewsWithIds.put(R.id.ivTitle, 8);
        sViewsWithIds.put(R.id.tvConsignmentSubTitle, 9);
        sViewsWithIds.put(R.id.tvConsignmentTitle, 10);
        sViewsWithIds.put(R.id.tvRecycleSubTitle, 11);
        sViewsWithIds.put(R.id.tvRecycleTitle, 12);
        sViewsWithIds.put(R.id.vConsignment, 13);
        sViewsWithIds.put(R.id.vHeader, 14);
        sViewsWithIds.put(R.id.vRecycle, 15);
    }

    /**
     * Root LinearLayout from slot 0, which has no id entry in the table.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySellerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the 15 mapped ids, so the highest index, 15, fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySellerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. A cast that disagrees with the layout's view class throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag used during mapping; setRootTag then stores this binding on the root
        // so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones initial value with a single bit; any nonzero value counts as
            // pending.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables: the value is discarded and true is returned whatever the
        // id.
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
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
