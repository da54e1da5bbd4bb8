/*
 * Typed holder for the activity_image_camera layout, exposing 16 views as final fields. These
 * include an HblButton, image and text views, a CameraView, a PhotoView, layout panels and an
 * HblStatusBarView. The static bind and inflate methods resolve the layout through
 * R.layout.activity_image_camera, and those without a component fall back to DataBindingUtil's
 * default before delegating to the overloads that take one.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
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
import com.welmenex.androidapp.view.picview.PhotoView;
import com.otaliastudios.cameraview.CameraView;
import com.ralsavex.welmenex.module.widget.button.HblButton;
import com.ralsavex.welmenex.module.widget.navbar.HblStatusBarView;

public abstract class ActivityImageCameraBinding extends ViewDataBinding {
  @NonNull public final HblButton btnConfirm;

  @NonNull public final ImageView ivAlbum;

  @NonNull public final ImageView ivBack;

  @NonNull public final ImageView ivExample;

  @NonNull public final ImageView ivFlash;

  @NonNull public final PhotoView ivPreview;

  @NonNull public final ImageView ivTakePic;

  @NonNull public final TextView tvCameraTips;

  @NonNull public final TextView tvPermissionMask;

  @NonNull public final TextView tvReTake;

  /**
   * vBottomAnchor is typed as a plain View, so any view class in the layout fits it.
   */
  @NonNull public final View vBottomAnchor;

  @NonNull public final RelativeLayout vBottomPanel;

  @NonNull public final CameraView vCamera;

  @NonNull public final FrameLayout vPreview;

  @NonNull public final HblStatusBarView vStatusBar;

  @NonNull public final RelativeLayout vTitle;

  /**
   * Takes sixteen view parameters, alphabetical by name, each stored into the field of the same
   * name. A subclass must pass them in exactly this order, since several share a type and a swap
   * would still compile.
   */
  protected ActivityImageCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HblButton btnConfirm, ImageView ivAlbum, ImageView ivBack, ImageView ivExample,
      ImageView ivFlash, PhotoView ivPreview, ImageView ivTakePic, TextView tvCameraTips,
      TextView tvPermissionMask, TextView tvReTake, View vBottomAnchor, RelativeLayout vBottomPanel,
      CameraView vCamera, FrameLayout vPreview, HblStatusBarView vStatusBar, RelativeLayout vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivExample = ivExample;
    this.ivFlash = ivFlash;
    this.ivPreview = ivPreview;
    this.ivTakePic = ivTakePic;
    this.tvCameraTips = tvCameraTips;
    this.tvPermissionMask = tvPermissionMask;
    this.tvReTake = tvReTake;
    this.vBottomAnchor = vBottomAnchor;
    this.vBottomPanel = vBottomPanel;
    this.vCamera = vCamera;
    this.vPreview = vPreview;
    this.vStatusBar = vStatusBar;
    this.vTitle = vTitle;
  }

  /**
   * This component-taking overload is deprecated; bind(View) below supplies the default component
   * and calls it.
   */
  @Deprecated
  public static ActivityImageCameraBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageCameraBinding>bind(component, view, R.layout.activity_image_camera);
  }

  public static ActivityImageCameraBinding bind(@NonNull View view) {
    return ActivityImageCameraBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates the view tree from activity_image_camera under root and returns its binding. With
   * attachToRoot false, the caller must add the view itself.
   */
  @NonNull
  public static ActivityImageCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageCameraBinding>inflateInternal(inflater, R.layout.activity_image_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImageCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the layout root's layout params are not resolved
   * against a parent.
   */
  @Deprecated
  @NonNull
  public static ActivityImageCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageCameraBinding>inflateInternal(inflater, R.layout.activity_image_camera, null, false, component);
  }
}
