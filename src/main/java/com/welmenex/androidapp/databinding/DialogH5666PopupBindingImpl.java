/*
 * Concrete binding for the 666 popup layout. The static viewIdMap gives each child id a slot from
 * 1 to 16, and mapBindings fills a 17-slot array whose slot 0 is the root RelativeLayout. The
 * private constructor then casts every slot into the matching superclass field. The layout binds
 * no variables or expressions, so pendingFlags is the only runtime state. It starts at -1,
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings resets it to 0, each under
 * the instance lock.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.JsPopupImageLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * 领券弹窗
 */
public class DialogH5666PopupBindingImpl extends DialogH5666PopupBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIdMap;

  static {
    // No included layouts, so mapBindings resolves child views only through viewIdMap.
    includedLayouts = null;
    // Slot numbers must match the indices read in the private constructor. For example,
    // R.id.tvHour maps to 12, and bindings[12] becomes the hour field.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vCouponListContainer, 1);
    viewIdMap.put(R.id.vTitle, 2);
    viewIdMap.put(R.id.tvTitle, 3);
    viewIdMap.put(R.id.tvSubTitle, 4);
    viewIdMap.put(R.id.rvCouponList, 5);
    viewIdMap.put(R.id.ivUseNowShadow, 6);
    viewIdMap.put(R.id.tvUseNow, 7);
    viewIdMap.put(R.id.ivCouponListClose, 8);
    viewIdMap.put(R.id.vGifBoxContainer, 9);
    viewIdMap.put(R.id.vGiftImageLayout, 10);
    viewIdMap.put(R.id.vGiftCounterLayout, 11);
    viewIdMap.put(R.id.tvHour, 12);
    viewIdMap.put(R.id.tvMinute, 13);
    viewIdMap.put(R.id.tvSeconds, 14);
    viewIdMap.put(R.id.ivGiftBoxClose, 15);
    viewIdMap.put(R.id.ivFlowerGif, 16);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Any nonzero value means bindings are pending. Starting at -1 makes hasPendingBindings report
   * true before the first pass.
   */
  private long pendingFlags = -1L;

  public DialogH5666PopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is root slot 0 plus the sixteen id slots 1 through 16. Adding an id to viewIdMap requires
    // raising this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no view updates to run, so clearing the flag is the whole rebind, and
        // hasPendingBindings then returns false.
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
    // Runs outside the lock. It asks the library to schedule the executeBindings pass instead of
    // running it immediately.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts every variable id and stores nothing, since executeBindings reads no variables.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 no observables are registered, so a field change never causes
    // a rebind.
    return false;
  }

  private DialogH5666PopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[8]
        , (GifImageView) bindings[16]
        , (ImageView) bindings[15]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[7]
        , (RelativeLayout) bindings[1]
        , (ConstraintLayout) bindings[9]
        , (LinearLayoutCompat) bindings[11]
        , (JsPopupImageLayout) bindings[10]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Clears the plain tag on the root, which mapBindings has finished reading.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so later lookups from that view find it.
    setRootTag(root);
    // Marks bindings pending and schedules the first executeBindings pass.
    invalidateAll();
  }

}
