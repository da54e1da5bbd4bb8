/*
 * Holds two views of the dialog_mine_image layout: a Lottie LottieAnimationView and a close
 * ImageView. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The overloads without a component delegate with DataBindingUtil.getDefaultComponent(). A
 * subclass passes the found views to the protected constructor, which stores them once.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for dialog_mine_image.
 */
public abstract class DialogMineImageBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationImage;

  @NonNull
  public final ImageView closeImage;

  /**
   * animationImage comes from slot 1 and closeImage from slot 2 in the subclass.
   */
  protected DialogMineImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationImage,
      ImageView closeImage) {
    // The count of observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.animationImage = animationImage;
    this.closeImage = closeImage;
  }

  @NonNull
  public static DialogMineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogMineImageBinding>inflateInternal(inflater, R.layout.dialog_mine_image, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMineImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMineImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false, so the returned tree is detached.
    return ViewDataBinding.<DialogMineImageBinding>inflateInternal(inflater, R.layout.dialog_mine_image, null, false, component);
  }

  public static DialogMineImageBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMineImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind match the view; the result is cast to this type.
    return (DialogMineImageBinding)bind(component, view, R.layout.dialog_mine_image);
  }
}
