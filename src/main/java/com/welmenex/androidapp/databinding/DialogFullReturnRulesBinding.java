/*
 * Gives typed access to the two id views of dialog_full_return_rules: a confirm TextView and a
 * container LinearLayout. Callers get it from inflate, which inflates the layout and builds the
 * binding, or from bind, for an inflated tree. Each path passes R.layout.dialog_full_return_rules
 * to ViewDataBinding helpers, which choose the subclass that fills the two final fields.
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

/**
 * Binding for dialog_full_return_rules.
 */
public abstract class DialogFullReturnRulesBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout container;

  /**
   * Keeps the two views found by the subclass in final fields.
   */
  protected DialogFullReturnRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmButton,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.container = container;
  }

  /**
   * With root set and attachToRoot false, root supplies only layout parameters.
   */
  @NonNull
  public static DialogFullReturnRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit binding component in place of DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static DialogFullReturnRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFullReturnRulesBinding>inflateInternal(inflater, R.layout.dialog_full_return_rules, root, attachToRoot, component);
  }

  /**
   * No parent is used; the root view gets layout parameters only when a container adds it.
   */
  @NonNull
  public static DialogFullReturnRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFullReturnRulesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFullReturnRulesBinding>inflateInternal(inflater, R.layout.dialog_full_return_rules, null, false, component);
  }

  /**
   * The view must come from dialog_full_return_rules, the layout id the lookup uses.
   */
  public static DialogFullReturnRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFullReturnRulesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFullReturnRulesBinding)bind(component, view, R.layout.dialog_full_return_rules);
  }
}
