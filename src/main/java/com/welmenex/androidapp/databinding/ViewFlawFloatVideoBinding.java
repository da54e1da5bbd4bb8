/*
 * Gives typed access to the three views of the view_flaw_float_video layout: a rounded cover
 * image, a text label and the root linear layout. It also offers the static methods that create a
 * binding for that layout. The bind and inflate methods pass this layout's resource id to the
 * ViewDataBinding helpers and cast the result, and a concrete subclass supplies the view
 * references through the protected constructor. Overloads that take no binding component fill in
 * the default one.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.RoundedImageView;

public abstract class ViewFlawFloatVideoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. The local field
   * count tells the base class how many observable fields it may track.
   */
  protected ViewFlawFloatVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCover, TextView tvLabel, LinearLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = ivCover;
    this.label = tvLabel;
    this.rootLayout = vRoot;
  }

  @Deprecated
  public static ViewFlawFloatVideoBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base helper which binding to build for this view, so the result is
    // cast to this class.
    return (ViewFlawFloatVideoBinding)bind(component, view, R.layout.view_flaw_float_video);
  }

  public static ViewFlawFloatVideoBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFlawFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFlawFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewFlawFloatVideoBinding)inflateInternal(inflater, R.layout.view_flaw_float_video, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFlawFloatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFlawFloatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the view unattached, so the root's layout parameters
    // are not resolved against any parent.
    return (ViewFlawFloatVideoBinding)inflateInternal(inflater, R.layout.view_flaw_float_video, null, false, component);
  }
}
