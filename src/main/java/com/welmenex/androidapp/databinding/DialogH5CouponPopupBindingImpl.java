/*
 * Concrete binding for the coupon popup layout. viewIdMap gives the four child ids slots 1 to 4,
 * mapBindings fills a five-slot array with the root RelativeLayout at slot 0, and the private
 * constructor casts each slot into the superclass fields. No variables are bound, so pendingFlags
 * only records whether a rebind is due. It moves from -1 at creation, to 1 in invalidateAll, to 0
 * in executeBindings, always under the instance lock.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.SegmentImageView;

/**
 * 领券弹窗
 */
public class DialogH5CouponPopupBindingImpl extends DialogH5CouponPopupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // No included layouts, so child views are found only by the ids in viewIdMap.
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    // These slots must match the constructor's indices. For example, R.id.close is slot 4, and
    // bindings[4] is passed first as the close icon.
    viewIdMap.put(R.id.ivContent, 1);
    viewIdMap.put(R.id.txtContainer, 2);
    viewIdMap.put(R.id.tvTxt, 3);
    viewIdMap.put(R.id.close, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Nonzero means a rebind is pending. The initial -1 makes hasPendingBindings true before the
   * first pass.
   */
  private long pendingFlags = -1L;

  public DialogH5CouponPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is root slot 0 plus the four id slots 1 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to write into views, so the pass only clears the pending flag.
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
    // Called after releasing the lock. It schedules a later executeBindings pass.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for any variable id without storing it, since no variable is ever read.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  private DialogH5CouponPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (SegmentImageView) bindings[1]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the root's plain tag after mapBindings has used it.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be found again from that view.
    setRootTag(root);
    // Flags bindings as pending and schedules the first pass.
    invalidateAll();
  }

}
