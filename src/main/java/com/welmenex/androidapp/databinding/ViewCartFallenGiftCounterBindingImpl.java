/*
 * Concrete binding for the hour, minute and seconds layout. mapBindings fills a four-slot array,
 * with slot 0 for the root LinearLayout and slots 1 to 3 for the views keyed in sViewsWithIds. The
 * private constructor casts the slots into the parent's fields. With no variables or observed
 * fields, dirtyFlags is set by invalidateAll, reported by hasPendingBindings and reset by
 * executeBindings.
 */
package com.welmenex.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public class ViewCartFallenGiftCounterBindingImpl extends ViewCartFallenGiftCounterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // tvHour, tvMinute and tvSeconds take slots 1, 2 and 3, which the private constructor reads as
    // hourText, minuteText and secondsText.
    sViewsWithIds.put(R.id.tvHour, 1);
    sViewsWithIds.put(R.id.tvMinute, 2);
    sViewsWithIds.put(R.id.tvSeconds, 3);
  }

  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public ViewCartFallenGiftCounterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ViewCartFallenGiftCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag: the layout has no expressions, so nothing is written to the views, and
    // any text must be set through the fields.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
