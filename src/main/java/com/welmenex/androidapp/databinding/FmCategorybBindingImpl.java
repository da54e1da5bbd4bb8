/*
 * Concrete binding for fm_categoryb. A static table maps view ids and two includes of
 * layout_nonetwork to slots, mapBindings fills a 20-slot array from the inflated tree, and the
 * constructor passes those slots to the base fields. Both included bindings are registered as
 * children, so invalidation, pending checks, the lifecycle owner and rebinding all fan out to
 * them. The layout has no variables of its own; the only tracked change is to the included binding
 * in local field 0, which sets a dirty bit.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FmCategorybBindingImpl extends FmCategorybBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Both includes sit under slot 0, the root: layoutError goes in slot 13, the later one in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"layout_nonetwork", "layout_nonetwork"},
        new int[] {13, 1},
        new int[] {com.welmenex.androidapp.R.layout.layout_nonetwork, com.welmenex.androidapp.R.layout.layout_nonetwork});
    // Slots 1 and 13 are taken by the includes, so ids use 2 to 12 and 14 to 19. The highest slot,
    // 19, is why mapBindings is asked for 20 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.welmenex.androidapp.R.id.topBack, 2);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.plumstyle, 3);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.searchView, 4);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.categoryLlClose, 5);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.searchLayout, 6);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.category_search_hint, 7);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.ivCamera, 8);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.category_allbg, 9);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.category_left_title, 10);
    sViewsWithIds.put(com.welmenex.androidapp.R.id.target, 11);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.ivClose, 12);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llContent, 14);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llLeftTabs, 15);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llSearch, 16);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.llTitleBar, 17);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.tvSearchHint, 18);
        sViewsWithIds.put(com.welmenex.androidapp.R.id.viewPager, 19);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  // bit flags of pending rebinds; -1 marks everything dirty
  private long mDirtyFlags = -1L;

  public FmCategorybBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private FmCategorybBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observed local field, the included binding that onFieldChange handles as
    // id 0. For example, bindings[9], mapped from category_allbg, becomes categoryAllbg, and
    // bindings[13] becomes layoutError.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.ImageView) bindings[5]
        , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (com.welmenex.androidapp.view.VerticalViewPager) bindings[11]
        , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.welmenex.androidapp.databinding.LayoutNonetworkBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registering each child ties its rebinds to this binding. Both fields are set by the super
    // call above, and invalidateAll below dereferences them, so that call must come last.
    setContainedBinding(this.categoryNonetWork);
    setContainedBinding(this.layoutError);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidate bit, distinct from 0x1, the included-layout change bit. Any
        // nonzero value means a rebind is pending.
        mDirtyFlags = 0x2L;
    }
    categoryNonetWork.invalidateAll();
    layoutError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent also reports pending work while either child does, even after its own flags were
    // cleared.
    if (categoryNonetWork.hasPendingBindings() || layoutError.hasPendingBindings()) {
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
    // Passing the owner down keeps both included layouts observing the same lifecycle as the
    // parent.
    categoryNonetWork.setLifecycleOwner(lifecycleOwner);
    layoutError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCategoryNonetWork((com.welmenex.androidapp.databinding.LayoutNonetworkBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCategoryNonetWork(LayoutNonetworkBinding CategoryNonetWork, int fieldId) {
    // fieldId 0 is the library's id for a change to all properties. It sets bit 0x1, and returning
    // true asks for a rebind; any other property change is ignored.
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
    // Flags are cleared under the lock first, so a change arriving during the child rebinds sets
    // fresh bits instead of being wiped.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(categoryNonetWork);
    executeBindingsOn(layoutError);
  }
}
