/*
 * Concrete binding for the await-reward dialog layout, which declares no variables or expressions,
 * so it only locates views and tracks a dirty flag. The public constructor runs mapBindings over
 * the root with room for 6 entries, using sViewsWithIds to put each id at its slot. The private
 * constructor then casts those slots to the view types the parent expects. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the flag, since nothing is
 * bound.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.live.R;

public class HblLiveDialogLiveAwaitRewardBindingImpl extends HblLiveDialogLiveAwaitRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root RelativeLayout, so ids start at 1, and the constructor must
        // read the same slots: btnOK is put at 5 and read back as bindings[5] for okButton.
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.tvCode, 3);
        sViewsWithIds.put(R.id.imgGuide, 4);
        sViewsWithIds.put(R.id.btnOK, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HblLiveDialogLiveAwaitRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HblLiveDialogLiveAwaitRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange having nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag records this binding against root so the
        // binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under this object's lock, the same lock
        // hasPendingBindings and executeBindings use.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ignores both arguments, stores nothing and reports true, since this binding has no
            // variable fields.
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
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 and
     * executeBindings to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
