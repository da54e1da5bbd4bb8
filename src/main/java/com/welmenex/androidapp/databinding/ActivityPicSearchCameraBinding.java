/*
 * Typed view references for activity_pic_search_camera: a CameraView, a scan overlay, the capture,
 * flash, album and back buttons, and two text views. A subclass supplies each view through the
 * protected constructor. The static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or bind an existing view through ViewDataBinding.bind, using the
 * default component when none is given.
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
import com.otaliastudios.cameraview.CameraView;
import com.welmenex.androidapp.module.search.view.PicSearchScanView;

/**
 * Binding for activity_pic_search_camera.
 */
public abstract class ActivityPicSearchCameraBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor. They are annotated non-null, so
   * callers use them without checks.
   */
  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final PicSearchScanView ivScanView;

  @NonNull
  public final ImageView ivTakePic;

  @NonNull
  public final TextView tvPermissionMask;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final CameraView vCamera;

  /**
   * Parameters follow the field order. ivAlbum, ivBack, ivFlash and ivTakePic share the ImageView
   * type, so swapping two of them in a subclass call compiles but wires each field to the wrong
   * view.
   */
  protected ActivityPicSearchCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAlbum,
      ImageView ivBack,
      ImageView ivFlash,
      PicSearchScanView ivScanView,
      ImageView ivTakePic,
      TextView tvPermissionMask,
      TextView tvTips,
      CameraView vCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivFlash = ivFlash;
    this.ivScanView = ivScanView;
    this.ivTakePic = ivTakePic;
    this.tvPermissionMask = tvPermissionMask;
    this.tvTips = tvTips;
    this.vCamera = vCamera;
  }

  @NonNull
  public static ActivityPicSearchCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicSearchCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout resource as every other factory here, so bind and inflate give the same
    // binding type for the same layout.
    return ViewDataBinding.<ActivityPicSearchCameraBinding>inflateInternal(inflater, R.layout.activity_pic_search_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicSearchCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicSearchCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the caller decides where the returned root
    // view goes.
    return ViewDataBinding.<ActivityPicSearchCameraBinding>inflateInternal(inflater, R.layout.activity_pic_search_camera, null, false, component);
  }

  public static ActivityPicSearchCameraBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_pic_search_camera; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicSearchCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPicSearchCameraBinding)bind(component, view, R.layout.activity_pic_search_camera);
  }
}
