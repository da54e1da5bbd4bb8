/*
 * Exposes typed handles to the six views with ids in hbl_live_view_live_vip_join: two ImageViews,
 * a LinearLayout and three TextViews. Callers get an instance by inflating the layout or by
 * binding its root when it already exists. Overloads without a component use DataBindingUtil's
 * default one and forward to the deprecated variants, which give the layout id to ViewDataBinding.
 */
package com.ralsavex.welmenex.module.live.databinding;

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
import com.ralsavex.welmenex.module.live.R;

/**
 * Binding for hbl_live_view_live_vip_join.
 */
public abstract class HblLiveViewLiveVipJoinBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fansIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  /**
   * textLeft, textName and textRight are three separate TextViews, so text split across them has
   * to be set on each one.
   */
  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textRight;

  /**
   * The subclass supplies the views in declaration order; each final field is assigned here once.
   */
  protected HblLiveViewLiveVipJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fansIcon,
      ImageView icon,
      LinearLayout layout,
      TextView textLeft,
      TextView textName,
      TextView textRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fansIcon = fansIcon;
    this.icon = icon;
    this.layout = layout;
    this.textLeft = textLeft;
    this.textName = textName;
    this.textRight = textRight;
  }

  @NonNull
  public static HblLiveViewLiveVipJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveVipJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // true attaches the inflated layout to root; false keeps it detached and uses root only for
    // layout parameters.
    return ViewDataBinding.<HblLiveViewLiveVipJoinBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_vip_join, root, attachToRoot, component);
  }

  @NonNull
  public static HblLiveViewLiveVipJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveVipJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result carries no parent layout parameters.
    return ViewDataBinding.<HblLiveViewLiveVipJoinBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_vip_join, null, false, component);
  }

  public static HblLiveViewLiveVipJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveViewLiveVipJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout, since the layout id decides which
    // binding is built.
    return (HblLiveViewLiveVipJoinBinding)bind(component, view, R.layout.hbl_live_view_live_vip_join);
  }
}
