/*
 * Builds the concrete header binding. mapBindings walks the inflated tree into an eleven-slot
 * array. The constructor casts slots 1 to 10 into the parent's fields and keeps slot 0 as the root
 * LinearLayout, then invalidateAll schedules a first pass. The layout declares no variables and no
 * observable fields, so a binding pass only resets dirtyFlags.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class FragmentMyHeaderV2BindingImpl extends FragmentMyHeaderV2Binding  {

    /**
     * Null because this layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is not listed because the
        // root takes it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vMineUserInfo, 1);
        sViewsWithIds.put(R.id.vQuickEntry, 2);
        sViewsWithIds.put(R.id.vUserLevel, 3);
        sViewsWithIds.put(R.id.vNoticeBar, 4);
        sViewsWithIds.put(R.id.myBuyView, 5);
        sViewsWithIds.put(R.id.vMineSellV2, 6);
        sViewsWithIds.put(R.id.hotAreaBanner, 7);
        sViewsWithIds.put(R.id.bannerLayout, 8);
        sViewsWithIds.put(R.id.myWalletView, 9);
        sViewsWithIds.put(R.id.vMineService, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentMyHeaderV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMyHeaderV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave the matching id. For example,
        // R.id.bannerLayout was put at 8, so bindings[8] becomes bannerView.
        super(bindingComponent, root, 0
            , (com.welmenex.androidapp.module.mine.view.MyBannerView) bindings[8]
            , (com.welmenex.androidapp.module.mine.view.MyHotAreaBannerView) bindings[7]
            , (com.welmenex.androidapp.module.mine.view.MyBuyView) bindings[5]
            , (com.welmenex.androidapp.module.mine.view.MyWalletView) bindings[9]
            , (com.welmenex.androidapp.module.mine.view.MineSellViewV2) bindings[6]
            , (com.welmenex.androidapp.module.mine.view.MineServiceView) bindings[10]
            , (com.welmenex.androidapp.module.mine.view.MineUserInfoView) bindings[1]
            , (com.welmenex.androidapp.module.mine.view.MineNoticeBarView) bindings[4]
            , (com.welmenex.androidapp.module.mine.view.QuickEntryViewV2) bindings[2]
            , (com.welmenex.androidapp.module.mine.view.MineUserLevelView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view, which lets
        // DataBindingUtil.getBinding(root) find this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only flag bit this binding uses. executeBindings clears it under the same
        // lock, so setting and clearing cannot interleave.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
