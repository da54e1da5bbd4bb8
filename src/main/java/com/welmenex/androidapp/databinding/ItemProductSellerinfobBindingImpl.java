/*
 * Concrete binding for item_product_sellerinfob. ViewDataBinding.mapBindings scans the root once
 * into a 21-slot array, with slot 0 for the root LinearLayout and slots 1 to 20 for views found by
 * id. The private constructor then casts each slot into the matching inherited field. The layout
 * has no variables, so the only state is a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ItemProductSellerinfobBindingImpl extends ItemProductSellerinfobBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sellerinfo_img, 1);
        sViewsWithIds.put(R.id.sellerinfo_name, 2);
        sViewsWithIds.put(R.id.seller_level_icon, 3);
        sViewsWithIds.put(R.id.authIcon, 4);
        sViewsWithIds.put(R.id.ratingLayout, 5);
        sViewsWithIds.put(R.id.sellerInfoAuthImg, 6);
        sViewsWithIds.put(R.id.sellerRatingbar, 7);
        sViewsWithIds.put(R.id.sellerInfoNum, 8);
        sViewsWithIds.put(R.id.seller_sold_num, 9);
        sViewsWithIds.put(R.id.sellerinfo_btn, 10);
        sViewsWithIds.put(R.id.sellerinfo_ic_topbg, 11);
        sViewsWithIds.put(R.id.sellerinfo_content_left, 12);
        sViewsWithIds.put(R.id.sellerinfo_content_right, 13);
        sViewsWithIds.put(R.id.sellerinfo_msg, 14);
        sViewsWithIds.put(R.id.productSellerInfoRl, 15);
        sViewsWithIds.put(R.id.seller_product_scale, 16);
        sViewsWithIds.put(R.id.productSellerInfoRightLl, 17);
        sViewsWithIds.put(R.id.sellerinfo_wear_recyclerview, 18);
        sViewsWithIds.put(R.id.sellerinfo_wear_more, 19);
        // Underscored resource ids map to camel-case fields. For example, R.id.sellerinfo_img in
        // slot 1 becomes sellerinfoImg, and R.id.seller_sold_num in slot 9 becomes sellerSoldNum.
        sViewsWithIds.put(R.id.sellerinfo_wear_zan, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemProductSellerinfobBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is twenty ids plus the root, and it must grow with every id added above, because an
        // id mapped to slot 21 would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProductSellerinfobBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot of its field's id, in superclass parameter order. For
        // example, authIcon comes first from slot 4, sellerinfoImg fifteenth from slot 1, and
        // sellerinfoWearZan last from slot 20.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[20]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag after mapping; setRootTag then associates this binding with
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind once construction is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the flag starts at -1 and
            // invalidateAll sets it to 1.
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
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
