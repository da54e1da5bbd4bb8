/*
 * Concrete binding for view_cart_offshelf_recommend_item. A static table maps thirteen view ids to
 * slots 1 to 13. mapBindings fills a 14-entry array with the LinearLayoutCompat root in slot 0.
 * The private constructor casts each slot in the base constructor's parameter order. There are no
 * variables or observable fields, so the dirty flag only marks a pending rebind, and
 * executeBindings clears it without touching any view.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.PriceTextView;

/**
 * cart 失效商品推荐模块
 */
public class ViewCartOffshelfRecommendItemBindingImpl extends ViewCartOffshelfRecommendItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers do not follow the base constructor's order. R.id.tvPrice is slot 4 and
    // R.id.tvPriceSymbol is slot 3, so the constructor passes bindings[4] third and bindings[3]
    // fourth.
    sViewsWithIds.put(R.id.ivGoodsPhoto, 1);
    sViewsWithIds.put(R.id.ivGoodsTag, 2);
    sViewsWithIds.put(R.id.tvPriceSymbol, 3);
    sViewsWithIds.put(R.id.tvPrice, 4);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.coverActionView, 5);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.rvRecommendGoods, 6);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvBrandName, 7);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvGoodsStatus, 8);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvMore, 9);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvOnSaleTips, 10);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvSeriesName, 11);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvSubscribe, 12);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.vGoodsLayout, 13);
  }

  @NonNull
  private final LinearLayoutCompat rootLayout;

  private long mDirtyFlags = -1L;

  public ViewCartOffshelfRecommendItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 14 is slot 0 for the root plus slots 1 to 13 from the table. Adding an id with a
    // higher slot needs a larger count here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewCartOffshelfRecommendItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (PriceTextView) bindings[4]
        , (TextView) bindings[3]
            , (com.welmenex.androidapp.module.cart.view.CartCoverActionView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            );
    // Slot 0 is the layout root, and this cast throws if the root is not a LinearLayoutCompat.
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag ever set. It stays set until executeBindings resets the whole
        // value to zero.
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
