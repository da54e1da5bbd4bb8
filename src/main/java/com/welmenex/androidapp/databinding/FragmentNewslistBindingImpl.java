/*
 * Concrete newslist binding that also owns the nested bottom tab binding. mapBindings fills a
 * 19-slot array: slot 0 is the root RelativeLayout, slot 1 is the included buttom_tab_b binding,
 * and slots 2 to 18 are the ids in sViewsWithIds. The tab binding is local field 0, so changes
 * reported for it set bit 0x1 of dirtyFlags, while invalidateAll uses bit 0x2. Invalidation,
 * pending checks, the lifecycle owner and each binding pass are forwarded to the tab binding.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.welmenex.androidapp.R;

public class FragmentNewslistBindingImpl extends FragmentNewslistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The include sits inside the view at slot 0, and its binding goes to slot 1, which the
        // constructor casts to ButtomTabBBinding.
        sIncludes.setIncludes(0
            , new String[] {"buttom_tab_b"}
            , new int[] {1}
            , new int[] {R.layout.buttom_tab_b});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 2 because the root and the include take 0 and 1.
        sViewsWithIds.put(R.id.fl_content, 2);
        sViewsWithIds.put(R.id.v_home_icon_line, 3);
        sViewsWithIds.put(R.id.popLayut, 4);
        sViewsWithIds.put(R.id.popText, 5);
        sViewsWithIds.put(R.id.popArrow, 6);
        sViewsWithIds.put(R.id.imgFloadAd, 7);
        sViewsWithIds.put(R.id.sellerPopImg, 8);
        sViewsWithIds.put(R.id.sellerPopLayout, 9);
        sViewsWithIds.put(R.id.sellerPopText, 10);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.contentLayout, 11);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.newUserView, 12);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.popCenterImage, 13);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.popCenterText, 14);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.popCenterTextLayout, 15);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.rightTipsAnchor, 16);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.rightTipsLayout, 17);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.rightTipsText, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentNewslistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the include and the seventeen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNewslistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for tabLayout, which matches the single case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.welmenex.androidapp.module.homepage.view.FloatAdView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.welmenex.androidapp.databinding.ButtomTabBBinding) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.welmenex.androidapp.module.homepage.view.FloatAdView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links tabLayout to this binding as its container, so a rebind that the tab binding
        // requests is routed through this one.
        setContainedBinding(this.tabLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole binding dirty; 0x1 is kept for tab changes.
                dirtyFlags = 0x2L;
        }
        // The tab binding is invalidated too, so its own views are rebound in the same pass.
        tabLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tab binding counts as pending here, even when this binding's own
        // flags are 0.
        if (tabLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included tab binding observes with the same owner as this binding.
        tabLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is tabLayout; any other id falls through and returns false.
                return onChangeTabLayout((com.welmenex.androidapp.databinding.ButtomTabBBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTabLayout(ButtomTabBBinding TabLayout, int fieldId) {
        // Only fieldId 0 marks the binding dirty. For example, a report with fieldId 0 turns
        // dirtyFlags from 0 into 0x1, so hasPendingBindings returns true until the next
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the tab binding's own pending pass after clearing this binding's flags; nothing
        // else in this layout is bound.
        executeBindingsOn(tabLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
