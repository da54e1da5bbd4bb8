/*
 * Holds typed references to the views of the activity_identify_camera layout, and offers static
 * factories that either inflate that layout or bind a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource,
 * and the result is cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers need not pick one. A subclass supplies every
 * view through the protected constructor, and the fields then stay fixed for the life of the
 * binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.otaliastudios.cameraview.CameraView;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.FakeStatusBarView;
import com.welmenex.androidapp.view.picview.PhotoView;

/**
 * Binding for activity_identify_camera.
 */
public abstract class ActivityIdentifyCameraBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is assigned only in the constructor. Each one is
   * annotated non-null, so callers use it without null checks.
   */
  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivExample;

  @NonNull
  public final PhotoView ivExamplePreview;

  @NonNull
  public final ImageView ivFlashlight;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivReCapture;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivThumbnailBg;

  @NonNull
  public final TextView tvGuideTips;

  @NonNull
  public final TextView tvPermissionMask;

  @NonNull
  public final TextView tvTitle;

  /**
   * CameraView comes from the otaliastudios camera library. It is the only field whose type is not
   * a platform, AndroidX or app view.
   */
  @NonNull
  public final CameraView vCamera;

  @NonNull
  public final LinearLayoutCompat vCaptureLayout;

  @NonNull
  public final LinearLayoutCompat vConfirmLayout;

  @NonNull
  public final RelativeLayout vThumbLayout;

  @NonNull
  public final FrameLayout vTitleBar;

  /**
   * The parameters must come in the same order as the fields. Eleven of them are ImageView and
   * three are TextView, so if a subclass swaps two same-typed arguments, such as ivCapture and
   * ivComplete, the code still compiles but each field then points at the wrong view.
   */
  protected ActivityIdentifyCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FakeStatusBarView fakeStatusBar,
      ImageView ivAlbum,
      ImageView ivBack,
      ImageView ivCapture,
      ImageView ivComplete,
      ImageView ivExample,
      PhotoView ivExamplePreview,
      ImageView ivFlashlight,
      ImageView ivMarker,
      ImageView ivPreview,
      ImageView ivReCapture,
      ImageView ivThumbnail,
      ImageView ivThumbnailBg,
      TextView tvGuideTips,
      TextView tvPermissionMask,
      TextView tvTitle,
      CameraView vCamera,
      LinearLayoutCompat vCaptureLayout,
      LinearLayoutCompat vConfirmLayout,
      RelativeLayout vThumbLayout,
      FrameLayout vTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fakeStatusBar = fakeStatusBar;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivCapture = ivCapture;
    this.ivComplete = ivComplete;
    this.ivExample = ivExample;
    this.ivExamplePreview = ivExamplePreview;
    this.ivFlashlight = ivFlashlight;
    this.ivMarker = ivMarker;
    this.ivPreview = ivPreview;
    this.ivReCapture = ivReCapture;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnailBg = ivThumbnailBg;
    this.tvGuideTips = tvGuideTips;
    this.tvPermissionMask = tvPermissionMask;
    this.tvTitle = tvTitle;
    this.vCamera = vCamera;
    this.vCaptureLayout = vCaptureLayout;
    this.vConfirmLayout = vConfirmLayout;
    this.vThumbLayout = vThumbLayout;
    this.vTitleBar = vTitleBar;
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters, and the
   * caller must add the returned binding's root view itself. With attachToRoot true, the views are
   * added to root as well.
   */
  @NonNull
  public static ActivityIdentifyCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifyCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentifyCameraBinding>inflateInternal(inflater, R.layout.activity_identify_camera, root, attachToRoot, component);
  }

  /**
   * Delegates with a null parent and attachToRoot false. The layout's root element therefore gets
   * no layout parameters from a container, which suits setContentView or a later addView by the
   * caller.
   */
  @NonNull
  public static ActivityIdentifyCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifyCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentifyCameraBinding>inflateInternal(inflater, R.layout.activity_identify_camera, null, false, component);
  }

  /**
   * Expects the root of a view inflated from activity_identify_camera, for example one already
   * placed by setContentView. The cast in the overload below assumes the library returns this
   * binding type for that layout.
   */
  public static ActivityIdentifyCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentifyCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIdentifyCameraBinding)bind(component, view, R.layout.activity_identify_camera);
  }
}
