/*
 * Concrete binding for the expiring-coupon popup layout. viewIdMap gives its eight child ids slots
 * 1 to 8, mapBindings fills a nine-slot array with the root RelativeLayout at slot 0, and the
 * private constructor casts each slot into the superclass fields. The layout binds no variables,
 * so pendingFlags, guarded by the instance lock, is the only state. It is -1 at creation, 1 after
 * invalidateAll, and 0 after executeBindings.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.MaxHeightLinearLayout;

/**
 * 临期优惠券弹窗
 */
public class DialogH5ExpireCouponPopupBindingImpl extends DialogH5ExpireCouponPopupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // No included layouts, so views are resolved only by id.
    includedLayouts = null;
    // Slots must match the constructor's indices. For example, R.id.tvLeftTime is slot 5, and
    // bindings[5] becomes leftTime.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vCouponListContainer, 1);
    viewIdMap.put(R.id.vTopLayout, 2);
    viewIdMap.put(R.id.tvTitle, 3);
    viewIdMap.put(R.id.vCounterLayout, 4);
    viewIdMap.put(R.id.tvLeftTime, 5);
    viewIdMap.put(R.id.rvCouponList, 6);
    viewIdMap.put(R.id.tvUseNow, 7);
    viewIdMap.put(R.id.ivClose, 8);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Nonzero means pending. The starting value of -1 makes hasPendingBindings true before the first
   * pass.
   */
  private long pendingFlags = -1L;

  public DialogH5ExpireCouponPopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is root slot 0 plus the eight id slots 1 through 8. A new id needs this count raised.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing to write to views, so clearing the flag completes the pass.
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
    // Outside the lock, this schedules a later executeBindings pass.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id and keeps nothing, since no variable is read.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so changes never request a rebind.
    return false;
  }

  private DialogH5ExpireCouponPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (LinearLayoutCompat) bindings[4]
        , (MaxHeightLinearLayout) bindings[1]
        , (LinearLayoutCompat) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the plain tag on the root after mapBindings has read it.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so it can be found from that view.
    setRootTag(root);
    // Marks bindings pending and schedules the first executeBindings pass.
    invalidateAll();
  }

}
