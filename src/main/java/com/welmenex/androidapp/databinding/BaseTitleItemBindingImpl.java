/*
 * Concrete binding for base_title_item, whose layout declares no variables or observable fields.
 * Construction maps the root and its id-tagged views into a 21-slot array, hands slots 1 to 20 to
 * the superclass fields, keeps slot 0 as the root LinearLayout, then marks everything dirty. A
 * later binding pass only clears the dirty flags, as there is nothing to write to the views.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;

public class BaseTitleItemBindingImpl extends BaseTitleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wf_nav_bg, 1);
        sViewsWithIds.put(R.id.jm_nav_left, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(R.id.jm_nav_right, 4);
        sViewsWithIds.put(R.id.productinfo_share, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.productinfo_top_ll, 7);
        sViewsWithIds.put(R.id.productinfo_title_ll1, 8);
        sViewsWithIds.put(R.id.productinfo_title_tv1, 9);
        sViewsWithIds.put(R.id.productinfo_title_v1, 10);
        sViewsWithIds.put(R.id.productinfo_title_ll2, 11);
        sViewsWithIds.put(R.id.productinfo_title_tv2, 12);
        sViewsWithIds.put(R.id.productinfo_title_v2, 13);
        // Slots are not in title-number order: the fourth title group takes 14 to 16 and the third
        // 17 to 19, and the constructor reads bindings[17] for titleLayout3 and bindings[14] for
        // titleLayout4 to match.
        sViewsWithIds.put(R.id.productinfo_title_ll4, 14);
        sViewsWithIds.put(R.id.productinfo_title_tv4, 15);
        sViewsWithIds.put(R.id.productinfo_title_v4, 16);
        sViewsWithIds.put(R.id.productinfo_title_ll3, 17);
        sViewsWithIds.put(R.id.productinfo_title_tv3, 18);
        sViewsWithIds.put(R.id.productinfo_title_v3, 19);
        sViewsWithIds.put(R.id.jm_h5_title, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BaseTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root plus the twenty mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BaseTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; requestRebind then schedules
                // executeBindings.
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
        // Accepts every variable id and ignores the value, since the layout declares none.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the only effect; hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
