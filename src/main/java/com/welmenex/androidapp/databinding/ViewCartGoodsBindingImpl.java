/*
 * Holds direct references to the views of a cart goods card and keeps one dirty flag for them. The
 * public constructor asks ViewDataBinding.mapBindings to walk the inflated tree into an 18-slot
 * array. The private constructor hands those views to the parent in the parent's parameter order.
 * Because this layout binds no variables or observable fields, a rebind only clears the dirty
 * flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewCartGoodsBindingImpl extends ViewCartGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array. Slots run from 1 to 17, and
        // slot 0 is left for the root, which is why mapBindings is asked for 18 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productLayout, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.status, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.rmbMark, 7);
        sViewsWithIds.put(R.id.salePrice, 8);
        sViewsWithIds.put(R.id.priceLayout, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(R.id.offShelfBtn, 11);
        sViewsWithIds.put(R.id.tagLayout, 12);
        sViewsWithIds.put(R.id.actImg, 13);
        sViewsWithIds.put(R.id.timeText, 14);
        sViewsWithIds.put(R.id.reducePriceTip, 15);
        sViewsWithIds.put(R.id.reAddCart, 16);
        sViewsWithIds.put(R.id.deleteLayout, 17);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings. Every read and write of this field takes this object's lock.
     */
    private long dirtyFlags = -1L;

    public ViewCartGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ViewCartGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot its id received above. For example, R.id.actImg maps to 13
        // and so becomes the first view argument, while bindings[0] is the RelativeLayout root.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[13]
                , (android.widget.CheckBox) bindings[2]
                , (com.welmenex.androidapp.module.cart.view.CartCoverActionView) bindings[17]
                , (android.widget.ImageView) bindings[4]
                , (com.welmenex.androidapp.view.NetworkTextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (com.welmenex.androidapp.view.PriceTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.welmenex.androidapp.view.PriceTextView) bindings[8]
                , (android.widget.Space) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (com.welmenex.androidapp.module.cart.view.CartProductCardTimeView) bindings[14]
        );
        // Clears the tag that mapBindings read from the root, then setRootTag stores this binding
        // on the root view before invalidateAll schedules the first rebind.
        this.relativeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind touches no views and only marks the binding
            // clean.
            this.dirtyFlags = 0;
        }
    }
}
