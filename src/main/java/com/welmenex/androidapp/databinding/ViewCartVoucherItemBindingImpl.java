/*
 * Concrete binding for view_cart_voucher_item, a layout with no variables. The public constructor
 * asks mapBindings to walk the root's view tree into a 19-slot array, using sViewsWithIds to place
 * each id-bearing view in its slot. The private constructor then casts the slots and hands them to
 * the base class. One dirty flag tracks binding work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings only clears it because there is nothing to
 * bind. The flag is read and written under synchronized(this) because invalidation and execution
 * can run on different threads.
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
 * Layout with no variables: slot 0 is the root, the other slots are the views with ids.
 */
public class ViewCartVoucherItemBindingImpl extends ViewCartVoucherItemBinding {

    /**
     * The layout has no include tags, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slots run 1 to 18 in field order, leaving slot 0
        // for the root. Changing a number here without changing the matching cast in the private
        // constructor would hand the wrong view to a field, or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actImage, 1);
        sViewsWithIds.put(R.id.arrowImage, 2);
        sViewsWithIds.put(R.id.arrowLayout, 3);
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.benefit, 5);
        sViewsWithIds.put(R.id.benefitYuan, 6);
        sViewsWithIds.put(R.id.bestVoucherTag, 7);
        sViewsWithIds.put(R.id.button, 8);
        sViewsWithIds.put(R.id.conditionText, 9);
        sViewsWithIds.put(R.id.expireImage, 10);
        sViewsWithIds.put(R.id.explainLayout, 11);
        sViewsWithIds.put(R.id.explainText, 12);
        sViewsWithIds.put(R.id.nameText, 13);
        sViewsWithIds.put(R.id.notEnoughLayout, 14);
        sViewsWithIds.put(R.id.notEnoughValue, 15);
        sViewsWithIds.put(R.id.tagView, 16);
        sViewsWithIds.put(R.id.timeText, 17);
        sViewsWithIds.put(R.id.voucherLayout, 18);
    }

    /**
     * The root view from slot 0, kept so its layout tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCartVoucherItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots hold the 18 views with ids plus the root at slot 0. The count must exceed the
        // highest index used, which is 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ViewCartVoucherItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is bound. A cast throws
        // ClassCastException if a view's type in the layout no longer matches.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            );
        // The layout's root must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root. setRootTag then records this binding on the root
        // view, so the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set the flag to all bits, so the flag becomes 1 and
        // a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag this binding uses.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
