/*
 * Concrete binding for item_product_recommend with eight slots: the root LinearLayout in slot 0
 * and seven id-tagged views in slots 1 to 7. Construction maps the view tree once and hands the
 * cast slots to the superclass. It then clears the root's tag, registers this binding on the root
 * and marks everything dirty. No variables or observables exist, so executeBindings only resets
 * the dirty flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ItemProductRecommendBindingImpl extends ItemProductRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vGoods, 1);
        sViewsWithIds.put(R.id.ivGoods, 2);
        sViewsWithIds.put(R.id.tvBrandName, 3);
        sViewsWithIds.put(R.id.tvGoodsName, 4);
        sViewsWithIds.put(R.id.tvDiscountPrice, 5);
        sViewsWithIds.put(R.id.tvOriginalPrice, 6);
        sViewsWithIds.put(R.id.ivMore, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemProductRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemProductRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the vGoods container but appears last in the argument list. ivMore reads slot
        // 7 and appears second, matching the superclass parameter order.
        super(bindingComponent, root, 0
            , (com.welmenex.androidapp.view.RoundedImageView) bindings[2]
            , (com.welmenex.androidapp.view.RoundedImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.welmenex.androidapp.view.PriceTextView2) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks the single flag bit. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 1;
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
        // Every variable id is accepted and ignored, since the layout binds none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
