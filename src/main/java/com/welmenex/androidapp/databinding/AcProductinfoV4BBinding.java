/*
 * Declares the abstract data binding for the ac_productinfo_v4_b product page layout. It holds a
 * final reference to each addressable view, plus the nested bindings of the included title and
 * no-network layouts. Callers get an instance only through the static inflate and bind factories,
 * which pass the layout id to ViewDataBinding and receive the concrete subclass. That subclass
 * locates the views and hands them to the protected constructor. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads
 * that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.product.view.AutoSendVoucherView;
import com.welmenex.androidapp.module.product.view.ProductBottomPanelView;
import com.welmenex.androidapp.module.product.view.ProductCashBackView;
import com.welmenex.androidapp.module.product.view.ProductConsultantFloatView;
import com.welmenex.androidapp.module.product.view.ProductFallenGiftFloatView;
import com.welmenex.androidapp.module.product.view.ProductLiveFloatView;
import com.welmenex.androidapp.module.product.view.ProductNewUserPopView;
import com.welmenex.androidapp.module.product.view.ProductSoldOutPopView;
import com.welmenex.androidapp.module.product.view.ProductWantSellView;
import com.welmenex.androidapp.module.product.view.ServiceQaListView;
import com.welmenex.androidapp.view.FakeStatusBarView;
import com.welmenex.androidapp.view.ProductSkeletonView;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the view
 * tree it was created for; inflate or bind a new instance for another tree.
 */
public abstract class AcProductinfoV4BBinding extends ViewDataBinding {
  @NonNull
  public final com.welmenex.androidapp.module.product.view.AutoSendVoucherView bestVoucherPopupView;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductSoldOutPopView bottomRecommendView;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductFallenGiftFloatView promoLayerView;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  /**
   * Typed as a plain View, so any type-specific behaviour needs a cast by the caller.
   */
  @NonNull
  public final android.view.View voucherFloatView;

  @NonNull
  public final AutoSendVoucherView autoSendVoucher;

  @NonNull
  public final ImageView h5DialogClose;

  @NonNull
  public final LinearLayout h5DialogKnow;

  @NonNull
  public final LinearLayout h5DialogLayout;

  @NonNull
  public final RelativeLayout h5DialogRoot;

  @NonNull
  public final FrameLayout h5DialogWebview;

  @NonNull
  public final ImageView scrollToTopButton;

  @NonNull
  public final ImageView newTaskTipClose;

  @NonNull
  public final RelativeLayout newTaskTipLayout;

  @NonNull
  public final ImageView newTaskTipReceive;

  @NonNull
  public final TextView newTaskTipText;

  @NonNull
  public final ProductNewUserPopView newUserPopView;

  /**
   * This is a nested binding, not a View: its views are reached through its own fields, and its
   * pending bindings run inside this binding's binding pass.
   */
  @NonNull
  public final LayoutNonetworkBinding nonetworkLayout;

  @NonNull
  public final TextView buttonFixedText;

  @NonNull
  public final LinearLayout floatLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The concrete subclass fills this from slot 0 of the mapped views, which is the layout's root
   * element.
   */
  @NonNull
  public final RelativeLayout allLayout;

  @NonNull
  public final LinearLayout timeIcon;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView timeContentText;

  /**
   * Nested binding for the included title layout; like nonetworkLayout, it receives the lifecycle
   * owner and invalidation forwarded by this binding.
   */
  @NonNull
  public final LayoutProductTitleBinding titleLayout;

  @NonNull
  public final ImageView voucherAnimView;

  @NonNull
  public final ServiceQaListView serviceQaList;

  @NonNull
  public final ProductSoldOutPopView soldOutPopView;

  @NonNull
  public final ProductBottomPanelView bottomPanel;

  @NonNull
  public final ProductCashBackView cashBackView;

  @NonNull
  public final ProductConsultantFloatView consultantFloatView;

  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final ProductFallenGiftFloatView fallenGiftFloatView;

  @NonNull
  public final ProductLiveFloatView liveFloatView;

  @NonNull
  public final ProductSkeletonView skeletonView;

  /**
   * Also a plain View, so callers cast it for anything beyond View methods.
   */
  @NonNull
  public final View topGradientView;

  @NonNull
  public final ProductWantSellView wantSellView;

  protected AcProductinfoV4BBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoSendVoucherView autoSendVoucher, ImageView h5DialogClose, LinearLayout h5DialogKnow,
      LinearLayout h5DialogLayout, RelativeLayout h5DialogRoot, FrameLayout h5DialogWebview,
      ImageView scrollToTopButton, ImageView newTaskTipClose, RelativeLayout newTaskTipLayout,
      ImageView newTaskTipReceive, TextView newTaskTipText, ProductNewUserPopView newUserPopView,
      LayoutNonetworkBinding nonetworkLayout, TextView buttonFixedText, LinearLayout floatLayout,
      RecyclerView recycleView, RelativeLayout allLayout, LinearLayout timeIcon,
      RelativeLayout timeLayout, TextView timeText, TextView timeContentText,
      LayoutProductTitleBinding titleLayout, ImageView voucherAnimView,
      ServiceQaListView serviceQaList, ProductSoldOutPopView soldOutPopView,
      ProductBottomPanelView bottomPanel, ProductCashBackView cashBackView,
      ProductConsultantFloatView consultantFloatView, FakeStatusBarView fakeStatusBar,
      ProductFallenGiftFloatView fallenGiftFloatView, ProductLiveFloatView liveFloatView,
      ProductSkeletonView skeletonView, View topGradientView, ProductWantSellView wantSellView, com.welmenex.androidapp.module.product.view.AutoSendVoucherView bestVoucherPopupView, com.welmenex.androidapp.module.product.view.ProductSoldOutPopView bottomRecommendView, com.welmenex.androidapp.module.product.view.ProductFallenGiftFloatView promoLayerView, android.widget.LinearLayout rootLayout, android.view.View voucherFloatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestVoucherPopupView = bestVoucherPopupView;
    this.bottomRecommendView = bottomRecommendView;
    this.promoLayerView = promoLayerView;
    this.rootLayout = rootLayout;
    this.voucherFloatView = voucherFloatView;
    this.autoSendVoucher = autoSendVoucher;
    this.h5DialogClose = h5DialogClose;
    this.h5DialogKnow = h5DialogKnow;
    this.h5DialogLayout = h5DialogLayout;
    this.h5DialogRoot = h5DialogRoot;
    this.h5DialogWebview = h5DialogWebview;
    this.scrollToTopButton = scrollToTopButton;
    this.newTaskTipClose = newTaskTipClose;
    this.newTaskTipLayout = newTaskTipLayout;
    this.newTaskTipReceive = newTaskTipReceive;
    this.newTaskTipText = newTaskTipText;
    this.newUserPopView = newUserPopView;
    this.nonetworkLayout = nonetworkLayout;
    this.buttonFixedText = buttonFixedText;
    this.floatLayout = floatLayout;
    this.recycleView = recycleView;
    this.allLayout = allLayout;
    this.timeIcon = timeIcon;
    this.timeLayout = timeLayout;
    this.timeText = timeText;
    this.timeContentText = timeContentText;
    this.titleLayout = titleLayout;
    this.voucherAnimView = voucherAnimView;
    this.serviceQaList = serviceQaList;
    this.soldOutPopView = soldOutPopView;
    this.bottomPanel = bottomPanel;
    this.cashBackView = cashBackView;
    this.consultantFloatView = consultantFloatView;
    this.fakeStatusBar = fakeStatusBar;
    this.fallenGiftFloatView = fallenGiftFloatView;
    this.liveFloatView = liveFloatView;
    this.skeletonView = skeletonView;
    this.topGradientView = topGradientView;
    this.wantSellView = wantSellView;
  }

  /**
   * Inflates a fresh layout with the default component. When attachToRoot is true, the inflated
   * hierarchy is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static AcProductinfoV4BBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcProductinfoV4BBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the fixed layout id, so the result is the binding the data
    // binding mapper creates for ac_productinfo_v4_b.
    return ViewDataBinding.<AcProductinfoV4BBinding>inflateInternal(inflater, R.layout.ac_productinfo_v4_b, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent container, again with the default component.
   */
  @NonNull
  public static AcProductinfoV4BBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcProductinfoV4BBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means nothing is attached, so the caller must add getRoot() to
    // a container itself.
    return ViewDataBinding.<AcProductinfoV4BBinding>inflateInternal(inflater, R.layout.ac_productinfo_v4_b, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one, using the default component.
   */
  public static AcProductinfoV4BBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcProductinfoV4BBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is told to expect the ac_productinfo_v4_b layout id, so the view passed in
    // should come from inflating that layout before the result is cast to this type.
    return (AcProductinfoV4BBinding)bind(component, view, R.layout.ac_productinfo_v4_b);
  }
}
