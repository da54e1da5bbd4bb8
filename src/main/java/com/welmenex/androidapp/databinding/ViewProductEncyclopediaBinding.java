/*
 * Gives typed access to four views of the view_product_encyclopedia layout: an image, a title, a
 * content text and an arrow icon. The inflate and bind helpers convert a LayoutInflater or an
 * existing view into this binding. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with the same layout id, and every bind overload reaches the base bind with it. The fields are
 * final and are filled once by the protected constructor.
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
import com.ralsavex.welmenex.module.widget.image.HblImageView;

public abstract class ViewProductEncyclopediaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final HblImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in alphabetical order, ivArrow, ivImg, tvContent, tvTitle, and the subclass
   * passes array slots to match. Swapping the two TextViews would compile but bind the wrong
   * texts.
   */
  protected ViewProductEncyclopediaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, HblImageView ivImg, TextView tvContent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewProductEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses root only for layout params and for attaching when attachToRoot is true.
    return ViewDataBinding.<ViewProductEncyclopediaBinding>inflateInternal(inflater, R.layout.view_product_encyclopedia, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProductEncyclopediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewProductEncyclopediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the view comes back detached.
    return ViewDataBinding.<ViewProductEncyclopediaBinding>inflateInternal(inflater, R.layout.view_product_encyclopedia, null, false, component);
  }

  public static ViewProductEncyclopediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProductEncyclopediaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from view_product_encyclopedia. The result of the base bind
    // is cast to this class.
    return (ViewProductEncyclopediaBinding)bind(component, view, R.layout.view_product_encyclopedia);
  }
}
