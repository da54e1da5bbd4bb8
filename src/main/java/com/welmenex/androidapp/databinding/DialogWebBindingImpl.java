/*
 * Concrete binding for dialog_web: the constructor looks each view up once, caches it in the
 * parent fields and marks the binding dirty. The layout has no variables or observed fields, so a
 * rebind only resets the dirty flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.DialogHeaderView;
import com.welmenex.androidapp.view.MaxHeightLinearLayout;

public class DialogWebBindingImpl extends DialogWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root frame and is not
   * listed here.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vContainer, 1);
    sViewsWithIds.put(R.id.vHeaderView, 2);
    sViewsWithIds.put(R.id.vWebView, 3);
  }

  /**
   * Starts with all bits set; invalidateAll narrows it to 1 and executeBindings clears it to 0,
   * which is the value hasPendingBindings tests.
   */
  private long mDirtyFlags = -1L;

  public DialogWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 sizes the array for slot 0 plus the three ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaxHeightLinearLayout) bindings[1]
        , (DialogHeaderView) bindings[2]
        , (FrameLayout) bindings[0]
        , (WebView) bindings[3]
        );
    // Here root is the inherited FrameLayout field, while setRootTag receives the constructor's
    // View parameter and stores this binding on it.
    this.root.setTag(null);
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

}
