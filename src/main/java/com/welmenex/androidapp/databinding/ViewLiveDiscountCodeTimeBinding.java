/*
 * Gives typed access to the image and the time text of the view_live_discount_code_time layout.
 * Callers obtain it through an inflate overload, which builds the tree from the layout, or through
 * bind, which wraps a tree already inflated from that layout. The data-binding library creates the
 * concrete subclass in both cases.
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

public abstract class ViewLiveDiscountCodeTimeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView timeText;

  /**
   * The image argument must come before the time argument; both are stored unchanged, and the
   * NonNull marks assume the layout always contains both views.
   */
  protected ViewLiveDiscountCodeTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = image;
    this.timeText = time;
  }

  @NonNull
  public static ViewLiveDiscountCodeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveDiscountCodeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the new tree to that parent, as with a
    // plain LayoutInflater.
    return ViewDataBinding.<ViewLiveDiscountCodeTimeBinding>inflateInternal(inflater, R.layout.view_live_discount_code_time, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveDiscountCodeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveDiscountCodeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root is returned detached.
    return ViewDataBinding.<ViewLiveDiscountCodeTimeBinding>inflateInternal(inflater, R.layout.view_live_discount_code_time, null, false, component);
  }

  public static ViewLiveDiscountCodeTimeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveDiscountCodeTimeBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewLiveDiscountCodeTimeBinding)bind(component, view, R.layout.view_live_discount_code_time);
  }
}
