/*
 * Wraps a large layout: mapBindings fills 50 slots, with the root LinearLayout in slot 0, the
 * bindings of two included layouts in slots 1 and 2, and views with ids in the higher slots. The
 * constructor passes these to the superclass, then registers the child bindings layoutItemNum and
 * layoutRank. From then on, invalidation, pending-binding checks, the lifecycle owner and every
 * execution pass reach the children through this binding. No variables are bound, so a rebind here
 * clears this binding's flag and then runs the two children.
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
 * Layout with no variables: slot 0 is the root, the other slots are the views with ids and the included layouts.
 */
public class FragmentMyHeaderBBindingImpl extends FragmentMyHeaderBBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        // Registers the includes whose parent is slot 0, the root. The three arrays are matched by
        // position: for each include they give the layout name, the slot its binding goes into,
        // and the layout resource, so layout_mine_item_num_b goes to slot 1 and
        // layout_item_mine_level_b to slot 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_mine_item_num_b", "layout_item_mine_level_b"},
            new int[] {1, 2},
            new int[] {R.layout.layout_mine_item_num_b, R.layout.layout_item_mine_level_b});
        // Views found by id take slots from 3 upward, so they do not clash with the two include
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rankName, 3);
        sViewsWithIds.put(R.id.recyclerviewMinefeatures, 4);
        sViewsWithIds.put(R.id.layoutExtraB, 5);
        sViewsWithIds.put(R.id.layoutExtraC, 6);
        sViewsWithIds.put(R.id.layoutFooter, 7);
        sViewsWithIds.put(R.id.imageBadge, 8);
        sViewsWithIds.put(R.id.layoutHeaderExtra, 9);
        sViewsWithIds.put(R.id.rankPoints, 10);
        sViewsWithIds.put(R.id.imageCoupon, 11);
        sViewsWithIds.put(R.id.recyclerviewAutoBanner, 12);
        sViewsWithIds.put(R.id.imageGift, 13);
        sViewsWithIds.put(R.id.imageHelp, 14);
        sViewsWithIds.put(R.id.imageKefu, 15);
        sViewsWithIds.put(R.id.imageLevelIcon, 16);
        sViewsWithIds.put(R.id.recyclerviewToHandleBanner, 17);
        sViewsWithIds.put(R.id.imageMessage, 18);
        sViewsWithIds.put(R.id.layoutRankLeft, 19);
        sViewsWithIds.put(R.id.layoutRankRight, 20);
        sViewsWithIds.put(R.id.imageOne, 21);
        sViewsWithIds.put(R.id.rankProgress, 22);
        sViewsWithIds.put(R.id.layoutCoupon, 23);
        sViewsWithIds.put(R.id.imageSetting, 24);
        sViewsWithIds.put(R.id.imageShop, 25);
        sViewsWithIds.put(R.id.imageSign, 26);
        sViewsWithIds.put(R.id.imageTask, 27);
        sViewsWithIds.put(R.id.imageVip, 28);
        sViewsWithIds.put(R.id.layoutExtraA, 29);
        sViewsWithIds.put(R.id.layoutContent, 30);
        sViewsWithIds.put(R.id.layoutEntries, 31);
        sViewsWithIds.put(R.id.layoutGroup, 32);
        sViewsWithIds.put(R.id.layoutLevel, 33);
        sViewsWithIds.put(R.id.textCoupon, 34);
        sViewsWithIds.put(R.id.textVip, 35);
        sViewsWithIds.put(R.id.imageWallet, 36);
        sViewsWithIds.put(R.id.layoutWrapper, 37);
        // The fully qualified com.welmenex.androidapp.R used from here on is the same class as the
        // imported R.
        sViewsWithIds.put(com.welmenex.androidapp.R.id.bannerAuto, 38);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.layoutCarbon, 39);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.layoutDelivered, 40);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.layoutOrders, 41);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.layoutPending, 42);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.layoutPoints, 43);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.recyclerList, 46);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.textRank, 47);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.textScore, 48);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.textTitle, 49);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMyHeaderBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 slots span indexes 0 to 49, and 49 is the highest slot in sViewsWithIds; mapBindings
        // writes straight into the array, so a slot at or above this size would throw.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    private FragmentMyHeaderBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast to binding types rather than views, because mapBindings stores
        // the included layouts' binding objects there. Every cast must match the object actually
        // found, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.welmenex.androidapp.databinding.LayoutMineItemNumBBinding) bindings[1]
            , (com.welmenex.androidapp.view.MineAutoImageBannerB) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.welmenex.androidapp.module.mine.MineToHandleBannerB) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (com.welmenex.androidapp.databinding.LayoutItemMineLevelBBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (com.welmenex.androidapp.view.AutoImageBanner) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (LayoutItemMineLevelBBinding) bindings[2]
            , (LayoutMineItemNumBBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (com.welmenex.androidapp.module.mine.MineToHandleBannerB) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to locate this layout.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the child, so a rebind the child requests is routed
        // through this binding.
        setContainedBinding(this.layoutItemNum);
        setContainedBinding(this.layoutRank);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Runs after the field initializer and after both children are registered, so the
        // invalidation reaches them as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks this binding dirty; the children keep their own flags and
            // are invalidated on the next lines.
            mDirtyFlags = 0x4L;
        }
        layoutItemNum.invalidateAll();
        layoutRank.invalidateAll();
        // A single request covers the tree, since the children route their own requests through
        // this binding.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child checks run after the lock is released; a pending child is enough to return
        // true even when this binding's flag is zero.
        if (layoutItemNum.hasPendingBindings()) {
            return true;
        }
        if (layoutRank.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both children, so the whole tree follows one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutItemNum.setLifecycleOwner(lifecycleOwner);
        layoutRank.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed object changes are handled, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag first and then running the children lets one pass bind the whole
            // tree; this layout has nothing of its own to apply.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings inside this pass, layoutItemNum
        // first and then layoutRank.
        executeBindingsOn(layoutItemNum);
        executeBindingsOn(layoutRank);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
