/*
 * Wraps the view_product_qa layout so callers reach its two LinearLayouts, vContainer and vMore,
 * as fields instead of looking them up. Every static factory ends in the library's bind or
 * inflateInternal with R.layout.view_product_qa. The overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to the deprecated ones that take it, so the
 * behaviour lives in one place.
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

public abstract class ViewProductQaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vContainer;

  @NonNull
  public final LinearLayout vMore;

  /**
   * Only a subclass calls this, passing views it has already looked up, so both fields stay fixed
   * for the life of the binding.
   */
  protected ViewProductQaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vContainer, LinearLayout vMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vContainer = vContainer;
    this.vMore = vMore;
  }

  @Deprecated
  public static ViewProductQaBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The library builds the binding for a view that already exists, keyed by this layout id.
    return bind(component, view, R.layout.view_product_qa);
  }

  public static ViewProductQaBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProductQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view stays detached,
    // as with LayoutInflater.
    return inflateInternal(inflater, R.layout.view_product_qa, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.view_product_qa, null, false, component);
  }
}
