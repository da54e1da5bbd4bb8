/*
 * Holds typed references to ten views of the dialog_h5_new_user_popup layout: two LinearLayouts, a
 * SegmentImageView and seven TextViews, three of them named for hours, minutes and seconds. The
 * static inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view that is already inflated. The forms without a component pass
 * DataBindingUtil.getDefaultComponent() on to the forms that take one. A subclass fills the final
 * fields once, by passing the views it found to the protected constructor.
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
import com.welmenex.androidapp.view.SegmentImageView;

/**
 * Binding for dialog_h5_new_user_popup.
 */
public abstract class DialogH5NewUserPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout counterLayout;

  @NonNull
  public final TextView hourText;

  /**
   * A custom view type from the app's view package, not a platform widget.
   */
  @NonNull
  public final SegmentImageView ivContent;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final TextView minuteText;

  @NonNull
  public final TextView postfixText;

  @NonNull
  public final TextView prefixText;

  @NonNull
  public final TextView secondsText;

  /**
   * A TextView despite its name.
   */
  @NonNull
  public final TextView textLayout;

  /**
   * Views arrive in the order of the subclass's slots 1 to 10, from containerLayout to textLayout.
   */
  protected DialogH5NewUserPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout,
      LinearLayout counterLayout,
      TextView hourText,
      SegmentImageView ivContent,
      TextView mainText,
      TextView minuteText,
      TextView postfixText,
      TextView prefixText,
      TextView secondsText,
      TextView textLayout) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.counterLayout = counterLayout;
    this.hourText = hourText;
    this.ivContent = ivContent;
    this.mainText = mainText;
    this.minuteText = minuteText;
    this.postfixText = postfixText;
    this.prefixText = prefixText;
    this.secondsText = secondsText;
    this.textLayout = textLayout;
  }

  @NonNull
  public static DialogH5NewUserPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component was set through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogH5NewUserPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; otherwise root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<DialogH5NewUserPopupBinding>inflateInternal(inflater, R.layout.dialog_h5_new_user_popup, root, attachToRoot, component);
  }

  @NonNull
  public static DialogH5NewUserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload below, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogH5NewUserPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the views come back detached.
    return ViewDataBinding.<DialogH5NewUserPopupBinding>inflateInternal(inflater, R.layout.dialog_h5_new_user_popup, null, false, component);
  }

  public static DialogH5NewUserPopupBinding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogH5NewUserPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view must come from; the result is cast
    // to this type.
    return (DialogH5NewUserPopupBinding)bind(component, view, R.layout.dialog_h5_new_user_popup);
  }
}
