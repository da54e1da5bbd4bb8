/*
 * Provides typed references to five views of the view_product_attrs_item layout: two TextViews, a
 * LinearLayout, a ProductAttrsCapacityView and a ProductSizeCompareView. The static factories
 * either inflate the layout or bind an existing view, and all of them call ViewDataBinding with
 * R.layout.view_product_attrs_item. The overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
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
import com.welmenex.androidapp.module.product.view.ProductAttrsCapacityView;
import com.welmenex.androidapp.module.product.view.ProductSizeCompareView;

public abstract class ViewProductAttrsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView attrName;

  @NonNull
  public final TextView attrValue;

  @NonNull
  public final ProductAttrsCapacityView capacityView;

  /**
   * The view with id vRightContent, typed as a LinearLayout.
   */
  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final ProductSizeCompareView sizeCompareView;

  /**
   * Views are assigned by position, so a subclass must pass name, value, capacity, right content
   * and size compare views in this order, or fields will refer to the wrong views.
   */
  protected ViewProductAttrsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAttrName, TextView tvAttrValue, ProductAttrsCapacityView vCapacityView,
      LinearLayout vRightContent, ProductSizeCompareView vSizeCompareView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attrName = tvAttrName;
    this.attrValue = tvAttrValue;
    this.capacityView = vCapacityView;
    this.rightContent = vRightContent;
    this.sizeCompareView = vSizeCompareView;
  }

  @Deprecated
  public static ViewProductAttrsItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewProductAttrsItemBinding)ViewDataBinding.bind(component, view, R.layout.view_product_attrs_item);
  }

  /**
   * The view has to come from view_product_attrs_item, because that layout id chooses which
   * binding class is built.
   */
  public static ViewProductAttrsItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent()
);  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add the
   * returned root view.
   */
  @NonNull
  public static ViewProductAttrsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
);
  }

  @Deprecated
  @NonNull
  public static ViewProductAttrsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewProductAttrsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_attrs_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductAttrsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductAttrsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and gets no parent layout
    // params.
    return (ViewProductAttrsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_attrs_item, null, false, component);
  }
}
