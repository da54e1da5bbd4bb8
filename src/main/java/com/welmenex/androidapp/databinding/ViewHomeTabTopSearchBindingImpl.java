/*
 * Connects the view_home_tab_top_search views to ViewHomeTabTopSearchBinding. mapBindings fills a
 * five-slot array from the inflated tree using the static id table, and the private constructor
 * casts every slot, including the root in slot 0, into a base field, which is vContent. No
 * variables are bound, so executeBindings only resets mDirtyFlags. invalidateAll sets that flag
 * and hasPendingBindings reads it, all under the object's lock.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.IconfontTextView;

public class ViewHomeTabTopSearchBindingImpl extends ViewHomeTabTopSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvSearchIcon, 1);
    sViewsWithIds.put(R.id.tvSearchHint, 2);
    sViewsWithIds.put(R.id.ivHotIcon, 3);
    // Each number is an array index; ivCamera at 4 must stay paired with bindings[4] in the
    // private constructor.
    sViewsWithIds.put(R.id.ivCamera, 4);
  }

  public ViewHomeTabTopSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ViewHomeTabTopSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.welmenex.androidapp.view.IconfontTextView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the layout's tag on the root before setRootTag stores this binding there.
    this.vContent.setTag(null);
    setRootTag(root);
    // Field initialisers set every bit of mDirtyFlags; this narrows it to 1L and requests a
    // rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every id without storing anything, as there are no variable fields.
    boolean variableSet = true;
    return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
