/*
 * Gives typed access to the close icon and the video view of the view_live_float_window layout.
 * The inflate overloads build the tree from the layout resource, and bind wraps an existing one.
 * The data-binding library creates the concrete subclass, which passes the two views into the
 * protected constructor.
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
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播间悬浮窗
 */
public abstract class ViewLiveFloatWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Arguments are stored as given, close icon first and video view second. The video view type
   * comes from an external player library, so that library must be on the classpath for this class
   * to load.
   */
  protected ViewLiveFloatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TXCloudVideoView vCloudVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = ivClose;
    this.videoView = vCloudVideoView;
  }

  @NonNull
  public static ViewLiveFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveFloatWindowBinding>inflateInternal(inflater, R.layout.view_live_float_window, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLiveFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree; the caller must add the root to a parent or window itself.
    return ViewDataBinding.<ViewLiveFloatWindowBinding>inflateInternal(inflater, R.layout.view_live_float_window, null, false, component);
  }

  public static ViewLiveFloatWindowBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveFloatWindowBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewLiveFloatWindowBinding)bind(component, view, R.layout.view_live_float_window);
  }
}
