/*
 * Fills ItemCategoryLeftbBinding from the inflated tree: mapBindings places views into 27 slots,
 * and the private constructor hands them to the superclass in its field order. llItem is given
 * slot 0, so it and mboundView0 are the same root LinearLayout. The layout binds no data, so after
 * construction the class only tracks the dirty flag that invalidateAll sets and executeBindings
 * clears.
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
public class ItemCategoryLeftbBindingImpl extends ItemCategoryLeftbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes are registered, so no slot holds a child binding.
        sIncludes = null;
        // llItem has no entry in this map, because its view is taken from slot 0, the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.categoryAllbg, 1);
        sViewsWithIds.put(R.id.categoryLeftTitle, 2);
        sViewsWithIds.put(R.id.categoryLlClose, 3);
        sViewsWithIds.put(R.id.categoryNonetWork, 4);
        sViewsWithIds.put(R.id.categorySearchHint, 5);
        sViewsWithIds.put(R.id.itemLayout, 6);
        sViewsWithIds.put(R.id.ivCamera, 7);
        sViewsWithIds.put(R.id.ivCategory, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
        sViewsWithIds.put(R.id.layoutError, 10);
        sViewsWithIds.put(R.id.llContent, 11);
        sViewsWithIds.put(R.id.llLeftTabs, 13);
        sViewsWithIds.put(R.id.llSearch, 14);
        sViewsWithIds.put(R.id.llTitleBar, 15);
        sViewsWithIds.put(R.id.plumstyle, 16);
        sViewsWithIds.put(R.id.searchLayout, 17);
        sViewsWithIds.put(R.id.target, 18);
        sViewsWithIds.put(R.id.titleImg, 19);
        sViewsWithIds.put(R.id.titleLine, 20);
        sViewsWithIds.put(R.id.titleText, 21);
        sViewsWithIds.put(R.id.topBack, 22);
        sViewsWithIds.put(R.id.tvCategory, 23);
        sViewsWithIds.put(R.id.tvSearchHint, 24);
        sViewsWithIds.put(R.id.vIndicator, 25);
        sViewsWithIds.put(R.id.viewPager, 26);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCategoryLeftbBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots span indexes 0 to 26, which is enough for the highest entry, 26, used for
        // viewPager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ItemCategoryLeftbBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass parameter order, not the order of sViewsWithIds; because so
        // many arguments share a type, a swapped slot would compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (androidx.viewpager.widget.ViewPager) bindings[26]
            );
        // The same slot 0 object already went to llItem above, so both fields refer to one view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag here also clears it for llItem, since it is the same object.
        this.mboundView0.setTag(null);
        // Links the root to this binding for DataBindingUtil.getBinding.
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 instead of the all-ones initial value, and schedules a rebind.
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
            // A nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for any id, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view takes a value from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
