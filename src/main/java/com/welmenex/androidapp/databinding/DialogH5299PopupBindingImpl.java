/*
 * Concrete binding for the dialog_h5_299_popup layout that finds its views through an id-to-slot
 * table and passes them to the abstract parent. It binds no variables and observes no fields, so a
 * single dirty bit is set on invalidation and simply cleared when bindings execute.
 */
package com.welmenex.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;

public class DialogH5299PopupBindingImpl extends DialogH5299PopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 follow the order the ids appear in; slot 0 is the root.
        sViewsWithIds.put(R.id.vCouponContainer, 1);
        sViewsWithIds.put(R.id.vCouponImageLayout, 2);
        sViewsWithIds.put(R.id.tvCouponCounter, 3);
        sViewsWithIds.put(R.id.vGifBoxContainer, 4);
        sViewsWithIds.put(R.id.vGiftImageLayout, 5);
        sViewsWithIds.put(R.id.vGiftCounterLayout, 6);
        sViewsWithIds.put(R.id.tvHour, 7);
        sViewsWithIds.put(R.id.tvMinute, 8);
        sViewsWithIds.put(R.id.tvSeconds, 9);
        sViewsWithIds.put(R.id.ivFlowerGif, 10);
        sViewsWithIds.put(R.id.ivClose, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogH5299PopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogH5299PopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the argument order must match the parent's parameters, so
        // for example ivClose is slot 11 and comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (pl.droidsonroids.gif.GifImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.welmenex.androidapp.view.JsPopupImageLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (com.welmenex.androidapp.view.JsPopupImageLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag and means a full rebind is due.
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
        // Accepts any id, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields whose changes could dirty this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag under the lock, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
