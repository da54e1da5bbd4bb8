/*
 * Binding for the view_picture_search_header layout, giving typed access to a filter LinearLayout,
 * a filter scroll view typed as View, and a thumbnail FrameLayout. A binding is obtained by
 * inflating the layout or by binding a view already built from it. The overloads without a
 * component substitute DataBindingUtil's default component, and the deprecated overloads give this
 * layout's id to ViewDataBinding's inflateInternal or bind.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmenex.androidapp.R;

/**
 * Binding for view_picture_search_header.
 */
public abstract class ViewPictureSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Declared as View, so scrolling methods of its actual widget need a cast.
   */
  @NonNull
  public final View filterScroll;

  @NonNull
  public final android.widget.FrameLayout thumbLayout;

  /**
   * Parameters arrive in slot order 1 to 3, so reordering them requires changing the subclass
   * casts too.
   */
  protected ViewPictureSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout filterLayout,
      View filterScroll,
      android.widget.FrameLayout thumbLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterLayout = filterLayout;
    this.filterScroll = filterScroll;
    this.thumbLayout = thumbLayout;
  }

  /**
   * root may be null, and attachToRoot chooses between adding the inflated tree to root and only
   * using root for sizing.
   */
  @NonNull
  public static ViewPictureSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPictureSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPictureSearchHeaderBinding>inflateInternal(inflater, R.layout.view_picture_search_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ViewPictureSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPictureSearchHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewPictureSearchHeaderBinding>inflateInternal(inflater, R.layout.view_picture_search_header, null, false, component);
  }

  public static ViewPictureSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from view_picture_search_header, because that layout id
   * picks the binding class.
   */
  @Deprecated
  public static ViewPictureSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPictureSearchHeaderBinding)bind(component, view, R.layout.view_picture_search_header);
  }
}
