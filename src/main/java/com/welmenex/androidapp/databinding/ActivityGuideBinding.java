/*
 * Typed holder for the activity_guide layout, exposing a SurfaceView, a TextView and an ImageView
 * as final fields. The static bind and inflate methods differ only in whether a parent, attach
 * flag or component is given. Those without a component fetch DataBindingUtil's default and
 * delegate to the overloads that take one, which call ViewDataBinding with
 * R.layout.activity_guide.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull public final SurfaceView guideActivitySurface;

  @NonNull public final TextView guideBtn;

  @NonNull public final ImageView guideIv;

  /**
   * Views arrive in alphabetical order by name: surface, button, then image. A subclass must
   * follow that order when it casts its slots.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView guideActivitySurface, TextView guideBtn, ImageView guideIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideActivitySurface = guideActivitySurface;
    this.guideBtn = guideBtn;
    this.guideIv = guideIv;
  }

  @Deprecated
  public static ActivityGuideBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>bind(component, view, R.layout.activity_guide);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    return ActivityGuideBinding.bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot only takes effect when root is non-null; the inflater then adds the new view to
   * root.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }
}
