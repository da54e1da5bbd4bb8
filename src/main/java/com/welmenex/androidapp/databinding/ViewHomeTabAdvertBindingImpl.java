/*
 * Concrete binding for ViewHomeTabAdvertBinding. mapBindings collects the root and five id-tagged
 * children into a six-slot array, and the private constructor casts the children into the base
 * fields. The root RelativeLayout stays private in mboundView0. No variables or observed fields
 * exist, so executeBindings changes nothing on screen and only clears mDirtyFlags. That flag is
 * shared, under the object's lock, with invalidateAll, which sets it, and hasPendingBindings,
 * which tests it for nonzero.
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

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.FakeStatusBarView;

public class ViewHomeTabAdvertBindingImpl extends ViewHomeTabAdvertBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fakeStatusBar, 1);
    sViewsWithIds.put(R.id.ivAdvert, 2);
    sViewsWithIds.put(R.id.ivAdvertTag, 3);
    sViewsWithIds.put(R.id.tvSkipCounter, 4);
    // Slot numbers are not in field order: tvSkipCounter is 4 and ivJumpDetail is 5, and the casts
    // below must keep that pairing.
    sViewsWithIds.put(R.id.ivJumpDetail, 5);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ViewHomeTabAdvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root at index 0 plus the five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ViewHomeTabAdvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base class's alphabetical order, so the indexes jump: ivJumpDetail
    // takes bindings[5] before tvSkipCounter takes bindings[4].
    super(bindingComponent, root, 0
        , (com.welmenex.androidapp.view.FakeStatusBarView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    // Slot 0 holds the root, cast to RelativeLayout.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so later lookups of the root's binding return this instance.
    setRootTag(root);
    // Narrows the all-bits initial flag to 1L and schedules a rebind.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id while storing nothing, since no variable fields exist.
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
