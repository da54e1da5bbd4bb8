/*
 * Concrete binding for the return tips layout, where the root is the FullReturnTipsView itself.
 * Because of that, no id lookup table is needed and mapBindings fills a single slot. The
 * constructor passes that root to the parent, clears its layout tag and attaches this binding to
 * it. The layout has no variables, so dirtyFlags only marks a pending rebind, and executeBindings
 * clears it.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.view.FullReturnTipsView;

public class ViewCartFullReturnTipsBindingImpl extends ViewCartFullReturnTipsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private long dirtyFlags = -1L;

  public ViewCartFullReturnTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // sViewsWithIds is null because slot 0, the root, is the only view bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ViewCartFullReturnTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FullReturnTipsView) bindings[0]
        );
    // returnTipsView is the root, so this clears the root's layout tag before setRootTag replaces
    // it with this binding.
    this.returnTipsView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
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
      this.dirtyFlags = 0;
    }
  }
}
