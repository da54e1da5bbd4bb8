/*
 * Concrete binding for the info dialog layout, which has no variables to bind. The constructor
 * maps the view tree into a six-slot array, passes the slots to the parent's fields, and queues
 * one rebind. executeBindings only clears the dirty flag, so a rebind changes no view.
 */
package com.ralsavex.welmenex.module.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralsavex.welmenex.module.widget.R;
import com.ralsavex.welmenex.module.widget.image.HblImageView;
import com.ralsavex.welmenex.module.widget.layout.HblLinearLayout;
import com.ralsavex.welmenex.module.widget.text.HblTextView;

public class LayoutHblInfoDialogBindingImpl extends LayoutHblInfoDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers index the array that mapBindings returns; slot 0 is the root, so six slots hold
    // the root plus these five ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivIcon, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.tvText, 3);
    sViewsWithIds.put(R.id.btnNegative, 4);
    sViewsWithIds.put(R.id.btnPositive, 5);
  }
  // views
  @NonNull
  private final HblLinearLayout mboundView0;

  public LayoutHblInfoDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  /**
   * Argument order follows the parent constructor: slot 4 is btnNegative, 5 is btnPositive, 1 is
   * ivIcon, 3 is tvText and 2 is tvTitle.
   */
  private LayoutHblInfoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (Button) bindings[5]
        , (HblImageView) bindings[1]
        , (HblTextView) bindings[3]
        , (HblTextView) bindings[2]
        );
    this.mboundView0 = (HblLinearLayout) bindings[0];
    // Clears the layout tag the root carried for mapping; setRootTag then stores this binding on
    // the root.
    this.mboundView0.setTag(null);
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
    // Stores nothing and reports true for every variable id.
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
