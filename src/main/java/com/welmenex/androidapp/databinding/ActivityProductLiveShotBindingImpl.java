/*
 * Concrete live-shot binding. The constructor collects eight views into an array via mapBindings
 * and forwards them to the parent constructor by slot. The layout declares no variables, so the
 * rebind cycle only sets and clears a single dirty flag.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.ProductLiveShotView;
import com.welmenex.androidapp.module.search.view.PicSearchAnimView;

public class ActivityProductLiveShotBindingImpl extends ActivityProductLiveShotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers start at 1 because slot 0 is reserved for the root, so seven ids plus the root
    // give the array size of 8 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_view, 1);
    sViewsWithIds.put(R.id.ivPicSearch, 2);
    sViewsWithIds.put(R.id.vPicSearchAnim, 3);
    sViewsWithIds.put(R.id.imgClose, 4);
    sViewsWithIds.put(R.id.vAnchor, 5);
    sViewsWithIds.put(R.id.tv_index, 6);
    sViewsWithIds.put(R.id.tv_label, 7);
  }

  public ActivityProductLiveShotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityProductLiveShotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow slot numbers, not parent parameter order: bindings[0], the root, becomes
    // rootView, bindings[1] becomes bannerView, and bindings[4] becomes imgClose.
    super(bindingComponent, root, 0
        , (ProductLiveShotView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (Space) bindings[5]
        , (PicSearchAnimView) bindings[3]
        );
    // Clears the root's existing tag, then setRootTag records this binding on the root.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks one bit dirty and asks for a rebind. executeBindings later clears it, so
   * hasPendingBindings turns false after that rebind runs.
   */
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
   * Always returns true without storing the value, since the layout has no variables to set.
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
   * Initialized with every bit set, but the constructor's invalidateAll immediately narrows it to
   * 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
