/*
 * Concrete binding for the cart cover action layout. The public constructor has mapBindings walk
 * the view tree into a six-slot array, with sViewsWithIds telling it which slot each view with an
 * id goes to. The private constructor then casts those slots into the parent's fields. The layout
 * has no variables or expressions, so dirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewCartCoverActionBindingImpl extends ViewCartCoverActionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must match the casts in the private constructor. For example, the view with id
    // tvWishList goes to slot 1 and becomes wishListText, and ivLoading goes to slot 4 and becomes
    // loadingImage.
    sViewsWithIds.put(R.id.tvWishList, 1);
    sViewsWithIds.put(R.id.tvSimilar, 2);
    sViewsWithIds.put(R.id.removeLayout, 3);
    sViewsWithIds.put(R.id.ivLoading, 4);
    sViewsWithIds.put(R.id.tvRemove, 5);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ViewCartCoverActionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots means slot 0 for the root plus the five ids registered in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ViewCartCoverActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (LinearLayoutCompat) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's layout tag; setRootTag then stores this binding on the root so a later
    // bind on the same view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock is held only for the flag write, so requestRebind runs without holding this
        // object's monitor.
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
