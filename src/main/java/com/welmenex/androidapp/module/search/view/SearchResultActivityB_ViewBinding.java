/*
 * Connects the fields of SearchResultActivityB to the views of its layout and later disconnects
 * them. Both constructors end in the two-argument one, which finds each view under a root view by
 * resource id and writes it straight into a field of the activity, so those fields must be visible
 * to this class. unbind is the counterpart and may run only once. After it, the binding holds no
 * activity, and each field set in the constructor is null again. Both steps are marked for the UI
 * thread because they touch views.
 */
package com.welmenex.androidapp.module.search.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.h5.search.SearchView;
import com.welmenex.androidapp.view.filter.FilterCoordinatorLayout;
import com.welmenex.androidapp.view.filter.FilterPopupView;
import com.welmenex.androidapp.view.list.MaxHeightRecyclerView;
import com.welmenex.androidapp.view.sidebar.SearchHintSideBar;
import com.google.android.material.appbar.AppBarLayout;
import com.ralsavex.welmenex.module.widget.layout.HblDraggableLayout;

/**
 * Implementing Unbinder lets a caller release all these views through that interface alone,
 * without knowing this concrete binding class.
 */
public class SearchResultActivityB_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is non-null from construction until unbind, which
   * sets it to null and uses that null to detect a second call.
   */
  private SearchResultActivityB target;

  @UiThread
  public SearchResultActivityB_ViewBinding(SearchResultActivityB target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivityB_ViewBinding(SearchResultActivityB target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // findRequiredViewAsType searches under source for the id and casts the result to the given
    // class. A missing id or a view of another class raises an IllegalStateException whose message
    // includes the quoted description, so a layout mismatch names the field that failed.
    target.ivAura = Utils.findRequiredViewAsType(source, R.id.ivAura, "field 'ivAura'", ImageView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_info, "field 'rvSearchResult'", RecyclerView.class);
    target.svInput = Utils.findRequiredViewAsType(source, R.id.sv_input, "field 'svInput'", SearchView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'editSearch'", EditText.class);
    target.rvSearchH = Utils.findRequiredViewAsType(source, R.id.rv_search_h, "field 'rvSearchH'", RecyclerView.class);
    target.imSearchBack = Utils.findRequiredViewAsType(source, R.id.left_search, "field 'imSearchBack'", ImageView.class);
    target.sortDefault = Utils.findRequiredViewAsType(source, R.id.radio_search_all, "field 'sortDefault'", RadioButton.class);
    target.searchMore = Utils.findRequiredViewAsType(source, R.id.radio_search_screen, "field 'searchMore'", LinearLayout.class);
    target.searchMoreIcon = Utils.findRequiredViewAsType(source, R.id.radio_search_screen_icon, "field 'searchMoreIcon'", ImageView.class);
    target.searchMoreText = Utils.findRequiredViewAsType(source, R.id.radio_search_screen_text, "field 'searchMoreText'", TextView.class);
    target.sortPrice = Utils.findRequiredViewAsType(source, R.id.radio_search_price, "field 'sortPrice'", TextView.class);
    target.sortNew = Utils.findRequiredViewAsType(source, R.id.radio_search_new, "field 'sortNew'", RadioButton.class);
    target.rlSearchInfo = Utils.findRequiredViewAsType(source, R.id.rl_search_info, "field 'rlSearchInfo'", RelativeLayout.class);
    // This uses findRequiredView without a class argument, so the field only has to accept a plain
    // View. The same holds for reloadTag, vSearchCondition and vToolbarLayout below.
    target.vBlack = Utils.findRequiredView(source, R.id.v_visibile_black, "field 'vBlack'");
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", FilterCoordinatorLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search_condition, "field 'llSearch'", LinearLayout.class);
    // The layout must declare a MaxHeightRecyclerView at this id, not a plain RecyclerView, or the
    // type check fails at bind time.
    target.rvSearchV = Utils.findRequiredViewAsType(source, R.id.verticalRecyclerview, "field 'rvSearchV'", MaxHeightRecyclerView.class);
    target.verticalHintSideBar = Utils.findRequiredViewAsType(source, R.id.verticalHintSideBar, "field 'verticalHintSideBar'", SearchHintSideBar.class);
    target.rvSearchDraw = Utils.findRequiredViewAsType(source, R.id.rv_search_draw, "field 'rvSearchDraw'", RecyclerView.class);
    target.tvSearchReset = Utils.findRequiredViewAsType(source, R.id.tv_search_reset, "field 'tvSearchReset'", TextView.class);
    target.tvSearchConfirm = Utils.findRequiredViewAsType(source, R.id.tv_search_confirm, "field 'tvSearchConfirm'", TextView.class);
    target.tvSearchDrawReset = Utils.findRequiredViewAsType(source, R.id.tv_search_draw_reset, "field 'tvSearchDrawReset'", TextView.class);
    target.tvSearchDrawConfirm = Utils.findRequiredViewAsType(source, R.id.tv_search_draw_confirm, "field 'tvSearchDrawConfirm'", TextView.class);
    target.rvSearchDrawOther = Utils.findRequiredViewAsType(source, R.id.rv_search_draw_other, "field 'rvSearchDrawOther'", RecyclerView.class);
    target.bannerBrandLayout = Utils.findRequiredViewAsType(source, R.id.search_banner_brand_layout, "field 'bannerBrandLayout'", RelativeLayout.class);
    target.seriesView = Utils.findRequiredViewAsType(source, R.id.seriesView, "field 'seriesView'", SearchSeriesView.class);
    target.bannerBrandBack = Utils.findRequiredViewAsType(source, R.id.search_banner_brand_back, "field 'bannerBrandBack'", ImageView.class);
    target.bannerBrandName = Utils.findRequiredViewAsType(source, R.id.search_banner_brand_name, "field 'bannerBrandName'", TextView.class);
    target.bannerBrandLogo = Utils.findRequiredViewAsType(source, R.id.search_banner_brand_img, "field 'bannerBrandLogo'", ImageView.class);
    target.bannerLiveLayout = Utils.findRequiredViewAsType(source, R.id.search_banner_live_layout, "field 'bannerLiveLayout'", RelativeLayout.class);
    target.bannerLiveImage1 = Utils.findRequiredViewAsType(source, R.id.search_banner_live_user_logo1, "field 'bannerLiveImage1'", ImageView.class);
    target.bannerLiveImage2 = Utils.findRequiredViewAsType(source, R.id.search_banner_live_user_logo2, "field 'bannerLiveImage2'", ImageView.class);
    target.bannerLiveName = Utils.findRequiredViewAsType(source, R.id.search_banner_live_user_name, "field 'bannerLiveName'", TextView.class);
    target.bannerLiveNumber = Utils.findRequiredViewAsType(source, R.id.search_banner_live_number, "field 'bannerLiveNumber'", TextView.class);
    target.bannerLiveTitle = Utils.findRequiredViewAsType(source, R.id.search_banner_live_title, "field 'bannerLiveTitle'", TextView.class);
    target.bannerLiveIvBg = Utils.findRequiredViewAsType(source, R.id.search_banner_live_bg, "field 'bannerLiveIvBg'", ImageView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.search_banner_livelist_item_statuslayout, "field 'statusLayout'", LinearLayout.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.search_banner_livelist_item_statusicon, "field 'statusIcon'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.search_banner_livelist_item_statustext, "field 'statusText'", TextView.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.search_result_productinfo_top, "field 'iv_top'", ImageView.class);
    // iv_wx is typed as HblDraggableLayout, not ImageView, so the view declared under this id must
    // be that layout class.
    target.iv_wx = Utils.findRequiredViewAsType(source, R.id.search_result_productinfo_wx, "field 'iv_wx'", HblDraggableLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_search, "field 'appBarLayout'", AppBarLayout.class);
    target.hintSideBar = Utils.findRequiredViewAsType(source, R.id.catebrand_hintSideBar, "field 'hintSideBar'", SearchHintSideBar.class);
    // Binding only stores the reference. The SearchResultNoDataView already built its list and
    // headers in its own constructor while the layout was inflated.
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", SearchResultNoDataView.class);
    target.reloadTag = Utils.findRequiredView(source, R.id.h5_reload, "field 'reloadTag'");
    target.tv_reload = Utils.findRequiredViewAsType(source, R.id.tv_reload_1, "field 'tv_reload'", Button.class);
    target.floatBanner = Utils.findRequiredViewAsType(source, R.id.float_banner, "field 'floatBanner'", ImageView.class);
    target.floatBanner2 = Utils.findRequiredViewAsType(source, R.id.float_banner2, "field 'floatBanner2'", ImageView.class);
    target.floatBannerLayout3 = Utils.findRequiredViewAsType(source, R.id.float_banner_layout3, "field 'floatBannerLayout3'", RelativeLayout.class);
    target.floatBanner3 = Utils.findRequiredViewAsType(source, R.id.float_banner3, "field 'floatBanner3'", ImageView.class);
    target.floatBanner3Close = Utils.findRequiredViewAsType(source, R.id.float_banner3_close, "field 'floatBanner3Close'", ImageView.class);
    target.floatTimeLayout = Utils.findRequiredViewAsType(source, R.id.float_time_layout, "field 'floatTimeLayout'", LinearLayout.class);
    target.floatNum = Utils.findRequiredViewAsType(source, R.id.float_time_num, "field 'floatNum'", TextView.class);
    target.floatType = Utils.findRequiredViewAsType(source, R.id.float_time_type, "field 'floatType'", TextView.class);
    target.floatTimeTime = Utils.findRequiredViewAsType(source, R.id.float_time_time, "field 'floatTimeTime'", TextView.class);
    target.brandFans = Utils.findRequiredViewAsType(source, R.id.brand_fans, "field 'brandFans'", TextView.class);
    target.brandProNum = Utils.findRequiredViewAsType(source, R.id.brand_product_num, "field 'brandProNum'", TextView.class);
    target.newTaskTipLayout = Utils.findRequiredViewAsType(source, R.id.new_task_tip_layout, "field 'newTaskTipLayout'", RelativeLayout.class);
    target.newTaskTipText = Utils.findRequiredViewAsType(source, R.id.new_task_tip_text, "field 'newTaskTipText'", TextView.class);
    target.newTaskTipClose = Utils.findRequiredViewAsType(source, R.id.new_task_tip_close, "field 'newTaskTipClose'", ImageView.class);
    target.newTaskTipReceive = Utils.findRequiredViewAsType(source, R.id.new_task_tip_receive, "field 'newTaskTipReceive'", ImageView.class);
    target.vWantBuyView = Utils.findRequiredViewAsType(source, R.id.vWantSellView, "field 'vWantBuyView'", SearchResultWantSellView.class);
    target.vSearchCondition = Utils.findRequiredView(source, R.id.rg_search_condition, "field 'vSearchCondition'");
    target.vToolbarLayout = Utils.findRequiredView(source, R.id.vFixedLayout, "field 'vToolbarLayout'");
    // Last lookup. unbind nulls the fields in the same order they are assigned here, so a field
    // added to one list needs a matching line in the other.
    target.vFilterPopup = Utils.findRequiredViewAsType(source, R.id.vFilterPopup, "field 'vFilterPopup'", FilterPopupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local so the field itself can be cleared before the views are
    // released.
    SearchResultActivityB target = this.target;
    // A second call finds null here and throws, which makes unbind strictly once per binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this the binding no longer keeps the activity reachable, even if the binding object
    // itself is still held somewhere.
    this.target = null;

    // Nulling each view field lets the views be collected with their hierarchy. Any activity code
    // that reads one of these fields after unbind gets null and must guard against it.
    target.ivAura = null;
    target.rvSearchResult = null;
    target.svInput = null;
    target.editSearch = null;
    target.rvSearchH = null;
    target.imSearchBack = null;
    target.sortDefault = null;
    target.searchMore = null;
    target.searchMoreIcon = null;
    target.searchMoreText = null;
    target.sortPrice = null;
    target.sortNew = null;
    target.rlSearchInfo = null;
    target.vBlack = null;
    target.clSearch = null;
    target.llSearch = null;
    target.rvSearchV = null;
    target.verticalHintSideBar = null;
    target.rvSearchDraw = null;
    target.tvSearchReset = null;
    target.tvSearchConfirm = null;
    target.tvSearchDrawReset = null;
    target.tvSearchDrawConfirm = null;
    target.rvSearchDrawOther = null;
    target.bannerBrandLayout = null;
    target.seriesView = null;
    target.bannerBrandBack = null;
    target.bannerBrandName = null;
    target.bannerBrandLogo = null;
    target.bannerLiveLayout = null;
    target.bannerLiveImage1 = null;
    target.bannerLiveImage2 = null;
    target.bannerLiveName = null;
    target.bannerLiveNumber = null;
    target.bannerLiveTitle = null;
    target.bannerLiveIvBg = null;
    target.statusLayout = null;
    target.statusIcon = null;
    target.statusText = null;
    target.iv_top = null;
    target.iv_wx = null;
    target.appBarLayout = null;
    target.hintSideBar = null;
    target.noDataView = null;
    target.reloadTag = null;
    target.tv_reload = null;
    target.floatBanner = null;
    target.floatBanner2 = null;
    target.floatBannerLayout3 = null;
    target.floatBanner3 = null;
    target.floatBanner3Close = null;
    target.floatTimeLayout = null;
    target.floatNum = null;
    target.floatType = null;
    target.floatTimeTime = null;
    target.brandFans = null;
    target.brandProNum = null;
    target.newTaskTipLayout = null;
    target.newTaskTipText = null;
    target.newTaskTipClose = null;
    target.newTaskTipReceive = null;
    target.vWantBuyView = null;
    target.vSearchCondition = null;
    target.vToolbarLayout = null;
    target.vFilterPopup = null;
  }
}
