/*
 * Maps the brandthree row layout onto FragmentVpItemContentBrandthreeBinding. The seven ids below
 * fill slots 1 to 7 of an 8-slot array from mapBindings and are cast into the superclass
 * constructor, with slot 0 holding the root TableRow. There are no variables or observed fields,
 * so the dirty flag only tracks whether a requested rebind has run.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class FragmentVpItemContentBrandthreeBindingImpl extends FragmentVpItemContentBrandthreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices read in the private constructor; the banner at
        // slot 7 becomes the last constructor argument.
        sViewsWithIds.put(R.id.item_content_ll1, 1);
        sViewsWithIds.put(R.id.item_content_iv1, 2);
        sViewsWithIds.put(R.id.item_content_ll2, 3);
        sViewsWithIds.put(R.id.item_content_iv2, 4);
        sViewsWithIds.put(R.id.item_content_ll3, 5);
        sViewsWithIds.put(R.id.item_content_iv3, 6);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.bannerView, 7);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final TableRow mboundView0;

    public FragmentVpItemContentBrandthreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVpItemContentBrandthreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (com.welmenex.androidapp.view.CateGoryBannerView) bindings[7]
            );
        // The root's tag is cleared and this binding is stored on the root so it can be found from
        // the view later.
        this.mboundView0 = (TableRow) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it under the lock and then requesting a rebind
                // leaves hasPendingBindings true until executeBindings clears it.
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
        // Accepts every variable id without storing anything.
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
}
