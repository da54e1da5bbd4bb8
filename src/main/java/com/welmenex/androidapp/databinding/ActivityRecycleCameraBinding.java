/*
 * Gives typed access to the twenty views of activity_recycle_camera, among them a CameraView from
 * the otaliastudios library, a PhotoView and a RecyclerView, so callers read fields instead of
 * searching by id. The static bind and inflate methods pass R.layout.activity_recycle_camera to
 * the ViewDataBinding base, which builds the concrete subclass. That subclass casts each resolved
 * view and hands all twenty to the protected constructor.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.picview.PhotoView;
import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityRecycleCameraBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ImageView imgAlbum;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgExample;

  @NonNull
  public final PhotoView imgPreview;

  @NonNull
  public final ImageView imgTakPic;

  @NonNull
  public final RecyclerView rvThumbnail;

  /**
   * statusBar and vCloseMask are typed as plain View, so anything beyond View methods needs a cast
   * by the caller.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvDefectDesc;

  @NonNull
  public final TextView tvPermissionMask;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CameraView vCamera;

  @NonNull
  public final View vCloseMask;

  /**
   * Arguments follow the alphabetical order of the fields, not the layout order. With eight
   * ImageView and four TextView parameters, misplacing one still compiles but points a field at
   * the wrong view, for example imgCancel at the imgComplete view.
   */
  protected ActivityRecycleCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomLayout, LinearLayout confirmLayout, ImageView imgAlbum, ImageView imgBack,
      ImageView imgCancel, ImageView imgComplete, ImageView imgConfirm, ImageView imgDelete,
      ImageView imgExample, PhotoView imgPreview, ImageView imgTakPic, RecyclerView rvThumbnail,
      View statusBar, RelativeLayout titleLayout, TextView tvDefectDesc, TextView tvPermissionMask,
      TextView tvTips, TextView tvTitle, CameraView vCamera, View vCloseMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.confirmLayout = confirmLayout;
    this.imgAlbum = imgAlbum;
    this.imgBack = imgBack;
    this.imgCancel = imgCancel;
    this.imgComplete = imgComplete;
    this.imgConfirm = imgConfirm;
    this.imgDelete = imgDelete;
    this.imgExample = imgExample;
    this.imgPreview = imgPreview;
    this.imgTakPic = imgTakPic;
    this.rvThumbnail = rvThumbnail;
    this.statusBar = statusBar;
    this.titleLayout = titleLayout;
    this.tvDefectDesc = tvDefectDesc;
    this.tvPermissionMask = tvPermissionMask;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vCamera = vCamera;
    this.vCloseMask = vCloseMask;
  }

  @Deprecated
  public static ActivityRecycleCameraBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, which holds only when view is the root of an
    // activity_recycle_camera inflation.
    return (ActivityRecycleCameraBinding)bind(component, view, R.layout.activity_recycle_camera);
  }

  public static ActivityRecycleCameraBinding bind(@NonNull View view) {
    // Entry point for an already inflated view, using the default component from DataBindingUtil.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecycleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; when attachToRoot is true, the new tree is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRecycleCameraBinding)inflateInternal(inflater, R.layout.activity_recycle_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller adds getRoot() to a window
    // or hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRecycleCameraBinding)inflateInternal(inflater, R.layout.activity_recycle_camera, null, false, component);
  }
}
