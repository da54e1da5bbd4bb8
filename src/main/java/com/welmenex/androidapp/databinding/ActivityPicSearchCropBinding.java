/*
 * Typed references for the two views of activity_pic_search_crop, a PicSearchCropView and a
 * confirm TextView, plus static factories that inflate the layout or bind an existing view. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout
 * resource. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.search.view.PicSearchCropView;

/**
 * Binding for activity_pic_search_crop.
 */
public abstract class ActivityPicSearchCropBinding extends ViewDataBinding {
  @NonNull
  public final PicSearchCropView ivCropView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the crop view and the confirm text view that the subclass passes in. Both fields are
   * final and set only here.
   */
  protected ActivityPicSearchCropBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PicSearchCropView ivCropView,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCropView = ivCropView;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityPicSearchCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicSearchCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // returned root view is not added to it.
    return ViewDataBinding.<ActivityPicSearchCropBinding>inflateInternal(inflater, R.layout.activity_pic_search_crop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicSearchCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicSearchCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving placement of the root view to the caller.
    return ViewDataBinding.<ActivityPicSearchCropBinding>inflateInternal(inflater, R.layout.activity_pic_search_crop, null, false, component);
  }

  public static ActivityPicSearchCropBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_pic_search_crop; the deprecated overload casts the
    // library's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicSearchCropBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPicSearchCropBinding)bind(component, view, R.layout.activity_pic_search_crop);
  }
}
