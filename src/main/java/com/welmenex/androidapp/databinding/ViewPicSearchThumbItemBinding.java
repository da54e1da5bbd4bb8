/*
 * Binding for the view_pic_search_thumb_item layout, exposing the same five views as the thumb
 * binding: a close text view, an item root, two image views and a RecyclerView. Static inflate and
 * bind overloads either create the views from the layout or wrap an existing view. Overloads
 * without a component use DataBindingUtil's default one and forward to the deprecated versions,
 * which pass this layout's id to ViewDataBinding's helpers.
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
 * Binding for view_pic_search_thumb_item.
 */
public abstract class ViewPicSearchThumbItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  /**
   * Typed only as View, so widget-specific calls need a cast by the caller.
   */
  @NonNull
  public final View itemRoot;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Only the view is exposed; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView thumbList;

  @NonNull
  public final ImageView thumbSwitchImage;

  /**
   * The argument order must match the subclass casts of slots 1 to 5 (closeButton through
   * thumbSwitchImage).
   */
  protected ViewPicSearchThumbItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton,
      View itemRoot,
      ImageView thumbImage,
      RecyclerView thumbList,
      ImageView thumbSwitchImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.itemRoot = itemRoot;
    this.thumbImage = thumbImage;
    this.thumbList = thumbList;
    this.thumbSwitchImage = thumbSwitchImage;
  }

  /**
   * With a null root the layout is inflated without parent layout parameters, and attachToRoot
   * decides whether the result joins root.
   */
  @NonNull
  public static ViewPicSearchThumbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPicSearchThumbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPicSearchThumbItemBinding>inflateInternal(inflater, R.layout.view_pic_search_thumb_item, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false.
   */
  @NonNull
  public static ViewPicSearchThumbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPicSearchThumbItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPicSearchThumbItemBinding>inflateInternal(inflater, R.layout.view_pic_search_thumb_item, null, false, component);
  }

  public static ViewPicSearchThumbItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Valid only for views inflated from view_pic_search_thumb_item; the layout id chooses the
   * binding class that is cast here.
   */
  @Deprecated
  public static ViewPicSearchThumbItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPicSearchThumbItemBinding)bind(component, view, R.layout.view_pic_search_thumb_item);
  }
}
