/*
 * Gives typed access to the views of dialog_app_upgrade: four TextViews (confirm, negative, title,
 * version), a content LinearLayout and a MaxHeightScrollView. Callers get an instance from
 * inflate, which inflates the layout and builds the binding together, or from bind, for an already
 * inflated tree. Each overload ends in a ViewDataBinding helper keyed by
 * R.layout.dialog_app_upgrade, which picks the subclass that fills the final fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.MaxHeightScrollView;

/**
 * Binding for dialog_app_upgrade.
 */
public abstract class DialogAppUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MaxHeightScrollView contentScrollView;

  @NonNull
  public final TextView negativeTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Stores the views the subclass found; the fields are final, so they cannot be swapped after
   * construction.
   */
  protected DialogAppUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmTextView,
      LinearLayout contentLayout,
      MaxHeightScrollView contentScrollView,
      TextView negativeTextView,
      TextView titleTextView,
      TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmTextView = confirmTextView;
    this.contentLayout = contentLayout;
    this.contentScrollView = contentScrollView;
    this.negativeTextView = negativeTextView;
    this.titleTextView = titleTextView;
    this.versionTextView = versionTextView;
  }

  /**
   * If root is given but attachToRoot is false, root only provides layout parameters and the
   * returned view is not added to it.
   */
  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes an explicit binding component instead of DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAppUpgradeBinding>inflateInternal(inflater, R.layout.dialog_app_upgrade, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which suits content handed to a dialog that adds the view itself.
   */
  @NonNull
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAppUpgradeBinding>inflateInternal(inflater, R.layout.dialog_app_upgrade, null, false, component);
  }

  /**
   * The view must come from dialog_app_upgrade, because the helper looks up the binding class by
   * that layout id.
   */
  public static DialogAppUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAppUpgradeBinding)bind(component, view, R.layout.dialog_app_upgrade);
  }
}
