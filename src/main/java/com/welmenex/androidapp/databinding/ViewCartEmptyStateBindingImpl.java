/*
 * Concrete binding for the empty-cart layout. mapBindings fills a three-slot array with the root
 * and the two views listed in sViewsWithIds. The private constructor casts these into the parent's
 * fields and keeps the root as a LinearLayoutCompat. There are no variables or observed fields, so
 * dirtyFlags only tracks whether a rebind was requested, and executeBindings just resets it to
 * zero.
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

public class ViewCartEmptyStateBindingImpl extends ViewCartEmptyStateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // ivGif maps to slot 1 and tvSeeAround to slot 2, matching bindings[1] and bindings[2] in the
    // private constructor; slot 0 is the root.
    sViewsWithIds.put(R.id.ivGif, 1);
    sViewsWithIds.put(R.id.tvSeeAround, 2);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayoutCompat rootLayout;

  public ViewCartEmptyStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ViewCartEmptyStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty on creation, so hasPendingBindings reports true until the first
    // executeBindings clears the flag.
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
