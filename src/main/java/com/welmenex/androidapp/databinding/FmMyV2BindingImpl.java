/*
 * Concrete binding for fm_my_v2. mapBindings fills a six-slot array from the view tree using one
 * layout_nonetwork include in slot 1 and four view ids in slots 2 to 5, and the constructor hands
 * those slots to the base fields. The included binding is registered as a child, so invalidation,
 * pending checks, the lifecycle owner and rebinding reach it as well. With no variables, the only
 * tracked change is to the included binding, kept as bit 0x1 beside the full-invalidate bit 0x2.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FmMyV2BindingImpl extends FmMyV2Binding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // Index 0 is the parent slot, the root layout, under which the include sits. The include
    // itself lands in slot 1, matching the cast to LayoutNonetworkBinding below.
    sIncludes.setIncludes(0, 
        new String[] {"layout_nonetwork"},
        new int[] {1},
        new int[] {com.welmenex.androidapp.R.layout.layout_nonetwork});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.welmenex.androidapp.R.id.vTopAtmosphere, 2);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.vStatusBar, 3);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.productinfo_recycle, 4);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.vTopPanel, 5);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  // bit flags of pending rebinds; -1 marks everything dirty
  private long mDirtyFlags = -1L;

  public FmMyV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FmMyV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.welmenex.androidapp.view.FakeStatusBarView) bindings[3]
        , (com.welmenex.androidapp.module.mine.view.MineTopAtmosphereView) bindings[2]
        , (com.welmenex.androidapp.module.mine.view.MineTopPanelView) bindings[5]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Must follow the super call that assigns noNetWork, because invalidateAll next calls
    // noNetWork.invalidateAll.
    setContainedBinding(this.noNetWork);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    noNetWork.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included layout counts as pending here too.
    if (noNetWork.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    noNetWork.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeNoNetWork((com.welmenex.androidapp.databinding.LayoutNonetworkBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNoNetWork(LayoutNonetworkBinding NoNetWork, int fieldId) {
    // Only fieldId 0, a change to all of the child's properties, marks bit 0x1 and asks for a
    // rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Rebinds the child right after this binding's flags are cleared, so the included layout is
    // brought up to date in the same pass.
    executeBindingsOn(noNetWork);
  }
}
