/*
 * Declares the three views of the view_flaw_item_view_new layout as public final fields and offers
 * static factories that inflate or bind that layout. Each overload without a component argument
 * fetches DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload does the work through ViewDataBinding with R.layout.view_flaw_item_view_new.
 * A subclass supplies the views through the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_flaw_item_view_new.
 */
public abstract class ViewFlawItemViewNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final LinearLayout vTopRectLayout;

  protected ViewFlawItemViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvDesc,
      LinearLayout vTopRectLayout) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // ViewFlawItemViewNewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.vTopRectLayout = vTopRectLayout;
  }

  @NonNull
  public static ViewFlawItemViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFlawItemViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root becomes the parent of the inflated tree. With false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<ViewFlawItemViewNewBinding>inflateInternal(inflater, R.layout.view_flaw_item_view_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFlawItemViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFlawItemViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the tree is inflated detached and the caller must attach it.
    return ViewDataBinding.<ViewFlawItemViewNewBinding>inflateInternal(inflater, R.layout.view_flaw_item_view_new, null, false, component);
  }

  public static ViewFlawItemViewNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFlawItemViewNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding over a view already inflated from this layout instead of inflating a new
    // one; the cast narrows the base result to this type.
    return (ViewFlawItemViewNewBinding)bind(component, view, R.layout.view_flaw_item_view_new);
  }
}
