/*
 * Holds typed references to the twelve id-bearing views of R.layout.view_raisal_report, among them
 * two RecyclerViews, a LinearLayout and several ImageViews and TextViews. It offers static
 * factories that inflate the layout or wrap an existing view. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the component-taking ones, which hand
 * R.layout.view_raisal_report to ViewDataBinding. The concrete subclass then fills every field
 * through the protected constructor. No field is reassigned after construction, so the references
 * stay fixed for the binding's life.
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
import androidx.recyclerview.widget.RecyclerView;
import com.welmenex.androidapp.R;

/**
 * Binding for view_raisal_report.
 */
public abstract class ViewRaisalReportBinding extends ViewDataBinding {
  /**
   * Nothing here sets an adapter or layout manager on checkBasis or headerCheckresultRecyclervire.
   * A RecyclerView shows no items until both are supplied.
   */
  @NonNull
  public final RecyclerView checkBasis;

  @NonNull
  public final ImageView checkTopImg;

  /**
   * Declared with the fully qualified android.widget.ImageView, which is the same type as the
   * imported ImageView used by the other image fields.
   */
  @NonNull
  public final android.widget.ImageView checkreportStamp;

  @NonNull
  public final TextView headerCheckreportBname;

  @NonNull
  public final ImageView headerCheckreportImg;

  @NonNull
  public final android.widget.ImageView headerCheckreportJiandingshi;

  @NonNull
  public final TextView headerCheckreportPname;

  @NonNull
  public final LinearLayout headerCheckreportProductInfoLayout;

  @NonNull
  public final RecyclerView headerCheckresultRecyclervire;

  @NonNull
  public final TextView jiandingshiTag1;

  @NonNull
  public final TextView jiandingshiTag2;

  @NonNull
  public final TextView tvProductSerialNo;

  /**
   * The twelve view arguments must come in this order. It matches slots 1 to 12, which the
   * subclass reads from its bindings array.
   */
  protected ViewRaisalReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView checkBasis,
      ImageView checkTopImg,
      android.widget.ImageView checkreportStamp,
      TextView headerCheckreportBname,
      ImageView headerCheckreportImg,
      android.widget.ImageView headerCheckreportJiandingshi,
      TextView headerCheckreportPname,
      LinearLayout headerCheckreportProductInfoLayout,
      RecyclerView headerCheckresultRecyclervire,
      TextView jiandingshiTag1,
      TextView jiandingshiTag2,
      TextView tvProductSerialNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBasis = checkBasis;
    this.checkTopImg = checkTopImg;
    this.checkreportStamp = checkreportStamp;
    this.headerCheckreportBname = headerCheckreportBname;
    this.headerCheckreportImg = headerCheckreportImg;
    this.headerCheckreportJiandingshi = headerCheckreportJiandingshi;
    this.headerCheckreportPname = headerCheckreportPname;
    this.headerCheckreportProductInfoLayout = headerCheckreportProductInfoLayout;
    this.headerCheckresultRecyclervire = headerCheckresultRecyclervire;
    this.jiandingshiTag1 = jiandingshiTag1;
    this.jiandingshiTag2 = jiandingshiTag2;
    this.tvProductSerialNo = tvProductSerialNo;
  }

  @NonNull
  public static ViewRaisalReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaisalReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRaisalReportBinding>inflateInternal(inflater, R.layout.view_raisal_report, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRaisalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRaisalReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view detached, with its root layout attributes not
    // resolved against a parent.
    return ViewDataBinding.<ViewRaisalReportBinding>inflateInternal(inflater, R.layout.view_raisal_report, null, false, component);
  }

  public static ViewRaisalReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRaisalReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of view_raisal_report, because the cast assumes the binding found for
    // it is of this type.
    return (ViewRaisalReportBinding)bind(component, view, R.layout.view_raisal_report);
  }
}
