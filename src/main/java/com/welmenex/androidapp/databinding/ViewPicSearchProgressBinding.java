/*
 * Wraps the view_pic_search_progress layout and exposes its one text view as stateText. Callers
 * either inflate a fresh copy or bind a view already inflated from that layout. The non-deprecated
 * overloads only add DataBindingUtil's default component, and the deprecated ones pass the layout
 * id to ViewDataBinding's inflateInternal or bind helper to create the concrete subclass.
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
 * Binding for view_pic_search_progress.
 */
public abstract class ViewPicSearchProgressBinding extends ViewDataBinding {
  /**
   * Filled by the subclass constructor from slot 1 of its mapped views.
   */
  @NonNull
  public final TextView stateText;

  protected ViewPicSearchProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateText = stateText;
  }

  /**
   * A null root inflates without layout parameters from a parent, and attachToRoot decides whether
   * the result is added to root.
   */
  @NonNull
  public static ViewPicSearchProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPicSearchProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPicSearchProgressBinding>inflateInternal(inflater, R.layout.view_pic_search_progress, root, attachToRoot, component);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static ViewPicSearchProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPicSearchProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPicSearchProgressBinding>inflateInternal(inflater, R.layout.view_pic_search_progress, null, false, component);
  }

  public static ViewPicSearchProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casting is valid only for a view inflated from view_pic_search_progress, since the layout id
   * decides which binding class the helper creates.
   */
  @Deprecated
  public static ViewPicSearchProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPicSearchProgressBinding)bind(component, view, R.layout.view_pic_search_progress);
  }
}
