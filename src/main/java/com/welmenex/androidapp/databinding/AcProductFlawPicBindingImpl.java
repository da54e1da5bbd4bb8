/*
 * Concrete flaw-pic binding. Its constructor maps the layout's views into a nine-slot array, hands
 * them to the abstract parent in that parent's parameter order, then schedules a first rebind. The
 * layout has no variables or observed fields, so the dirty-flag cycle only tracks whether a rebind
 * is pending, and executeBindings just clears it.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.search.view.PicSearchAnimView;

public class AcProductFlawPicBindingImpl extends AcProductFlawPicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slot 0 is the root, which is why the highest
    // slot here is 8 and mapBindings is sized 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flawLayoutIv, 1);
    sViewsWithIds.put(R.id.flawLayoutIvPoint, 2);
    sViewsWithIds.put(R.id.flawLayout, 3);
    sViewsWithIds.put(R.id.home_progress, 4);
    sViewsWithIds.put(R.id.imgPosition, 5);
    sViewsWithIds.put(R.id.pageNum, 6);
    sViewsWithIds.put(R.id.ivPicSearch, 7);
    sViewsWithIds.put(R.id.vPicSearchAnim, 8);
  }

  public AcProductFlawPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AcProductFlawPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts go by position: bindings[0], the root, becomes flLayout, and the slot numbers
    // above decide which view lands in each parent field.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[0]
        , (RelativeLayout) bindings[3]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[5]
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (PicSearchAnimView) bindings[8]
        );
    // Clears the root's own tag before setRootTag attaches this binding to the root view.
    this.flLayout.setTag(null);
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
   * Reports every variable id as handled without storing anything, since no variables exist.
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
   * Starts with all bits set. The constructor's invalidateAll resets it to 1, and executeBindings
   * resets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
