/*
 * Holds typed references to five LinearLayouts of the dialog_image_share layout: a container, a
 * content area and three option areas, one of them named for saving an image. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing view. The overloads without a component delegate with
 * DataBindingUtil.getDefaultComponent(). The protected constructor stores the views a subclass
 * found, once, in final fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for dialog_image_share.
 */
public abstract class DialogImageShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout friendsCycleLayout;

  @NonNull
  public final LinearLayout saveImageLayout;

  @NonNull
  public final LinearLayout weChatFriendsLayout;

  /**
   * The parameter order matches the subclass's slots 1 to 5.
   */
  protected DialogImageShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout,
      LinearLayout contentLayout,
      LinearLayout friendsCycleLayout,
      LinearLayout saveImageLayout,
      LinearLayout weChatFriendsLayout) {
    // The base class tracks _localFieldCount observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.friendsCycleLayout = friendsCycleLayout;
    this.saveImageLayout = saveImageLayout;
    this.weChatFriendsLayout = weChatFriendsLayout;
  }

  @NonNull
  public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; with false, root only shapes layout
    // parameters.
    return ViewDataBinding.<DialogImageShareBinding>inflateInternal(inflater, R.layout.dialog_image_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogImageShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false give a detached tree with no parent layout parameters.
    return ViewDataBinding.<DialogImageShareBinding>inflateInternal(inflater, R.layout.dialog_image_share, null, false, component);
  }

  public static DialogImageShareBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Base bind checks the view against the given layout id; the result is cast to this type.
    return (DialogImageShareBinding)bind(component, view, R.layout.dialog_image_share);
  }
}
