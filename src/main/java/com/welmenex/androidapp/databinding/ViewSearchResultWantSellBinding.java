/*
 * Exposes imgLogo and tvTitle from the view_search_result_want_sell layout as public final fields
 * and offers static ways to create the binding. inflate builds a new view tree from
 * R.layout.view_search_result_want_sell, and bind wraps a root that already exists. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which do the work through ViewDataBinding.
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
 * Binding for view_search_result_want_sell.
 */
public abstract class ViewSearchResultWantSellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by ViewSearchResultWantSellBindingImpl with the views it cast out of its mapped slots.
   */
  protected ViewSearchResultWantSellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLogo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLogo = imgLogo;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewSearchResultWantSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultWantSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic argument fixes the return type; the actual class comes from the layout id.
    return ViewDataBinding.<ViewSearchResultWantSellBinding>inflateInternal(inflater, R.layout.view_search_result_want_sell, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchResultWantSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultWantSellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ViewSearchResultWantSellBinding>inflateInternal(inflater, R.layout.view_search_result_want_sell, null, false, component);
  }

  public static ViewSearchResultWantSellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultWantSellBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSearchResultWantSellBinding)bind(component, view, R.layout.view_search_result_want_sell);
  }
}
