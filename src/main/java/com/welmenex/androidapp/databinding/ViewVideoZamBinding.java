/*
 * Abstract binding for the view_video_zam layout, holding an ImageView and a TextView as public
 * final fields. The bind and inflate factories all pass R.layout.view_video_zam to
 * ViewDataBinding's bind or inflateInternal and cast the result. The overloads without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class ViewVideoZamBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView num;

  /**
   * The views must be passed icon first, then num, and each is stored without a check.
   */
  protected ViewVideoZamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView num) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.num = num;
  }

  @Deprecated
  public static ViewVideoZamBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding produced for R.layout.view_video_zam being this type.
    return (ViewVideoZamBinding)bind(component, view, R.layout.view_video_zam);
  }

  public static ViewVideoZamBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoZamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only uses it for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoZamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewVideoZamBinding)inflateInternal(inflater, R.layout.view_video_zam, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVideoZamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVideoZamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return (ViewVideoZamBinding)inflateInternal(inflater, R.layout.view_video_zam, null, false, component);
  }
}
