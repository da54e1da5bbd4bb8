/*
 * Fills FragmentVpItemContentBrandtwoBinding from the brandtwo row. mapBindings walks the view
 * tree into a 7-slot array keyed by the six ids below, with slot 0 holding the root TableRow, and
 * the private constructor casts each slot into the superclass. Since the layout has no variables
 * or observed fields, invalidation and execution only set and clear a single dirty bit.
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

public class FragmentVpItemContentBrandtwoBindingImpl extends FragmentVpItemContentBrandtwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must agree with the constructor's casts: item_content_ll1 at slot 1 becomes the
        // first LinearLayout, and itemContentIv3 at slot 6 becomes the last argument.
        sViewsWithIds.put(R.id.item_content_ll1, 1);
        sViewsWithIds.put(R.id.item_content_iv1, 2);
        sViewsWithIds.put(R.id.item_content_ll2, 3);
        sViewsWithIds.put(R.id.item_content_iv2, 4);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.bannerView, 5);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.itemContentIv3, 6);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final TableRow mboundView0;

    public FragmentVpItemContentBrandtwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentVpItemContentBrandtwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[3]
            , (com.welmenex.androidapp.view.CateGoryBannerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the root's tag and stores this binding on the root view.
        this.mboundView0 = (TableRow) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Only this binding's own flag is checked, because no child binding is nested.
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
        // No fields are observed, so change notices are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
