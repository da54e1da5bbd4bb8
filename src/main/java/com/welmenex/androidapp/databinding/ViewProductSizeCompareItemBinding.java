/*
 * Declares the binding type for the size comparison item layout: three public final views, set
 * once by the subclass constructor, and static factories that either inflate the layout or wrap a
 * view already inflated from it. Overloads without a component read
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take a component,
 * so every path ends in inflateInternal or the inherited bind with this layout's id.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_product_size_compare_item.
 */
public abstract class ViewProductSizeCompareItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final TextView sizeText;

  protected ViewProductSizeCompareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      ImageView picView,
      TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.picView = picView;
    this.sizeText = sizeText;
  }

  @NonNull
  public static ViewProductSizeCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the new view, and the view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductSizeCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProductSizeCompareItemBinding>inflateInternal(inflater, R.layout.view_product_size_compare_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductSizeCompareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProductSizeCompareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are not applied, as with
    // LayoutInflater.inflate(id, null).
    return ViewDataBinding.<ViewProductSizeCompareItemBinding>inflateInternal(inflater, R.layout.view_product_size_compare_item, null, false, component);
  }

  public static ViewProductSizeCompareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductSizeCompareItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewProductSizeCompareItemBinding)bind(component, view, R.layout.view_product_size_compare_item);
  }
}
