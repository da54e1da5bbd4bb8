/*
 * Gives typed access to the views of view_flaw_item: a cover image, a photo image, a container,
 * and two linear layouts. Each of those layouts holds four included position rows, exposed as
 * ViewFlawItemPositionBinding children rather than as views. The static bind and inflate methods
 * forward the view_flaw_item resource id to the ViewDataBinding helpers and cast the result.
 * Overloads without a component pass the default one. A subclass supplies every reference through
 * the protected constructor, so the public fields are final and set once.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class ViewFlawItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Each leftFlaw and rightFlaw field is a nested binding, not a view. Its own fields reach the
   * row's image, description text and image layout.
   */
  @NonNull
  public final ViewFlawItemPositionBinding leftFlaw1;

  @NonNull
  public final ViewFlawItemPositionBinding leftFlaw2;

  @NonNull
  public final ViewFlawItemPositionBinding leftFlaw3;

  @NonNull
  public final ViewFlawItemPositionBinding leftFlaw4;

  /**
   * Parent of the four left rows. In the concrete binding, the left rows' includes are looked up
   * inside this layout.
   */
  @NonNull
  public final LinearLayout leftFlawLayout;

  @NonNull
  public final ViewFlawItemPositionBinding rightFlaw1;

  @NonNull
  public final ViewFlawItemPositionBinding rightFlaw2;

  @NonNull
  public final ViewFlawItemPositionBinding rightFlaw3;

  @NonNull
  public final ViewFlawItemPositionBinding rightFlaw4;

  @NonNull
  public final LinearLayout rightFlawLayout;

  /**
   * The outer ConstraintLayout of the item. It is separate from container.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * References arrive by position, so reordering these parameters would silently swap same-typed
   * fields, such as the two image views or the eight row bindings.
   */
  protected ViewFlawItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, ImageView ivPhoto, ConstraintLayout vContainer,
      ViewFlawItemPositionBinding vLeftFlaw1, ViewFlawItemPositionBinding vLeftFlaw2,
      ViewFlawItemPositionBinding vLeftFlaw3, ViewFlawItemPositionBinding vLeftFlaw4,
      LinearLayout vLeftFlawLayout, ViewFlawItemPositionBinding vRightFlaw1,
      ViewFlawItemPositionBinding vRightFlaw2, ViewFlawItemPositionBinding vRightFlaw3,
      ViewFlawItemPositionBinding vRightFlaw4, LinearLayout vRightFlawLayout,
      ConstraintLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = ivCover;
    this.photoImage = ivPhoto;
    this.container = vContainer;
    this.leftFlaw1 = vLeftFlaw1;
    this.leftFlaw2 = vLeftFlaw2;
    this.leftFlaw3 = vLeftFlaw3;
    this.leftFlaw4 = vLeftFlaw4;
    this.leftFlawLayout = vLeftFlawLayout;
    this.rightFlaw1 = vRightFlaw1;
    this.rightFlaw2 = vRightFlaw2;
    this.rightFlaw3 = vRightFlaw3;
    this.rightFlaw4 = vRightFlaw4;
    this.rightFlawLayout = vRightFlawLayout;
    this.root = vRoot;
  }

  @Deprecated
  public static ViewFlawItemBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewFlawItemBinding)bind(component, view, R.layout.view_flaw_item);
  }

  public static ViewFlawItemBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFlawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and the given parent and attach flag decide how the new view is
    // laid out and whether it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFlawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewFlawItemBinding)inflateInternal(inflater, R.layout.view_flaw_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFlawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFlawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item view comes back detached and is ready for a caller to place.
    return (ViewFlawItemBinding)inflateInternal(inflater, R.layout.view_flaw_item, null, false, component);
  }
}
