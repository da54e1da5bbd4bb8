/*
 * Holds typed references to the six id-tagged views of view_mine_user_info, including a nested
 * MineTopRightPanelView, in public final fields. The protected constructor is the only place they
 * are set, and it takes the views in a fixed order. The static inflate overloads create the tree
 * from the layout resource, under a parent or standalone. bind wraps a view already inflated from
 * it. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated ones, which call into ViewDataBinding with this layout's id.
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
import com.welmenex.androidapp.module.mine.view.MineTopRightPanelView;

/**
 * Binding for view_mine_user_info.
 */
public abstract class ViewMineUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView newUserGiftTips;

  /**
   * The same view class that view_mine_top_panel exposes under the same id name, here reached
   * through this layout.
   */
  @NonNull
  public final MineTopRightPanelView topRightPanel;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View userInfo;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userNameArrow;

  /**
   * Order matters: avatar and userNameArrow are both ImageView, and newUserGiftTips and userName
   * are both TextView, so a swap between the members of either pair still compiles but points
   * fields at the wrong views.
   */
  protected ViewMineUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      TextView newUserGiftTips,
      MineTopRightPanelView topRightPanel,
      View userInfo,
      TextView userName,
      ImageView userNameArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.newUserGiftTips = newUserGiftTips;
    this.topRightPanel = topRightPanel;
    this.userInfo = userInfo;
    this.userName = userName;
    this.userNameArrow = userNameArrow;
  }

  @NonNull
  public static ViewMineUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; the tree joins root only when attachToRoot is true and
    // root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is what makes inflateInternal produce a binding for view_mine_user_info.
    return ViewDataBinding.<ViewMineUserInfoBinding>inflateInternal(inflater, R.layout.view_mine_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent, so no parent layout params reach the root.
    return ViewDataBinding.<ViewMineUserInfoBinding>inflateInternal(inflater, R.layout.view_mine_user_info, null, false, component);
  }

  public static ViewMineUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose layout is view_mine_user_info; otherwise the cast or lookup
    // fails.
    return (ViewMineUserInfoBinding)bind(component, view, R.layout.view_mine_user_info);
  }
}
