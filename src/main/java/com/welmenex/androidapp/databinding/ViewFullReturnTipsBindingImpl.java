/*
 * Fills the fields of ViewFullReturnTipsBinding. The public constructor has
 * ViewDataBinding.mapBindings collect the inflated tree into a five-slot array, and the private
 * constructor casts each slot into the matching base parameter. With no variables or observed
 * fields, executeBindings writes nothing to the views and only clears mDirtyFlags. That flag is
 * shared with invalidateAll and hasPendingBindings, each of which reads or writes it under the
 * object's lock.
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
import com.mpt.android.stv.SpannableTextView;

public class ViewFullReturnTipsBindingImpl extends ViewFullReturnTipsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so ids start at 1; each number must equal the index cast in the private
    // constructor, e.g. tvDesc at 3 becomes bindings[3].
    sViewsWithIds.put(R.id.ivLabel, 1);
    sViewsWithIds.put(R.id.tvLabel, 2);
    sViewsWithIds.put(R.id.tvDesc, 3);
    sViewsWithIds.put(R.id.ivRightArrow, 4);
  }

  public ViewFullReturnTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length: the root at index 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewFullReturnTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (com.mpt.android.stv.SpannableTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.vRoot.setTag(null);
    // Stores this binding on the root view so a later lookup of that view's binding finds this
    // instance.
    setRootTag(root);
    // After super returns, field initialisers have set every bit of mDirtyFlags; this narrows it
    // to 1L and requests a rebind.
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
    // Accepts any id and stores nothing, since the class has no variable fields.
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
