/*
 * Holds typed references to five views of R.layout.view_search_hot_list_item: the hotIcon,
 * productImage and rankImage ImageViews and the hotValueText and titleText TextViews. It offers
 * static factories to inflate that layout or wrap an existing view. Overloads without a component
 * argument forward DataBindingUtil.getDefaultComponent() to the ones that take it, which pass the
 * layout id to ViewDataBinding. The concrete subclass supplies all five views through the
 * protected constructor.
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
 * Binding for view_search_hot_list_item.
 */
public abstract class ViewSearchHotListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final TextView hotValueText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView titleText;

  /**
   * Three ImageViews and two TextViews arrive by position. The order hotIcon, hotValueText,
   * productImage, rankImage, titleText must match the subclass's slot casts.
   */
  protected ViewSearchHotListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView hotIcon,
      TextView hotValueText,
      ImageView productImage,
      ImageView rankImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotIcon = hotIcon;
    this.hotValueText = hotValueText;
    this.productImage = productImage;
    this.rankImage = rankImage;
    this.titleText = titleText;
  }

  @NonNull
  public static ViewSearchHotListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false sizes the root from that parent's layout parameters
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchHotListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchHotListItemBinding>inflateInternal(inflater, R.layout.view_search_hot_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSearchHotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchHotListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewSearchHotListItemBinding>inflateInternal(inflater, R.layout.view_search_hot_list_item, null, false, component);
  }

  public static ViewSearchHotListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchHotListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view of view_search_hot_list_item satisfies this cast.
    return (ViewSearchHotListItemBinding)bind(component, view, R.layout.view_search_hot_list_item);
  }
}
