/*
 * Concrete binding for fm_my_b that fills FmMyBBinding's fields from the views found by
 * mapBindings and follows the included no-network binding. No expressions are bound in this
 * layout, so the only state is the dirty bits in mDirtyFlags. invalidateAll and changes from the
 * included binding set those bits. hasPendingBindings reads them together with the included
 * binding's own state. executeBindings clears them and hands off to the included binding.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welmenex.androidapp.R;

public class FmMyBBindingImpl extends FmMyBBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 is the root RelativeLayout, 1 is the no-network binding
        // included in view 0, and 2 to 11 are the views with the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_nonetwork"},
            new int[] {1},
            new int[] {R.layout.layout_nonetwork});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plumstyle, 2);
        sViewsWithIds.put(R.id.productinfo_recycle, 3);
        sViewsWithIds.put(R.id.status_view, 4);
        sViewsWithIds.put(R.id.mine_title_layout, 5);
        sViewsWithIds.put(R.id.qiandao_top, 6);
        sViewsWithIds.put(R.id.my_iv_sign_top, 7);
        sViewsWithIds.put(R.id.my_message_top, 8);
        sViewsWithIds.put(R.id.my_iv_kefu_top, 9);
        sViewsWithIds.put(R.id.iv_message_point_top, 10);
        sViewsWithIds.put(R.id.seller_activity_title, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FmMyBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FmMyBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 10,
        // iv_message_point_top, is passed first and becomes iconMessagePointTop, while slot 1 is
        // passed sixth.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared here, and setRootTag then marks the root with this binding.
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutNonetwork);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (layoutNonetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNonetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNonetwork((com.welmenex.androidapp.databinding.LayoutNonetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNonetwork(com.welmenex.androidapp.databinding.LayoutNonetworkBinding LayoutNonetwork, int fieldId) {
        // Only field id 0 from the included binding marks this binding dirty, by setting bit 0x1.
        // Other ids return false and leave the flags alone.
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before the included binding runs. A change that
            // arrives during that run therefore sets a fresh bit instead of being wiped.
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
