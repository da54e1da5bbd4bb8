/*
 * Resolves data-binding layouts through three parallel tables. LAYOUT_ID_MAP turns a resource id
 * into a local id, and that id minus one indexes both LAYOUTS, whose name builds and checks the
 * root tag, and BINDINGS, the simple name of the binding class built by reflection. getLayoutId
 * runs the same tables backwards, from tag to resource id, through a map built on first use.
 * collectDependencies adds the base adapters' mapper and each module mapper that can be loaded.
 * Entry order, not name, links the tables.
 */
package com.welmenex.androidapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes. Local ids are the positions in
 * LAYOUTS plus one; the root of each layout carries the tag "layout/<name>_0". The binding class of
 * a layout is looked up by name, so a layout whose binding class is not built answers null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Index i holds the layout with local id i + 1. Its name builds the only accepted root tag:
   * "activity_cart" gives "layout/activity_cart_0". Moving an entry shifts every later index, so
   * BINDINGS and the puts below would point at the wrong layout.
   */
  private static final String[] LAYOUTS = {
      "ac_product_flaw_pic",
      "ac_productinfo_v4_b",
      "activity_cart",
      "activity_deviceinfo",
      "activity_fade_in_h5",
      "activity_guide",
      "activity_identify_camera",
      "activity_image_camera",
      "activity_image_select_v2",
      "activity_pic_search_camera",
      "activity_pic_search_crop",
      "activity_product_live_shot",
      "activity_product_media_view",
      "activity_qa_detail",
      "activity_qa_submitsuccess",
      "activity_recycle_camera",
      "activity_seller",
      "activity_seller_camera",
      "activity_seller_dialog",
      "activity_seller_v4",
      "activity_splash",
      "base_title_item",
      "base_title_itemb",
      "buttom_tab_b",
      "catebrand_fm",
      "catebrand_fm_b",
      "dialog_app_upgrade",
      "dialog_cart_fallen_gift_list",
      "dialog_fallen_gift",
      "dialog_full_return_rules",
      "dialog_h5_1550_popup",
      "dialog_h5_299_popup",
      "dialog_h5_666_popup",
      "dialog_h5_coupon_popup",
      "dialog_h5_default_popup",
      "dialog_h5_expire_coupon_popup",
      "dialog_h5_new_user_popup",
      "dialog_image_share",
      "dialog_live_await_reward",
      "dialog_live_explain_v2",
      "dialog_mine_image",
      "dialog_mine_user_level_retention",
      "dialog_open_kdb_app",
      "dialog_privacy",
      "dialog_product_price_detail",
      "dialog_product_seller_show_detail",
      "dialog_product_service",
      "dialog_recycle_blemish",
      "dialog_share_fission",
      "dialog_share_panel",
      "dialog_simple_confirm",
      "dialog_voucher_received",
      "dialog_web",
      "fm_categoryb",
      "fm_my_b",
      "fm_my_v2",
      "fm_productinfo",
      "fragment_cart",
      "fragment_category_item_banner",
      "fragment_home_tab_v2",
      "fragment_live_b",
      "fragment_live_tab",
      "fragment_my_header_b",
      "fragment_my_header_v2",
      "fragment_newslist",
      "fragment_vp_item_content_brand",
      "fragment_vp_item_content_brandb",
      "fragment_vp_item_content_brandthree",
      "fragment_vp_item_content_brandtwo",
      "home_tab_h5_template",
      "item_cart_fallen_gift_list",
      "item_category_leftb",
      "item_pic_title",
      "item_popup_coupon",
      "item_product_buy_need_know",
      "item_product_buy_need_know2",
      "item_product_buy_need_know_contentb",
      "item_product_buy_need_knowb",
      "item_product_recommend",
      "item_product_sellerinfob",
      "item_product_top_tab",
      "item_productinfo_same_rl",
      "item_productinfo_sameproduct",
      "layout_deviceinfo",
      "layout_item_mine_level_b",
      "layout_mine_item_num_b",
      "layout_nonetwork",
      "layout_product_suit_condition_level",
      "layout_product_title",
      "layout_search_trend_series",
      "mine_sell_banner_item",
      "product_flaw_suit_item_view",
      "product_flaw_suit_view",
      "product_header_v4_b",
      "product_list_item_viewb",
      "product_overlay_view",
      "product_skeleton_view",
      "productinfo_footer",
      "productinfo_header",
      "productinfob_footer",
      "searchview_hint_side_bar",
      "view_auth_phone",
      "view_cart_bottom_panel",
      "view_cart_cheap_detail",
      "view_cart_collect",
      "view_cart_collect_goods",
      "view_cart_counter_label",
      "view_cart_cover_action",
      "view_cart_empty_state",
      "view_cart_expired_goods_title",
      "view_cart_fallen_gift_counter",
      "view_cart_full_return_tips",
      "view_cart_goods",
      "view_cart_goods_v2",
      "view_cart_guess_like_title",
      "view_cart_offshelf_drawer",
      "view_cart_offshelf_goods_title",
      "view_cart_offshelf_recommend",
      "view_cart_offshelf_recommend_item",
      "view_cart_onsale_group_header",
      "view_cart_titlebar",
      "view_cart_voucher",
      "view_cart_voucher_item",
      "view_common_image_share",
      "view_dialog_header",
      "view_fallen_gift_counter",
      "view_filter_popup",
      "view_filter_tag_edit",
      "view_flaw_float_video",
      "view_flaw_item",
      "view_flaw_item_position",
      "view_flaw_item_view_new",
      "view_full_return_tips",
      "view_guess_like_paging",
      "view_home_refresh_header",
      "view_home_tab_advert",
      "view_home_tab_top_search",
      "view_home_tab_top_slogan",
      "view_home_tab_top_tab",
      "view_item_search_trend_series",
      "view_js_popup_coupon_counter",
      "view_live_discount_code_time",
      "view_live_float_window",
      "view_live_info",
      "view_live_report",
      "view_live_send_message",
      "view_live_tab",
      "view_live_user_explain_item",
      "view_live_vip_join",
      "view_mine_notice_view",
      "view_mine_sell",
      "view_mine_sell_v2",
      "view_mine_seller_item",
      "view_mine_service_item_view",
      "view_mine_service_view",
      "view_mine_top_panel",
      "view_mine_top_right_panel",
      "view_mine_user_info",
      "view_mine_user_level",
      "view_mine_user_level_equity",
      "view_page_error",
      "view_page_loading",
      "view_pic_search_progress",
      "view_pic_search_thumb",
      "view_pic_search_thumb_item",
      "view_picture_search_header",
      "view_product_act_tips",
      "view_product_additional_tips",
      "view_product_attrs",
      "view_product_attrs_item",
      "view_product_banner_indicator",
      "view_product_banner_indicator_v2",
      "view_product_banner_recommend",
      "view_product_banner_seller_show",
      "view_product_banner_tags",
      "view_product_belt",
      "view_product_bottom_panel",
      "view_product_brand",
      "view_product_card",
      "view_product_cash_back",
      "view_product_condition",
      "view_product_consultant_float",
      "view_product_cooperation",
      "view_product_editor_note_v2",
      "view_product_encyclopedia",
      "view_product_expressinfoarr_v3",
      "view_product_fallen_gift_float",
      "view_product_flaw_check",
      "view_product_func_check",
      "view_product_func_check_item",
      "view_product_guarantee",
      "view_product_guarantee_process_item",
      "view_product_guarantee_service_item",
      "view_product_live_float",
      "view_product_media_flaw_indicator_item",
      "view_product_pop_flaw",
      "view_product_price_info",
      "view_product_price_info_v2",
      "view_product_qa",
      "view_product_qa_item",
      "view_product_seller",
      "view_product_seller_show_detail",
      "view_product_size_compare",
      "view_product_size_compare_item",
      "view_product_sold_out_pop",
      "view_product_tag",
      "view_product_top_panel",
      "view_product_voucher_b",
      "view_product_want_sell",
      "view_raisal_report",
      "view_screenshot_share",
      "view_search_hot_list_item",
      "view_search_result_empty",
      "view_search_result_no_data",
      "view_search_result_suggest",
      "view_search_result_want_sell",
      "view_search_suggest",
      "view_search_trend_series",
      "view_sliding_tab_layout",
      "view_standard_video",
      "view_subsidy_label",
      "view_video_zam",
      "layout_search_draw_other"};

  /**
   * Parallel to LAYOUTS: 223 entries in the same order, so BINDINGS[i] is the class for
   * LAYOUTS[i]. Each name is a simple class name; getDataBinder adds the package
   * com.welmenex.androidapp.databinding. The class needs a public constructor taking
   * DataBindingComponent and View, because getConstructor only finds public ones.
   */
  private static final String[] BINDINGS = {
      "AcProductFlawPicBindingImpl",
      "AcProductinfoV4BBindingImpl",
      "ActivityCartBindingImpl",
      "ActivityDeviceinfoBindingImpl",
      "ActivityFadeInH5BindingImpl",
      "ActivityGuideBindingImpl",
      "ActivityIdentifyCameraBindingImpl",
      "ActivityImageCameraBindingImpl",
      "ActivityImageSelectV2BindingImpl",
      "ActivityPicSearchCameraBindingImpl",
      "ActivityPicSearchCropBindingImpl",
      "ActivityProductLiveShotBindingImpl",
      "ActivityProductMediaViewBindingImpl",
      "ActivityQaDetailBindingImpl",
      "ActivityQaSubmitsuccessBindingImpl",
      "ActivityRecycleCameraBindingImpl",
      "ActivitySellerBindingImpl",
      "ActivitySellerCameraBindingImpl",
      "ActivitySellerDialogBindingImpl",
      "ActivitySellerV4BindingImpl",
      "ActivitySplashBindingImpl",
      "BaseTitleItemBindingImpl",
      "BaseTitleItembBindingImpl",
      "ButtomTabBBindingImpl",
      "CatebrandFmBindingImpl",
      "CatebrandFmBBindingImpl",
      "DialogAppUpgradeBindingImpl",
      "DialogCartFallenGiftListBindingImpl",
      "DialogFallenGiftBindingImpl",
      "DialogFullReturnRulesBindingImpl",
      "DialogH51550PopupBindingImpl",
      "DialogH5299PopupBindingImpl",
      "DialogH5666PopupBindingImpl",
      "DialogH5CouponPopupBindingImpl",
      "DialogH5DefaultPopupBindingImpl",
      "DialogH5ExpireCouponPopupBindingImpl",
      "DialogH5NewUserPopupBindingImpl",
      "DialogImageShareBindingImpl",
      "DialogLiveAwaitRewardBindingImpl",
      "DialogLiveExplainV2BindingImpl",
      "DialogMineImageBindingImpl",
      "DialogMineUserLevelRetentionBindingImpl",
      "DialogOpenKdbAppBindingImpl",
      "DialogPrivacyBindingImpl",
      "DialogProductPriceDetailBindingImpl",
      "DialogProductSellerShowDetailBindingImpl",
      "DialogProductServiceBindingImpl",
      "DialogRecycleBlemishBindingImpl",
      "DialogShareFissionBindingImpl",
      "DialogSharePanelBindingImpl",
      "DialogSimpleConfirmBindingImpl",
      "DialogVoucherReceivedBindingImpl",
      "DialogWebBindingImpl",
      "FmCategorybBindingImpl",
      "FmMyBBindingImpl",
      "FmMyV2BindingImpl",
      "FmProductinfoBindingImpl",
      "FragmentCartBindingImpl",
      "FragmentCategoryItemBannerBindingImpl",
      "FragmentHomeTabV2BindingImpl",
      "FragmentLiveBBindingImpl",
      "FragmentLiveTabBindingImpl",
      "FragmentMyHeaderBBindingImpl",
      "FragmentMyHeaderV2BindingImpl",
      "FragmentNewslistBindingImpl",
      "FragmentVpItemContentBrandBindingImpl",
      "FragmentVpItemContentBrandbBindingImpl",
      "FragmentVpItemContentBrandthreeBindingImpl",
      "FragmentVpItemContentBrandtwoBindingImpl",
      "HomeTabH5TemplateBindingImpl",
      "ItemCartFallenGiftListBindingImpl",
      "ItemCategoryLeftbBindingImpl",
      "ItemPicTitleBindingImpl",
      "ItemPopupCouponBindingImpl",
      "ItemProductBuyNeedKnowBindingImpl",
      "ItemProductBuyNeedKnow2BindingImpl",
      "ItemProductBuyNeedKnowContentbBindingImpl",
      "ItemProductBuyNeedKnowbBindingImpl",
      "ItemProductRecommendBindingImpl",
      "ItemProductSellerinfobBindingImpl",
      "ItemProductTopTabBindingImpl",
      "ItemProductinfoSameRlBindingImpl",
      "ItemProductinfoSameproductBindingImpl",
      "LayoutDeviceinfoBindingImpl",
      "LayoutItemMineLevelBBindingImpl",
      "LayoutMineItemNumBBindingImpl",
      "LayoutNonetworkBindingImpl",
      "LayoutProductSuitConditionLevelBindingImpl",
      "LayoutProductTitleBindingImpl",
      "LayoutSearchTrendSeriesBindingImpl",
      "MineSellBannerItemBindingImpl",
      "ProductFlawSuitItemViewBindingImpl",
      "ProductFlawSuitViewBindingImpl",
      "ProductHeaderV4BBindingImpl",
      "ProductListItemViewbBindingImpl",
      "ProductOverlayViewBindingImpl",
      "ProductSkeletonViewBindingImpl",
      "ProductinfoFooterBindingImpl",
      "ProductinfoHeaderBindingImpl",
      "ProductinfobFooterBindingImpl",
      "SearchviewHintSideBarBindingImpl",
      "ViewAuthPhoneBindingImpl",
      "ViewCartBottomPanelBindingImpl",
      "ViewCartCheapDetailBindingImpl",
      "ViewCartCollectBindingImpl",
      "ViewCartCollectGoodsBindingImpl",
      "ViewCartCounterLabelBindingImpl",
      "ViewCartCoverActionBindingImpl",
      "ViewCartEmptyStateBindingImpl",
      "ViewCartExpiredGoodsTitleBindingImpl",
      "ViewCartFallenGiftCounterBindingImpl",
      "ViewCartFullReturnTipsBindingImpl",
      "ViewCartGoodsBindingImpl",
      "ViewCartGoodsV2BindingImpl",
      "ViewCartGuessLikeTitleBindingImpl",
      "ViewCartOffshelfDrawerBindingImpl",
      "ViewCartOffshelfGoodsTitleBindingImpl",
      "ViewCartOffshelfRecommendBindingImpl",
      "ViewCartOffshelfRecommendItemBindingImpl",
      "ViewCartOnsaleGroupHeaderBindingImpl",
      "ViewCartTitlebarBindingImpl",
      "ViewCartVoucherBindingImpl",
      "ViewCartVoucherItemBindingImpl",
      "ViewCommonImageShareBindingImpl",
      "ViewDialogHeaderBindingImpl",
      "ViewFallenGiftCounterBindingImpl",
      "ViewFilterPopupBindingImpl",
      "ViewFilterTagEditBindingImpl",
      "ViewFlawFloatVideoBindingImpl",
      "ViewFlawItemBindingImpl",
      "ViewFlawItemPositionBindingImpl",
      "ViewFlawItemViewNewBindingImpl",
      "ViewFullReturnTipsBindingImpl",
      "ViewGuessLikePagingBindingImpl",
      "ViewHomeRefreshHeaderBindingImpl",
      "ViewHomeTabAdvertBindingImpl",
      "ViewHomeTabTopSearchBindingImpl",
      "ViewHomeTabTopSloganBindingImpl",
      "ViewHomeTabTopTabBindingImpl",
      "ViewItemSearchTrendSeriesBindingImpl",
      "ViewJsPopupCouponCounterBindingImpl",
      "ViewLiveDiscountCodeTimeBindingImpl",
      "ViewLiveFloatWindowBindingImpl",
      "ViewLiveInfoBindingImpl",
      "ViewLiveReportBindingImpl",
      "ViewLiveSendMessageBindingImpl",
      "ViewLiveTabBindingImpl",
      "ViewLiveUserExplainItemBindingImpl",
      "ViewLiveVipJoinBindingImpl",
      "ViewMineNoticeViewBindingImpl",
      "ViewMineSellBindingImpl",
      "ViewMineSellV2BindingImpl",
      "ViewMineSellerItemBindingImpl",
      "ViewMineServiceItemViewBindingImpl",
      "ViewMineServiceViewBindingImpl",
      "ViewMineTopPanelBindingImpl",
      "ViewMineTopRightPanelBindingImpl",
      "ViewMineUserInfoBindingImpl",
      "ViewMineUserLevelBindingImpl",
      "ViewMineUserLevelEquityBindingImpl",
      "ViewPageErrorBindingImpl",
      "ViewPageLoadingBindingImpl",
      "ViewPicSearchProgressBindingImpl",
      "ViewPicSearchThumbBindingImpl",
      "ViewPicSearchThumbItemBindingImpl",
      "ViewPictureSearchHeaderBindingImpl",
      "ViewProductActTipsBindingImpl",
      "ViewProductAdditionalTipsBindingImpl",
      "ViewProductAttrsBindingImpl",
      "ViewProductAttrsItemBindingImpl",
      "ViewProductBannerIndicatorBindingImpl",
      "ViewProductBannerIndicatorV2BindingImpl",
      "ViewProductBannerRecommendBindingImpl",
      "ViewProductBannerSellerShowBindingImpl",
      "ViewProductBannerTagsBindingImpl",
      "ViewProductBeltBindingImpl",
      "ViewProductBottomPanelBindingImpl",
      "ViewProductBrandBindingImpl",
      "ViewProductCardBindingImpl",
      "ViewProductCashBackBindingImpl",
      "ViewProductConditionBindingImpl",
      "ViewProductConsultantFloatBindingImpl",
      "ViewProductCooperationBindingImpl",
      "ViewProductEditorNoteV2BindingImpl",
      "ViewProductEncyclopediaBindingImpl",
      "ViewProductExpressinfoarrV3BindingImpl",
      "ViewProductFallenGiftFloatBindingImpl",
      "ViewProductFlawCheckBindingImpl",
      "ViewProductFuncCheckBindingImpl",
      "ViewProductFuncCheckItemBindingImpl",
      "ViewProductGuaranteeBindingImpl",
      "ViewProductGuaranteeProcessItemBindingImpl",
      "ViewProductGuaranteeServiceItemBindingImpl",
      "ViewProductLiveFloatBindingImpl",
      "ViewProductMediaFlawIndicatorItemBindingImpl",
      "ViewProductPopFlawBindingImpl",
      "ViewProductPriceInfoBindingImpl",
      "ViewProductPriceInfoV2BindingImpl",
      "ViewProductQaBindingImpl",
      "ViewProductQaItemBindingImpl",
      "ViewProductSellerBindingImpl",
      "ViewProductSellerShowDetailBindingImpl",
      "ViewProductSizeCompareBindingImpl",
      "ViewProductSizeCompareItemBindingImpl",
      "ViewProductSoldOutPopBindingImpl",
      "ViewProductTagBindingImpl",
      "ViewProductTopPanelBindingImpl",
      "ViewProductVoucherBBindingImpl",
      "ViewProductWantSellBindingImpl",
      "ViewRaisalReportBindingImpl",
      "ViewScreenshotShareBindingImpl",
      "ViewSearchHotListItemBindingImpl",
      "ViewSearchResultEmptyBindingImpl",
      "ViewSearchResultNoDataBindingImpl",
      "ViewSearchResultSuggestBindingImpl",
      "ViewSearchResultWantSellBindingImpl",
      "ViewSearchSuggestBindingImpl",
      "ViewSearchTrendSeriesBindingImpl",
      "ViewSlidingTabLayoutBindingImpl",
      "ViewStandardVideoBindingImpl",
      "ViewSubsidyLabelBindingImpl",
      "ViewVideoZamBindingImpl",
      "LayoutSearchDrawOtherBindingImpl"};

  /**
   * Keys are R.layout resource ids, and values are local ids 1 to 223. 222 is only a starting
   * capacity; SparseIntArray grows, so all 223 puts fit. get returns 0 for a key never put, which
   * is why local ids start at 1.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(222);

  static {
    // Local id 1 leads to LAYOUTS[0] "ac_product_flaw_pic" and BINDINGS[0]
    // "AcProductFlawPicBindingImpl". Ids run without gaps in table order. A new layout takes the
    // next id, with its name and binding appended at the same position in both arrays.
    LAYOUT_ID_MAP.put(R.layout.ac_product_flaw_pic, 1);
    LAYOUT_ID_MAP.put(R.layout.ac_productinfo_v4_b, 2);
    // A view inflated from activity_cart arrives with R.layout.activity_cart and gets local id 3.
    // It must carry the tag "layout/activity_cart_0", and its binding is then
    // ActivityCartBindingImpl from the databinding package.
    LAYOUT_ID_MAP.put(R.layout.activity_cart, 3);
    // activity_deviceinfo (4) and layout_deviceinfo (84) are separate layouts with separate ids
    // and bindings. A tag holds the whole name, so a root from one never passes the check of the
    // other.
    LAYOUT_ID_MAP.put(R.layout.activity_deviceinfo, 4);
    LAYOUT_ID_MAP.put(R.layout.activity_fade_in_h5, 5);
    LAYOUT_ID_MAP.put(R.layout.activity_guide, 6);
    LAYOUT_ID_MAP.put(R.layout.activity_identify_camera, 7);
    LAYOUT_ID_MAP.put(R.layout.activity_image_camera, 8);
    LAYOUT_ID_MAP.put(R.layout.activity_image_select_v2, 9);
    LAYOUT_ID_MAP.put(R.layout.activity_pic_search_camera, 10);
    LAYOUT_ID_MAP.put(R.layout.activity_pic_search_crop, 11);
    LAYOUT_ID_MAP.put(R.layout.activity_product_live_shot, 12);
    // If a root of this layout carried "layout/activity_product_media_view_1", getDataBinder would
    // throw IllegalArgumentException: "The tag for activity_product_media_view is invalid.
    // Received: layout/activity_product_media_view_1". Only the _0 suffix passes.
    LAYOUT_ID_MAP.put(R.layout.activity_product_media_view, 13);
    LAYOUT_ID_MAP.put(R.layout.activity_qa_detail, 14);
    LAYOUT_ID_MAP.put(R.layout.activity_qa_submitsuccess, 15);
    LAYOUT_ID_MAP.put(R.layout.activity_recycle_camera, 16);
    LAYOUT_ID_MAP.put(R.layout.activity_seller, 17);
    LAYOUT_ID_MAP.put(R.layout.activity_seller_camera, 18);
    LAYOUT_ID_MAP.put(R.layout.activity_seller_dialog, 19);
    LAYOUT_ID_MAP.put(R.layout.activity_seller_v4, 20);
    LAYOUT_ID_MAP.put(R.layout.activity_splash, 21);
    LAYOUT_ID_MAP.put(R.layout.base_title_item, 22);
    // Binding names follow the underscores, not the letters. base_title_itemb (23) gives
    // BaseTitleItembBindingImpl with a small b. buttom_tab_b (24) and catebrand_fm_b (26) give
    // ButtomTabBBindingImpl and CatebrandFmBBindingImpl, where b is its own segment.
    LAYOUT_ID_MAP.put(R.layout.base_title_itemb, 23);
    LAYOUT_ID_MAP.put(R.layout.buttom_tab_b, 24);
    LAYOUT_ID_MAP.put(R.layout.catebrand_fm, 25);
    LAYOUT_ID_MAP.put(R.layout.catebrand_fm_b, 26);
    LAYOUT_ID_MAP.put(R.layout.dialog_app_upgrade, 27);
    LAYOUT_ID_MAP.put(R.layout.dialog_cart_fallen_gift_list, 28);
    LAYOUT_ID_MAP.put(R.layout.dialog_fallen_gift, 29);
    LAYOUT_ID_MAP.put(R.layout.dialog_full_return_rules, 30);
    // Digits in a name carry through unchanged: id 31, tag "layout/dialog_h5_1550_popup_0", class
    // DialogH51550PopupBindingImpl.
    LAYOUT_ID_MAP.put(R.layout.dialog_h5_1550_popup, 31);
    LAYOUT_ID_MAP.put(R.layout.dialog_h5_299_popup, 32);
    LAYOUT_ID_MAP.put(R.layout.dialog_h5_666_popup, 33);
    LAYOUT_ID_MAP.put(R.layout.dialog_h5_coupon_popup, 34);
    LAYOUT_ID_MAP.put(R.layout.dialog_h5_default_popup, 35);
    LAYOUT_ID_MAP.put(R.layout.dialog_h5_expire_coupon_popup, 36);
    LAYOUT_ID_MAP.put(R.layout.dialog_h5_new_user_popup, 37);
    LAYOUT_ID_MAP.put(R.layout.dialog_image_share, 38);
    LAYOUT_ID_MAP.put(R.layout.dialog_live_await_reward, 39);
    LAYOUT_ID_MAP.put(R.layout.dialog_live_explain_v2, 40);
    LAYOUT_ID_MAP.put(R.layout.dialog_mine_image, 41);
    LAYOUT_ID_MAP.put(R.layout.dialog_mine_user_level_retention, 42);
    LAYOUT_ID_MAP.put(R.layout.dialog_open_kdb_app, 43);
    LAYOUT_ID_MAP.put(R.layout.dialog_privacy, 44);
    LAYOUT_ID_MAP.put(R.layout.dialog_product_price_detail, 45);
    LAYOUT_ID_MAP.put(R.layout.dialog_product_seller_show_detail, 46);
    LAYOUT_ID_MAP.put(R.layout.dialog_product_service, 47);
    LAYOUT_ID_MAP.put(R.layout.dialog_recycle_blemish, 48);
    LAYOUT_ID_MAP.put(R.layout.dialog_share_fission, 49);
    LAYOUT_ID_MAP.put(R.layout.dialog_share_panel, 50);
    LAYOUT_ID_MAP.put(R.layout.dialog_simple_confirm, 51);
    LAYOUT_ID_MAP.put(R.layout.dialog_voucher_received, 52);
    LAYOUT_ID_MAP.put(R.layout.dialog_web, 53);
    LAYOUT_ID_MAP.put(R.layout.fm_categoryb, 54);
    LAYOUT_ID_MAP.put(R.layout.fm_my_b, 55);
    LAYOUT_ID_MAP.put(R.layout.fm_my_v2, 56);
    // fm_productinfo (57) and productinfo_header (99) are the two layouts BR names.
    // convertBrIdToString below still names only id 0 and returns null for the variable ids those
    // bindings use.
    LAYOUT_ID_MAP.put(R.layout.fm_productinfo, 57);
    // Traced the other way: getLayoutId("layout/fragment_cart_0") finds the key built from
    // LAYOUTS[57] and returns R.layout.fragment_cart, the resource id put here.
    LAYOUT_ID_MAP.put(R.layout.fragment_cart, 58);
    LAYOUT_ID_MAP.put(R.layout.fragment_category_item_banner, 59);
    LAYOUT_ID_MAP.put(R.layout.fragment_home_tab_v2, 60);
    LAYOUT_ID_MAP.put(R.layout.fragment_live_b, 61);
    LAYOUT_ID_MAP.put(R.layout.fragment_live_tab, 62);
    LAYOUT_ID_MAP.put(R.layout.fragment_my_header_b, 63);
    LAYOUT_ID_MAP.put(R.layout.fragment_my_header_v2, 64);
    LAYOUT_ID_MAP.put(R.layout.fragment_newslist, 65);
    LAYOUT_ID_MAP.put(R.layout.fragment_vp_item_content_brand, 66);
    LAYOUT_ID_MAP.put(R.layout.fragment_vp_item_content_brandb, 67);
    LAYOUT_ID_MAP.put(R.layout.fragment_vp_item_content_brandthree, 68);
    LAYOUT_ID_MAP.put(R.layout.fragment_vp_item_content_brandtwo, 69);
    LAYOUT_ID_MAP.put(R.layout.home_tab_h5_template, 70);
    // getLayoutId("layout/item_cart_fallen_gift_list_0") returns
    // R.layout.item_cart_fallen_gift_list. The same string without "_0", or with another suffix,
    // returns 0.
    LAYOUT_ID_MAP.put(R.layout.item_cart_fallen_gift_list, 71);
    LAYOUT_ID_MAP.put(R.layout.item_category_leftb, 72);
    LAYOUT_ID_MAP.put(R.layout.item_pic_title, 73);
    LAYOUT_ID_MAP.put(R.layout.item_popup_coupon, 74);
    LAYOUT_ID_MAP.put(R.layout.item_product_buy_need_know, 75);
    // A trailing digit joins the word before it: item_product_buy_need_know2 (76) gives
    // ItemProductBuyNeedKnow2BindingImpl, right after ItemProductBuyNeedKnowBindingImpl at 75.
    LAYOUT_ID_MAP.put(R.layout.item_product_buy_need_know2, 76);
    LAYOUT_ID_MAP.put(R.layout.item_product_buy_need_know_contentb, 77);
    LAYOUT_ID_MAP.put(R.layout.item_product_buy_need_knowb, 78);
    LAYOUT_ID_MAP.put(R.layout.item_product_recommend, 79);
    LAYOUT_ID_MAP.put(R.layout.item_product_sellerinfob, 80);
    LAYOUT_ID_MAP.put(R.layout.item_product_top_tab, 81);
    LAYOUT_ID_MAP.put(R.layout.item_productinfo_same_rl, 82);
    LAYOUT_ID_MAP.put(R.layout.item_productinfo_sameproduct, 83);
    LAYOUT_ID_MAP.put(R.layout.layout_deviceinfo, 84);
    LAYOUT_ID_MAP.put(R.layout.layout_item_mine_level_b, 85);
    LAYOUT_ID_MAP.put(R.layout.layout_mine_item_num_b, 86);
    LAYOUT_ID_MAP.put(R.layout.layout_nonetwork, 87);
    LAYOUT_ID_MAP.put(R.layout.layout_product_suit_condition_level, 88);
    LAYOUT_ID_MAP.put(R.layout.layout_product_title, 89);
    LAYOUT_ID_MAP.put(R.layout.layout_search_trend_series, 90);
    LAYOUT_ID_MAP.put(R.layout.mine_sell_banner_item, 91);
    LAYOUT_ID_MAP.put(R.layout.product_flaw_suit_item_view, 92);
    LAYOUT_ID_MAP.put(R.layout.product_flaw_suit_view, 93);
    LAYOUT_ID_MAP.put(R.layout.product_header_v4_b, 94);
    LAYOUT_ID_MAP.put(R.layout.product_list_item_viewb, 95);
    // The tag is checked before any class is loaded. If ProductOverlayViewBindingImpl is not in
    // the build, a wrong tag still throws, and only a correct tag answers null.
    LAYOUT_ID_MAP.put(R.layout.product_overlay_view, 96);
    LAYOUT_ID_MAP.put(R.layout.product_skeleton_view, 97);
    LAYOUT_ID_MAP.put(R.layout.productinfo_footer, 98);
    // productinfo_header (99) sits between productinfo_footer (98) and productinfob_footer (100).
    // Swapping two of these names in LAYOUTS alone would make roots of both layouts fail the tag
    // check.
    LAYOUT_ID_MAP.put(R.layout.productinfo_header, 99);
    LAYOUT_ID_MAP.put(R.layout.productinfob_footer, 100);
    LAYOUT_ID_MAP.put(R.layout.searchview_hint_side_bar, 101);
    LAYOUT_ID_MAP.put(R.layout.view_auth_phone, 102);
    LAYOUT_ID_MAP.put(R.layout.view_cart_bottom_panel, 103);
    LAYOUT_ID_MAP.put(R.layout.view_cart_cheap_detail, 104);
    LAYOUT_ID_MAP.put(R.layout.view_cart_collect, 105);
    LAYOUT_ID_MAP.put(R.layout.view_cart_collect_goods, 106);
    LAYOUT_ID_MAP.put(R.layout.view_cart_counter_label, 107);
    LAYOUT_ID_MAP.put(R.layout.view_cart_cover_action, 108);
    LAYOUT_ID_MAP.put(R.layout.view_cart_empty_state, 109);
    LAYOUT_ID_MAP.put(R.layout.view_cart_expired_goods_title, 110);
    LAYOUT_ID_MAP.put(R.layout.view_cart_fallen_gift_counter, 111);
    LAYOUT_ID_MAP.put(R.layout.view_cart_full_return_tips, 112);
    LAYOUT_ID_MAP.put(R.layout.view_cart_goods, 113);
    LAYOUT_ID_MAP.put(R.layout.view_cart_goods_v2, 114);
    LAYOUT_ID_MAP.put(R.layout.view_cart_guess_like_title, 115);
    LAYOUT_ID_MAP.put(R.layout.view_cart_offshelf_drawer, 116);
    LAYOUT_ID_MAP.put(R.layout.view_cart_offshelf_goods_title, 117);
    LAYOUT_ID_MAP.put(R.layout.view_cart_offshelf_recommend, 118);
    LAYOUT_ID_MAP.put(R.layout.view_cart_offshelf_recommend_item, 119);
    LAYOUT_ID_MAP.put(R.layout.view_cart_onsale_group_header, 120);
    LAYOUT_ID_MAP.put(R.layout.view_cart_titlebar, 121);
    LAYOUT_ID_MAP.put(R.layout.view_cart_voucher, 122);
    // view_cart_voucher (122) and view_cart_voucher_item (123) each need their own tag. A root
    // tagged "layout/view_cart_voucher_0" cannot be bound as the item layout.
    LAYOUT_ID_MAP.put(R.layout.view_cart_voucher_item, 123);
    LAYOUT_ID_MAP.put(R.layout.view_common_image_share, 124);
    LAYOUT_ID_MAP.put(R.layout.view_dialog_header, 125);
    LAYOUT_ID_MAP.put(R.layout.view_fallen_gift_counter, 126);
    LAYOUT_ID_MAP.put(R.layout.view_filter_popup, 127);
    LAYOUT_ID_MAP.put(R.layout.view_filter_tag_edit, 128);
    LAYOUT_ID_MAP.put(R.layout.view_flaw_float_video, 129);
    LAYOUT_ID_MAP.put(R.layout.view_flaw_item, 130);
    LAYOUT_ID_MAP.put(R.layout.view_flaw_item_position, 131);
    LAYOUT_ID_MAP.put(R.layout.view_flaw_item_view_new, 132);
    LAYOUT_ID_MAP.put(R.layout.view_full_return_tips, 133);
    LAYOUT_ID_MAP.put(R.layout.view_guess_like_paging, 134);
    LAYOUT_ID_MAP.put(R.layout.view_home_refresh_header, 135);
    LAYOUT_ID_MAP.put(R.layout.view_home_tab_advert, 136);
    LAYOUT_ID_MAP.put(R.layout.view_home_tab_top_search, 137);
    LAYOUT_ID_MAP.put(R.layout.view_home_tab_top_slogan, 138);
    LAYOUT_ID_MAP.put(R.layout.view_home_tab_top_tab, 139);
    LAYOUT_ID_MAP.put(R.layout.view_item_search_trend_series, 140);
    LAYOUT_ID_MAP.put(R.layout.view_js_popup_coupon_counter, 141);
    LAYOUT_ID_MAP.put(R.layout.view_live_discount_code_time, 142);
    // With local id 143, the lookup reads LAYOUTS[142] "view_live_float_window" and BINDINGS[142]
    // "ViewLiveFloatWindowBindingImpl".
    LAYOUT_ID_MAP.put(R.layout.view_live_float_window, 143);
    LAYOUT_ID_MAP.put(R.layout.view_live_info, 144);
    LAYOUT_ID_MAP.put(R.layout.view_live_report, 145);
    LAYOUT_ID_MAP.put(R.layout.view_live_send_message, 146);
    LAYOUT_ID_MAP.put(R.layout.view_live_tab, 147);
    LAYOUT_ID_MAP.put(R.layout.view_live_user_explain_item, 148);
    LAYOUT_ID_MAP.put(R.layout.view_live_vip_join, 149);
    LAYOUT_ID_MAP.put(R.layout.view_mine_notice_view, 150);
    LAYOUT_ID_MAP.put(R.layout.view_mine_sell, 151);
    LAYOUT_ID_MAP.put(R.layout.view_mine_sell_v2, 152);
    LAYOUT_ID_MAP.put(R.layout.view_mine_seller_item, 153);
    LAYOUT_ID_MAP.put(R.layout.view_mine_service_item_view, 154);
    LAYOUT_ID_MAP.put(R.layout.view_mine_service_view, 155);
    LAYOUT_ID_MAP.put(R.layout.view_mine_top_panel, 156);
    LAYOUT_ID_MAP.put(R.layout.view_mine_top_right_panel, 157);
    LAYOUT_ID_MAP.put(R.layout.view_mine_user_info, 158);
    LAYOUT_ID_MAP.put(R.layout.view_mine_user_level, 159);
    LAYOUT_ID_MAP.put(R.layout.view_mine_user_level_equity, 160);
    // InnerLayoutIdLookup turns this put into the key "layout/view_page_error_0" with the value
    // R.layout.view_page_error.
    LAYOUT_ID_MAP.put(R.layout.view_page_error, 161);
    LAYOUT_ID_MAP.put(R.layout.view_page_loading, 162);
    LAYOUT_ID_MAP.put(R.layout.view_pic_search_progress, 163);
    LAYOUT_ID_MAP.put(R.layout.view_pic_search_thumb, 164);
    LAYOUT_ID_MAP.put(R.layout.view_pic_search_thumb_item, 165);
    LAYOUT_ID_MAP.put(R.layout.view_picture_search_header, 166);
    LAYOUT_ID_MAP.put(R.layout.view_product_act_tips, 167);
    LAYOUT_ID_MAP.put(R.layout.view_product_additional_tips, 168);
    LAYOUT_ID_MAP.put(R.layout.view_product_attrs, 169);
    LAYOUT_ID_MAP.put(R.layout.view_product_attrs_item, 170);
    LAYOUT_ID_MAP.put(R.layout.view_product_banner_indicator, 171);
    LAYOUT_ID_MAP.put(R.layout.view_product_banner_indicator_v2, 172);
    LAYOUT_ID_MAP.put(R.layout.view_product_banner_recommend, 173);
    LAYOUT_ID_MAP.put(R.layout.view_product_banner_seller_show, 174);
    LAYOUT_ID_MAP.put(R.layout.view_product_banner_tags, 175);
    LAYOUT_ID_MAP.put(R.layout.view_product_belt, 176);
    LAYOUT_ID_MAP.put(R.layout.view_product_bottom_panel, 177);
    LAYOUT_ID_MAP.put(R.layout.view_product_brand, 178);
    LAYOUT_ID_MAP.put(R.layout.view_product_card, 179);
    LAYOUT_ID_MAP.put(R.layout.view_product_cash_back, 180);
    LAYOUT_ID_MAP.put(R.layout.view_product_condition, 181);
    LAYOUT_ID_MAP.put(R.layout.view_product_consultant_float, 182);
    LAYOUT_ID_MAP.put(R.layout.view_product_cooperation, 183);
    LAYOUT_ID_MAP.put(R.layout.view_product_editor_note_v2, 184);
    LAYOUT_ID_MAP.put(R.layout.view_product_encyclopedia, 185);
    LAYOUT_ID_MAP.put(R.layout.view_product_expressinfoarr_v3, 186);
    LAYOUT_ID_MAP.put(R.layout.view_product_fallen_gift_float, 187);
    LAYOUT_ID_MAP.put(R.layout.view_product_flaw_check, 188);
    LAYOUT_ID_MAP.put(R.layout.view_product_func_check, 189);
    LAYOUT_ID_MAP.put(R.layout.view_product_func_check_item, 190);
    LAYOUT_ID_MAP.put(R.layout.view_product_guarantee, 191);
    LAYOUT_ID_MAP.put(R.layout.view_product_guarantee_process_item, 192);
    LAYOUT_ID_MAP.put(R.layout.view_product_guarantee_service_item, 193);
    LAYOUT_ID_MAP.put(R.layout.view_product_live_float, 194);
    LAYOUT_ID_MAP.put(R.layout.view_product_media_flaw_indicator_item, 195);
    LAYOUT_ID_MAP.put(R.layout.view_product_pop_flaw, 196);
    LAYOUT_ID_MAP.put(R.layout.view_product_price_info, 197);
    LAYOUT_ID_MAP.put(R.layout.view_product_price_info_v2, 198);
    LAYOUT_ID_MAP.put(R.layout.view_product_qa, 199);
    LAYOUT_ID_MAP.put(R.layout.view_product_qa_item, 200);
    LAYOUT_ID_MAP.put(R.layout.view_product_seller, 201);
    LAYOUT_ID_MAP.put(R.layout.view_product_seller_show_detail, 202);
    LAYOUT_ID_MAP.put(R.layout.view_product_size_compare, 203);
    LAYOUT_ID_MAP.put(R.layout.view_product_size_compare_item, 204);
    LAYOUT_ID_MAP.put(R.layout.view_product_sold_out_pop, 205);
    LAYOUT_ID_MAP.put(R.layout.view_product_tag, 206);
    LAYOUT_ID_MAP.put(R.layout.view_product_top_panel, 207);
    LAYOUT_ID_MAP.put(R.layout.view_product_voucher_b, 208);
    LAYOUT_ID_MAP.put(R.layout.view_product_want_sell, 209);
    LAYOUT_ID_MAP.put(R.layout.view_raisal_report, 210);
    LAYOUT_ID_MAP.put(R.layout.view_screenshot_share, 211);
    LAYOUT_ID_MAP.put(R.layout.view_search_hot_list_item, 212);
    LAYOUT_ID_MAP.put(R.layout.view_search_result_empty, 213);
    LAYOUT_ID_MAP.put(R.layout.view_search_result_no_data, 214);
    LAYOUT_ID_MAP.put(R.layout.view_search_result_suggest, 215);
    LAYOUT_ID_MAP.put(R.layout.view_search_result_want_sell, 216);
    LAYOUT_ID_MAP.put(R.layout.view_search_suggest, 217);
    LAYOUT_ID_MAP.put(R.layout.view_search_trend_series, 218);
    LAYOUT_ID_MAP.put(R.layout.view_sliding_tab_layout, 219);
    LAYOUT_ID_MAP.put(R.layout.view_standard_video, 220);
    LAYOUT_ID_MAP.put(R.layout.view_subsidy_label, 221);
    // view_video_zam (222) is the last name in alphabetical order; the one entry after it is
    // placed out of that order.
    LAYOUT_ID_MAP.put(R.layout.view_video_zam, 222);
    // layout_search_draw_other is out of alphabetical place but consistent: last in LAYOUTS, last
    // in BINDINGS, and id 223. InnerLayoutIdLookup walks this map, so its tag
    // "layout/layout_search_draw_other_0" maps back like any other.
    LAYOUT_ID_MAP.put(R.layout.layout_search_draw_other, 223);
  }

  /**
   * Returns the mappers to consult besides this one: the base adapters mapper first, then each
   * loadable module mapper in the order live, logger, widget. The list is new on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Room for the base mapper plus three modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Added unconditionally, so the list has it even when no module mapper loads.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The modules' mappers are found by name: a module whose bindings are not built has none.
    for (String module : new String[] {"live", "logger", "widget"}) {
      try {
        // The class name is the module package plus ".DataBinderMapperImpl", built through a
        // public no-argument constructor. Any ReflectiveOperationException skips that module,
        // including a missing class, no such constructor, or a constructor that throws. An object
        // that is not a DataBinderMapper raises ClassCastException, which is not caught.
        result.add((DataBinderMapper) Class.forName("com.ralsavex.welmenex.module." + module
            + ".DataBinderMapperImpl").getConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        // not built
      }
    }
    return result;
  }

  /**
   * Builds the binding for a single-root layout. An unknown resource id gives null. A known one
   * needs an exact tag match before any class is loaded.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // 0 when layoutId is not one of the keys put above.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root throws instead of answering null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local id back to index: id 3 reads LAYOUTS[2], "activity_cart".
      String name = LAYOUTS[localizedLayoutId - 1];
      // equals runs on the expected String, so a tag that is not a String, or differs in any
      // character, fails and throws.
      if (!("layout/" + name + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
      }
      try {
        // Loads the class named by the package plus the BINDINGS entry and calls its
        // (DataBindingComponent, View) constructor with the arguments as received.
        return (ViewDataBinding) Class.forName("com.welmenex.androidapp.databinding."
            + BINDINGS[localizedLayoutId - 1])
            .getConstructor(DataBindingComponent.class, View.class)
            .newInstance(bindingComponent, view);
      } catch (ClassNotFoundException e) {
        // A binding class missing from the build answers null, the same as an unknown layout.
        return null;
      } catch (java.lang.reflect.InvocationTargetException e) {
        // Unwraps the constructor's own exception. A RuntimeException is rethrown unchanged; a
        // checked exception or an Error is wrapped in a new RuntimeException.
        Throwable cause = e.getCause();
        throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
      } catch (ReflectiveOperationException e) {
        // Other reflective failures, such as no matching public constructor, an abstract class or
        // denied access, become a RuntimeException. This catch must stay after the two above,
        // since Java rejects a subclass catch that follows its superclass.
        throw new RuntimeException(e);
      }
    }
    // Reached for every layoutId without a put.
    return null;
  }

  /**
   * Multi-root form, which never returns a binding. Null or empty views give null, an unknown
   * layout gives null, and a known layout gives null once views[0] has a tag. Only an untagged
   * first root of a known layout throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps "layout/<name>_0" to the R.layout id. It returns 0 for null or
   * for any string not built from a put. Example: "layout/view_live_info_0" gives
   * R.layout.view_live_info.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call initializes InnerLayoutIdLookup and builds its map once; later calls reuse
    // it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all". SparseArray.get returns null for any other id, and that null is
   * returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose one-entry table is built when convertBrIdToString first reads it. Its
   * single pair matches BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class initialized on the first getLayoutId call. By then LAYOUTS and LAYOUT_ID_MAP are
   * filled, since they are set up when DataBinderMapperImpl itself is initialized, before any
   * instance exists. 222 is only a starting capacity.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(222);

    static {
      // Walks LAYOUT_ID_MAP rather than LAYOUTS, so a name is reachable by tag only if its layout
      // has a put. keyAt is the R.layout id and valueAt the local id; the ascending key order does
      // not matter to the HashMap.
      for (int i = 0; i < LAYOUT_ID_MAP.size(); i++) {
        // Builds the same string that getDataBinder checks, so tag to id here and id to tag there
        // agree for every put.
        sKeys.put("layout/" + LAYOUTS[LAYOUT_ID_MAP.valueAt(i) - 1] + "_0", LAYOUT_ID_MAP.keyAt(i));
      }
    }
  }
}
