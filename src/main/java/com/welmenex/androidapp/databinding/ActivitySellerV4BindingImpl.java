/*
 * Binds the seller V4 screen layout. A static table maps view ids to slots in a 28-element array,
 * the constructor hands those views to the parent binding by slot, and the included no-network
 * layout is wired in as a child binding. A long of dirty bits records pending work: invalidateAll
 * and field-change callbacks set bits, and executeBindings clears them and forwards the work to
 * the child.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.BR;
import com.welmenex.androidapp.R;

public class ActivitySellerV4BindingImpl extends ActivitySellerV4Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 28 slots: slot 0 is the root, slot 1 the included layout, and slots 2 to 27 the views
        // with ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        // The include sits inside slot 0, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_nonetwork"},
            new int[] {1},
            new int[] {R.layout.layout_nonetwork});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is paired with its slot; for example, ivBack goes to slot 4, which the
        // constructor passes as the first ImageView.
        sViewsWithIds.put(R.id.vFakeStatusBar, 2);
        sViewsWithIds.put(R.id.vTitleBarLayout, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvRightIntro, 5);
        sViewsWithIds.put(R.id.ivSellFast, 6);
        sViewsWithIds.put(R.id.ivCategoryMore, 7);
        sViewsWithIds.put(R.id.vRecycle, 8);
        sViewsWithIds.put(R.id.vRecycleGuide, 9);
        sViewsWithIds.put(R.id.vRecycleText, 10);
        sViewsWithIds.put(R.id.tvRecycleGuide, 11);
        sViewsWithIds.put(R.id.tvRecycleJump, 12);
        sViewsWithIds.put(R.id.tvRecycleTips, 13);
        sViewsWithIds.put(R.id.ivRecycleLabel, 14);
        sViewsWithIds.put(R.id.vConsign, 15);
        sViewsWithIds.put(R.id.vResellGuide, 16);
        sViewsWithIds.put(R.id.tvResellGuide, 17);
        sViewsWithIds.put(R.id.tvResellJump, 18);
        sViewsWithIds.put(R.id.tvConsignTips, 19);
        sViewsWithIds.put(R.id.ivConsignLabel, 20);
        sViewsWithIds.put(R.id.vCommendCard, 21);
        sViewsWithIds.put(R.id.ivShopIcon, 22);
        sViewsWithIds.put(R.id.tvShopName, 23);
        sViewsWithIds.put(R.id.tvShopPrice, 24);
        sViewsWithIds.put(R.id.tvComment, 25);
        sViewsWithIds.put(R.id.ivVoucherGif, 26);
        sViewsWithIds.put(R.id.vMaskView, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySellerV4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 28 entries using the
        // two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivitySellerV4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, the included binding tracked as field 0; the
        // view arguments must stay in the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (com.welmenex.androidapp.view.FakeStatusBarView) bindings[2]
            , (android.view.View) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its parent, so its rebinding is driven from
        // here rather than on its own.
        setContainedBinding(this.mvNonetwork);
        setRootTag(root);
        // Runs last, once every view field is set, to schedule the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the initial full bind; the child is invalidated too, so both
                // layouts refresh on the next pass.
                mDirtyFlags = 0x2L;
        }
        mvNonetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any own bit is set or the included layout still has unbound
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mvNonetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout follows the same lifecycle owner as this screen.
        mvNonetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMvNonetwork((com.welmenex.androidapp.databinding.LayoutNonetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMvNonetwork(com.welmenex.androidapp.databinding.LayoutNonetworkBinding MvNonetwork, int fieldId) {
        switch (fieldId) {
            // A change to the whole child object sets bit 0x1 and returns true to ask for a
            // rebind; specific field ids are ignored.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so changes arriving
            // meanwhile set fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work here is running the included layout's pending bindings.
        executeBindingsOn(mvNonetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mvNonetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
