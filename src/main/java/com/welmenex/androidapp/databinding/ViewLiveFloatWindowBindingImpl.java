/*
 * Concrete binding for view_live_float_window whose root is an HblRelativeLayout rather than a
 * plain layout. mapBindings fills a three-slot array with the root at 0, the video view at 1 and
 * the close icon at 2, and the private constructor casts those into the base fields. No data is
 * bound: executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.widget.layout.HblRelativeLayout;

/**
 * 直播间悬浮窗
 */
public class ViewLiveFloatWindowBindingImpl extends ViewLiveFloatWindowBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vCloudVideoView, 1);
    // Slot order differs from constructor order: slot 2 is passed first as closeIcon, and slot 1
    // second as videoView.
    sViewsWithIds.put(R.id.ivClose, 2);
  }

  @NonNull
  private final HblRelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ViewLiveFloatWindowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewLiveFloatWindowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
        );
    // Casting slot 0 fails with a ClassCastException if the layout root is changed to another view
    // type.
    this.mboundView0 = (com.ralsavex.welmenex.module.widget.layout.HblRelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

}
