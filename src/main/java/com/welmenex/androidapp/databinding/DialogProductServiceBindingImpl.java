/*
 * Concrete dialog binding. It maps four views (the root plus three with ids), passes three to the
 * parent and keeps the root in a private field. The layout has no variables, so the dirty-flag
 * cycle only records whether a rebind is pending.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.DialogHeaderView;
import com.welmenex.androidapp.view.MaxHeightScrollView;

public class DialogProductServiceBindingImpl extends DialogProductServiceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids take slots 1 to 3, and the root occupies slot 0, giving the array size 4 passed to
    // mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vHeaderView, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.vContainer, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public DialogProductServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogProductServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent fields are filled by slot: scrollView from 2, vContainer from 3 and vHeaderView
    // from 1.
    super(bindingComponent, root, 0
        , (MaxHeightScrollView) bindings[2]
        , (LinearLayout) bindings[3]
        , (DialogHeaderView) bindings[1]
        );
    // The root LinearLayout from slot 0 has no public field in the parent, so it is held here
    // privately to clear its tag.
    this.mboundView0 = (LinearLayout) bindings[0];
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

  /**
   * Every variable id is reported as handled and ignored, because the layout defines none.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return true;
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
  /**
   * Starts all ones. invalidateAll in the constructor sets it to 1, and executeBindings resets it
   * to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
