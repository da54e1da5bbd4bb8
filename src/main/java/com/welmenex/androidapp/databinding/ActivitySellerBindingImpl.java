/*
 * Concrete binding for activity_seller: it finds all views in one walk of the tree, hands them to
 * ActivitySellerBinding and tracks whether a rebind is pending. The static tables tell mapBindings
 * which views to capture and at which index, with index 0 the root FrameLayout and index 1 the
 * included layout_nonetwork. The layout binds no variables, so a binding pass only lets the
 * included binding run its own pending work. Dirty state lives in mDirtyFlags and is changed only
 * inside synchronized(this).
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.BR;
import com.welmenex.androidapp.R;

public class ActivitySellerBindingImpl extends ActivitySellerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers one include on the root (index 0): layout_nonetwork, whose binding is stored
        // at index 1 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"layout_nonetwork"},
            new int[] {1},
            new int[] {R.layout.layout_nonetwork});
        // Maps each view id to its slot in the array mapBindings fills; the constructor reads
        // those slots by the same numbers, e.g. R.id.topBgImg goes to slot 2 and is passed as
        // bindings[2] for topBgImg.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBgImg, 2);
        sViewsWithIds.put(2131232315, 3);
        sViewsWithIds.put(2131232323, 4);
        sViewsWithIds.put(R.id.llyt_seller_sell, 5);
        sViewsWithIds.put(R.id.sellerBTvseller, 6);
        sViewsWithIds.put(2131230752, 7);
        sViewsWithIds.put(2131230750, 8);
        sViewsWithIds.put(2131232322, 9);
        sViewsWithIds.put(R.id.llyt_seller_recycler, 10);
        sViewsWithIds.put(2131230753, 11);
        sViewsWithIds.put(2131230751, 12);
        sViewsWithIds.put(2131232359, 13);
        sViewsWithIds.put(2131232326, 14);
        sViewsWithIds.put(2131232320, 15);
        sViewsWithIds.put(2131232317, 16);
        sViewsWithIds.put(2131232318, 17);
        sViewsWithIds.put(R.id.sellerBCommendtxt, 18);
        sViewsWithIds.put(2131232319, 19);
        sViewsWithIds.put(2131232316, 20);
        sViewsWithIds.put(2131230932, 21);
        sViewsWithIds.put(2131232660, 22);
        sViewsWithIds.put(2131232314, 23);
        sViewsWithIds.put(2131232324, 24);
        sViewsWithIds.put(2131232327, 25);
        sViewsWithIds.put(R.id.sellerTimeRl, 26);
        sViewsWithIds.put(R.id.sellerTimeIv, 27);
        sViewsWithIds.put(R.id.sellerTimeTv, 28);
        sViewsWithIds.put(R.id.sellerTimeTvContent, 29);
        sViewsWithIds.put(2131231792, 30);
        // Slots 31 to 35 feed the five views the base class takes as its final constructor
        // parameters.
        sViewsWithIds.put(com.welmenex.androidapp.R.id.sellerRelativeZ, 31);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.timeImageE, 32);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.countdownContainer, 33);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.countdownHint, 34);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.countdownText, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySellerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the array size, one more than the highest slot index 35 used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivitySellerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one child is observed: the included layout_nonetwork
        // binding, tracked as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Space) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[30]
            , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (com.welmenex.androidapp.view.SellerBBannerView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (com.welmenex.androidapp.view.MaxHeightLinearLayout) bindings[9]
            , (com.welmenex.androidapp.view.MaxHeightLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read, before setRootTag stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        // Registers the included binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.layoutNonetwork);
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), replacing earlier flags including the all-ones start
                // value; the included binding is invalidated too so both rebind.
                mDirtyFlags = 0x2L;
        }
        layoutNonetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings is
        // what runs it.
        if (layoutNonetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        layoutNonetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered in the constructor; any other
                // id falls through to false.
                return onChangeLayoutNonetwork((com.welmenex.androidapp.databinding.LayoutNonetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNonetwork(com.welmenex.androidapp.databinding.LayoutNonetworkBinding LayoutNonetwork, int fieldId) {
        // Only a whole-binding change (BR._all) sets flag 0 (0x1) and reports a change; a
        // single-field change returns false and leaves the flags as they were.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work; with no variables to bind, the pass only executes
            // the included binding's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutNonetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): layoutNonetwork
        flag 1 (0x2L): null
	flag mapping end*/
}
