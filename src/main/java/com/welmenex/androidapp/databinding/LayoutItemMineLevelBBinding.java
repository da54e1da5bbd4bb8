/*
 * Declares typed handles to nine views of layout_item_mine_level_b and the static entry points
 * that create a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout id, and every bind overload ends in
 * ViewDataBinding.bind. The concrete subclass supplies the views in the order of the protected
 * constructor's parameters. Callers read the public final fields, which never change after
 * construction.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for layout_item_mine_level_b.
 */
public abstract class LayoutItemMineLevelBBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final LinearLayout layoutLevelRoot;

  @NonNull
  public final LinearLayout layoutLevelUp;

  @NonNull
  public final LinearLayout layoutLevelZero;

  @NonNull
  public final ProgressBar progressScore;

  @NonNull
  public final TextView tvCurrentScore;

  @NonNull
  public final TextView tvGifts;

  @NonNull
  public final TextView tvUpgradeScore;

  @NonNull
  public final TextView tvZeroGifts;

  /**
   * A subclass passes the views it found in the layout, and each is stored once in its final
   * field. The argument order therefore decides which view lands in which field: one ImageView,
   * three LinearLayouts, one ProgressBar, then four TextViews.
   */
  protected LayoutItemMineLevelBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLevelIcon,
      LinearLayout layoutLevelRoot,
      LinearLayout layoutLevelUp,
      LinearLayout layoutLevelZero,
      ProgressBar progressScore,
      TextView tvCurrentScore,
      TextView tvGifts,
      TextView tvUpgradeScore,
      TextView tvZeroGifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevelIcon = ivLevelIcon;
    this.layoutLevelRoot = layoutLevelRoot;
    this.layoutLevelUp = layoutLevelUp;
    this.layoutLevelZero = layoutLevelZero;
    this.progressScore = progressScore;
    this.tvCurrentScore = tvCurrentScore;
    this.tvGifts = tvGifts;
    this.tvUpgradeScore = tvUpgradeScore;
    this.tvZeroGifts = tvZeroGifts;
  }

  /**
   * Supplies DataBindingUtil's default component. With attachToRoot false, root only provides
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static LayoutItemMineLevelBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMineLevelBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMineLevelBBinding>inflateInternal(inflater, R.layout.layout_item_mine_level_b, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
   * parent layout parameters.
   */
  @NonNull
  public static LayoutItemMineLevelBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMineLevelBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMineLevelBBinding>inflateInternal(inflater, R.layout.layout_item_mine_level_b, null, false, component);
  }

  /**
   * Binds an already inflated view. The view is expected to be the root of
   * layout_item_mine_level_b, because the result is cast to this class.
   */
  public static LayoutItemMineLevelBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and is passed unchanged to ViewDataBinding.bind together with
   * the layout id.
   */
  @Deprecated
  public static LayoutItemMineLevelBBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemMineLevelBBinding)bind(component, view, R.layout.layout_item_mine_level_b);
  }
}
