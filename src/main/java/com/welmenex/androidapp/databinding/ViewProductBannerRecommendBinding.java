/*
 * Exposes the two id-bearing views of the view_product_banner_recommend layout, a RecyclerView and
 * a plain View, as final fields. Its static factories either inflate that layout or attach to a
 * view already inflated from it. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands the
 * layout id to ViewDataBinding. The concrete subclass supplies the views to the protected
 * constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_banner_recommend.
 */
public abstract class ViewProductBannerRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final View vClickDelegate;

  protected ViewProductBannerRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGoods,
      View vClickDelegate) {
    // The field assignments follow the super call, and both fields are final, so this is the only
    // place they are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoods = rvGoods;
    this.vClickDelegate = vClickDelegate;
  }

  @NonNull
  public static ViewProductBannerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBannerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductBannerRecommendBinding>inflateInternal(inflater, R.layout.view_product_banner_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductBannerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductBannerRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the new hierarchy is neither attached nor given layout params from a parent.
    return ViewDataBinding.<ViewProductBannerRecommendBinding>inflateInternal(inflater, R.layout.view_product_banner_recommend, null, false, component);
  }

  public static ViewProductBannerRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductBannerRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the shared lookup returns for this layout id to this binding type.
    return (ViewProductBannerRecommendBinding)bind(component, view, R.layout.view_product_banner_recommend);
  }
}
