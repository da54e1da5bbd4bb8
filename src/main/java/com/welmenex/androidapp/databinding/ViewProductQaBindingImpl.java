/*
 * Fills the view_product_qa binding. The public constructor walks the inflated tree once through
 * mapBindings, and the private one casts the views it found into the base fields and starts a
 * first rebind. setVariable stores nothing and no field is observed, so each binding pass only
 * clears the dirty flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.widget.layout.HblLinearLayout;

public class ViewProductQaBindingImpl extends ViewProductQaBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.vMore, 1);
    sViewsWithIds.put(R.id.vContainer, 2);
  }

  @NonNull
  private final HblLinearLayout mboundView0;

  /**
   * All bits are set, so hasPendingBindings is true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public ViewProductQaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 must be one above the highest slot used, which is 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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

  private ViewProductQaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (com.ralsavex.welmenex.module.widget.layout.HblLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

}
