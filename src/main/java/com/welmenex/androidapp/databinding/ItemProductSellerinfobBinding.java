/*
 * Holds twenty typed view references for the item_product_sellerinfob layout and static factories
 * that build a binding. A binding comes either from an inflated view or from inflating the layout.
 * The views are image, text, layout, rating bar and RecyclerView widgets. Every factory resolves
 * to ViewDataBinding's bind or inflateInternal with R.layout.item_product_sellerinfob and casts
 * the result to this type. This class binds no data itself, so values reach the views only through
 * these fields.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;

/**
 * Abstract because the concrete subclass creates the slot array and supplies the views; this class
 * only stores them.
 */
public abstract class ItemProductSellerinfobBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final LinearLayout productSellerInfoRightLl;

  @NonNull
  public final RelativeLayout productSellerInfoRl;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView sellerInfoAuthImg;

  @NonNull
  public final TextView sellerInfoNum;

  @NonNull
  public final ImageView sellerLevelIcon;

  @NonNull
  public final TextView sellerProductScale;

  @NonNull
  public final RatingBar sellerRatingbar;

  @NonNull
  public final TextView sellerSoldNum;

  @NonNull
  public final LinearLayout sellerinfoBtn;

  @NonNull
  public final ImageView sellerinfoContentLeft;

  @NonNull
  public final ImageView sellerinfoContentRight;

  @NonNull
  public final RelativeLayout sellerinfoIcTopbg;

  @NonNull
  public final ImageView sellerinfoImg;

  @NonNull
  public final TextView sellerinfoMsg;

  @NonNull
  public final TextView sellerinfoName;

  @NonNull
  public final TextView sellerinfoWearMore;

  /**
   * This is the only RecyclerView field. It lays out nothing until a caller gives it a layout
   * manager and an adapter.
   */
  @NonNull
  public final RecyclerView sellerinfoWearRecyclerview;

  @NonNull
  public final TextView sellerinfoWearZan;

  /**
   * Parameters are sorted by field name, so their positions differ from the id order in the
   * layout. The subclass must pass its slots in exactly this sequence.
   */
  protected ItemProductSellerinfobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authIcon, LinearLayout productSellerInfoRightLl,
      RelativeLayout productSellerInfoRl, LinearLayout ratingLayout, TextView sellerInfoAuthImg,
      TextView sellerInfoNum, ImageView sellerLevelIcon, TextView sellerProductScale,
      RatingBar sellerRatingbar, TextView sellerSoldNum, LinearLayout sellerinfoBtn,
      ImageView sellerinfoContentLeft, ImageView sellerinfoContentRight,
      RelativeLayout sellerinfoIcTopbg, ImageView sellerinfoImg, TextView sellerinfoMsg,
      TextView sellerinfoName, TextView sellerinfoWearMore, RecyclerView sellerinfoWearRecyclerview,
      TextView sellerinfoWearZan) {
    // The local field count goes to the base class, which sizes its observer tracking with it. The
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.authIcon = authIcon;
    this.productSellerInfoRightLl = productSellerInfoRightLl;
    this.productSellerInfoRl = productSellerInfoRl;
    this.ratingLayout = ratingLayout;
    this.sellerInfoAuthImg = sellerInfoAuthImg;
    this.sellerInfoNum = sellerInfoNum;
    this.sellerLevelIcon = sellerLevelIcon;
    this.sellerProductScale = sellerProductScale;
    this.sellerRatingbar = sellerRatingbar;
    this.sellerSoldNum = sellerSoldNum;
    this.sellerinfoBtn = sellerinfoBtn;
    this.sellerinfoContentLeft = sellerinfoContentLeft;
    this.sellerinfoContentRight = sellerinfoContentRight;
    this.sellerinfoIcTopbg = sellerinfoIcTopbg;
    this.sellerinfoImg = sellerinfoImg;
    this.sellerinfoMsg = sellerinfoMsg;
    this.sellerinfoName = sellerinfoName;
    this.sellerinfoWearMore = sellerinfoWearMore;
    this.sellerinfoWearRecyclerview = sellerinfoWearRecyclerview;
    this.sellerinfoWearZan = sellerinfoWearZan;
  }

  @Deprecated
  public static ItemProductSellerinfobBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout and returns the binding for it.
    return (ItemProductSellerinfobBinding)bind(component, view, R.layout.item_product_sellerinfob);
  }

  public static ItemProductSellerinfobBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemProductSellerinfobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. root and attachToRoot keep their
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductSellerinfobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemProductSellerinfobBinding)inflateInternal(inflater, R.layout.item_product_sellerinfob, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductSellerinfobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached and has no parent layout
    // params applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductSellerinfobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout id appears in each of the three factories that name it, so changing the
    // resource means updating all of them.
    return (ItemProductSellerinfobBinding)inflateInternal(inflater, R.layout.item_product_sellerinfob, null, false, component);
  }
}
