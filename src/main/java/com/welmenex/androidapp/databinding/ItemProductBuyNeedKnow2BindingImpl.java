/*
 * Concrete binding for item_product_buy_need_know2: it resolves the five views once, keeps the
 * outer LinearLayout privately and marks itself dirty. With no variables or observed fields, a
 * rebind does nothing except clear the dirty flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ItemProductBuyNeedKnow2BindingImpl extends ItemProductBuyNeedKnow2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id-to-slot table read by mapBindings; slots 1 to 4 feed the parent constructor and slot 0
   * becomes rootLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.need_ll, 1);
    sViewsWithIds.put(R.id.need_title, 2);
    sViewsWithIds.put(R.id.need_content1, 3);
    sViewsWithIds.put(R.id.need_content_all, 4);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * All bits stay set until invalidateAll in the constructor sets the value to 1; executeBindings
   * resets it to 0, and then hasPendingBindings returns false.
   */
  private long mDirtyFlags = -1L;

  public ItemProductBuyNeedKnow2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemProductBuyNeedKnow2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: slot 3, then 4, then 1,
    // then 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so any id returns true and the value is not stored.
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
