/*
 * Abstract binding for the view_standard_video layout, exposing seven views as public final fields
 * that are set once by the constructor. The static factories either wrap an existing view (bind)
 * or inflate the layout (inflate). Every factory ends in ViewDataBinding's bind or inflateInternal
 * with R.layout.view_standard_video and casts the result. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.play.PureVideoPlayView;

public abstract class ViewStandardVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView play;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final PureVideoPlayView videoView;

  /**
   * Parameter names follow the layout ids, while the fields use other names: ivCover becomes
   * cover, vCover becomes coverLayout, vLoading becomes loadingLayout and vVideoView becomes
   * videoView. A subclass must pass the views in exactly this order.
   */
  protected ViewStandardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivMute, ImageView ivPlay, FrameLayout vCover,
      FrameLayout vLoading, SeekBar vSeekbar, PureVideoPlayView vVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = ivCover;
    this.mute = ivMute;
    this.play = ivPlay;
    this.coverLayout = vCover;
    this.loadingLayout = vLoading;
    this.seekbar = vSeekbar;
    this.videoView = vVideoView;
  }

  @Deprecated
  public static ViewStandardVideoBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for R.layout.view_standard_video being this type.
    return (ViewStandardVideoBinding)bind(component, view, R.layout.view_standard_video);
  }

  public static ViewStandardVideoBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewStandardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStandardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewStandardVideoBinding)inflateInternal(inflater, R.layout.view_standard_video, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStandardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStandardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is detached and gets no layout params from a
    // parent.
    return (ViewStandardVideoBinding)inflateInternal(inflater, R.layout.view_standard_video, null, false, component);
  }
}
