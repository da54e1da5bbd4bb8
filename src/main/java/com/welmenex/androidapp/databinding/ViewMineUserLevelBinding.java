/*
 * Wraps the view_mine_user_level layout, exposing its six id-tagged views as public final fields
 * set once by the protected constructor. The static inflate overloads build the tree from the
 * layout resource, attached to a parent or detached. bind adopts a view already inflated from it.
 * Overloads without a component forward DataBindingUtil's default component, and the
 * component-taking overloads pass this layout's id to ViewDataBinding, which creates the binding.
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
 * Binding for view_mine_user_level.
 */
public abstract class ViewMineUserLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout equity;

  /**
   * Typed as plain View, so callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View header;

  @NonNull
  public final ImageView jumpBtn;

  @NonNull
  public final ImageView level;

  @NonNull
  public final TextView levelTips;

  /**
   * Positional arguments: background, jumpBtn and level are all ImageView, so swapping any two of
   * them compiles yet binds the wrong views.
   */
  protected ViewMineUserLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background,
      LinearLayout equity,
      View header,
      ImageView jumpBtn,
      ImageView level,
      TextView levelTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.equity = equity;
    this.header = header;
    this.jumpBtn = jumpBtn;
    this.level = level;
    this.levelTips = levelTips;
  }

  @NonNull
  public static ViewMineUserLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the tree joins root only when attachToRoot is true and root is
    // non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineUserLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout inflateInternal inflates and which binding comes back.
    return ViewDataBinding.<ViewMineUserLevelBinding>inflateInternal(inflater, R.layout.view_mine_user_level, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineUserLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMineUserLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params.
    return ViewDataBinding.<ViewMineUserLevelBinding>inflateInternal(inflater, R.layout.view_mine_user_level, null, false, component);
  }

  public static ViewMineUserLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineUserLevelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes a view inflated from view_mine_user_level.
    return (ViewMineUserLevelBinding)bind(component, view, R.layout.view_mine_user_level);
  }
}
