/*
 * Binds the cart bottom panel layout to typed view fields. The public constructor has mapBindings
 * walk the inflated tree into a 14-slot array, using sViewsWithIds to put each id-bearing view in
 * a fixed slot. The private constructor then casts those slots into the superclass's view fields.
 * No variables or observed fields exist, so a binding pass only clears dirtyFlags: invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings resets the flags.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.cart.cheap.CartCheapDetailView;
import com.welmenex.androidapp.module.cart.voucher.CartVoucherView;
import com.welmenex.androidapp.view.PriceTextView;

public class ViewCartBottomPanelBindingImpl extends ViewCartBottomPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.openVoucherLayout, 1);
        sViewsWithIds.put(R.id.openVoucherTitle, 2);
        sViewsWithIds.put(R.id.cheapDetailView, 3);
        sViewsWithIds.put(R.id.cartVoucherView, 4);
        sViewsWithIds.put(R.id.allChoice, 5);
        sViewsWithIds.put(R.id.openCheapDetail, 6);
        sViewsWithIds.put(R.id.totalPrice, 7);
        sViewsWithIds.put(R.id.totalCheapLayout, 8);
        sViewsWithIds.put(R.id.totalCheap, 9);
        sViewsWithIds.put(R.id.expressTips, 10);
        sViewsWithIds.put(R.id.orderBtn, 11);
        sViewsWithIds.put(R.id.vNavAdapter, 12);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.cheapDetailOpenLayout, 13);
    }
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings run. After that, only 0 or 1 is ever stored.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ViewCartBottomPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 14: the root plus the 13 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views, so resetting the flags is the whole pass.
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // This is called after the synchronized block ends, so the lock is not held while the
        // rebind is requested.
        requestRebind();
    }

    private ViewCartBottomPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass constructor's parameter order, not in slot order.
        // Each cast must match the view's real class. For example, slot 5 (allChoice) must be a
        // CheckBox, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[5]
                , (CartVoucherView) bindings[4]
                , (CartCheapDetailView) bindings[3]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[8]
                , (PriceTextView) bindings[7]
                , (TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's tag, then setRootTag attaches this binding to the root so it can
        // later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled. That pass only resets the flags.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field is registered and every change notice
        // is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variableId is reported as set, and the value is not stored anywhere.
        boolean variableSet = true;
        return variableSet;
    }
}
