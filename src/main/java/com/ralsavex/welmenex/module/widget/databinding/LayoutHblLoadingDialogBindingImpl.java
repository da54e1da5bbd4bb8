/*
 * Concrete binding for the loading dialog layout, which has no variables to bind. The constructor
 * maps the tree into three slots, hands slots 2 and 1 to tvMessage and vIcon, and schedules one
 * rebind. executeBindings just clears the dirty flag.
 */
package com.ralsavex.welmenex.module.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.widget.R;
import com.ralsavex.welmenex.module.widget.image.HblImageView;
import com.ralsavex.welmenex.module.widget.layout.HblLinearLayout;
import com.ralsavex.welmenex.module.widget.text.HblTextView;

public class LayoutHblLoadingDialogBindingImpl extends LayoutHblLoadingDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vIcon, 1);
    // Slot 0 is reserved for the root, so the array from mapBindings has three entries.
    sViewsWithIds.put(R.id.tvMessage, 2);
  }
  // views
  @NonNull
  private final HblLinearLayout mboundView0;

  public LayoutHblLoadingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutHblLoadingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HblTextView) bindings[2]
        , (HblImageView) bindings[1]
        );
    this.mboundView0 = (HblLinearLayout) bindings[0];
    // Removes the mapping tag from the root; setRootTag next records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single dirty bit, replacing the all-ones start value, so hasPendingBindings
        // reports true until executeBindings clears the flag to 0.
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
    // Accepts every id without storing anything.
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
