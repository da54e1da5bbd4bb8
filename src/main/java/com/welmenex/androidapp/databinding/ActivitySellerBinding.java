/*
 * Gives typed, final references to the views of the activity_seller layout so code can reach them
 * without findViewById. ActivitySellerBindingImpl finds each view once and passes it to the
 * protected constructor, while the static inflate and bind methods create or attach the binding.
 * The layout includes layout_nonetwork, which appears here as its own LayoutNonetworkBinding
 * rather than as a plain view.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.view.MaxHeightLinearLayout;
import com.welmenex.androidapp.view.SellerBBannerView;

public abstract class ActivitySellerBinding extends ViewDataBinding {
  /**
   * countdownContainer, countdownHint, countdownText, sellerRelativeZ and timeImageE are declared
   * first but arrive as the last five constructor parameters, so match parameters by position, not
   * by field order.
   */
  @NonNull
  public final android.widget.LinearLayout countdownContainer;

  @NonNull
  public final android.widget.TextView countdownHint;

  @NonNull
  public final android.widget.TextView countdownText;

  @NonNull
  public final android.view.View sellerRelativeZ;

  @NonNull
  public final android.view.View timeImageE;

  @NonNull
  public final ImageView sellLabelImage;

  @NonNull
  public final ImageView recycleLabelImage;

  @NonNull
  public final TextView sellLabelText;

  @NonNull
  public final TextView recycleLabelText;

  @NonNull
  public final Space bottomVSpace;

  @NonNull
  public final LinearLayout llytSellerRecycler;

  @NonNull
  public final LinearLayout llytSellerSell;

  @NonNull
  public final View bottomVSpace1;

  /**
   * Binding of the included layout_nonetwork layout; the subclass registers it as a contained
   * binding, and its own binding pass runs this one's pending bindings.
   */
  @NonNull
  public final LayoutNonetworkBinding layoutNonetwork;

  @NonNull
  public final ImageView bottomStartImage;

  @NonNull
  public final SellerBBannerView bannerView;

  @NonNull
  public final TextView commendSideText;

  @NonNull
  public final ImageView commendIcon;

  @NonNull
  public final TextView commendTitleText;

  @NonNull
  public final TextView commendDescText;

  @NonNull
  public final LinearLayout commendHeaderLayout;

  @NonNull
  public final TextView sellerBCommendtxt;

  @NonNull
  public final MaxHeightLinearLayout sellListLayout;

  @NonNull
  public final MaxHeightLinearLayout sellerContentLayout;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView sellerBTvseller;

  @NonNull
  public final LinearLayout commendLayout;

  @NonNull
  public final ImageView bottomEndImage;

  @NonNull
  public final LinearLayout sellerTimeIv;

  @NonNull
  public final RelativeLayout sellerTimeRl;

  @NonNull
  public final TextView sellerTimeTv;

  @NonNull
  public final TextView sellerTimeTvContent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView topBgImg;

  /**
   * Parameters are positional and their order differs from the field order, so a view added to the
   * layout must go here and at the same position in the subclass's super call, or views land in
   * the wrong fields or fail the cast there. _localFieldCount is the number of observed child
   * fields the subclass tracks.
   */
  protected ActivitySellerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sellLabelImage, ImageView recycleLabelImage, TextView sellLabelText,
      TextView recycleLabelText, Space bottomVSpace, LinearLayout llytSellerRecycler,
      LinearLayout llytSellerSell, View bottomVSpace1, LayoutNonetworkBinding layoutNonetwork,
      ImageView bottomStartImage, SellerBBannerView bannerView, TextView commendSideText,
      ImageView commendIcon, TextView commendTitleText, TextView commendDescText,
      LinearLayout commendHeaderLayout, TextView sellerBCommendtxt,
      MaxHeightLinearLayout sellListLayout, MaxHeightLinearLayout sellerContentLayout,
      TextView bottomText, TextView sellerBTvseller, LinearLayout commendLayout,
      ImageView bottomEndImage, LinearLayout sellerTimeIv, RelativeLayout sellerTimeRl,
      TextView sellerTimeTv, TextView sellerTimeTvContent, LinearLayout contentLayout,
      RelativeLayout bottomLayout, ImageView topBgImg, android.view.View sellerRelativeZ, android.view.View timeImageE, android.widget.LinearLayout countdownContainer, android.widget.TextView countdownHint, android.widget.TextView countdownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownContainer = countdownContainer;
    this.countdownHint = countdownHint;
    this.countdownText = countdownText;
    this.sellerRelativeZ = sellerRelativeZ;
    this.timeImageE = timeImageE;
    this.sellLabelImage = sellLabelImage;
    this.recycleLabelImage = recycleLabelImage;
    this.sellLabelText = sellLabelText;
    this.recycleLabelText = recycleLabelText;
    this.bottomVSpace = bottomVSpace;
    this.llytSellerRecycler = llytSellerRecycler;
    this.llytSellerSell = llytSellerSell;
    this.bottomVSpace1 = bottomVSpace1;
    this.layoutNonetwork = layoutNonetwork;
    this.bottomStartImage = bottomStartImage;
    this.bannerView = bannerView;
    this.commendSideText = commendSideText;
    this.commendIcon = commendIcon;
    this.commendTitleText = commendTitleText;
    this.commendDescText = commendDescText;
    this.commendHeaderLayout = commendHeaderLayout;
    this.sellerBCommendtxt = sellerBCommendtxt;
    this.sellListLayout = sellListLayout;
    this.sellerContentLayout = sellerContentLayout;
    this.bottomText = bottomText;
    this.sellerBTvseller = sellerBTvseller;
    this.commendLayout = commendLayout;
    this.bottomEndImage = bottomEndImage;
    this.sellerTimeIv = sellerTimeIv;
    this.sellerTimeRl = sellerTimeRl;
    this.sellerTimeTv = sellerTimeTv;
    this.sellerTimeTvContent = sellerTimeTvContent;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.topBgImg = topBgImg;
  }

  /**
   * Delegates with the default DataBindingComponent from DataBindingUtil; attachToRoot has the
   * LayoutInflater meaning, so when true the inflated layout is added to root.
   */
  @NonNull
  public static ActivitySellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_seller and returns the binding created for that
    // layout, handing the component on to it.
    return ViewDataBinding.<ActivitySellerBinding>inflateInternal(inflater, R.layout.activity_seller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a view
    // tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySellerBinding>inflateInternal(inflater, R.layout.activity_seller, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of an activity_seller layout or the
   * cast in the overload below fails.
   */
  public static ActivitySellerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellerBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding for this layout id on the given view.
    return (ActivitySellerBinding)bind(component, view, R.layout.activity_seller);
  }
}
