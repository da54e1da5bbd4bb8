/*
 * Hosts the home tab: a pull-to-refresh layout with a second-floor header, placed above a
 * ViewPager of H5 tab pages and a header made of slogan, search, tab strip and top image. Nav data
 * flows from viewModel.refreshTopNav through topNavResult into onRefreshResult and decideRefresh,
 * which chooses whether applyNavBean rebuilds the tabs. The lists navs and h5Templates and the
 * index selectedIndex are shared by the tab, scroll, refresh and tracking paths. Login, logout,
 * refresh and second-floor events from EventBus feed the same refresh path, and page scrolling
 * collapses the header through updateScrollOffset.
 */
package com.welmenex.androidapp.module.hometab;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.EventFinishSecondFloor;
import com.welmenex.androidapp.bean.EventRefreshHome;
import com.welmenex.androidapp.bean.FirstpageLivePopData;
import com.welmenex.androidapp.bean.LogoutBean;
import com.welmenex.androidapp.bean.SecondFloorBean;
import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.bean.UserBean;
import com.welmenex.androidapp.bean.UserSettingsBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.databinding.FragmentHomeTabV2Binding;
import com.welmenex.androidapp.module.h5.HomeTabH5Template;
import com.welmenex.androidapp.module.homepage.JsPopupManager;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.cache.ConfigFetcher;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 首页
 */
public final class HomeTabFragmentV2 extends BaseMVVMFragment<FragmentHomeTabV2Binding, HomeTabViewModel> implements ViewPager.OnPageChangeListener, View.OnScrollChangeListener {
    /**
     * navs and h5Templates are parallel lists with one index per tab; applyNavBean always clears
     * and rebuilds them together.
     */
    private final List<TopNavBean.NavsBean> navs = new ArrayList<>();
    /**
     * Main-looper handler used to delay opening the second-floor page after release.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final List<HomeTabH5Template> h5Templates = new ArrayList<>();
    /**
     * 是否双击触发的刷新
     */
    private boolean doubleTapPending = false;
    /**
     * Receives every refresh state change from the layout; it stays null until
     * setRefreshStateListener is called.
     */
    private Action1<RefreshState> refreshListener;
    /**
     * 当前选中的Tab的位置索引
     */
    private int selectedIndex = 0;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
    }

    /**
     * 更新tab标识
     *
     * @param preTabIndex   之前的Tab
     * @param currTabIndex 当前的Tab
     */
    private void notifyTabChanged(final int preTabIndex, final int currTabIndex) {
        // Indices with no template yield null, so the template calls are skipped for them.
        final var prevTemplate = CollectionUtils.getListItem(h5Templates, preTabIndex, null);
        if (prevTemplate != null) {
            prevTemplate.clearPage();
        }
        final var currTemplate = CollectionUtils.getListItem(h5Templates, currTabIndex, null);
        if (currTemplate != null) {
            currTemplate.clearPage();
            // Scrolls the new page down 5 and back up 5, for a net offset of zero.
            currTemplate.scrollByOffset(0, 5);
            currTemplate.scrollByOffset(0, -5);
        }
    }

    /**
     * 刷新导航
     *
     * @param scene 刷新场景
     */
    private void refreshHome(final RefreshScene scene) {
        // The nav result arrives later through topNavResult, and the scene travels with it to
        // decideRefresh.
        viewModel.refreshTopNav(scene);
        viewModel.loadSearchKeys();
    }

    private void exitSecondFloor(final String scene) {
        // Acts only while the layout is in the TwoLevel state and does nothing otherwise, so
        // callers can invoke it unconditionally.
        if (isSecondFloorShowing()) {
            AppLogger.debug("", "[{0}] \u9000\u51fa\u4e8c\u697c", scene);
            binding.twoLevelHeader.finishTwoLevel();
        }
    }

    @Nullable
    private TopNavBean.NavsBean currentNav() {
        return CollectionUtils.getListItem(navs, selectedIndex, null);
    }

    @NonNull
    private HomeTabH5Template templateAt(final int tabIndex) {
        return CollectionUtils.getListItem(h5Templates, tabIndex, null);
    }

    private void applyNavBean(final TopNavBean bean) {
        if (bean == null) {
            return;
        }
        // Null navs are dropped while refilling, so a tab's index can differ from its position in
        // bean.getNavs().
        navs.clear();
        h5Templates.clear();
        // decideRefresh later compares incoming versions against this stored value.
        UrlConstants.topNavVersion = bean.getVersion();
        Stream.ofNullable(bean.getNavs())
                .filter(Preconditions::isNotNull)
                .forEach(navs::add);

        // The bean's selected index is used unchanged; lookups by it return null through
        // getListItem when no tab sits there.
        selectedIndex = bean.getSelected();

        for (int i = 0; i < navs.size(); i++) {
            final var fragment = new HomeTabH5Template();
            // Each page reports its scrolling to onScrollChange and calls retryRefresh through its
            // show action. Its URL is the environment web host followed by the nav link.
            fragment.setScrollListener(this);
            fragment.setHomeTabIndex(i);
            fragment.setShowAction(this::retryRefresh);
            fragment.setUrl(AppEnvManager.getInstance().getWebHost() + navs.get(i).getLink());
            h5Templates.add(fragment);
        }

        // The pager is rebuilt only while the fragment is attached, because
        // getChildFragmentManager needs an attached fragment. Each rebuild installs a fresh
        // adapter.
        if (isAdded()) {
            final var adapter = new HomeTabPagerAdapter(getChildFragmentManager(), h5Templates);
            binding.viewPager.setAdapter(adapter);
            binding.viewPager.setHorizontalScrollable(true);
            binding.viewPager.setCurrentItem(selectedIndex);

            // Removing the listener before adding it keeps a single registration across repeated
            // rebuilds.
            binding.viewPager.removeOnPageChangeListener(this);
            binding.viewPager.addOnPageChangeListener(this);

            // The offscreen limit equals the tab count, so every created page stays loaded.
            binding.viewPager.setOffscreenPageLimit(h5Templates.size());
        }


        binding.topSloganView.setData(bean);
        binding.topSearchView.setData(bean, selectedIndex);
        binding.topTabView.setData(bean, selectedIndex);
        binding.topImageView.setNav(CollectionUtils.getListItem(navs, selectedIndex, null));

        resetHeaderState();
    }

    private boolean isSecondFloorShowing() {
        return binding.refreshLayout.getState() == RefreshState.TwoLevel;
    }

    /**
     * Called by the tab strip. It moves the pager, restyles the header for the tab and switches
     * the second-floor header to that tab's floor.
     */
    private void onTabSelected(int index, TopNavBean.NavsBean tab, boolean smoothScroll) {
        binding.viewPager.setCurrentItem(index, smoothScroll);
        binding.topImageView.setNav(tab);
        binding.topSloganView.applyNavTheme(index, tab);
        binding.topSearchView.applyNavColors(index, tab);

        updateSecondFloor(index);
    }

    private void onRefreshResult(Pair<TopNavBean, RefreshScene> data) {
        final var bean = data.first;
        final var scene = data.second;
        // Finishes the refresh after a 300 ms delay and marks it failed when no bean came back;
        // decideRefresh then also returns early for that null bean.
        binding.refreshLayout.finishRefresh(300,
                bean != null,
                false);
        decideRefresh(bean, scene);
    }

    private void showLivePop(FirstpageLivePopData data) {
        binding.liveTipsView.setData(data);
    }

    private void retryRefresh() {
        this.refreshHome(RefreshScene.ERROR_RETRY);
    }

    private void onNavsRefreshed(TopNavBean bean, Integer indexId) {
        // indexId comes from bean.getSelected() in decideRefresh and becomes the slogan index.
        applyNavBean(bean);

        // 指定选中的索引号
        binding.topSloganView.loadSignAt(indexId);
        AppLogger.infoFormat("", "\u5237\u65b0\u9996\u9875\u5b8c\u6210\uff0c\u7248\u672c\u53f7: {0}", UrlConstants.topNavVersion);
    }

    /**
     * 决定是否刷新
     */
    private void decideRefresh(final TopNavBean bean, final RefreshScene scene) {
        // With no bean, the previous tabs stay as they are.
        if (bean == null) {
            return;
        }
        int topNavIndexId = bean.getSelected();
        // 下拉刷新且版本号一致时，具体数据交给H5自己刷新
        final boolean isPullDown = scene == RefreshScene.PULL_DOWN;
        // 强刷场景：创建 || 推荐开关切换 || 异常处理重试
        final boolean isForceReload = scene == RefreshScene.ON_CREATE ||
                scene == RefreshScene.ERROR_RETRY ||
                scene == RefreshScene.RECOMMEND_SWITCH;
        Action1<Integer> action = indexId -> onNavsRefreshed(bean, indexId);
        // Create, retry and recommend-switch apply the bean without comparing versions.
        if (isForceReload) {
            AppLogger.info("", "[\u5f3a\u5237\u573a\u666f] \u5f3a\u5236\u5237\u65b0\u9996\u9875");
            action.call(topNavIndexId);
            return;
        }
        final var newVer = bean.getVersion();
        final var oldVer = UrlConstants.topNavVersion;
        // An empty new version, or one that differs from the stored topNavVersion, applies the
        // bean. An equal version on pull-down keeps the tabs and only reloads the slogan, since
        // onRefresh already reloaded the current page. An equal version in any other scene still
        // applies the bean. Example: with a stored version 3, a pull-down returning 3 only calls
        // loadSignAt, while a login returning 3 rebuilds the tabs.
        if (TextUtils.isEmpty(newVer)) {
            AppLogger.debug("", "[{0}] \u5bfc\u822a\u7248\u672c\u65e0\u6548\uff0c\u5f3a\u5236\u5237\u65b0\u9996\u9875", scene);
            action.call(topNavIndexId);
        } else if (!TextUtils.equals(oldVer, newVer)) {
            AppLogger.debug("", "[{0}] \u5bfc\u822a\u7248\u672c\u53d8\u66f4\uff0c\u5f3a\u5236\u5237\u65b0\u9996\u9875", scene);
            action.call(topNavIndexId);
        } else if (isPullDown) {
            AppLogger.debug("", "[{0}] \u5bfc\u822a\u7248\u672c\u76f8\u540c\uff0c\u53d6\u6d88\u5237\u65b0\u9996\u9875", scene);
            binding.topSloganView.loadSignAt(selectedIndex);
        } else {
            AppLogger.infoFormat("", "[{0}] \u5bfc\u822a\u7248\u672c\u76f8\u540c\uff0c\u5f3a\u5236\u5237\u65b0\u9996\u9875", scene);
            action.call(topNavIndexId);
        }
    }

    /**
     * 设置切换到对应的二楼
     *
     * @param tabIndex tab
     */
    private void updateSecondFloor(final int tabIndex) {
        // The second floor is enabled only when the tab's nav has a floor bean with a valid jump
        // URL. Without a floor, the header image URL falls back to an empty string.
        final var nav = CollectionUtils.getListItem(navs, tabIndex, null);
        SecondFloorBean floorBean = Optional.ofNullable(nav).map(TopNavBean.NavsBean::getSecond_floor).orElse(null);
        String bgUrl = Optional.ofNullable(floorBean).map(SecondFloorBean::getImg_url).orElse("");
        boolean enabled = floorBean != null && floorBean.hasValidJumpUrl();

        binding.twoLevelHeader.setEnableTwoLevel(enabled);
        binding.refreshHeader.loadImageUrl(bgUrl);
    }

    /**
     * 刷新网页
     */
    private void refreshH5Page(final int tabIndex) {
        final var template = CollectionUtils.getListItem(h5Templates, tabIndex, null);
        if (template != null) {
            AppLogger.debug("", "\u4e0b\u62c9\u5237\u65b0\u7f51\u9875: TAB-{0}", tabIndex);
            template.reloadPage();
        }
    }

    /**
     * 跟踪统计信息
     *
     * @param resume true: 进入; false: 离开
     */
    private void trackTab(final boolean resume) {
        // Nothing is tracked when there is no nav at selectedIndex or when its text or event name
        // is empty. Entering starts a page-view timer and reports a view; leaving ends the
        // duration.
        final var nav = currentNav();
        if (nav == null) {
            return;
        }
        final String title = nav.getText();
        final String tabName = nav.getEventName();
        if (TextUtils.isEmpty(title) ||
                TextUtils.isEmpty(tabName)) {
            return;
        }
        if (resume) {
            UmStatUtil.Companion.startPageViewTimerChecked(tabName);
            UmStatUtil.Companion.reportIndexPageView(title, tabName);
        } else {
            UmStatUtil.Companion.endPageViewDurationWithUser(title, tabName);
        }
    }

    private void resetHeaderState() {
        this.setHeaderAlpha(1);
        this.updateScrollOffset(0);
    }

    private void setHeaderAlpha(final float alpha) {
        binding.topImageView.setAlpha(alpha);
        binding.headerLayout.setAlpha(alpha);
    }

    /**
     * 更新网页的滚动位移
     */
    private void updateScrollOffset(final int scrollY) {
        final int limitY = UrlConstants.headerScrollRange;
        // Offsets past the range are held at the range, so the header stops collapsing there.
        // Example with a range of 100 and scrollY 50: scale is 1 - 5/100 = 0.95, the header moves
        // up 50 px and the top image becomes imgHeight - 65.
        final int tempY = Math.min(scrollY, limitY);
        final double y = tempY;
        // The slogan's alpha is 1 minus NumberUtils.divide of the clamped offset by the range.
        float alpha = (float) (1 - NumberUtils.divide(y, limitY));
        binding.topSloganView.setAlpha(alpha);

        float scale = 1 - Math.abs(tempY * 0.1f / limitY);
        binding.topTabView.setScaleRatio(scale);

        binding.headerLayout.setTranslationY(-tempY);

        final int imgHeight = UrlConstants.headerHeight;

        // The header shrinks by a third of the offset and the top image by 1.3 times it. Both
        // heights are written straight into the layout params.
        final int headerHeight = (int) (imgHeight - NumberUtils.divide(y, 3));
        binding.topImageView.getLayoutParams().height = (int) (imgHeight - 1.3 * y);
        binding.headerLayout.getLayoutParams().height = headerHeight;
    }

    /**
     * Returns true when the back press was used to close the second floor, so the caller should
     * not handle it further.
     */
    public boolean handleBackPressed() {
        if (isSecondFloorShowing()) {
            exitSecondFloor("onBackPressed");
            return true;
        }
        return false;
    }

    public void scrollToTopAndRefresh() {
        final var template = CollectionUtils.getListItem(h5Templates, selectedIndex, null);
        if (template != null) {
            template.scrollToOffset(0, 0);
        }
        // The flag makes the coming onRefresh take the double-tap path instead of the pull-down
        // path.
        this.doubleTapPending = true;
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int index) {
        // The old index must be saved before selectedIndex changes, because notifyTabChanged and
        // the pause call both need it.
        final int pIndex = selectedIndex;
        selectedIndex = index;
        binding.topTabView.setSelectedTab(selectedIndex, true);
        notifyTabChanged(pIndex, selectedIndex);
        // The old page is paused before the new page is resumed.
        Optional.ofNullable(templateAt(pIndex)).ifPresent(item -> item.onReallyPaused(true));
        Optional.ofNullable(templateAt(selectedIndex)).ifPresent(item -> item.onReallyResumed(true));
    }

    /**
     * 结束二楼状态
     */
    @Subscribe
    public void onReceiveFinishSecondFloorEvent(EventFinishSecondFloor eventFinishSecondFloor) {
        // The event's scene is only used as a log argument.
        this.exitSecondFloor(eventFinishSecondFloor.scene);
    }

    /**
     * 监听登录状态
     */
    @Subscribe
    public void onReceiveLoginEvent(UserBean loginSucEvent) {
        AppLogger.info("", "\u9996\u9875Tab\u76d1\u542c\u5230\u767b\u5f55\u4e8b\u4ef6");
        // Login and logout take the same steps: refetch the nav and search keys, fetch user
        // settings and reset JsPopupManager.
        refreshHome(RefreshScene.LOGIN);
        ConfigFetcher.fetchUserSettings();
        JsPopupManager.reset();
    }

    /**
     * 监听退出登录事件
     */
    @Subscribe
    public void onReceiveLogoutEvent(LogoutBean logoutEvent) {
        AppLogger.info("", "\u9996\u9875Tab\u76d1\u542c\u5230\u9000\u767b\u4e8b\u4ef6");
        refreshHome(RefreshScene.LOGOUT);
        ConfigFetcher.fetchUserSettings();
        JsPopupManager.reset();
    }

    /**
     * 监听刷新事件
     */
    @Subscribe
    public void onReceiveRefreshHomeEvent(EventRefreshHome eventRefreshHome) {
        AppLogger.infoFormat("", "\u9996\u9875Tab\u76d1\u542c\u5230\u5237\u65b0\u4e8b\u4ef6: {0}", eventRefreshHome.scene);
        // The event's own scene is only logged. The refresh always runs as JSB, which
        // decideRefresh does not treat as a forced scene.
        refreshHome(RefreshScene.JSB);
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only the vertical offset of the scrolled page is used; it drives the header collapse.
        updateScrollOffset(scrollY);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSettingsChanged(final UserSettingsBean bean) {
        // Only turning recommendation on triggers a refresh; any other settings change is ignored
        // here.
        if (bean.isRecommend()) {
            refreshHome(RefreshScene.RECOMMEND_SWITCH);
        }
    }

    @Override
    public void onReallyPaused(boolean showHidden) {
        super.onReallyPaused(showHidden);
        trackTab(false);
    }

    @Override
    public void onReallyResumed(boolean defaultVisible) {
        super.onReallyResumed(defaultVisible);
        trackTab(true);
        // Every resume closes an open second floor and reloads the search keys, after tracking
        // starts for the current tab.
        exitSecondFloor("onReallyResumed");
        viewModel.loadSearchKeys();
    }

    public void setRefreshStateListener(Action1<RefreshState> refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void initData() {
        // Listeners and layout settings are set before the first refreshTopNav(ON_CREATE), whose
        // result arrives through topNavResult.
        binding.topTabView.setOnTabSelectListener(this::onTabSelected);
        binding.headerLayout.getLayoutParams().height = UrlConstants.headerHeight;
        viewModel.loadLivePop();
        this.binding.refreshLayout.setDragRate(0.5f);
        this.binding.refreshLayout.setEnableRefresh(true);
        this.binding.refreshLayout.setEnableLoadMore(false);
        this.binding.refreshLayout.setEnableNestedScroll(true);
        this.binding.twoLevelHeader.setFloorRate(1.7f);
        this.binding.twoLevelHeader.setRefreshRate(0.5f);
        this.binding.twoLevelHeader.setFloorDuration(500);
        // Two-level mode stays off until updateSecondFloor enables it for a tab with a valid
        // floor.
        this.binding.twoLevelHeader.setEnableTwoLevel(false);
        this.binding.twoLevelHeader.setEnablePullToCloseTwoLevel(false);
        this.binding.refreshHeaderDelegate.setPuppetRefreshHeader(this.binding.refreshHeader);
        this.binding.refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float offset, int extendedHeadOffset, int headHeight, int extendedHeadHeight) {
                super.onHeaderMoving(header, isDragging, offset, extendedHeadOffset, headHeight, extendedHeadHeight);
                // The header fades as the pull grows: alpha is the range minus the offset, floored
                // at zero, divided by the range. With a range of 200, an offset of 50 gives 0.75,
                // and offsets of 200 or more give 0.
                final var alphaMax = (float) UrlConstants.pullDownAlphaRange;
                final var pullDownOffset = Math.max(0.0f, alphaMax - extendedHeadOffset);
                final var alpha = (float) NumberUtils.divide(pullDownOffset, alphaMax);
                setHeaderAlpha(alpha);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                binding.topSloganView.setToNextSlogan();
                // A double tap only refetches the nav and consumes the flag; a pull-down also
                // reloads the current page right away.
                if (doubleTapPending) {
                    doubleTapPending = false;
                    refreshHome(RefreshScene.DOUBLE_TAP);
                } else {
                    refreshH5Page(selectedIndex);
                    refreshHome(RefreshScene.PULL_DOWN);
                }
            }

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState previous, @NonNull RefreshState current) {
                super.onStateChanged(refreshLayout, previous, current);
                // On release into the second floor, the current tab's floor is read at release
                // time, and its jump URL opens after one second if it is valid.
                if (current == RefreshState.TwoLevelReleased) {
                    final var floorBean = Optional.ofNullable(currentNav()).map(TopNavBean.NavsBean::getSecond_floor).orElse(null);
                    if (floorBean != null && floorBean.hasValidJumpUrl()) {
                        handler.postDelayed(() -> {
                            IntentRouter.openFadeInH5(getHostActivity(), floorBean.getJump_url());
                        }, 1000L);
                    }
                }
                // Every state is forwarded after the second-floor check.
                if (refreshListener != null) {
                    refreshListener.call(current);
                }
            }
        });
        // 搜索词
        viewModel.loadSearchKeys();
        // 导航
        viewModel.refreshTopNav(RefreshScene.ON_CREATE);
    }

    @Override
    public void observeViewModel() {
        // Nav results go through onRefreshResult, and live-pop data goes to the live tips view.
        viewModel.topNavResult.observe(this, pair -> {
            onRefreshResult(pair);
        });
        viewModel.livePopData.observe(this, data -> {
            showLivePop(data);
        });
    }
}
