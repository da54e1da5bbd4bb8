/*
 * Gives typed access to four views of the view_product_attrs layout: a LinearLayout container plus
 * views of types ProductBrandView, ProductEditorNoteViewV2 and ProductEncyclopediaView. The static
 * factories either inflate the layout or bind an existing view, and each passes
 * R.layout.view_product_attrs to ViewDataBinding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the located views through the
 * protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.ProductBrandView;
import com.welmenex.androidapp.module.product.view.ProductEditorNoteViewV2;
import com.welmenex.androidapp.module.product.view.ProductEncyclopediaView;

public abstract class ViewProductAttrsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout attrContainer;

  @NonNull
  public final ProductBrandView brandView;

  @NonNull
  public final ProductEditorNoteViewV2 editorNoteView;

  @NonNull
  public final ProductEncyclopediaView encyclopediaView;

  /**
   * The assignments are positional, so a subclass must pass the container, brand, editor note and
   * encyclopedia views in exactly this order, or the fields will point at the wrong views or fail
   * the casts.
   */
  protected ViewProductAttrsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vAttrContainer, ProductBrandView vBrandView,
      ProductEditorNoteViewV2 vEditorNoteV2, ProductEncyclopediaView vEncyclopedia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attrContainer = vAttrContainer;
    this.brandView = vBrandView;
    this.editorNoteView = vEditorNoteV2;
    this.encyclopediaView = vEncyclopedia;
  }

  @Deprecated
  public static ViewProductAttrsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewProductAttrsBinding)ViewDataBinding.bind(component, view, R.layout.view_product_attrs);
  }

  /**
   * Only works on a view inflated from view_product_attrs, since that layout id selects the
   * binding class returned.
   */
  public static ViewProductAttrsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent()
);  }

  /**
   * When attachToRoot is false, root provides only layout params, and adding the root view stays
   * with the caller.
   */
  @NonNull
  public static ViewProductAttrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent()
);
  }

  @Deprecated
  @NonNull
  public static ViewProductAttrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewProductAttrsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_attrs, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductAttrsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductAttrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller places the returned root view.
    return (ViewProductAttrsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_product_attrs, null, false, component);
  }
}
