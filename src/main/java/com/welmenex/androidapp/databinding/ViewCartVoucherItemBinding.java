/*
 * Holds direct references to the eighteen id-bearing views of the view_cart_voucher_item layout,
 * so callers reach them through fields instead of findViewById. Instances come only from the
 * static inflate and bind factories, which pass the layout id to the Android data binding library.
 * The library builds the concrete subclass, and that subclass hands the views to the protected
 * constructor. Overloads without a component argument add the default binding component and
 * forward to their deprecated twins. As a result, every inflate path ends in inflateInternal and
 * every bind path ends in the base class bind.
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
 * Binding for view_cart_voucher_item.
 */
public abstract class ViewCartVoucherItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout arrowLayout;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView benefit;

  @NonNull
  public final TextView benefitYuan;

  /**
   * Typed as a plain View, as is tagView, so only View methods such as visibility are available on
   * it without a cast.
   */
  @NonNull
  public final View bestVoucherTag;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final ImageView expireImage;

  @NonNull
  public final LinearLayout explainLayout;

  @NonNull
  public final TextView explainText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout notEnoughLayout;

  @NonNull
  public final TextView notEnoughValue;

  @NonNull
  public final View tagView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout voucherLayout;

  /**
   * _localFieldCount is the number of observable slots the base class tracks, and the concrete
   * subclass passes 0. Each view argument is stored as given in its final field, so these
   * references are fixed for the life of the binding.
   */
  protected ViewCartVoucherItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actImage,
      ImageView arrowImage,
      LinearLayout arrowLayout,
      ImageView background,
      TextView benefit,
      TextView benefitYuan,
      View bestVoucherTag,
      TextView button,
      TextView conditionText,
      ImageView expireImage,
      LinearLayout explainLayout,
      TextView explainText,
      TextView nameText,
      LinearLayout notEnoughLayout,
      TextView notEnoughValue,
      View tagView,
      TextView timeText,
      LinearLayout voucherLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actImage = actImage;
    this.arrowImage = arrowImage;
    this.arrowLayout = arrowLayout;
    this.background = background;
    this.benefit = benefit;
    this.benefitYuan = benefitYuan;
    this.bestVoucherTag = bestVoucherTag;
    this.button = button;
    this.conditionText = conditionText;
    this.expireImage = expireImage;
    this.explainLayout = explainLayout;
    this.explainText = explainText;
    this.nameText = nameText;
    this.notEnoughLayout = notEnoughLayout;
    this.notEnoughValue = notEnoughValue;
    this.tagView = tagView;
    this.timeText = timeText;
    this.voucherLayout = voucherLayout;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated tree is added to root; with
   * false, root only supplies layout params and the caller attaches the tree.
   */
  @NonNull
  public static ViewCartVoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates R.layout.view_cart_voucher_item and returns the binding the library
   * created for that tree, typed as this class.
   */
  @NonNull
  @Deprecated
  public static ViewCartVoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCartVoucherItemBinding>inflateInternal(inflater, R.layout.view_cart_voucher_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ViewCartVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCartVoucherItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCartVoucherItemBinding>inflateInternal(inflater, R.layout.view_cart_voucher_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component as the
   * parameterless inflate does.
   */
  public static ViewCartVoucherItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class bind returns a general ViewDataBinding, so the result is cast to this type
   * before it is returned.
   */
  @Deprecated
  public static ViewCartVoucherItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCartVoucherItemBinding)bind(component, view, R.layout.view_cart_voucher_item);
  }
}
