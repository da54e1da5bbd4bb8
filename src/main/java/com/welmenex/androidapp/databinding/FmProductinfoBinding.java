/*
 * Abstract binding for the fm_productinfo layout: it holds final references to the layout's views,
 * two nested bindings for included layouts, and a bindable ProductinfoViewModel. The included
 * no-network layout and the BaseTitleItemBinding title bar are stored as bindings rather than
 * views, so their own views are reached through their fields, for example titleItem.leftIcon. A
 * subclass supplies setViewModel, and getViewModel only reads the protected field. Static inflate
 * and bind methods obtain an instance for the fixed fm_productinfo layout id, mirroring the
 * factories of BaseTitleItemBinding.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.ProductinfoViewModel;
import com.welmenex.androidapp.module.product.VerticalTextBanner;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class FmProductinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout shareBar;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A binding, not a View: its root view and its own fields are reached through this object.
   */
  @NonNull
  public final LayoutNonetworkBinding noNetworkLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView colorText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView originText;

  @NonNull
  public final RelativeLayout sellerLayout;

  @NonNull
  public final RelativeLayout serviceLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final LinearLayout sellerInfoLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final RelativeLayout detailLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View separator;

  @NonNull
  public final VerticalTextBanner textBanner;

  @NonNull
  public final ImageView cartImage;

  @NonNull
  public final TextView cartText;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final RelativeLayout toolbarLayout;

  /**
   * Holds the full title bar binding, so its four title slots and nav icons are available as
   * titleItem.titleText1, titleItem.navLeft and so on.
   */
  @NonNull
  public final BaseTitleItemBinding titleItem;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView favImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View shadowView;

  /**
   * Nothing in this class writes this field; reads from outside go through getViewModel.
   */
  @Bindable
  protected ProductinfoViewModel mViewModel;

  /**
   * Every view argument is copied into the field of the same name in parameter order; with this
   * many arguments of shared types, a reordering compiles but silently swaps views.
   */
  protected FmProductinfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView backImage, RelativeLayout videoContainer,
      TXCloudVideoView videoView, ImageView playImage, LinearLayout bottomBar,
      LinearLayout shareBar, RelativeLayout titleBar, FrameLayout contentFrame, TextView titleText,
      ImageView moreImage, LinearLayout navLayout, TextView priceText, RecyclerView recyclerView,
      TextView countText, View divider, LinearLayout actionLayout, LinearLayout contentLayout,
      LayoutNonetworkBinding noNetworkLayout, TextView nameText, TextView brandText,
      TextView sizeText, TextView colorText, RelativeLayout headerLayout, TextView tagText,
      LinearLayout infoLayout, TextView stockText, TextView discountText, TextView originText,
      RelativeLayout sellerLayout, RelativeLayout serviceLayout, ImageView avatarImage,
      TextView sellerText, LinearLayout sellerInfoLayout, ImageView arrowImage,
      LinearLayout footerLayout, RelativeLayout commentLayout, ImageView commentImage,
      RelativeLayout detailLayout, TextView detailText, View separator, VerticalTextBanner textBanner,
      ImageView cartImage, TextView cartText, RecyclerView imageList,
      RelativeLayout toolbarLayout, BaseTitleItemBinding titleItem, ImageView closeImage,
      ImageView favImage, ImageView shareImage, RelativeLayout bottomLayout, View shadowView) {
    // _localFieldCount is passed straight to the base class, which sizes its observable-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.playImage = playImage;
    this.bottomBar = bottomBar;
    this.shareBar = shareBar;
    this.titleBar = titleBar;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.moreImage = moreImage;
    this.navLayout = navLayout;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.divider = divider;
    this.actionLayout = actionLayout;
    this.contentLayout = contentLayout;
    this.noNetworkLayout = noNetworkLayout;
    // Registers the included binding as contained by this one, so the base class routes rebind
    // requests from the child through this parent.
    setContainedBinding(this.noNetworkLayout);
    this.nameText = nameText;
    this.brandText = brandText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.headerLayout = headerLayout;
    this.tagText = tagText;
    this.infoLayout = infoLayout;
    this.stockText = stockText;
    this.discountText = discountText;
    this.originText = originText;
    this.sellerLayout = sellerLayout;
    this.serviceLayout = serviceLayout;
    this.avatarImage = avatarImage;
    this.sellerText = sellerText;
    this.sellerInfoLayout = sellerInfoLayout;
    this.arrowImage = arrowImage;
    this.footerLayout = footerLayout;
    this.commentLayout = commentLayout;
    this.commentImage = commentImage;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.separator = separator;
    this.textBanner = textBanner;
    this.cartImage = cartImage;
    this.cartText = cartText;
    this.imageList = imageList;
    this.toolbarLayout = toolbarLayout;
    this.titleItem = titleItem;
    // Same registration for the title bar; it must come after the field assignment, or a null
    // field would be registered.
    setContainedBinding(this.titleItem);
    this.closeImage = closeImage;
    this.favImage = favImage;
    this.shareImage = shareImage;
    this.bottomLayout = bottomLayout;
    this.shadowView = shadowView;
  }

  /**
   * Declared without a body, so each concrete binding decides how the model is kept and when views
   * refresh.
   */
  public abstract void setViewModel(@Nullable ProductinfoViewModel viewModel);

  @Nullable
  public ProductinfoViewModel getViewModel() {
    // Returns whatever the field holds, which is null if no model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FmProductinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil before delegating to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmProductinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (FmProductinfoBinding)DataBindingUtil.<FmProductinfoBinding>inflate(inflater, R.layout.fm_productinfo, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FmProductinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FmProductinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and false attach: the returned root stays detached until the caller adds it.
    return (FmProductinfoBinding)DataBindingUtil.<FmProductinfoBinding>inflate(inflater, R.layout.fm_productinfo, null, false, bindingComponent);
  }

  public static FmProductinfoBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FmProductinfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view has to be the root of fm_productinfo, because that layout id is passed with it to
    // the base class's bind.
    return (FmProductinfoBinding)bind(bindingComponent, view, R.layout.fm_productinfo);
  }
}
