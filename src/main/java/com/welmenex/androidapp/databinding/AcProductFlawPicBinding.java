/*
 * Abstract binding for the ac_product_flaw_pic layout, holding final references to nine of its
 * views. The no-component bind and inflate overloads pass DataBindingUtil.getDefaultComponent() to
 * their deprecated counterparts. Only those deprecated overloads name the layout id, and each
 * casts the result of the inherited bind or inflateInternal to this type.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.search.view.PicSearchAnimView;

public abstract class AcProductFlawPicBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout flLayout;

  @NonNull
  public final RelativeLayout flawLayout;

  @NonNull
  public final ImageView flawLayoutIv;

  @NonNull
  public final ImageView flawLayoutIvPoint;

  @NonNull
  public final ProgressBar homeProgress;

  @NonNull
  public final TextView imgPosition;

  @NonNull
  public final ImageView ivPicSearch;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final PicSearchAnimView vPicSearchAnim;

  /**
   * Only stores what the subclass passes in. The argument order must match the casts in the
   * implementing constructor, because swapping two views of the same type, such as flawLayoutIv
   * and ivPicSearch, would still compile but wire the wrong views.
   */
  protected AcProductFlawPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout flLayout, RelativeLayout flawLayout,
                                    ImageView flawLayoutIv, ImageView flawLayoutIvPoint,
                                    ProgressBar homeProgress, TextView imgPosition,
                                    ImageView ivPicSearch, TextView pageNum,
                                    PicSearchAnimView vPicSearchAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLayout = flLayout;
    this.flawLayout = flawLayout;
    this.flawLayoutIv = flawLayoutIv;
    this.flawLayoutIvPoint = flawLayoutIvPoint;
    this.homeProgress = homeProgress;
    this.imgPosition = imgPosition;
    this.ivPicSearch = ivPicSearch;
    this.pageNum = pageNum;
    this.vPicSearchAnim = vPicSearchAnim;
  }

  public static AcProductFlawPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind takes the component first and the view second, the reverse of this method's
   * parameters, plus the layout id.
   */
  @Deprecated
  public static AcProductFlawPicBinding bind(@NonNull View view,
                                             @Nullable Object component) {
    return (AcProductFlawPicBinding)bind(component, view, R.layout.ac_product_flaw_pic);
  }

  @NonNull
  public static AcProductFlawPicBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. When root is null there is no
   * parent to attach to or to take layout params from.
   */
  @Deprecated
  @NonNull
  public static AcProductFlawPicBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
    return (AcProductFlawPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_product_flaw_pic, root, attachToRoot, component);
  }

  @NonNull
  public static AcProductFlawPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @Deprecated
  @NonNull
  public static AcProductFlawPicBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    return (AcProductFlawPicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ac_product_flaw_pic, null, false, component);
  }
}
