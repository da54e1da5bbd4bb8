/*
 * Holds six views of view_live_report as public final fields, among them a LinearLayout named
 * rootLayout. It also supplies static factories that inflate or bind that layout. The overloads
 * without a component take DataBindingUtil's default and forward to the deprecated overloads.
 * Those hand R.layout.view_live_report to ViewDataBinding.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_live_report.
 */
public abstract class ViewLiveReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final EditText editText;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View layout1;

  /**
   * Filled from slot 6 of the mapped views, not slot 0. It is therefore a view inside the layout,
   * not the binding's root returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootLayout;

  protected ViewLiveReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton,
      TextView commitButton,
      LinearLayout contentLayout,
      EditText editText,
      View layout1,
      LinearLayout rootLayout) {
    // The base class keeps _root; the six fields are assigned after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.commitButton = commitButton;
    this.contentLayout = contentLayout;
    this.editText = editText;
    this.layout1 = layout1;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ViewLiveReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false the tree stays detached, and root, when
    // given, only supplies layout parameters.
    return ViewDataBinding.<ViewLiveReportBinding>inflateInternal(inflater, R.layout.view_live_report, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; the caller adds the returned root to a container.
    return ViewDataBinding.<ViewLiveReportBinding>inflateInternal(inflater, R.layout.view_live_report, null, false, component);
  }

  public static ViewLiveReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout; the cast narrows the base binding type.
    return (ViewLiveReportBinding)bind(component, view, R.layout.view_live_report);
  }
}
