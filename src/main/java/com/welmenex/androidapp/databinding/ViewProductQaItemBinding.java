/*
 * Wraps the view_product_qa_item layout, giving callers ivArrow, ivTitle and tvContent as final
 * fields. The static factories either inflate that layout or bind a view already inflated from it.
 * Each factory passes R.layout.view_product_qa_item to the library, and the overloads with no
 * component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class ViewProductQaItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Parameters arrive in field order (ivArrow, ivTitle, tvContent), and the subclass must match
   * that order when it passes the views it looked up.
   */
  protected ViewProductQaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView ivTitle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivTitle = ivTitle;
    this.tvContent = tvContent;
  }

  @Deprecated
  public static ViewProductQaItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return bind(component, view, R.layout.view_product_qa_item);
  }

  public static ViewProductQaItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewProductQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflateInternal(inflater, R.layout.view_product_qa_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductQaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductQaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated standalone, so its root gets no parent layout
    // parameters.
    return inflateInternal(inflater, R.layout.view_product_qa_item, null, false, component);
  }
}
