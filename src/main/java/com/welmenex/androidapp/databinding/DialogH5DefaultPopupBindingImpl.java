/*
 * Concrete binding for the default popup layout. viewIdMap gives ivContent slot 1 and ivClose slot
 * 2, mapBindings fills a three-slot array with the root RelativeLayout at slot 0, and the private
 * constructor casts the slots into the superclass fields. No variables are bound, so pendingFlags
 * alone tracks whether a rebind is due, and every access takes the instance lock.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.SegmentImageView;

/**
 * 默认弹窗
 */
public class DialogH5DefaultPopupBindingImpl extends DialogH5DefaultPopupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // No included layouts, so only ids in viewIdMap are resolved.
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // These slots must match the constructor's indices. For example, R.id.ivClose is slot 2, and
    // bindings[2] becomes closeButton.
    viewIdMap.put(R.id.ivContent, 1);
    viewIdMap.put(R.id.ivClose, 2);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Nonzero means a rebind is pending. Starting at -1 reports pending before the first pass.
   */
  private long pendingFlags = -1L;

  public DialogH5DefaultPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is root slot 0 plus the two id slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The pass has no view updates, so it only clears the pending flag.
        pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        pendingFlags = 1;
    }
    // Runs outside the lock and schedules executeBindings for later.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any id and stores nothing, since there are no variables to read.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

  private DialogH5DefaultPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (SegmentImageView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's plain tag once mapBindings has read it.
    this.rootLayout.setTag(null);
    // Records this binding on the root view for later lookup.
    setRootTag(root);
    // Marks bindings pending and schedules the first pass.
    invalidateAll();
  }

}
