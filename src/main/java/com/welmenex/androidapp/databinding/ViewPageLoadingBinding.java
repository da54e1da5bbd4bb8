/*
 * Gives typed access to the one text view in the view_page_loading layout, either by inflating
 * that layout or by wrapping a view already inflated from it. The overloads without a component
 * argument fill in DataBindingUtil's default component and pass it on to the deprecated overloads.
 * Those deprecated overloads hand the fixed layout id to ViewDataBinding's shared inflate and bind
 * helpers, which build the concrete binding.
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
 * Binding for view_page_loading.
 */
public abstract class ViewPageLoadingBinding extends ViewDataBinding {
  /**
   * Assigned once by the subclass constructor from the view found under the loadingText id.
   */
  @NonNull
  public final TextView loadingText;

  protected ViewPageLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
  }

  /**
   * root may be null, and attachToRoot decides whether the inflated tree is added to root or only
   * sized by it.
   */
  @NonNull
  public static ViewPageLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPageLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPageLoadingBinding>inflateInternal(inflater, R.layout.view_page_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view itself.
   */
  @NonNull
  public static ViewPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPageLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPageLoadingBinding>inflateInternal(inflater, R.layout.view_page_loading, null, false, component);
  }

  public static ViewPageLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view came from view_page_loading, because the layout id passed here
   * selects which binding class is built.
   */
  @Deprecated
  public static ViewPageLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPageLoadingBinding)bind(component, view, R.layout.view_page_loading);
  }
}
