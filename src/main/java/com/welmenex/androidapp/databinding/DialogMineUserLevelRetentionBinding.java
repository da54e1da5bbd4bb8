/*
 * Holds six views of the dialog_mine_user_level_retention layout: three ImageViews for a
 * background, a button and a close control, a LinearLayout container, and two TextViews for a
 * title and a subtitle. The static inflate overloads create the layout via
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() on to those that take one. The protected
 * constructor is the only place the final fields are set, by a subclass that found the views.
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
 * Binding for dialog_mine_user_level_retention.
 */
public abstract class DialogMineUserLevelRetentionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  /**
   * An ImageView, so any button behaviour has to be attached by callers.
   */
  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order follows the subclass's slots 1 to 6, from backgroundImage to titleText.
   */
  protected DialogMineUserLevelRetentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage,
      ImageView buttonImage,
      ImageView closeImage,
      LinearLayout containerLayout,
      TextView subTitleText,
      TextView titleText) {
    // Passes on how many observable fields to track; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.buttonImage = buttonImage;
    this.closeImage = closeImage;
    this.containerLayout = containerLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogMineUserLevelRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMineUserLevelRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root; if false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DialogMineUserLevelRetentionBinding>inflateInternal(inflater, R.layout.dialog_mine_user_level_retention, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMineUserLevelRetentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMineUserLevelRetentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false give a detached tree.
    return ViewDataBinding.<DialogMineUserLevelRetentionBinding>inflateInternal(inflater, R.layout.dialog_mine_user_level_retention, null, false, component);
  }

  public static DialogMineUserLevelRetentionBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMineUserLevelRetentionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout id to match against; the result is cast to this type.
    return (DialogMineUserLevelRetentionBinding)bind(component, view, R.layout.dialog_mine_user_level_retention);
  }
}
