/*
 * Concrete binding for dialog_live_explain_v2 that finds its views once and binds no data.
 * Construction runs mapBindings over the root with sViewsWithIds, then casts array slots into the
 * base fields and tags the root with this binding. A dirty flag starts set: invalidateAll marks it
 * and asks for a rebind, and executeBindings only clears it, so hasPendingBindings turns false
 * after the first pass.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class DialogLiveExplainV2BindingImpl extends DialogLiveExplainV2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order of the put calls, not the order of the base fields. For
    // example, ivClose gets 7, so bindings[7] is passed second and becomes closeIcon. Eight slots
    // cover the root at 0 plus ids 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vContent, 1);
    sViewsWithIds.put(R.id.ivClock, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvSubTitle, 4);
    sViewsWithIds.put(R.id.ivGoods, 5);
    sViewsWithIds.put(R.id.tvButton, 6);
    sViewsWithIds.put(R.id.ivClose, 7);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogLiveExplainV2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DialogLiveExplainV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's plain tag once mapping has read it; setRootTag then records this binding
    // on the root so it can be looked up from the view.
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
