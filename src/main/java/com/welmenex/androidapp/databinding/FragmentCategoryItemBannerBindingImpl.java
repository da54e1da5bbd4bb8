/*
 * Fills the banner binding from an inflated tree. mapBindings places the banner and its three
 * images into slots 1 to 4 through the id table, and slot 0 holds the TableRow root. The private
 * constructor casts those slots and forwards them in the parent's order. With no bound variables,
 * only the dirty flag records whether a rebind is pending.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class FragmentCategoryItemBannerBindingImpl extends FragmentCategoryItemBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cateGoryBanner, 1);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.itemContentIv1, 2);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.itemContentIv2, 3);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.itemContentIv3, 4);
    }
    @NonNull
    private final android.widget.TableRow mboundView0;

    public FragmentCategoryItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four mapped views; the count must stay above the
        // highest slot number, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes first because the parent expects the banner before the images; pairing a
        // slot with the wrong type fails its cast at run time.
        super(bindingComponent, root, 0
            , (com.welmenex.androidapp.view.CateGoryBannerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.TableRow) bindings[0];
        // The root's layout tag is cleared once read, and setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but this call in the constructor sets it to 1;
                // executeBindings later resets it to 0.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
