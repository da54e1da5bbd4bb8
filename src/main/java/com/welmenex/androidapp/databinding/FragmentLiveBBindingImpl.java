/*
 * Concrete binding for fragment_live_b: mapBindings captures the root RelativeLayout and eleven
 * views with ids into a 12-slot array, and the constructor passes them to FragmentLiveBBinding in
 * parameter order. There are no includes, variables or observed fields, so executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;

public class FragmentLiveBBindingImpl extends FragmentLiveBBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.titleBg at slot 1 is the view the base class stores as titleBgImage.
        sViewsWithIds.put(R.id.titleBg, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.liveTabLayout, 3);
        sViewsWithIds.put(R.id.liveTabTv, 4);
        sViewsWithIds.put(R.id.liveTabMarker, 5);
        sViewsWithIds.put(R.id.hotProductTabLayout, 6);
        sViewsWithIds.put(R.id.hotProductTabTv, 7);
        sViewsWithIds.put(R.id.hotProductTabMarker, 8);
        sViewsWithIds.put(R.id.frameContainer, 9);
        // Slots 10 and 11 feed hotProductMarker and liveMarker, the only two of the last four
        // parameters with slots of their own.
        sViewsWithIds.put(com.welmenex.androidapp.R.id.hotProductMarker, 10);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.liveMarker, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLiveBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at index 0 plus the eleven ids mapped above, highest index 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7 and 4 are each passed twice: slot 7 as hotProductTabText and hotProductTabTv,
        // slot 4 as liveTabText and liveTabTv, so each pair refers to one TextView.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0 above), so no change notice ever marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): null
	flag mapping end*/
}
