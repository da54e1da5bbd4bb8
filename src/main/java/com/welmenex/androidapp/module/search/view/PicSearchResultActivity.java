/*
 * Shows search results for a picture passed in the intent, on top of the base search-result
 * screen. The collapsible app bar holds the image with selectable regions and a strip of region
 * thumbnails. Picking a region, drawing a custom one or choosing a filter resets paging and starts
 * a new search. Each first-page response goes through onSearchListData, which sets up the regions
 * once and rebuilds the filter header unless the request came from a filter change, then hands the
 * response to the base class. A rate-limit code instead shows a progress view and retries every
 * second through a main-thread handler until the progress times out.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.PicSearchRegion;
import com.welmenex.androidapp.bean.search.PicSearchFilterBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.view.FakeStatusBarView;
import com.welmenex.retrofit.callback.HttpResult;
import com.google.android.material.appbar.AppBarLayout;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

@SuppressLint("NonConstantResourceId")
public class PicSearchResultActivity extends SearchResultActivityB {
    /**
     * What value for the retry message; it is removed before each send, so at most one retry is
     * ever queued.
     */
    private static final int MSG_RETRY_SEARCH = 100;
    /**
     * Computed once, when the class is initialized, as a fixed fraction of the screen height
     * truncated to int; adjustImageHeight sizes the image area and the blank spacer from it.
     */
    public static final int PIC_SERACH_IMG_HEIGHT = (int) (ScreenUtils.getScreenHeight() * 0.81650245F);
    @BindView(R.id.vPicSearchImg)
    View vPicSearchImg;
    @BindView(R.id.ivPicSearchHollow)
    PicSearchHollowView ivPicSearchHollow;
    @BindView(R.id.vBlank)
    View vBlank;
    @BindView(R.id.vSnapTopSpace)
    View vSnapTopSpace;
    @BindView(R.id.vThumbLayout)
    View vThumbLayout;
    @BindView(R.id.ceilingBackLayout)
    RelativeLayout ceilingBackLayout;
    @BindView(R.id.pictureSearchHeaderView)
    PicSearchHeaderView picSearchHeaderView; // 带有缩略图的 Header
    @BindView(R.id.fakeStatusBar)
    FakeStatusBarView fakeStatusBarView;
    @BindView(R.id.vPicSearchProgress)
    PicSearchProgressView mProgressView;
    @BindView(R.id.app_bar_search)
    AppBarLayout appBarLayout;
    private boolean noResultReported = false; // 是否已经上报「图搜到无结果」的埋点
    private boolean regionsInitialized; // 是否已用接口返回的切图区域初始化
    private boolean filterChangePending = false; // 由筛选项变化发起的请求，返回时不重建筛选视图
    private String picUrl; // 页面打开时传入的图片地址
    @BindView(R.id.rg_search_condition)
    View vSearchCondition;
    /**
     * Installed as the app bar's behavior in initView; its state changes drive whether the filter
     * popup is expanded.
     */
    private final PicSearchBehaviorV2 picSearchBehavior = new PicSearchBehaviorV2();

    @Override
    protected boolean shouldShowStatusBar() {
        return false;
    }

    @Override
    protected boolean supportsHint() {
        return false;
    }

    @Override
    protected void initView() {
        // Runs first so the base views and requestParams exist before the picture-specific
        // parameters are added.
        super.initView();
        // Region 0 gives the initial source tag, e.g. a referrer path of home becomes home_0.
        applyRegionTrackId(0);
        svInput.setVisibility(View.GONE);
        picSearchHeaderView.setVisibility(View.VISIBLE);
        fakeStatusBarView.setVisibility(View.GONE);
        // The picture URL comes only from the intent and is reused later for the hollow view and
        // the no-result event.
        picUrl = getIntent().getStringExtra("search_pic_url");
        requestParams.put("pic_url", picUrl);
        requestParams.put("sourcePath", IntentRouter.getSourcePath(getIntent()));
        requestParams.put("sourceSubPath", IntentRouter.getSourceSubPath(getIntent()));
        vBlank.setVisibility(View.VISIBLE);
        vSnapTopSpace.setVisibility(View.VISIBLE);
        vPicSearchImg.setVisibility(View.VISIBLE);
        // The app bar's parent must be a CoordinatorLayout for this cast to hold; setting the
        // behavior hands its scrolling to PicSearchBehaviorV2.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        layoutParams.setBehavior(picSearchBehavior);
        appBarLayout.setLayoutParams(layoutParams);
        vSearchCondition.setBackgroundResource(R.drawable.shape_white_top_10);
        // Heights are written straight into the layout params, so they apply at the next layout
        // pass.
        adjustImageHeight();
        setupHollowView();
        setSnapScrollFlags();
        setSnapScrollFlags();
        appBarLayout.setExpanded(false, true);
        // Only EXPANDED and COLLAPSED change the popup; any other state is ignored.
        picSearchBehavior.setOnStateChangedListener(this::syncFilterPopup);
    }

    private void syncFilterPopup(PicSearchBehaviorV2.State state) {
        // State changes that arrive while the base class has no filter popup are dropped.
        if (vFilterPopup == null) {
            return;
        }
        if (state == PicSearchBehaviorV2.State.EXPANDED) {
            vFilterPopup.setExpanded(true);
        } else if (state == PicSearchBehaviorV2.State.COLLAPSED) {
            vFilterPopup.setExpanded(false);
        }
    }

    /**
     * Bound to the main looper, so retries run on the UI thread; onDestroy removes any pending
     * message.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_RETRY_SEARCH) {
                AppLogger.info("", "检测到图搜限流，且进度未超时，发起重试");
                // A retry that comes back rate-limited again goes through retryOnRateLimit and
                // queues the next one.
                requestSearch(true);
            }
        }
    };

    @Override
    public void onSearchListData(HttpResult<SearchResultBean> result) {
        SearchResultBean data = result.getData();
        // Only a first page with data is inspected here; later pages and null data go straight to
        // the base handler.
        if (pageNum == 1 && data != null) {
            if (!hasAnyFilterActive()) { // 过滤器激活时不显示进度
                // A 500012 code returns before super, so the base class never sees that response
                // and retryOnRateLimit schedules another request instead.
                if (TextUtils.equals("500012", result.getCode())) {
                    retryOnRateLimit(data);
                    return;
                }
                // Once the progress view has timed out, even a successful response is dropped and
                // the list is not updated.
                if (mProgressView.isShowing() && mProgressView.isTimedOut()) {
                    AppLogger.info("", "检测到图搜成功，但进度已超时，不再处理");
                    return;
                }
                if (mProgressView.isShowing()) {
                    AppLogger.info("", "检测到图搜成功，移除进度重试");
                    mProgressView.setInactive();
                }
                vSearchCondition.setVisibility(View.VISIBLE);
            }
            // 有分类或品牌筛选时吸顶区域用白色背景，否则用圆角背景
            if (!CollectionUtils.isListEmpty(data.getModels())
                    && !CollectionUtils.isListEmpty(data.getImage_search_cate_list())
                    && data.getImage_search_cate_list().size() > 1) {
                // White ceiling when there are models and more than one category.
                ceilingBackLayout.setBackgroundResource(R.color.FFFFFF);
                vSearchCondition.setBackground(null);
            } else {
                // Reached when there are no models or at most one category; e.g. a single category
                // with an empty brand list ends at the rounded background.
                if (!CollectionUtils.isListEmpty(data.getImage_search_brand_list())) {
                    ceilingBackLayout.setBackgroundResource(R.color.FFFFFF);
                    vSearchCondition.setBackground(null);
                } else {
                    vSearchCondition.setBackgroundResource(R.drawable.white_top_radius_10);
                }
            }
            // 首次返回时用接口的切图区域初始化
            if (!regionsInitialized) {
                // Set before use, so regions from later responses, including region searches,
                // never replace the first ones.
                regionsInitialized = true;
                ivPicSearchHollow.setData(picUrl, data.getRegions());
                picSearchHeaderView.getThumbLayout().updateRegionList(data.getRegions());
            }
            // The flag is cleared on every first-page response, so only the response right after a
            // filter change skips rebuilding the header.
            boolean shouldRebindFilters = !filterChangePending;
            filterChangePending = false;
            if (shouldRebindFilters) {
                // The header gets onFilterSelected as its callback, so a choice there feeds back
                // into a new search.
                picSearchHeaderView.setData(data, this::onFilterSelected);
            }
        }
        // Every response that was not returned early reaches the base list handling, later pages
        // included.
        super.onSearchListData(result);
    }

    @Override
    protected boolean canShowAura() {
        return false;
    }

    @Override
    protected void setToolbarScrollEnabled(boolean enable) {
        // 图搜页不调整工具栏滚动
    }

    @Override
    protected boolean isDefaultSort() {
        // True only with exactly 14 request parameters, a non-null empty selected-filter list and
        // sortOrder default; one parameter more or less makes it false.
        return requestParams != null &&
                requestParams.size() == 14 &&
                filterHelper.getSelectedFilters() != null && filterHelper.getSelectedFilters().size() == 0
                && TextUtils.equals(sortOrder, "default");
    }

    /**
     * 以区域索引更新页面追踪标识
     *
     * @param regionIndex 当前区域索引
     */
    private void applyRegionTrackId(final int regionIndex) {
        // With an empty referrer path the previous sourceTag is kept.
        if (!TextUtils.isEmpty(referrerPath)) {
            sourceTag = referrerPath + "_" + regionIndex;
        }
    }

    private void onFilterSelected(PicSearchFilterBean filterBean,
                                  boolean isLastMatch,
                                  String tabName) {
        filterHelper.updateSelected(filterBean.getKey(),
                filterBean.getValue(),
                isLastMatch);
        // A filter change always restarts at page 1; the page is stored as a string, here "1".
        pageNum = 1;
        requestParams.put("page", pageNum + "");
        requestParams.put("assembly_tab_name", tabName);
        // Set just before the request so the matching response leaves the filter header as it is.
        filterChangePending = true;
        requestSearch(false);
    }

    private void onThumbSelected(int index, PicSearchRegion region) {
        // Mirrors the thumbnail choice onto the image before searching that region.
        ivPicSearchHollow.selectRegion(region, true);
        searchByRegion(index, region);
    }

    private void searchByRegion(final int index, final PicSearchRegion region) {
        // A null region does nothing: nothing is cleared and no request is made.
        if (region == null) {
            return;
        }
        clearDrawData();
        clearVerticalData();
        resetSortState();
        vFilterPopup.hide();
        hideVerticalPanel();
        pageNum = 1;
        // Replacing the map with cachedParams discards anything added on top of it, such as a tab
        // name, before the new coordinates go in.
        requestParams.clear();
        requestParams.putAll(cachedParams);
        filtersLoaded = false;
        filterHelper.clearSelected();
        applyRegionTrackId(index);
        // Each corner coordinate is sent in its string form.
        requestParams.put("x1", region.x1 + "");
        requestParams.put("y1", region.y1 + "");
        requestParams.put("x2", region.x2 + "");
        requestParams.put("y2", region.y2 + "");
        requestSearchInternal(true, false);
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after finish so the screen closes with the slide-bottom animations.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }

    private void retryOnRateLimit(final SearchResultBean bean) {
        // Only the first rate-limited response starts the progress and shows the no-data view and
        // guess list; later ones only reschedule.
        if (!mProgressView.isShowing()) {
            vSearchCondition.setVisibility(View.GONE);
            // The progress view gets the no-result report as its callback; reportNoResult sends it
            // at most once.
            mProgressView.setStarted(() -> {
                reportNoResult(bean);
            });
            this.noDataView.setVisibility(View.VISIBLE);
            showNoDataGuess(bean);
        }
        if (mProgressView.isTimedOut()) {
            AppLogger.info("", "检测到图搜限流，但进度已超时，不再重试");
        } else {
            mHandler.removeMessages(MSG_RETRY_SEARCH);
            // One second later the search runs again; this repeats for each rate-limited reply
            // until isTimedOut.
            mHandler.sendEmptyMessageDelayed(MSG_RETRY_SEARCH, 1000L);
        }
    }


    private void reportNoResult(final SearchResultBean bean) {
        // Guarded so the event is sent at most once per activity instance.
        if (!noResultReported) {
            noResultReported = true;
            UmStatUtil.reportCustomEvent("SearchNoResult",
                    new HashMap<String, String>() {{
                        put("describe", PicSearchResultActivity.this.picUrl);
                        put("Sid", bean.getSid());
                        put("track_id", "srch_photo");
                    }});
        }
    }

    @Override
    protected void showNoDataGuess(SearchResultBean bean) {
        super.showNoDataGuess(bean);
        // 有猜你喜欢数据、未在显示进度且无筛选时，显示推荐列表与筛选栏
        if (bean != null
                && !TextUtils.isEmpty(bean.getGuess_you_like())
                && !mProgressView.isShowing()
                && !hasAnyFilterActive()) {
            // The guess list and filter bar are shown only when there is guess data, no progress
            // is showing and no filter is active.
            rvSearchH.setVisibility(View.VISIBLE);
            vSearchCondition.setVisibility(View.VISIBLE);
        }
        noDataView.detachAdapterViews();
        if (!hasAnyFilterActive()) {
            // The ceiling is hidden only when no filter is active.
            ceilingBackLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued retry so no search starts after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void adjustImageHeight() {
        int imgHeight = PIC_SERACH_IMG_HEIGHT;
        vPicSearchImg.getLayoutParams().height = imgHeight;
        // measure(0, 0) passes UNSPECIFIED specs, so each view reports its own preferred height.
        vSnapTopSpace.measure(0, 0);
        vThumbLayout.measure(0, 0);
        final int excludeMargin = DensityUtils.dpToPx(10.0F);
        // E.g. a 2000 px screen gives a 1633 px image; with a 100 px snap space, a 200 px thumb
        // strip and 10 dp as 30 px, the blank is 1633 - 100 - 200 - 30 = 1303 px.
        int blankHeight = imgHeight - vSnapTopSpace.getMeasuredHeight()
                - vThumbLayout.getMeasuredHeight()
                - excludeMargin;
        vBlank.getLayoutParams().height = blankHeight;
    }

    private void setupHollowView() {
        // Thumbnail taps and hollow-view events both end in searchByRegion, each side first
        // updating the other so the two stay in step.
        picSearchHeaderView.getThumbLayout().setOnItemClickListener(this::onThumbSelected);
        ivPicSearchHollow.setListener(new PicSearchHollowView.Listener() {
            @Override
            public void onCustomRegionChanged(int index, @NotNull PicSearchRegion region,
                                      @NotNull Bitmap bmp,
                                      boolean firstAdd) {
                // A custom region comes with a bitmap; firstAdd tells the thumbnail strip whether
                // to add it or update it.
                picSearchHeaderView.getThumbLayout().onUserDefinedAreaChanged(region, firstAdd, bmp);
                searchByRegion(index, region);
            }

            @Override
            public void onRegionSelected(int index, @NotNull PicSearchRegion region) {
                picSearchHeaderView.getThumbLayout().selectRegion(region);
                searchByRegion(index, region);
            }
        });
    }

    private void setSnapScrollFlags() {
        ViewGroup.LayoutParams layoutParams = vSnapTopSpace.getLayoutParams();
        // Flags are set only when the params belong to the LinearLayout family; the snap flag
        // replaces any flags set in the layout.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) layoutParams;
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            vSnapTopSpace.setLayoutParams(params);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The transition is applied on every start, including returns from other screens.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }
}
