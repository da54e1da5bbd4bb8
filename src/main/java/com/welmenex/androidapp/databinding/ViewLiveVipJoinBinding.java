/*
 * Holds typed references to the six id-bearing views of the view_live_vip_join layout: two
 * ImageViews, three TextViews and a LinearLayout. It also gives static ways to create or attach
 * the binding. The inflate overloads route through inflateInternal with
 * R.layout.view_live_vip_join, and bind routes through the library's bind with the same layout id.
 * Either way the ViewLiveVipJoinBindingImpl constructor fills these final fields. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for view_live_vip_join.
 */
public abstract class ViewLiveVipJoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fansIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rightText;

  /**
   * Filled from slot 6 by the id rootLayout, separately from the inflated root that the subclass
   * keeps from slot 0.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The subclass passes the views in slot order 1 to 6 and a local field count of 0. The parameter
   * order here must match that order.
   */
  protected ViewLiveVipJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fansIcon,
      ImageView icon,
      TextView leftText,
      TextView nameText,
      TextView rightText,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fansIcon = fansIcon;
    this.icon = icon;
    this.leftText = leftText;
    this.nameText = nameText;
    this.rightText = rightText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ViewLiveVipJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveVipJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveVipJoinBinding>inflateInternal(inflater, R.layout.view_live_vip_join, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveVipJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveVipJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the returned root to a hierarchy.
    return ViewDataBinding.<ViewLiveVipJoinBinding>inflateInternal(inflater, R.layout.view_live_vip_join, null, false, component);
  }

  public static ViewLiveVipJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveVipJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already the root of an inflated view_live_vip_join layout and casts the
    // library's result to this type.
    return (ViewLiveVipJoinBinding)bind(component, view, R.layout.view_live_vip_join);
  }
}
