/*
 * Fills the view_product_seller_show_detail binding. One mapBindings pass over the inflated tree
 * collects the LinearLayout root and ten views with ids, and the private constructor casts them
 * into the base fields. No variables are stored and no fields are observed, so the binding cycle
 * only sets and clears mDirtyFlags.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewProductSellerShowDetailBindingImpl extends ViewProductSellerShowDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vCard, 1);
    sViewsWithIds.put(R.id.vBanner, 2);
    sViewsWithIds.put(R.id.vIndicator, 3);
    sViewsWithIds.put(R.id.tvPageIndicator, 4);
    sViewsWithIds.put(R.id.ivSellerAvatar, 5);
    sViewsWithIds.put(R.id.tvSellerName, 6);
    sViewsWithIds.put(R.id.vLikeLayout, 7);
    sViewsWithIds.put(R.id.ivLikeState, 8);
    sViewsWithIds.put(R.id.tvLikeCount, 9);
    sViewsWithIds.put(R.id.tvArticleContent, 10);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so a rebind is pending from construction.
   */
  private long mDirtyFlags = -1;

  public ViewProductSellerShowDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  private ViewProductSellerShowDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's alphabetical field order, so slots are read out of
    // sequence: 8 for ivLikeState, 5 for ivSellerAvatar, 10 for tvArticleContent, and so on down
    // to 7 for vLikeLayout.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (com.welmenex.androidapp.module.product.view.SafeViewPager) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag now that mapping is finished; setRootTag then ties this binding to the
    // root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
