/*
 * Exposes the views of the fragment_newslist layout as final fields set once by the protected
 * constructor. These include popup, tip and floating ad views and the nested binding of the bottom
 * tab bar. FragmentNewslistBindingImpl builds each instance: it maps the inflated tree into an
 * array and passes the slots to that constructor in parameter order. The static bind and inflate
 * overloads route through ViewDataBinding with the fragment_newslist layout id and cast the result
 * to this type. When no component is given, they substitute the default component.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.homepage.view.FloatAdView;

/**
 * Typed view holder for R.layout.fragment_newslist. tabLayout is the nested binding of the
 * included buttom_tab_b layout, not a View, so its views are reached through that object.
 */
public abstract class FragmentNewslistBinding extends ViewDataBinding {
  /**
   * contentLayout through rightTipsText are filled from the last eight constructor parameters.
   */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * A second FloatAdView, separate from floatAdView; the two come from different ids and different
   * binding slots.
   */
  @NonNull
  public final FloatAdView newUserView;

  @NonNull
  public final android.widget.ImageView popCenterImage;

  @NonNull
  public final android.widget.TextView popCenterText;

  @NonNull
  public final android.widget.LinearLayout popCenterTextLayout;

  @NonNull
  public final android.view.View rightTipsAnchor;

  @NonNull
  public final android.widget.LinearLayout rightTipsLayout;

  @NonNull
  public final android.widget.TextView rightTipsText;



    /**
     * These fields take the first ten view parameters, under names that differ from the parameter
     * names; for example, flContent becomes contentFrame and popLayut becomes popLayout.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FloatAdView floatAdView;

    @NonNull
    public final ImageView popArrowView;

    @NonNull
    public final RelativeLayout popLayout;

    @NonNull
    public final TextView popTextView;

    @NonNull
    public final ImageView sellerPopImageView;

    @NonNull
    public final RelativeLayout sellerPopLayout;

    @NonNull
    public final TextView sellerPopTextView;

    /**
     * FragmentNewslistBindingImpl forwards its lifecycle owner, invalidation, pending checks and
     * binding passes to this object.
     */
    @NonNull
    public final ButtomTabBBinding tabLayout;

    @NonNull
    public final View homeIconLineView;

  /**
   * FragmentNewslistBindingImpl passes binding slots in exactly this parameter order. Swapping two
   * parameters of the same type, such as the two FloatAdView or the TextView ones, would still
   * compile but wire the wrong views. The subclass passes 1 as _localFieldCount, for the observed
   * tabLayout.
   */
  protected FragmentNewslistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, FloatAdView imgFloadAd, ImageView popArrow, RelativeLayout popLayut,
      TextView popText, ImageView sellerPopImg, RelativeLayout sellerPopLayout, TextView sellerPopText,
      ButtomTabBBinding tabLayoutB, View vHomeIconLine, android.widget.LinearLayout contentLayout, FloatAdView newUserView, android.widget.ImageView popCenterImage, android.widget.TextView popCenterText, android.widget.LinearLayout popCenterTextLayout, android.view.View rightTipsAnchor, android.widget.LinearLayout rightTipsLayout, android.widget.TextView rightTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.newUserView = newUserView;
    this.popCenterImage = popCenterImage;
    this.popCenterText = popCenterText;
    this.popCenterTextLayout = popCenterTextLayout;
    this.rightTipsAnchor = rightTipsAnchor;
    this.rightTipsLayout = rightTipsLayout;
    this.rightTipsText = rightTipsText;
    this.contentFrame = flContent;
    this.floatAdView = imgFloadAd;
    this.popArrowView = popArrow;
    this.popLayout = popLayut;
    this.popTextView = popText;
    this.sellerPopImageView = sellerPopImg;
    this.sellerPopLayout = sellerPopLayout;
    this.sellerPopTextView = sellerPopText;
    this.tabLayout = tabLayoutB;
    this.homeIconLineView = vHomeIconLine;
  }

  @Deprecated
  public static FragmentNewslistBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from fragment_newslist. The cast depends on the library
    // building this binding type for that layout id.
    return (FragmentNewslistBinding)bind(component, view, R.layout.fragment_newslist);
  }

  public static FragmentNewslistBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is returned
    // unattached.
    return (FragmentNewslistBinding)inflateInternal(inflater, R.layout.fragment_newslist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentNewslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated view is returned detached and the layout_ attributes on its root
    // element are not resolved.
    return (FragmentNewslistBinding)inflateInternal(inflater, R.layout.fragment_newslist, null, false, component);
  }
}
