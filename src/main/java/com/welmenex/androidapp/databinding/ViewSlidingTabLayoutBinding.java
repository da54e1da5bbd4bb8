/*
 * Holds ivIcon, tvIndicator, tvName and tvNum from the view_sliding_tab_layout layout as public
 * final fields, assigned once through the protected constructor. The static inflate overloads
 * create a new tree from R.layout.view_sliding_tab_layout, with or without a parent, and bind
 * wraps an existing root. The non-deprecated overloads add DataBindingUtil's default component and
 * delegate to the deprecated ones, which call ViewDataBinding's inflateInternal and bind.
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

/**
 * Binding for view_sliding_tab_layout.
 */
public abstract class ViewSlidingTabLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  /**
   * The four views arrive in the same order as the fields. Swapping two TextView arguments would
   * still compile but would bind the wrong views.
   */
  protected ViewSlidingTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvIndicator,
      TextView tvName,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvIndicator = tvIndicator;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ViewSlidingTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSlidingTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ViewSlidingTabLayoutBinding>inflateInternal(inflater, R.layout.view_sliding_tab_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSlidingTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSlidingTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root.
    return ViewDataBinding.<ViewSlidingTabLayoutBinding>inflateInternal(inflater, R.layout.view_sliding_tab_layout, null, false, component);
  }

  public static ViewSlidingTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSlidingTabLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSlidingTabLayoutBinding)bind(component, view, R.layout.view_sliding_tab_layout);
  }
}
