/*
 * Gives typed access to the two RecyclerViews, two TextViews and one plain View of
 * view_filter_popup, plus the nested binding of an included layout_search_draw_other. The
 * constructor registers that nested binding as contained, so this binding drives its invalidation,
 * pending checks, execution and lifecycle owner through the overrides in the concrete subclass.
 * Instances come only from the static factories. Overloads without a component argument add the
 * default component and forward to inflateInternal or to the base class bind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_filter_popup.
 */
public abstract class ViewFilterPopupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSearchDraw;

  @NonNull
  public final TextView tvSearchDrawConfirm;

  @NonNull
  public final TextView tvSearchDrawReset;

  @NonNull
  public final View vContent;

  @NonNull
  public final RecyclerView vLeftPanel;

  /**
   * A binding, not a view; the views inside the include are reached through its own fields.
   */
  @NonNull
  public final LayoutSearchDrawOtherBinding vSearchDrawOther;

  /**
   * Views are stored once in final fields, and the nested binding is linked to this one before
   * construction ends.
   */
  protected ViewFilterPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSearchDraw,
      TextView tvSearchDrawConfirm,
      TextView tvSearchDrawReset,
      View vContent,
      RecyclerView vLeftPanel,
      LayoutSearchDrawOtherBinding vSearchDrawOther) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSearchDraw = rvSearchDraw;
    this.tvSearchDrawConfirm = tvSearchDrawConfirm;
    this.tvSearchDrawReset = tvSearchDrawReset;
    this.vContent = vContent;
    this.vLeftPanel = vLeftPanel;
    this.vSearchDrawOther = vSearchDrawOther;
    // Makes this binding the include's container, so the include's rebind requests are routed
    // through this binding instead of being scheduled on their own.
    setContainedBinding(this.vSearchDrawOther);
  }

  /**
   * With attachToRoot false, root only supplies layout params for the popup's tree.
   */
  @NonNull
  public static ViewFilterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths with a parent reach inflateInternal with R.layout.view_filter_popup.
    return ViewDataBinding.<ViewFilterPopupBinding>inflateInternal(inflater, R.layout.view_filter_popup, root, attachToRoot, component);
  }

  /**
   * Inflates detached; the caller must add getRoot() to a window or parent.
   */
  @NonNull
  public static ViewFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFilterPopupBinding>inflateInternal(inflater, R.layout.view_filter_popup, null, false, component);
  }

  public static ViewFilterPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of this layout; the base class result is cast to this type.
   */
  @Deprecated
  public static ViewFilterPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFilterPopupBinding)bind(component, view, R.layout.view_filter_popup);
  }
}
