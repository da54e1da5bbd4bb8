/*
 * Gives typed access to the view_full_return_tips layout. Each static factory either inflates that
 * layout or attaches to a view already inflated from it, then returns the binding cast to this
 * type so callers can reach five child views through public final fields. Every path ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.view_full_return_tips.
 * Each overload without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). The fields are set once, in the constructor, by a
 * subclass that has already located the views.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.mpt.android.stv.SpannableTextView;

public abstract class ViewFullReturnTipsBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final SpannableTextView tvDesc;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final LinearLayout vRoot;

  /**
   * Views arrive in alphabetical order of the field names, and a subclass must keep that order:
   * ivLabel and ivRightArrow share a type, so a swapped pair would compile and fill the wrong
   * fields.
   */
  protected ViewFullReturnTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLabel, ImageView ivRightArrow, SpannableTextView tvDesc, TextView tvLabel,
      LinearLayout vRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLabel = ivLabel;
    this.ivRightArrow = ivRightArrow;
    this.tvDesc = tvDesc;
    this.tvLabel = tvLabel;
    this.vRoot = vRoot;
  }

  @Deprecated
  public static ViewFullReturnTipsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_full_return_tips, the layout id passed to
    // bind.
    return (ViewFullReturnTipsBinding) bind(component, view, R.layout.view_full_return_tips);
  }

  public static ViewFullReturnTipsBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFullReturnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFullReturnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout parameters; attachToRoot decides whether the inflated
    // view is also added to it.
    return (ViewFullReturnTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_full_return_tips, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFullReturnTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFullReturnTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is detached and the caller must add it to a
    // hierarchy.
    return (ViewFullReturnTipsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_full_return_tips, null, false, component);
  }
}
