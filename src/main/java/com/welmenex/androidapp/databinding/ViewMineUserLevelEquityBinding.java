/*
 * Gives typed access to view_mine_user_level_equity: an icon ImageView and two TextViews, subTitle
 * and title, held in public final fields set once by the protected constructor. The static inflate
 * overloads create the tree from the layout resource, with or without a parent. bind attaches to a
 * view that was already inflated from it. Overloads without a component pass DataBindingUtil's
 * default component to the component-taking forms, which hand the layout id to ViewDataBinding.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_mine_user_level_equity.
 */
public abstract class ViewMineUserLevelEquityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * subTitle and title are both TextView, so passing them in swapped order would compile yet show
   * each field the other view.
   */
  protected ViewMineUserLevelEquityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static ViewMineUserLevelEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; attachment happens only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineUserLevelEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal inflate view_mine_user_level_equity and return its
    // binding.
    return ViewDataBinding.<ViewMineUserLevelEquityBinding>inflateInternal(inflater, R.layout.view_mine_user_level_equity, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineUserLevelEquityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineUserLevelEquityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the root keeps no parent layout params.
    return ViewDataBinding.<ViewMineUserLevelEquityBinding>inflateInternal(inflater, R.layout.view_mine_user_level_equity, null, false, component);
  }

  public static ViewMineUserLevelEquityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineUserLevelEquityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_mine_user_level_equity.
    return (ViewMineUserLevelEquityBinding)bind(component, view, R.layout.view_mine_user_level_equity);
  }
}
