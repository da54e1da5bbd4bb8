/*
 * Locates the header's views for ViewHomeRefreshHeaderBinding. mapBindings fills a five-slot array
 * from the inflated tree using the id-to-slot table built in the static block, and the private
 * constructor casts those slots into the base fields. The root FrameLayout in slot 0 is not
 * exposed; it is kept in the private mboundView0. executeBindings changes no view and only resets
 * mDirtyFlags, which invalidateAll sets and hasPendingBindings reads, each under the object's
 * lock.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewHomeRefreshHeaderBindingImpl extends ViewHomeRefreshHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivSecondFloor, 1);
    sViewsWithIds.put(R.id.vContainer, 2);
    sViewsWithIds.put(R.id.ivRefresh, 3);
    // Numbers are array indexes and must match the casts below; vContainer sits at 2, so it is a
    // different FrameLayout from the root at 0.
    sViewsWithIds.put(R.id.tvState, 4);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ViewHomeRefreshHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 counts the root plus four ids; adding an id to the table means raising this count so
    // indexes stay in range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewHomeRefreshHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        );
    // Slot 0 holds the root, cast to FrameLayout.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so later lookups of the root's binding return this instance.
    setRootTag(root);
    // Field initialisers have already set every bit of mDirtyFlags; this narrows it to 1L and
    // requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, including the all-bits start value.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and keeps nothing, as there are no variable fields.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
