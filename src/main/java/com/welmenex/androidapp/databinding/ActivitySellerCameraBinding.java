/*
 * Gives typed access to the nine views of activity_seller_camera, including a SurfaceView, a
 * FrameLayout and a SellerCameraProductView, so callers read fields instead of searching by id.
 * Every static bind or inflate method passes R.layout.activity_seller_camera to the
 * ViewDataBinding base. The base returns the concrete subclass, with the fields already filled
 * through the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.sellerpictrue.SellerCameraProductView;

public abstract class ActivitySellerCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTakPic;

  @NonNull
  public final FrameLayout previewLayout;

  @NonNull
  public final RelativeLayout productLayout;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View productTopSpace;

  @NonNull
  public final SellerCameraProductView productView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final RelativeLayout takePicLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPermissionMask;

  /**
   * Takes the views in alphabetical field order and stores each unchanged. productLayout and
   * takePicLayout share a type, so swapping them would compile but bind the wrong layout.
   */
  protected ActivitySellerCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTakPic, FrameLayout previewLayout, RelativeLayout productLayout,
      View productTopSpace, SellerCameraProductView productView, SurfaceView surfaceView,
      RelativeLayout takePicLayout, TextView tvCancel, TextView tvPermissionMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTakPic = imgTakPic;
    this.previewLayout = previewLayout;
    this.productLayout = productLayout;
    this.productTopSpace = productTopSpace;
    this.productView = productView;
    this.surfaceView = surfaceView;
    this.takePicLayout = takePicLayout;
    this.tvCancel = tvCancel;
    this.tvPermissionMask = tvPermissionMask;
  }

  @Deprecated
  public static ActivitySellerCameraBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Valid only when view is the root of an activity_seller_camera inflation, since the result is
    // cast to this type.
    return (ActivitySellerCameraBinding)bind(component, view, R.layout.activity_seller_camera);
  }

  public static ActivitySellerCameraBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySellerCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. root lends layout parameters and, if
    // attachToRoot is true, also receives the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellerCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySellerCameraBinding)inflateInternal(inflater, R.layout.activity_seller_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySellerCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivitySellerCameraBinding)inflateInternal(inflater, R.layout.activity_seller_camera, null, false, component);
  }
}
