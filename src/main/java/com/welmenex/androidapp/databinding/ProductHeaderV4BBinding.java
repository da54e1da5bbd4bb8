/*
 * Gives typed access to the views of the product header layout product_header_v4_b, plus static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with the layout's resource id, and
 * DataBindingUtil then builds the concrete binding whose constructor fills the fields here. Many
 * views are exposed twice. One field carries a name for the page block (appraisalReportView,
 * titleView, ...) and another carries a name taken from the layout id (headerRaisalReportView,
 * productInfoNameView, ...). In those cases the concrete constructor passes the same view object
 * to both. The fields are final, so they refer to the views of one inflated tree for the binding's
 * whole lifetime.
 */
package com.welmenex.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.module.product.view.ProductActTipsView;
import com.welmenex.androidapp.module.product.view.ProductAttrsView;
import com.welmenex.androidapp.module.product.view.ProductBeltView;
import com.welmenex.androidapp.module.product.view.ProductConditionView;
import com.welmenex.androidapp.module.product.view.ProductFlawCheckView;
import com.welmenex.androidapp.module.product.view.ProductFlawLayout;
import com.welmenex.androidapp.module.product.view.ProductFuncCheckView;
import com.welmenex.androidapp.module.product.view.ProductGuaranteeView;
import com.welmenex.androidapp.module.product.view.ProductInfoNameViewB;
import com.welmenex.androidapp.module.product.view.ProductInfoRecommendView;
import com.welmenex.androidapp.module.product.view.ProductPopFlawLayout;
import com.welmenex.androidapp.module.product.view.ProductPopFlawLayoutV2;
import com.welmenex.androidapp.module.product.view.ProductPriceInfoViewV2;
import com.welmenex.androidapp.module.product.view.ProductQaView;
import com.welmenex.androidapp.module.product.view.ProductRaisalReportView;
import com.welmenex.androidapp.module.product.view.ProductSellerView;
import com.welmenex.androidapp.module.product.view.ProductVoucherViewB;
import com.welmenex.androidapp.view.FullReturnTipsView;
import com.welmenex.androidapp.view.RecommendTitleView;
import com.welmenex.androidapp.view.carousel.BannerView;

public abstract class ProductHeaderV4BBinding extends ViewDataBinding {
  /**
   * Same object as headerRaisalReportView: the concrete constructor casts binding slot 26 for both
   * fields.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductRaisalReportView appraisalReportView;

  /**
   * Holds the ProductGuaranteeView from slot 14, the same instance as vGuaranteeView.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductGuaranteeView brandAuthView;

  /**
   * Read from its own slot 35 (id brandNewLayout), not from slot 3 where headerBrandnewLl comes
   * from, so the two fields come from different slots.
   */
  @NonNull
  public final android.widget.LinearLayout brandNewLayout;

  /**
   * Slot 36, which is separate from headerBrandnewTxt at slot 5.
   */
  @NonNull
  public final android.widget.TextView brandNewSpecText;

  /**
   * ProductAttrsView from slot 17, shared with vAttrView.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductAttrsView brandRecommendView;

  /**
   * ProductConditionView from slot 19, shared with vCondition.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductConditionView conditionView;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductQaView faqView;

  /**
   * ProductFlawCheckView from slot 20, the same instance as vFlawCheckView.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductFlawCheckView flawCheckHeader;

  /**
   * ProductPopFlawLayoutV2 from slot 23, shared with vPopFlawLayoutV2. The ProductPopFlawLayout at
   * slot 22 is exposed as snapshotFlawView instead.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductPopFlawLayoutV2 flawCheckImageView;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductFlawLayout flawView;

  @NonNull
  public final com.welmenex.androidapp.view.FullReturnTipsView fullReturnTipsView;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductFuncCheckView functionCheckView;

  /**
   * Typed ProductPriceInfoViewV2, not ProductGuaranteeView. It is the slot 10 view also held as
   * vPriceInfoViewV2, while the ProductGuaranteeView is brandAuthView.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductPriceInfoViewV2 guaranteeView;

  /**
   * RecyclerView from slot 44; no id-named field refers to it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView horizontalRecycler;

  /**
   * BannerView from slot 1, the same object as headerBanner.
   */
  @NonNull
  public final com.welmenex.androidapp.view.carousel.BannerView mediaBanner;

  /**
   * ProductBeltView from slot 9, shared with vBeltView.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductBeltView newUserGuideView;

  @NonNull
  public final android.widget.LinearLayout paramsLayout;

  /**
   * ProductVoucherViewB from slot 12, shared with headerVoucherView.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductVoucherViewB promotionBarView;

  @NonNull
  public final android.widget.LinearLayout realShotLayout;

  @NonNull
  public final android.widget.LinearLayout recommendLayout;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductActTipsView sellerActivityView;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductSellerView sellerView;

  /**
   * A plain View from slot 53; no other field in the binding refers to it.
   */
  @NonNull
  public final android.view.View serviceTipAnchor;

  /**
   * shot1Recycler and shot2Recycler read slots 54 and 55, which are separate from headerPictures1
   * and headerPictures2 at slots 29 and 30.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shot1Recycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shot2Recycler;

  /**
   * ProductPopFlawLayout from slot 22, shared with vPopFlawLayout.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductPopFlawLayout snapshotFlawView;

  @NonNull
  public final android.widget.LinearLayout snapshotSkuLayout;

  @NonNull
  public final android.widget.TextView snapshotSkuText;

  /**
   * TextView from slot 59, the highest slot the concrete id table assigns.
   */
  @NonNull
  public final android.widget.TextView statusLabel;

  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductInfoRecommendView suggestionBannerView;

  /**
   * ProductInfoNameViewB from slot 13, shared with productInfoNameView.
   */
  @NonNull
  public final com.welmenex.androidapp.module.product.view.ProductInfoNameViewB titleView;

    /**
     * The fields from here on are named after layout ids. For the shared views, both groups hold
     * the one cast object, so a change made through either name changes the same view.
     */
    @NonNull
    public final View conditionLevelBaseline;
    @NonNull
    public final BannerView headerBanner;
    @NonNull
    public final RecyclerView headerBrandnewImgsRv;
    @NonNull
    public final LinearLayout headerBrandnewLl;
    @NonNull
    public final TextView headerBrandnewTxt;
    @NonNull
    public final RecyclerView headerPictures1;
    @NonNull
    public final RecyclerView headerPictures2;
    @NonNull
    public final LinearLayout headerPicturesLl1;
    /**
     * Slot 26, also exposed as appraisalReportView.
     */
    @NonNull
    public final ProductRaisalReportView headerRaisalReportView;
    @NonNull
    public final RecommendTitleView headerScrollSugges;
    @NonNull
    public final LinearLayout headerSellerAll;
    @NonNull
    public final TextView headerSellerTv;
    @NonNull
    public final ProductSellerView headerSellerinfoView;
    @NonNull
    public final ProductVoucherViewB headerVoucherView;
    @NonNull
    public final ProductInfoNameViewB productInfoNameView;
    @NonNull
    public final ProductInfoRecommendView recommendView;
    @NonNull
    public final LinearLayout snapshotSkuChoiceLayout;
    @NonNull
    public final TextView snapshotSkuChoiceText;
    @NonNull
    public final TextView tvPictureModule;
    @NonNull
    public final ProductActTipsView vActTips;
    @NonNull
    public final ProductAttrsView vAttrView;
    @NonNull
    public final ProductBeltView vBeltView;
    @NonNull
    public final ProductConditionView vCondition;
    @NonNull
    public final ProductFlawCheckView vFlawCheckView;
    @NonNull
    public final ProductFlawLayout vFlawLayout;
    @NonNull
    public final FullReturnTipsView vFullReturnTips;
    @NonNull
    public final ProductFuncCheckView vFuncCheck;
    /**
     * ProductGuaranteeView at slot 14; brandAuthView holds the same instance.
     */
    @NonNull
    public final ProductGuaranteeView vGuaranteeView;
    @NonNull
    public final ProductPopFlawLayout vPopFlawLayout;
    @NonNull
    public final ProductPopFlawLayoutV2 vPopFlawLayoutV2;
    /**
     * Slot 10, the same view as guaranteeView.
     */
    @NonNull
    public final ProductPriceInfoViewV2 vPriceInfoViewV2;
    @NonNull
    public final ProductQaView vQaView;
    /**
     * Takes the id-named views first and the block-named views after them, matching the order in
     * which the concrete constructor casts its slots. Many parameters share a type, so a reordered
     * argument in either list still compiles but points a field at the wrong view.
     * _localFieldCount is handed to ViewDataBinding to size its table of observed fields.
     */
    protected ProductHeaderV4BBinding(Object _bindingComponent, View _root, int _localFieldCount, View conditionLevelBaseline, BannerView headerBanner, RecyclerView headerBrandnewImgsRv, LinearLayout headerBrandnewLl, TextView headerBrandnewTxt, RecyclerView headerPictures1, RecyclerView headerPictures2, LinearLayout headerPicturesLl1, ProductRaisalReportView headerRaisalReportView, RecommendTitleView headerScrollSugges, LinearLayout headerSellerAll, TextView headerSellerTv, ProductSellerView headerSellerinfoView, ProductVoucherViewB headerVoucherView, ProductInfoNameViewB productInfoNameView, ProductInfoRecommendView recommendView, LinearLayout snapshotSkuChoiceLayout, TextView snapshotSkuChoiceText, TextView tvPictureModule, ProductActTipsView vActTips, ProductAttrsView vAttrView, ProductBeltView vBeltView, ProductConditionView vCondition, ProductFlawCheckView vFlawCheckView, ProductFlawLayout vFlawLayout, FullReturnTipsView vFullReturnTips, ProductFuncCheckView vFuncCheck, ProductGuaranteeView vGuaranteeView, ProductPopFlawLayout vPopFlawLayout, ProductPopFlawLayoutV2 vPopFlawLayoutV2, ProductPriceInfoViewV2 vPriceInfoViewV2, ProductQaView vQaView, com.welmenex.androidapp.module.product.view.ProductRaisalReportView appraisalReportView, com.welmenex.androidapp.module.product.view.ProductGuaranteeView brandAuthView, android.widget.LinearLayout brandNewLayout, android.widget.TextView brandNewSpecText, com.welmenex.androidapp.module.product.view.ProductAttrsView brandRecommendView, com.welmenex.androidapp.module.product.view.ProductConditionView conditionView, com.welmenex.androidapp.module.product.view.ProductQaView faqView, com.welmenex.androidapp.module.product.view.ProductFlawCheckView flawCheckHeader, com.welmenex.androidapp.module.product.view.ProductPopFlawLayoutV2 flawCheckImageView, com.welmenex.androidapp.module.product.view.ProductFlawLayout flawView, com.welmenex.androidapp.view.FullReturnTipsView fullReturnTipsView, com.welmenex.androidapp.module.product.view.ProductFuncCheckView functionCheckView, com.welmenex.androidapp.module.product.view.ProductPriceInfoViewV2 guaranteeView, androidx.recyclerview.widget.RecyclerView horizontalRecycler, com.welmenex.androidapp.view.carousel.BannerView mediaBanner, com.welmenex.androidapp.module.product.view.ProductBeltView newUserGuideView, android.widget.LinearLayout paramsLayout, com.welmenex.androidapp.module.product.view.ProductVoucherViewB promotionBarView, android.widget.LinearLayout realShotLayout, android.widget.LinearLayout recommendLayout, com.welmenex.androidapp.module.product.view.ProductActTipsView sellerActivityView, com.welmenex.androidapp.module.product.view.ProductSellerView sellerView, android.view.View serviceTipAnchor, androidx.recyclerview.widget.RecyclerView shot1Recycler, androidx.recyclerview.widget.RecyclerView shot2Recycler, com.welmenex.androidapp.module.product.view.ProductPopFlawLayout snapshotFlawView, android.widget.LinearLayout snapshotSkuLayout, android.widget.TextView snapshotSkuText, android.widget.TextView statusLabel, com.welmenex.androidapp.module.product.view.ProductInfoRecommendView suggestionBannerView, com.welmenex.androidapp.module.product.view.ProductInfoNameViewB titleView) {
        super(_bindingComponent, _root, _localFieldCount);
    this.appraisalReportView = appraisalReportView;
    this.brandAuthView = brandAuthView;
    this.brandNewLayout = brandNewLayout;
    this.brandNewSpecText = brandNewSpecText;
    this.brandRecommendView = brandRecommendView;
    this.conditionView = conditionView;
    this.faqView = faqView;
    this.flawCheckHeader = flawCheckHeader;
    this.flawCheckImageView = flawCheckImageView;
    this.flawView = flawView;
    this.fullReturnTipsView = fullReturnTipsView;
    this.functionCheckView = functionCheckView;
    this.guaranteeView = guaranteeView;
    this.horizontalRecycler = horizontalRecycler;
    this.mediaBanner = mediaBanner;
    this.newUserGuideView = newUserGuideView;
    this.paramsLayout = paramsLayout;
    this.promotionBarView = promotionBarView;
    this.realShotLayout = realShotLayout;
    this.recommendLayout = recommendLayout;
    this.sellerActivityView = sellerActivityView;
    this.sellerView = sellerView;
    this.serviceTipAnchor = serviceTipAnchor;
    this.shot1Recycler = shot1Recycler;
    this.shot2Recycler = shot2Recycler;
    this.snapshotFlawView = snapshotFlawView;
    this.snapshotSkuLayout = snapshotSkuLayout;
    this.snapshotSkuText = snapshotSkuText;
    this.statusLabel = statusLabel;
    this.suggestionBannerView = suggestionBannerView;
    this.titleView = titleView;
        // The id-named assignments come after the block-named ones. Order does not matter here
        // because the fields are independent and each is set exactly once.
        this.conditionLevelBaseline = conditionLevelBaseline;
        this.headerBanner = headerBanner;
        this.headerBrandnewImgsRv = headerBrandnewImgsRv;
        this.headerBrandnewLl = headerBrandnewLl;
        this.headerBrandnewTxt = headerBrandnewTxt;
        this.headerPictures1 = headerPictures1;
        this.headerPictures2 = headerPictures2;
        this.headerPicturesLl1 = headerPicturesLl1;
        this.headerRaisalReportView = headerRaisalReportView;
        this.headerScrollSugges = headerScrollSugges;
        this.headerSellerAll = headerSellerAll;
        this.headerSellerTv = headerSellerTv;
        this.headerSellerinfoView = headerSellerinfoView;
        this.headerVoucherView = headerVoucherView;
        this.productInfoNameView = productInfoNameView;
        this.recommendView = recommendView;
        this.snapshotSkuChoiceLayout = snapshotSkuChoiceLayout;
        this.snapshotSkuChoiceText = snapshotSkuChoiceText;
        this.tvPictureModule = tvPictureModule;
        this.vActTips = vActTips;
        this.vAttrView = vAttrView;
        this.vBeltView = vBeltView;
        this.vCondition = vCondition;
        this.vFlawCheckView = vFlawCheckView;
        this.vFlawLayout = vFlawLayout;
        this.vFullReturnTips = vFullReturnTips;
        this.vFuncCheck = vFuncCheck;
        this.vGuaranteeView = vGuaranteeView;
        this.vPopFlawLayout = vPopFlawLayout;
        this.vPopFlawLayoutV2 = vPopFlawLayoutV2;
        this.vPriceInfoViewV2 = vPriceInfoViewV2;
        this.vQaView = vQaView;
    }

    /**
     * Inflates product_header_v4_b with the default component from DataBindingUtil. When root is
     * non-null and attachToRoot is false, root only supplies layout params; when attachToRoot is
     * true, the header is added to root.
     */
    @NonNull
    public static ProductHeaderV4BBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated form that takes an explicit component. It is typed Object and handed unchanged to
     * inflateInternal together with the header layout id.
     */
    @Deprecated
    @NonNull
    public static ProductHeaderV4BBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProductHeaderV4BBinding>inflateInternal(
                inflater, com.welmenex.androidapp.R.layout.product_header_v4_b, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the header's root view has no layout params until something adds
     * it to a parent. Callers that need the parent's params must use the three-argument form.
     */
    @NonNull
    public static ProductHeaderV4BBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ProductHeaderV4BBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false give the parentless inflation the single-argument form relies on.
        return ViewDataBinding.<ProductHeaderV4BBinding>inflateInternal(
                inflater, com.welmenex.androidapp.R.layout.product_header_v4_b, null, false, component);
    }

    /**
     * Wraps a view already inflated from product_header_v4_b without inflating again.
     */
    public static ProductHeaderV4BBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProductHeaderV4BBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's protected static bind, which hands the view and the
        // header layout id to DataBindingUtil.
        return bind(component, view, com.welmenex.androidapp.R.layout.product_header_v4_b);
    }
}
