/*
 * Abstract binding for item_pic_title that exposes a single TextView, picTitleTv, together with
 * static inflate and bind factories that resolve R.layout.item_pic_title through ViewDataBinding
 * and cast the result to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for item_pic_title.
 */
public abstract class ItemPicTitleBinding extends ViewDataBinding {
  /**
   * The one view reference; it is set once by the constructor.
   */
  @NonNull
  public final TextView picTitleTv;

  protected ItemPicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView picTitleTv) {
    // The local field count comes from the subclass and tells ViewDataBinding how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.picTitleTv = picTitleTv;
  }

  @NonNull
  public static ItemPicTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the new view to
    // root.
    return ViewDataBinding.<ItemPicTitleBinding>inflateInternal(inflater, R.layout.item_pic_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is returned detached, without params from its XML layout_
    // attributes.
    return ViewDataBinding.<ItemPicTitleBinding>inflateInternal(inflater, R.layout.item_pic_title, null, false, component);
  }

  public static ItemPicTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_pic_title layout; the generic binding is cast
    // to this type.
    return (ItemPicTitleBinding)bind(component, view, R.layout.item_pic_title);
  }
}
