/*
 * Connects SearchResultActivity to the views of its layout and later disconnects it, following the
 * ButterKnife Unbinder contract. The constructor looks up each view by id under a root view,
 * checks its type and writes it straight into a field of the activity. The lookups cover the
 * result and history lists, the sort bar, the filter drawer, the brand and live banners, the empty
 * and reload states, and the floating banners and timer. unbind() sets all of those fields back to
 * null and can run only once. The layout must already be in place when the constructor runs,
 * because every lookup here is a required one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.h5.search.SearchView;
import com.welmenex.androidapp.module.search.tagview.TagFlowLayout;
import com.welmenex.androidapp.view.button.CenterButton;
import com.welmenex.androidapp.view.sidebar.SearchHintSideBar;
import com.google.android.material.appbar.AppBarLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It stays non-null from construction until the first unbind() and is null
     * afterwards, and unbind() uses that null to detect a repeated call.
     */
    private SearchResultActivity activity;

    /**
     * Uses the window's decor view as the search root, so the whole window hierarchy is searched.
     * The activity's content view must already be set, or the required lookups fail.
     */
    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Any root view that contains all the ids below can be passed in. Each statement assigns
     * directly to an activity field, so those fields need to be visible to this class in the same
     * package.
     */
    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity activity, View view) {
        this.activity = activity;

        // findRequiredViewAsType finds the id under the root and casts the view to the given
        // class. The quoted field description goes into the error ButterKnife raises when the id
        // is absent or the type does not match.
        activity.rvSearchResult = Utils.findRequiredViewAsType(view, R.id.rv_search_info, "field 'rvSearchResult'", RecyclerView.class);
        activity.svInput = Utils.findRequiredViewAsType(view, R.id.sv_input, "field 'svInput'", SearchView.class);
        activity.editSearch = Utils.findRequiredViewAsType(view, R.id.et_search_text, "field 'editSearch'", EditText.class);
        activity.rvSearchH = Utils.findRequiredViewAsType(view, R.id.rv_search_h, "field 'rvSearchH'", RecyclerView.class);
        activity.imSearchBack = Utils.findRequiredViewAsType(view, R.id.left_search, "field 'imSearchBack'", ImageView.class);
        // The drawer that holds the filter panel. Its list, reset and confirm views are bound
        // further down alongside the second-level filter list.
        activity.searchDrawLayout = Utils.findRequiredViewAsType(view, R.id.search_draw_layout, "field 'searchDrawLayout'", DrawerLayout.class);
        // Sort controls. Default and newest are RadioButtons, the filter entry is a CenterButton
        // and the price entry is bound only as a TextView, so code using sortPrice can only rely
        // on TextView behaviour.
        activity.sortDeafault = Utils.findRequiredViewAsType(view, R.id.radio_search_all, "field 'sortDeafault'", RadioButton.class);
        activity.searchMore = Utils.findRequiredViewAsType(view, R.id.radio_search_screen, "field 'searchMore'", CenterButton.class);
        activity.sortPrice = Utils.findRequiredViewAsType(view, R.id.radio_search_price, "field 'sortPrice'", TextView.class);
        activity.sortNew = Utils.findRequiredViewAsType(view, R.id.radio_search_new, "field 'sortNew'", RadioButton.class);
        activity.rlSeachInfo = Utils.findRequiredViewAsType(view, R.id.rl_search_info, "field 'rlSeachInfo'", RelativeLayout.class);
        // findRequiredView does no cast, so vBlack is held as a plain View and any view type with
        // this id is accepted.
        activity.vBlack = Utils.findRequiredView(view, R.id.v_visibile_black, "field 'vBlack'");
        activity.clSearch = Utils.findRequiredViewAsType(view, R.id.cl_search, "field 'clSearch'", CoordinatorLayout.class);
        activity.llSearch = Utils.findRequiredViewAsType(view, R.id.ll_search_condition, "field 'llSearch'", LinearLayout.class);
        activity.rvSearchV = Utils.findRequiredViewAsType(view, R.id.rv_search_vertical_recyclerview, "field 'rvSearchV'", RecyclerView.class);
        activity.rvSearchDraw = Utils.findRequiredViewAsType(view, R.id.rv_search_draw, "field 'rvSearchDraw'", RecyclerView.class);
        activity.tvSearchReset = Utils.findRequiredViewAsType(view, R.id.tv_search_reset, "field 'tvSearchReset'", TextView.class);
        activity.tvSearchConfirm = Utils.findRequiredViewAsType(view, R.id.tv_search_confirm, "field 'tvSearchConfirm'", TextView.class);
        activity.tvSearchDrawReset = Utils.findRequiredViewAsType(view, R.id.tv_search_draw_reset, "field 'tvSearchDrawReset'", TextView.class);
        activity.tvSearchDrawConfirm = Utils.findRequiredViewAsType(view, R.id.tv_search_draw_confirm, "field 'tvSearchDrawConfirm'", TextView.class);
        // The second-level filter panel: its own list, close icon, title text and container
        // layout.
        activity.rvSearchDrawOther = Utils.findRequiredViewAsType(view, R.id.rv_search_draw_other, "field 'rvSearchDrawOther'", RecyclerView.class);
        activity.imgSearchOtherClose = Utils.findRequiredViewAsType(view, R.id.img_search_other_close, "field 'imgSearchOtherClose'", ImageView.class);
        activity.tvSearchDrawOtherName = Utils.findRequiredViewAsType(view, R.id.tv_search_draw_other_name, "field 'tvSearchDrawOtherName'", TextView.class);
        activity.llSearchDrawOther = Utils.findRequiredViewAsType(view, R.id.ll_search_draw_other, "field 'llSearchDrawOther'", LinearLayout.class);
        // Views of the brand banner: the container, background image, name, subscribe text and
        // logo.
        activity.bannerBrandLayout = Utils.findRequiredViewAsType(view, R.id.search_banner_brand_layout, "field 'bannerBrandLayout'", RelativeLayout.class);
        activity.bannerBrandBack = Utils.findRequiredViewAsType(view, R.id.search_banner_brand_back, "field 'bannerBrandBack'", ImageView.class);
        activity.bannerBrandName = Utils.findRequiredViewAsType(view, R.id.search_banner_brand_name, "field 'bannerBrandName'", TextView.class);
        activity.bannerBrandBtn = Utils.findRequiredViewAsType(view, R.id.search_banner_brand_subscribe, "field 'bannerBrandBtn'", TextView.class);
        activity.bannerBrandLogo = Utils.findRequiredViewAsType(view, R.id.search_banner_brand_img, "field 'bannerBrandLogo'", ImageView.class);
        // Views of the live banner: the container, two user images, the user name, number text,
        // title, background image and the status row of layout, icon and text.
        activity.bannerLiveLayout = Utils.findRequiredViewAsType(view, R.id.search_banner_live_layout, "field 'bannerLiveLayout'", RelativeLayout.class);
        activity.bannerLiveImage1 = Utils.findRequiredViewAsType(view, R.id.search_banner_live_user_logo1, "field 'bannerLiveImage1'", ImageView.class);
        activity.bannerLiveImage2 = Utils.findRequiredViewAsType(view, R.id.search_banner_live_user_logo2, "field 'bannerLiveImage2'", ImageView.class);
        activity.bannerLiveName = Utils.findRequiredViewAsType(view, R.id.search_banner_live_user_name, "field 'bannerLiveName'", TextView.class);
        activity.bannerLiveNumber = Utils.findRequiredViewAsType(view, R.id.search_banner_live_number, "field 'bannerLiveNumber'", TextView.class);
        activity.bannerLiveTitle = Utils.findRequiredViewAsType(view, R.id.search_banner_live_title, "field 'bannerLiveTitle'", TextView.class);
        activity.bannerLiveIvBg = Utils.findRequiredViewAsType(view, R.id.search_banner_live_bg, "field 'bannerLiveIvBg'", ImageView.class);
        activity.statusLayout = Utils.findRequiredViewAsType(view, R.id.search_banner_livelist_item_statuslayout, "field 'statusLayout'", LinearLayout.class);
        activity.statusIcon = Utils.findRequiredViewAsType(view, R.id.search_banner_livelist_item_statusicon, "field 'statusIcon'", ImageView.class);
        activity.statusText = Utils.findRequiredViewAsType(view, R.id.search_banner_livelist_item_statustext, "field 'statusText'", TextView.class);
        // The remaining single views: the back-to-top image, the app bar, the hint side bar, the
        // hot-search tag layout and the no-data layout.
        activity.iv_top = Utils.findRequiredViewAsType(view, R.id.search_result_productinfo_top, "field 'iv_top'", ImageView.class);
        activity.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_search, "field 'appBarLayout'", AppBarLayout.class);
        activity.hintSideBar = Utils.findRequiredViewAsType(view, R.id.catebrand_hintSideBar, "field 'hintSideBar'", SearchHintSideBar.class);
        activity.tagHotLayout = Utils.findRequiredViewAsType(view, R.id.fl_search_hot, "field 'tagHotLayout'", TagFlowLayout.class);
        activity.nodaLayout = Utils.findRequiredViewAsType(view, R.id.search_nodata_layout, "field 'nodaLayout'", LinearLayout.class);
        // reloadTag is also bound untyped, as a plain View; its reload button is bound separately
        // as a Button.
        activity.reloadTag = Utils.findRequiredView(view, R.id.h5_reload, "field 'reloadTag'");
        activity.tv_reload = Utils.findRequiredViewAsType(view, R.id.tv_reload_1, "field 'tv_reload'", Button.class);
        // Floating banners. The third has its own container and close icon, and the timer group of
        // layout, number, type and time text follows.
        activity.floatBanner = Utils.findRequiredViewAsType(view, R.id.float_banner, "field 'floatBanner'", ImageView.class);
        activity.floatBanner2 = Utils.findRequiredViewAsType(view, R.id.float_banner2, "field 'floatBanner2'", ImageView.class);
        activity.floatBannerLayout3 = Utils.findRequiredViewAsType(view, R.id.float_banner_layout3, "field 'floatBannerLayout3'", RelativeLayout.class);
        activity.floatBanner3 = Utils.findRequiredViewAsType(view, R.id.float_banner3, "field 'floatBanner3'", ImageView.class);
        activity.floatBanner3Close = Utils.findRequiredViewAsType(view, R.id.float_banner3_close, "field 'floatBanner3Close'", ImageView.class);
        activity.floatTimeLayout = Utils.findRequiredViewAsType(view, R.id.float_time_layout, "field 'floatTimeLayout'", LinearLayout.class);
        activity.floatNum = Utils.findRequiredViewAsType(view, R.id.float_time_num, "field 'floatNum'", TextView.class);
        activity.floatType = Utils.findRequiredViewAsType(view, R.id.float_time_type, "field 'floatType'", TextView.class);
        activity.floatTimeTime = Utils.findRequiredViewAsType(view, R.id.float_time_time, "field 'floatTimeTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity is read into a local and the field is cleared before the views, so a second
        // call sees null and throws instead of clearing twice.
        SearchResultActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Each reference set by the constructor is nulled so that the activity no longer holds
        // those views once bindings are released. The nulling runs through the last timer text,
        // and any field added to the constructor needs a matching line here.
        activity.rvSearchResult = null;
        activity.svInput = null;
        activity.editSearch = null;
        activity.rvSearchH = null;
        activity.imSearchBack = null;
        activity.searchDrawLayout = null;
        activity.sortDeafault = null;
        activity.searchMore = null;
        activity.sortPrice = null;
        activity.sortNew = null;
        activity.rlSeachInfo = null;
        activity.vBlack = null;
        activity.clSearch = null;
        activity.llSearch = null;
        activity.rvSearchV = null;
        activity.rvSearchDraw = null;
        activity.tvSearchReset = null;
        activity.tvSearchConfirm = null;
        activity.tvSearchDrawReset = null;
        activity.tvSearchDrawConfirm = null;
        activity.rvSearchDrawOther = null;
        activity.imgSearchOtherClose = null;
        activity.tvSearchDrawOtherName = null;
        activity.llSearchDrawOther = null;
        activity.bannerBrandLayout = null;
        activity.bannerBrandBack = null;
        activity.bannerBrandName = null;
        activity.bannerBrandBtn = null;
        activity.bannerBrandLogo = null;
        activity.bannerLiveLayout = null;
        activity.bannerLiveImage1 = null;
        activity.bannerLiveImage2 = null;
        activity.bannerLiveName = null;
        activity.bannerLiveNumber = null;
        activity.bannerLiveTitle = null;
        activity.bannerLiveIvBg = null;
        activity.statusLayout = null;
        activity.statusIcon = null;
        activity.statusText = null;
        activity.iv_top = null;
        activity.appBarLayout = null;
        activity.hintSideBar = null;
        activity.tagHotLayout = null;
        activity.nodaLayout = null;
        activity.reloadTag = null;
        activity.tv_reload = null;
        activity.floatBanner = null;
        activity.floatBanner2 = null;
        activity.floatBannerLayout3 = null;
        activity.floatBanner3 = null;
        activity.floatBanner3Close = null;
        activity.floatTimeLayout = null;
        activity.floatNum = null;
        activity.floatType = null;
        activity.floatTimeTime = null;
    }
}
