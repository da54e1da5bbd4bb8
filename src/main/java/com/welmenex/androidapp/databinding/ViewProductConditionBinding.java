/*
 * Holds typed references to the views of the view_product_condition layout and offers static ways
 * to get a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id. They differ only in the parent, the attach flag and the component they pass. The
 * bind overloads wrap a view that was already inflated from the layout. A subclass fills the final
 * fields once, through the protected constructor.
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
import com.welmenex.androidapp.view.PriceTextView3;

public abstract class ViewProductConditionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTipsGif;

  @NonNull
  public final TextView tvDetailArrow;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final PriceTextView3 tvLevelNum;

  @NonNull
  public final TextView tvLevelNumUnit;

  @NonNull
  public final View vDivider;

  /**
   * Forwards the component, root and count of observed fields to ViewDataBinding, then stores each
   * view. Callers must pass views in exactly this parameter order, because four of them are plain
   * TextViews and a swap would compile without error.
   */
  protected ViewProductConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTipsGif, TextView tvDetailArrow, TextView tvLevel, TextView tvLevelDesc,
      PriceTextView3 tvLevelNum, TextView tvLevelNumUnit, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTipsGif = ivTipsGif;
    this.tvDetailArrow = tvDetailArrow;
    this.tvLevel = tvLevel;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelNum = tvLevelNum;
    this.tvLevelNumUnit = tvLevelNumUnit;
    this.vDivider = vDivider;
  }

  @NonNull
  public static ViewProductConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. A null root gives the new view no
    // layout params taken from a parent.
    return ViewDataBinding.<ViewProductConditionBinding>inflateInternal(inflater, R.layout.view_product_condition, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no layout
    // params from a parent.
    return ViewDataBinding.<ViewProductConditionBinding>inflateInternal(inflater, R.layout.view_product_condition, null, false, component);
  }

  public static ViewProductConditionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from view_product_condition. The base bind is given that layout id and
    // its result is cast to this type.
    return (ViewProductConditionBinding)bind(component, view, R.layout.view_product_condition);
  }
}
