/*
 * Gives typed access to the two views of the live float window layout: a close ImageView and the
 * TXCloudVideoView that shows the stream. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching deprecated overload, which calls
 * ViewDataBinding.inflateInternal with this layout id, while bind wraps a view that is already
 * inflated. HblLiveViewLiveFloatWindowBindingImpl is the concrete class and fills both fields from
 * its view slots.
 */
package com.ralsavex.welmenex.module.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralsavex.welmenex.module.live.R;

/**
 * Binding for hbl_live_view_live_float_window.
 */
public abstract class HblLiveViewLiveFloatWindowBinding extends ViewDataBinding {
  /**
   * Bound to the view with id ivClose; any click handling is attached by the caller.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The Tencent video view that the stream is drawn into; it is final, so it stays the same view
   * for the binding's whole life.
   */
  @NonNull
  public final com.tencent.rtmp.ui.TXCloudVideoView vCloudVideoView;

  protected HblLiveViewLiveFloatWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      com.tencent.rtmp.ui.TXCloudVideoView vCloudVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.vCloudVideoView = vCloudVideoView;
  }

  /**
   * With attachToRoot false, root only provides layout params and the caller must add the view
   * itself.
   */
  @NonNull
  public static HblLiveViewLiveFloatWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both component-taking overloads are where the layout id is actually used.
   */
  @NonNull
  @Deprecated
  public static HblLiveViewLiveFloatWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HblLiveViewLiveFloatWindowBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_float_window, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the float window's root gets its layout params from whoever adds
   * it.
   */
  @NonNull
  public static HblLiveViewLiveFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HblLiveViewLiveFloatWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HblLiveViewLiveFloatWindowBinding>inflateInternal(inflater, R.layout.hbl_live_view_live_float_window, null, false, component);
  }

  /**
   * Wraps an already inflated float window view instead of creating one.
   */
  public static HblLiveViewLiveFloatWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HblLiveViewLiveFloatWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this layout id, and the result is cast to this type.
    return (HblLiveViewLiveFloatWindowBinding)bind(component, view, R.layout.hbl_live_view_live_float_window);
  }
}
