/*
 * Concrete binding for the explain-v2 dialog layout, which has no variables or expressions, so it
 * only finds views and keeps a dirty flag. The public constructor calls mapBindings with 8 slots,
 * placing each id from sViewsWithIds at its index with the root RelativeLayout at 0. The private
 * constructor casts those slots in the parent's parameter order, not index order. invalidateAll
 * sets the flag and requests a rebind, and executeBindings just clears it.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.live.R;

public class HblLiveDialogLiveExplainV2BindingImpl extends HblLiveDialogLiveExplainV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indices must match the casts below. For example ivClock is put at 2 and passed first as
        // bindings[2] to become clockImage, while vContent at 1 is passed last as contentLayout.
        sViewsWithIds.put(R.id.vContent, 1);
        sViewsWithIds.put(R.id.ivClock, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvSubTitle, 4);
        sViewsWithIds.put(R.id.ivGoods, 5);
        sViewsWithIds.put(R.id.tvButton, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HblLiveDialogLiveExplainV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slot 0 for the root plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HblLiveDialogLiveExplainV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed local field count; onFieldChange therefore always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on root for later
        // lookup from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Drops the all-ones starting flag to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts any id and value, stores nothing and returns true; there are no variables to
            // set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock invalidateAll uses; there is no view update to
        // perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
