/*
 * Gives typed access to the view_flaw_item_position layout: an image, an AutoSplitTextView
 * description and the linear layout that wraps the image. ViewFlawItemBinding holds eight of these
 * as included rows. The static bind and inflate methods also let the row be bound or inflated on
 * its own by forwarding its resource id to the ViewDataBinding helpers. Overloads without a
 * component fill in the default one.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.AutoSplitTextView;

public abstract class ViewFlawItemPositionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final AutoSplitTextView desc;

  /**
   * Wraps the image. It is an inner view, not the row's root, which the concrete binding keeps
   * separately.
   */
  @NonNull
  public final LinearLayout imageLayout;

  /**
   * The subclass passes the views it found in the row's tree. The local field count sets how many
   * observable fields the base class may track.
   */
  protected ViewFlawItemPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, AutoSplitTextView tvDesc, LinearLayout vImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = ivImage;
    this.desc = tvDesc;
    this.imageLayout = vImageLayout;
  }

  @Deprecated
  public static ViewFlawItemPositionBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewFlawItemPositionBinding)bind(component, view, R.layout.view_flaw_item_position);
  }

  public static ViewFlawItemPositionBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFlawItemPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFlawItemPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. Either way, a non-null root supplies the
    // layout parameters for the row's top view.
    return (ViewFlawItemPositionBinding)inflateInternal(inflater, R.layout.view_flaw_item_position, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFlawItemPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFlawItemPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the row comes back detached, for a caller that places it later.
    return (ViewFlawItemPositionBinding)inflateInternal(inflater, R.layout.view_flaw_item_position, null, false, component);
  }
}
