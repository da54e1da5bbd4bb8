/*
 * Holds typed references to the five id-bearing views of mine_sell_banner_item: a plain View, an
 * ImageView, a MineSellCounterView and two TextViews. Instances come from inflate, which builds
 * the view tree, or from bind, which wraps an existing one. Each non-deprecated overload forwards
 * to a deprecated one with the default binding component, and that one calls the library with this
 * layout's id.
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
import com.welmenex.androidapp.module.mine.view.MineSellCounterView;

/**
 * Binding for mine_sell_banner_item.
 */
public abstract class MineSellBannerItemBinding extends ViewDataBinding {
  /**
   * This field is typed only as View, so a caller that needs a more specific type must cast it.
   */
  @NonNull
  public final View incTag;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final MineSellCounterView tagView;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes the views positionally in the order incTag, ivImage, tagView, tvButton,
   * tvTitle.
   */
  protected MineSellBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View incTag,
      ImageView ivImage,
      MineSellCounterView tagView,
      TextView tvButton,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incTag = incTag;
    this.ivImage = ivImage;
    this.tagView = tagView;
    this.tvButton = tvButton;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MineSellBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; when false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineSellBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineSellBannerItemBinding>inflateInternal(inflater, R.layout.mine_sell_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static MineSellBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineSellBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<MineSellBannerItemBinding>inflateInternal(inflater, R.layout.mine_sell_banner_item, null, false, component);
  }

  public static MineSellBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineSellBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a mine_sell_banner_item inflation.
    return (MineSellBannerItemBinding)bind(component, view, R.layout.mine_sell_banner_item);
  }
}
