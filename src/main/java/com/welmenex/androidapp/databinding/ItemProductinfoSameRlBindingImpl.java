/*
 * Concrete binding for the same layout: it maps the inflated tree into an 8-slot array, passes the
 * slots to the parent constructor, and keeps a dirty flag word that records whether a rebind is
 * pending. The layout declares no variables, so executeBindings does no view work and only clears
 * the flag. Construction ends with invalidateAll, which sets the flag and requests a rebind.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.PriceTextView2;

public class ItemProductinfoSameRlBindingImpl extends ItemProductinfoSameRlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      // Gives the seven ids slots 1 to 7; slot 0 is left for the root view, which the constructor
      // reads as bindings[0].
      sViewsWithIds.put(R.id.productinfo_item_ll, 1);
      sViewsWithIds.put(R.id.productinfo_item_pic, 2);
      sViewsWithIds.put(R.id.productinfo_item_brand_name, 3);
      sViewsWithIds.put(R.id.productinfo_item_name, 4);
      sViewsWithIds.put(R.id.productinfo_item_discount_price, 5);
      sViewsWithIds.put(R.id.productinfo_item_original_price, 6);
      sViewsWithIds.put(R.id.productinfo_item_more, 7);
  }

  public ItemProductinfoSameRlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count: the root plus the seven ids above, so bindings[7] is the last valid
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemProductinfoSameRlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast by the index set in sViewsWithIds; for example
    // productinfo_item_discount_price maps to 5, so bindings[5] becomes discountPriceText. The 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        , (PriceTextView2) bindings[5]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (ImageView) bindings[2]
        );
    this.rootLayout.setTag(null);
    // Stores this binding on the root view, so a later bind on the same view can return it instead
    // of mapping the tree again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag in use; setting it marks the whole binding dirty.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads under the same lock as the writers, so a reset done by executeBindings on another
        // thread is seen.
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
        // Clearing the flag makes hasPendingBindings return false until the next invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
