/*
 * Concrete binding for the sameproduct item layout. It maps the inflated tree into a 15-slot
 * array, casts each slot into the parent constructor, and tracks a pending rebind with a dirty
 * flag word. No variables or observable fields exist, so executeBindings only clears the flag. The
 * constructor tags the root and finishes with invalidateAll, which marks the binding dirty and
 * requests a rebind.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ItemProductinfoSameproductBindingImpl extends ItemProductinfoSameproductBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
      // Assigns slots 1 to 14 to the fourteen ids, keeping slot 0 for the root view that the
      // constructor reads as bindings[0].
      sViewsWithIds.put(R.id.productinfo_item_ll, 1);
      sViewsWithIds.put(R.id.productinfo_item_pic, 2);
      sViewsWithIds.put(R.id.productinfo_item_conditionlevel, 3);
      sViewsWithIds.put(R.id.productinfo_item_discount_price, 4);
      sViewsWithIds.put(R.id.productinfo_item_more, 5);
      sViewsWithIds.put(R.id.productinfo_item_tag_ll, 6);
      sViewsWithIds.put(R.id.productinfo_item_tag_beforeimag1, 7);
      sViewsWithIds.put(R.id.productinfo_item_tag_text1, 8);
      sViewsWithIds.put(R.id.productinfo_item_tag_line1, 9);
      sViewsWithIds.put(R.id.productinfo_item_tag_afterimag1, 10);
      sViewsWithIds.put(R.id.productinfo_item_tag_beforeimag2, 11);
      sViewsWithIds.put(R.id.productinfo_item_tag_text2, 12);
      sViewsWithIds.put(R.id.productinfo_item_tag_line2, 13);
      sViewsWithIds.put(R.id.productinfo_item_tag_afterimag2, 14);
  }

  public ItemProductinfoSameproductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the root plus the fourteen id entries; the highest index read below is bindings[14].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ItemProductinfoSameproductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the id table, not parameter order. For example productinfo_item_tag_afterimag2
    // is 14, so bindings[14] becomes afterImage2, and tag_beforeimag1 is 7, so bindings[7] becomes
    // beforeImage1.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (com.welmenex.androidapp.view.PriceTextView2) bindings[4]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[11]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[13]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        );
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view, so bind on that view later returns this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, and setting it marks everything dirty.
        mDirtyFlags = 0x1L;
    }
    // Queues executeBindings instead of calling it directly.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The check is made under the same lock that invalidateAll and executeBindings take when
        // they write the flag.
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
        // With no views to update, clearing the flag is all a rebind does; hasPendingBindings then
        // reports false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
