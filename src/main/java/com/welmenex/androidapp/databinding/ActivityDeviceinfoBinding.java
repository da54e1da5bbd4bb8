/*
 * Declares the abstract data binding for the activity_deviceinfo layout. It holds six nested
 * LayoutDeviceinfoBinding fields, two plain Views, a back ImageView and a title TextView. The
 * static factories follow the usual pattern: overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and all of them pass the activity_deviceinfo layout id to
 * ViewDataBinding to get the concrete subclass.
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

public abstract class ActivityDeviceinfoBinding extends ViewDataBinding {
  /**
   * All six item fields have the LayoutDeviceinfoBinding type, so one helper that takes that type
   * can fill any of them; their views are reached through each nested binding's own fields.
   */
  @NonNull
  public final LayoutDeviceinfoBinding deviceInfoItem1;

  @NonNull
  public final LayoutDeviceinfoBinding deviceInfoItem2;

  @NonNull
  public final LayoutDeviceinfoBinding deviceInfoItem3;

  @NonNull
  public final LayoutDeviceinfoBinding deviceInfoItem4;

  @NonNull
  public final LayoutDeviceinfoBinding deviceInfoItem5;

  @NonNull
  public final LayoutDeviceinfoBinding deviceInfoItem6;

  /**
   * deviceInfoLine1 and deviceInfoLine2 are typed as plain View, so they offer only View methods
   * unless cast.
   */
  @NonNull
  public final View deviceInfoLine1;

  @NonNull
  public final View deviceInfoLine2;

  @NonNull
  public final ImageView deviceInfoBack;

  @NonNull
  public final TextView deviceInfoTitle;

  protected ActivityDeviceinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDeviceinfoBinding deviceInfoItem1, LayoutDeviceinfoBinding deviceInfoItem2,
      LayoutDeviceinfoBinding deviceInfoItem3, LayoutDeviceinfoBinding deviceInfoItem4,
      LayoutDeviceinfoBinding deviceInfoItem5, LayoutDeviceinfoBinding deviceInfoItem6,
      View deviceInfoLine1, View deviceInfoLine2, ImageView deviceInfoBack,
      TextView deviceInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceInfoItem1 = deviceInfoItem1;
    this.deviceInfoItem2 = deviceInfoItem2;
    this.deviceInfoItem3 = deviceInfoItem3;
    this.deviceInfoItem4 = deviceInfoItem4;
    this.deviceInfoItem5 = deviceInfoItem5;
    this.deviceInfoItem6 = deviceInfoItem6;
    this.deviceInfoLine1 = deviceInfoLine1;
    this.deviceInfoLine2 = deviceInfoLine2;
    this.deviceInfoBack = deviceInfoBack;
    this.deviceInfoTitle = deviceInfoTitle;
  }

  @NonNull
  public static ActivityDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the fixed layout id; when attachToRoot is true, the
    // inflated hierarchy is added to root.
    return ViewDataBinding.<ActivityDeviceinfoBinding>inflateInternal(inflater, R.layout.activity_deviceinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, nothing is attached, so the caller adds getRoot() to a container
    // itself.
    return ViewDataBinding.<ActivityDeviceinfoBinding>inflateInternal(inflater, R.layout.activity_deviceinfo, null, false, component);
  }

  public static ActivityDeviceinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind expects the activity_deviceinfo layout id, and the result is cast to this
    // type.
    return (ActivityDeviceinfoBinding)bind(component, view, R.layout.activity_deviceinfo);
  }
}
