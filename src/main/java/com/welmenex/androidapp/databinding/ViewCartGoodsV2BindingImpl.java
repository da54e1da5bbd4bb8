/*
 * Builds the concrete binding for view_cart_goods_v2 by collecting the layout's views into a
 * 17-slot array and passing them to the parent constructor. It tracks one dirty flag, which is set
 * at construction and by invalidateAll and cleared by executeBindings. It binds no variables, so a
 * rebind changes no view.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewCartGoodsV2BindingImpl extends ViewCartGoodsV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids receive slots 1 to 16 in this table, and slot 0 holds the root RelativeLayout,
        // giving the 17 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vCardLayout, 1);
        sViewsWithIds.put(R.id.cbCheckState, 2);
        sViewsWithIds.put(R.id.vSpace, 3);
        sViewsWithIds.put(R.id.ivGoods, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvGoodsName, 6);
        sViewsWithIds.put(R.id.vLabelLayout, 7);
        sViewsWithIds.put(R.id.tvRmbSymbol, 8);
        sViewsWithIds.put(R.id.tvSalePrice, 9);
        sViewsWithIds.put(R.id.vEstimatedPrice, 10);
        sViewsWithIds.put(R.id.tvEstimatedPrice, 11);
        sViewsWithIds.put(R.id.vBottomAct, 12);
        sViewsWithIds.put(R.id.ivBottomAct, 13);
        sViewsWithIds.put(R.id.tvBottomCutPrice, 14);
        sViewsWithIds.put(R.id.vReAddCart, 15);
        sViewsWithIds.put(R.id.vCoverAction, 16);
    }

    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings first stores 0.
     */
    private long dirtyFlags = -1L;

    public ViewCartGoodsV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ViewCartGoodsV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id received above, in the parent's parameter order. For
        // example, cbCheckState is slot 2 and comes first, and bindings[16] fills the single
        // CartCoverActionView argument.
        super(bindingComponent, root, 0
                , (android.widget.CheckBox) bindings[2]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (com.welmenex.androidapp.view.PriceTextView) bindings[11]
                , (com.welmenex.androidapp.view.NetworkTextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (com.welmenex.androidapp.view.PriceTextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[1]
                , (com.welmenex.androidapp.module.cart.view.CartCoverActionView) bindings[16]
                , (android.widget.LinearLayout) bindings[10]
                , (com.welmenex.androidapp.module.cart.view.CartCounterLabelLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.legacy.widget.Space) bindings[3]
        );
        // Clears the root's tag before setRootTag attaches this binding to it; invalidateAll then
        // schedules the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting one bit is enough for hasPendingBindings to report true until the scheduled
            // rebind runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the parent, so nothing is observed and no field change
        // can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
