/*
 * Holds typed handles to three LinearLayouts and three TextViews of layout_mine_item_num_b, plus
 * the static factories that produce a concrete binding for it. The three-argument and one-argument
 * inflate calls fill in the default component and forward to the deprecated overloads. Those
 * overloads call ViewDataBinding.inflateInternal with the layout id, and bind works the same way
 * through ViewDataBinding.bind.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for layout_mine_item_num_b.
 */
public abstract class LayoutMineItemNumBBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNum1;

  @NonNull
  public final LinearLayout llNum2;

  @NonNull
  public final LinearLayout llNum3;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNum3;

  /**
   * The argument order fixes which view ends up in which field: the three LinearLayouts come
   * first, then the three TextViews.
   */
  protected LayoutMineItemNumBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNum1,
      LinearLayout llNum2,
      LinearLayout llNum3,
      TextView tvNum1,
      TextView tvNum2,
      TextView tvNum3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNum1 = llNum1;
    this.llNum2 = llNum2;
    this.llNum3 = llNum3;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutMineItemNumBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineItemNumBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineItemNumBBinding>inflateInternal(inflater, R.layout.layout_mine_item_num_b, root, attachToRoot, component);
  }

  /**
   * Detached inflation with no parent and attachToRoot false.
   */
  @NonNull
  public static LayoutMineItemNumBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMineItemNumBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMineItemNumBBinding>inflateInternal(inflater, R.layout.layout_mine_item_num_b, null, false, component);
  }

  /**
   * Expects view to be the root of layout_mine_item_num_b, because the lower-level result is cast
   * to this class.
   */
  public static LayoutMineItemNumBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMineItemNumBBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMineItemNumBBinding)bind(component, view, R.layout.layout_mine_item_num_b);
  }
}
