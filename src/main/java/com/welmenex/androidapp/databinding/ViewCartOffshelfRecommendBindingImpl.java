/*
 * Concrete binding for view_cart_offshelf_recommend. A static table assigns thirteen view ids to
 * slots 1 to 13. mapBindings walks the inflated tree into a 14-entry array with the root in slot
 * 0. The private constructor then casts each slot into the matching field of the base class. With
 * no variables or observable fields, the dirty-flag methods only record whether a rebind is
 * pending, and executeBindings just clears that record.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.cart.view.CartCoverActionView;

/**
 * cart 失效商品推荐模块
 */
public class ViewCartOffshelfRecommendBindingImpl extends ViewCartOffshelfRecommendBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each number is a fixed index into the bindings array, so changing one here means changing
    // the matching cast in the constructor. For example, R.id.tvMore is slot 10 and is read back
    // as bindings[10] for tvMore.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardLayout, 1);
    sViewsWithIds.put(R.id.vGoodsLayout, 2);
    sViewsWithIds.put(R.id.vGoodsPhoto, 3);
    sViewsWithIds.put(R.id.ivGoodsPhoto, 4);
    sViewsWithIds.put(R.id.tvGoodsStatus, 5);
    sViewsWithIds.put(R.id.tvBrandName, 6);
    sViewsWithIds.put(R.id.tvSeriesName, 7);
    sViewsWithIds.put(R.id.tvRecommendTips, 8);
    sViewsWithIds.put(R.id.tvOnSaleTips, 9);
    sViewsWithIds.put(R.id.tvMore, 10);
    sViewsWithIds.put(R.id.rvRecommendGoods, 11);
    sViewsWithIds.put(R.id.tvSubscribe, 12);
    sViewsWithIds.put(R.id.coverActionView, 13);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ViewCartOffshelfRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 14 covers slot 0 for the root plus the thirteen ids mapped in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ViewCartOffshelfRecommendBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (CartCoverActionView) bindings[13]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        );
    // Slot 0 holds the layout root. The cast throws ClassCastException if that root is not a
    // RelativeLayout.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Returns true for any id and keeps no reference to the value passed in.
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
