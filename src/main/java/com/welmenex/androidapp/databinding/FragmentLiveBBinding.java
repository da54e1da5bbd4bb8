/*
 * Gives typed references to the views of fragment_live_b: a title background image, a tab row with
 * a live tab and a hot-product tab, each with a text and a marker, and a FrameLayout for the tab
 * content. FragmentLiveBBindingImpl finds the views and passes them to the protected constructor,
 * and the static methods inflate or bind R.layout.fragment_live_b. Some views are reachable
 * through two fields, as the subclass's constructor shows.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;

public abstract class FragmentLiveBBinding extends ViewDataBinding {
  /**
   * hotProductMarker, hotProductTabTv, liveMarker and liveTabTv are the last four constructor
   * parameters even though they are declared first.
   */
  @NonNull
  public final android.widget.TextView hotProductMarker;

  @NonNull
  public final android.widget.TextView hotProductTabTv;

  @NonNull
  public final android.view.View liveMarker;

  @NonNull
  public final android.widget.TextView liveTabTv;

  @NonNull
  public final LinearLayout hotProductTabLayout;

  /**
   * Typed as TextView, while the live tab's marker below is an ImageView.
   */
  @NonNull
  public final TextView hotProductTabMarker;

  @NonNull
  public final TextView hotProductTabText;

  @NonNull
  public final LinearLayout liveTabLayout;

  @NonNull
  public final ImageView liveTabMarker;

  @NonNull
  public final TextView liveTabText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ImageView titleBgImage;

  /**
   * Parameters are matched by position; the subclass passes one view for both hotProductTabText
   * and hotProductTabTv, and one for both liveTabText and liveTabTv, so a change made through
   * either field of a pair shows in the other.
   */
  protected FragmentLiveBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hotProductTabLayout, TextView hotProductTabMarker, TextView hotProductTabText,
      LinearLayout liveTabLayout, ImageView liveTabMarker, TextView liveTabText,
      FrameLayout frameContainer, LinearLayout tabLayout, ImageView titleBgImage, android.widget.TextView hotProductMarker, android.widget.TextView hotProductTabTv, android.view.View liveMarker, android.widget.TextView liveTabTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotProductMarker = hotProductMarker;
    this.hotProductTabTv = hotProductTabTv;
    this.liveMarker = liveMarker;
    this.liveTabTv = liveTabTv;
    this.hotProductTabLayout = hotProductTabLayout;
    this.hotProductTabMarker = hotProductTabMarker;
    this.hotProductTabText = hotProductTabText;
    this.liveTabLayout = liveTabLayout;
    this.liveTabMarker = liveTabMarker;
    this.liveTabText = liveTabText;
    this.frameContainer = frameContainer;
    this.tabLayout = tabLayout;
    this.titleBgImage = titleBgImage;
  }

  @NonNull
  public static FragmentLiveBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_live_b and returns the binding made for it; attachToRoot has the
    // LayoutInflater meaning.
    return ViewDataBinding.<FragmentLiveBBinding>inflateInternal(inflater, R.layout.fragment_live_b, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLiveBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveBBinding>inflateInternal(inflater, R.layout.fragment_live_b, null, false, component);
  }

  public static FragmentLiveBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLiveBBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view is the root of a different layout.
    return (FragmentLiveBBinding)bind(component, view, R.layout.fragment_live_b);
  }
}
