/*
 * Holds typed references to five id-bearing views of the view_mine_service_view layout. Two are
 * ImageViews, one is a TextView, one is a RecyclerView, and the one with id indicatorView is a
 * MineServiceIndicator. The static inflate and bind overloads end in a data binding library call
 * with R.layout.view_mine_service_view. That call creates ViewMineServiceViewBindingImpl, whose
 * constructor fills these final fields in slot order. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_mine_service_view.
 */
public abstract class ViewMineServiceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  /**
   * Slot 2, typed as MineServiceIndicator, so its own methods can be called without a cast.
   */
  @NonNull
  public final com.welmenex.androidapp.module.mine.view.MineServiceIndicator indicatorView;

  @NonNull
  public final ImageView markerImage;

  @NonNull
  public final TextView nameText;

  /**
   * Slot 5; this binding only exposes the view and configures nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives slots 1 to 5 from the subclass in this order, with a local field count of 0 since
   * nothing is observed.
   */
  protected ViewMineServiceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      com.welmenex.androidapp.module.mine.view.MineServiceIndicator indicatorView,
      ImageView markerImage,
      TextView nameText,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.indicatorView = indicatorView;
    this.markerImage = markerImage;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewMineServiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineServiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineServiceViewBinding>inflateInternal(inflater, R.layout.view_mine_service_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineServiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineServiceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<ViewMineServiceViewBinding>inflateInternal(inflater, R.layout.view_mine_service_view, null, false, component);
  }

  public static ViewMineServiceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineServiceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of an inflated view_mine_service_view layout; the
    // library's result is cast to this type.
    return (ViewMineServiceViewBinding)bind(component, view, R.layout.view_mine_service_view);
  }
}
