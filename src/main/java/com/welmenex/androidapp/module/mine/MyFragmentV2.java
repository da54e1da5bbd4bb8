/*
 * Runs the "mine" tab: a header of user, wallet, seller and service sections sits above a
 * two-column staggered product feed, and several server-driven popups can appear over it. Data
 * arrives through MyViewModel LiveData observers, and through the presenter for the popup.
 * refreshAll triggers all four loads and is scheduled through a main-thread Handler on resume and
 * after login. Each base-info result can restart the feed from page 0 using the user's
 * guess-you-like URL, and later pages load as scrolling nears the end. Links that need login store
 * a pending URL, which is opened after login succeeds if the fragment is resumed.
 */
package com.welmenex.androidapp.module.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.annimon.stream.Optional;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.EventBusMsgBean;
import com.welmenex.androidapp.bean.EventLoginSuccess;
import com.welmenex.androidapp.bean.MineBaseInfoBean;
import com.welmenex.androidapp.bean.MineHotAreaBannerBean;
import com.welmenex.androidapp.bean.MineMyDataBean;
import com.welmenex.androidapp.bean.MineMyDataItemsBean;
import com.welmenex.androidapp.bean.MineServicesBean;
import com.welmenex.androidapp.bean.MineUserBean;
import com.welmenex.androidapp.bean.MineUserInfoBean;
import com.welmenex.androidapp.bean.NetworkStateEvent;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.SellerListPopBean;
import com.welmenex.androidapp.databinding.FmMyV2Binding;
import com.welmenex.androidapp.databinding.FragmentMyHeaderV2Binding;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.dialog.DialogHelper;
import com.welmenex.androidapp.dialog.MessageDialog;
import com.welmenex.androidapp.dialog.ShareFissionDialog;
import com.welmenex.androidapp.dialog.TipDialog;
import com.welmenex.androidapp.module.homepage.CenterFragment;
import com.welmenex.androidapp.module.homepage.HomeStateView;
import com.welmenex.androidapp.module.homepage.HomeTabHelper;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapterB;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.FileNameUtils;
import com.welmenex.androidapp.utils.NetworkUtils;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.retrofit.callback.HttpResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * View.OnClickListener serves only the reload button of the no-network layout, and View2 receives
 * the popup payload from the presenter.
 */
public class MyFragmentV2 extends BaseMVVMFragment<FmMyV2Binding, MyViewModel> implements View.OnClickListener, MyFragmentContract.View2 {

    private MessageDialog noticeDialog;
    // 发单弹窗
    private ShareFissionDialog sellerPopDialog;
    private CommonDialog commonDialog;
    private MineImageDialog mineImageDialog;
    // 提示类型弹窗2
    private TipDialog tipDialog;
    // 用户等级挽留弹窗
    private UserLevelRetentionDialog alertDialog;
    DialogHelper progressDialog;
    private UrlCallback urlCallback;
    private MineUserInfoBean userInfo;
    private MineBaseInfoBean baseInfo;
    private HomeStateView centerController;
    // 标记为加载基础信息失败的布局
    private boolean baseInfoMissing = false;
    /**
     * True while the list is dragging or settling. Keeping the previous value lets
     * centerController receive only the start and stop transitions.
     */
    private boolean scrolling = false;
    /**
     * Saved by loginThenOpen and consumed by openPendingUrl; an empty string means nothing is
     * pending.
     */
    private String pendingUrl;
    private static final int MSG_REFRESH = 100;

    private FragmentMyHeaderV2Binding headerBinding;

    private ProductItemAdapterB productAdapter;
    private View footerView;
    /**
     * Sum of every vertical scroll delta since the last reset to 0 in clearProductsFirstPage. It
     * drives the visibility of the top panel.
     */
    private int totalScrollY;
    private final ArrayList<ProductListBean> productList = new ArrayList<>();
    private StaggeredGridLayoutManager gridLayoutManager;
    String guessUrl;
    private MyFragmentContract.Presenter presenter;


    /**
     * Requests are coalesced on the main looper. onLoginSucceed removes any queued MSG_REFRESH
     * before sending, and onReallyResumed sends only when none is queued, so a burst of resume and
     * login events triggers a single refreshAll.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REFRESH) {
                refreshAll();
            }
        }
    };

    /**
     * pendingUrl is cleared before the checks, so each stored URL is tried at most once. If the
     * user is not logged in at this point, the URL is dropped.
     */
    private void openPendingUrl() {
        String url = pendingUrl;
        pendingUrl = "";
        if (!UserSession.isLoggedIn() || TextUtils.isEmpty(url)) {
            return;
        }
        IntentRouter.openAllUrl(getHostActivity(), url);
    }

    private void onScrollingChanged(boolean wasScrolling, boolean isScrolling) {
        if (centerController != null && wasScrolling != isScrolling) {
            if (isScrolling) {
                centerController.onScrollStart();
            } else {
                centerController.onScrollStop();
            }
        }
    }

    /**
     * Needs presenter, which is set when initData constructs MyFragmentPresenter. The popup load
     * runs alongside the three view-model loads.
     */
    private void refreshAll() {
        viewModel.loadBaseInfo();
        viewModel.loadUserInfo();
        presenter.loadData();
        viewModel.loadSellerPop();
    }

    /**
     * hasMore allows the load-more check in the scroll listener. It becomes true only after a
     * non-empty page and is cleared when the next request is issued, so one scroll burst sends one
     * request. page is the next page number to request.
     */
    boolean hasMore = false;
    int page = 0;

    private void loadNextPage() {
        // The page parameter is appended to guessUrl. Example: "…/guess" with page 2 becomes
        // "…/guess?&page=2", and "…/guess?a=1" becomes "…/guess?a=1&page=2".
        String url = guessUrl + (guessUrl.contains("?") ? "&page=" : "?&page=") + page;
        viewModel.loadGuessYouLike(url);
    }

    private void initViews() {

        // The header and footer are inflated without a parent, because the adapter attaches them
        // as its header and footer views.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_my_header_v2, null, false);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.productinfo_footer, null);
        binding.noNetWork.tvReload1.setOnClickListener(this);
        // Accumulates the vertical offset to toggle the top panel, and lets the service section
        // refresh its centered state and visible-item tracking on every scroll.
        binding.productinfoRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalScrollY += dy;
                updateTitleAlpha(totalScrollY);
                headerBinding.serviceView.updateCenterState();
                headerBinding.serviceView.trackVisibleItems();
            }
        });

        binding.productinfoRecycle.setHasFixedSize(true);
        binding.productinfoRecycle.setNestedScrollingEnabled(false);

        // Two spans, so the two-element array passed to findLastVisibleItemPositions below holds
        // one entry per column.
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.productinfoRecycle.setLayoutManager(gridLayoutManager);
        // 瀑布流
        productAdapter = new ProductItemAdapterB(getHostActivity(), "mine");
        // 设置前置页面
        productAdapter.setSourcePaths("", "");
        // A product item callback sets skipRefresh, so the next applyBaseInfo keeps the current
        // feed instead of reloading page 0.
        productAdapter.setProductInfoCallback(this::markSkipRefresh);
        productAdapter.setData(productList);
        binding.productinfoRecycle.setAdapter(productAdapter);
        productAdapter.addHeaderView(headerBinding.getRoot());
        productAdapter.addFooterView(footerView);

        CenterFragment.pageTag = "/my/buyer";
        binding.productinfoRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                boolean preState = scrolling;
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;

                onScrollingChanged(preState, scrolling);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the first column's last visible position is checked. Example: with
                // getItemCount() at 24, the next page loads once that position reaches 20.
                if (hasMore && productAdapter != null) { // 滑动到底部自动加载下一页
                    int[] lastPositions = new int[2];
                    lastPositions = gridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    if (lastPositions[0] >= productAdapter.getItemCount() - 4) {
                        loadNextPage();
                        hasMore = false;
                    }
                }
            }
        });

    }

    /**
     * A null bean marks the data missing and shows the no-network layout. A bean that is not ok
     * keeps the current screen and shows its message in a toast. Only an ok bean hides the layout
     * and is applied.
     */
    private void onBaseInfoLoaded(MineBaseInfoBean bean) {
        if (bean != null) {
            baseInfoMissing = false;
            if (bean.isOk()) {
                binding.noNetWork.noNetworkRoot.setVisibility(View.GONE);
                applyBaseInfo(bean);
            } else {
                ToastUtils.showShortToast(bean.getBean_msg());
            }
        } else {
            baseInfoMissing = true;
            binding.noNetWork.noNetworkRoot.setVisibility(View.VISIBLE);
        }
    }

    private void onUserInfoLoaded(MineUserInfoBean mineUserInfoBean) {
        this.userInfo = mineUserInfoBean;
        bindUserInfo();
    }

    /**
     * A non-empty page replaces the list when page is 0 (through clearProductsFirstPage) and is
     * appended otherwise, and page is then incremented. An empty page stops paging. A failed or
     * null result changes nothing, and hasMore was already false when the request went out, so
     * paging stops in that case too.
     */
    private void onProductsLoaded(HttpResult<ProductInfoSugesstionBean> productInfoSugesstionBeanHttpResult) {
        if (productInfoSugesstionBeanHttpResult != null && productInfoSugesstionBeanHttpResult.isSuccess()) {
            List<ProductListBean> models = new ArrayList<>();
            if (productInfoSugesstionBeanHttpResult.getData() != null
                    && productInfoSugesstionBeanHttpResult.getData().getModels() != null) {
                models = productInfoSugesstionBeanHttpResult.getData().getModels();
                if (models.size() > 0) {
                    sid = productInfoSugesstionBeanHttpResult.getData().getSid();
                    vfm = productInfoSugesstionBeanHttpResult.getData().getVfm();
                    clearProductsFirstPage();
                    productList.addAll(models);
                    refreshProductAdapter();
                    page++;
                    hasMore = true;
                } else {
                    hasMore = false;
                }
            }
        }
    }

    /**
     * Taken from the latest non-empty page and passed to the adapter and to the generic
     * CommonDialog; both stay null until such a page arrives.
     */
    private String sid, vfm;
    boolean skipRefresh = false;

    private void markSkipRefresh() {
        skipRefresh = true;
    }

    private void openNotificationSettings() {
        if (getContext() == null) {
            return;
        }
        NetworkUtils.openNotificationSettings(getContext());

    }

    /**
     * When the dialog is already showing, only its opened state is refreshed from the current
     * notification setting. Otherwise it is shown only while notifications are off, either when
     * the stored timestamp is the default "1" or when FileNameUtils.daysBetween reports at least
     * one day since the stored time. The show time is then stored.
     */
    private void showNoticeDialog() {
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.setOpened(NetworkUtils.isNotificationEnabled(getContext()));
            return;
        }
        noticeDialog = null;
        if (!NetworkUtils.isNotificationEnabled(getContext())) { // 未开启消息通知
            SharedPrefsHelper helper = new SharedPrefsHelper("com.plum.message");
            // 默认为1，之后至少间隔一天才再次显示
            long time = Long.parseLong(helper.getString("com.plum.message", "1"));
            if (time == 1 || FileNameUtils.daysBetween(time, System.currentTimeMillis()) >= 1) {

                noticeDialog = new MessageDialog(getContext(), "", "");
                noticeDialog.setConfirmListener(() -> {
                    openNotificationSettings();
                });
                noticeDialog.show();
                helper.putString2("com.plum.message", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Ignores a missing payload or an empty URL. A single ShareFissionDialog is reused: it is
     * dismissed first and then given the new URL.
     */
    private void showSellerPop(final SellerListPopBean sellerListPopBean) {
        if (sellerListPopBean == null) {
            // 错误， 或者后台 没有获取到值，不用管
            return;
        }
        SellerListPopBean.OnePopInfo popInfo = sellerListPopBean.getOnePop();
        if (popInfo == null || TextUtils.isEmpty(popInfo.getUrl())) {
            return;
        }

        if (sellerPopDialog == null) {
            sellerPopDialog = new ShareFissionDialog(getHostActivity());
        }
        sellerPopDialog.dismiss();
        sellerPopDialog.loadUrl(popInfo.getUrl());
    }

    /**
     * Acts only when page is 0. It removes the old items using the adapter's previous data count,
     * scrolls to the top and resets totalScrollY so the top panel hides again.
     */
    private void clearProductsFirstPage() {
        if (page == 0 && productAdapter != null) {
            int size = productAdapter.getDataCount();
            productList.clear();
            productAdapter.notifyItemRangeRemoved(0, size);
            if (gridLayoutManager != null) {
                gridLayoutManager.scrollToPosition(0);
                totalScrollY = 0;
                updateTitleAlpha(totalScrollY);
            }
        }
    }

    private void setMyDataItems(ArrayList<MineMyDataItemsBean> mineMyDataItemsBeans) {
        headerBinding.quickEntryView.setData(mineMyDataItemsBeans, urlCallback);
    }

    /**
     * Stores the bean and fills the top panel, user info, level and wallet sections. It also posts
     * the user's message point on the EventBus for other listeners.
     */
    private void applyBaseInfo(MineBaseInfoBean bean) {
        if (bean == null) {
            return;
        }
        baseInfo = bean;
        final MineUserBean user = baseInfo.getUser();
        binding.vTopPanel.setData(baseInfo);
        headerBinding.userInfoView.setData(baseInfo);
        headerBinding.userLevelView.setData(baseInfo.getUserLevelsV2());
        if (user != null) {
            EventBusMsgBean eventBusMsgBean = new EventBusMsgBean();
            eventBusMsgBean.setMessagePoint(user.getMessagePoint());
            EventBusUtils.postSafely(eventBusMsgBean);
            headerBinding.walletView.setData(user, urlCallback);
        }
        // 是否需要加载猜你喜欢，依赖于接口数据
        if (user != null && !skipRefresh) {
            guessUrl = user.getGuessYouLike();
            page = 0;
            hasMore = false;
            loadNextPage();
        } else {
            skipRefresh = false;
        }
        if (baseInfo != null) {
            binding.vTopAtmosphere.setData(baseInfo.getBackground());

        }
    }

    // 中间瀑布流列表部分
    @SuppressLint("NotifyDataSetChanged")
    private void refreshProductAdapter() {
        // The footer is removed and added again after the data-set notification, which keeps it
        // after the newly added items. vfm and sid from the latest page are handed to the adapter.
        productAdapter.clearFooters();
        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
            productAdapter.addFooterView(footerView);
            productAdapter.setVfmAndSid(vfm, sid);
        }
    }

    // 顶部栏在滑动超过10dp后显示，否则隐藏
    private void updateTitleAlpha(final int scrollY) {
        // The alpha is either 0 or 1, with no fading. Example: if dpToPx(10f) gives 30 px, a
        // scrollY of 29 hides the panel (GONE) and 30 shows it.
        float threshold = (float) DensityUtils.dpToPx(10f);
        float alpha = scrollY < threshold ? 0f : 1f;
        binding.vTopPanel.setAlpha(alpha);
        binding.vTopPanel.setVisibility(alpha == 0f ? View.GONE : View.VISIBLE);
    }

    /**
     * Serves as urlCallback for the header sections. It stores the URL and starts the default
     * login, and onLoginSucceed later opens the URL through openPendingUrl.
     */
    public void loginThenOpen(String allUrl) {
        pendingUrl = allUrl;
        LoginManager.startLogin(new LoginRouterData.Builder(LoginType.DEFAULT, LoginScene.DEFAULT).build(), getHostActivity(), null);
    }

    /**
     * All four earlier popups are dismissed first, so at most one stays open. pop_type "3" is the
     * bind-phone prompt, "1" with the common subtype is the image dialog, "5" is the tip dialog
     * and "6" is the retention dialog. Everything else goes to CommonDialog, including "1" without
     * the common subtype.
     */
    @Override
    public void showCommonDialog(CommonDialogBean commonDialogBean) {
        if (commonDialogBean == null) {
            return;
        }

        if (mineImageDialog != null) {
            mineImageDialog.dismiss();
        }
        if (commonDialog != null) {
            commonDialog.dismiss();
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // 绑定手机弹窗
        if (TextUtils.equals(commonDialogBean.getPop_type(), "3")) {
            SharedPrefsHelper helper = new SharedPrefsHelper("com.plum.bindphone");
            // 1是默认值
            long time = Long.parseLong(helper.getString("com.plum.bindphone", 1 + ""));
            // Uses the same once-per-day rule as showNoticeDialog, with its own preference key;
            // the timestamp is written right after showing.
            if (time == 1 || FileNameUtils.daysBetween(time, System.currentTimeMillis()) >= 1) {

                commonDialog = new CommonDialog(getHostActivity(), new CommonDialogBean("3",
                        "未绑定手机号",
                        "建议绑定，以免错过重要商品、订单、活动信息。",
                        "去绑定",
                        "取消"), new CommonDialog.DialogClickListener() {

                    @Override
                    public void onConfirm() {
                        // 前往绑定
                        LoginManager.startLogin(new LoginRouterData.Builder(LoginType.BIND_SELLER_PHONE, LoginScene.DEFAULT).build(), getHostActivity(), null);
                    }

                    // Declining the bind prompt leads straight into the notification prompt.
                    @Override
                    public void cancel() {
                        commonDialog.dismiss();
                        showNoticeDialog();
                    }
                });
                commonDialog.show();
                helper.putString2("com.plum.bindphone", System.currentTimeMillis() + "");
            }
        } else if (TextUtils.equals(commonDialogBean.getPop_type(), "1") && commonDialogBean.isCommonSubType()) {
            // 通用类型弹窗
            mineImageDialog =new MineImageDialog(getHostActivity());
            mineImageDialog.showImage(commonDialogBean);
        } else if (TextUtils.equals(commonDialogBean.getPop_type(), "5")) {
            // 提示类类型弹窗2
            tipDialog = new TipDialog(getHostActivity());
            tipDialog.setDataAndShow(commonDialogBean);
        } else if (TextUtils.equals(commonDialogBean.getPop_type(), "6")) {
            // 用户等级挽留弹窗
            alertDialog = new UserLevelRetentionDialog(getHostActivity());
            alertDialog.setDataAndShow(commonDialogBean);
        } else {
            // show only matters for pop_type "4", which is dropped when there are no products;
            // other types fall through to CommonDialog whether or not products exist.
            final boolean show;
            if (commonDialogBean.getProductList() != null && commonDialogBean.getProductList().size() != 0) {
                // 还有商品可以推荐
                show = true;
            } else {
                // 已经没有商品可以推荐了
                show = false;
            }
            if (TextUtils.equals("4", commonDialogBean.getPop_type()) && !show) {

                return;
            }


            commonDialog = new CommonDialog(getHostActivity(), commonDialogBean, null);
            commonDialog.setSid(sid);
            commonDialog.show();

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The reload button is the only view registered with this listener, so a click on it
        // simply runs refreshAll again.
        if (view.getId() == R.id.tv_reload_1) {
            refreshAll();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        // Drops queued refresh messages so refreshAll cannot run against views that have been
        // destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
    }

    /**
     * After login, any queued refresh is replaced by an immediate one. The pending URL opens only
     * when the fragment is resumed; otherwise it stays stored until a later login success.
     */
    @Subscribe
    public void onLoginSucceed(final EventLoginSuccess event) {
        // 重置刷新状态，准备新的刷新
        refreshHandler.removeMessages(MSG_REFRESH);
        refreshHandler.sendEmptyMessage(MSG_REFRESH);
        if (isReallyResumed()) {
            openPendingUrl();
        }
    }

    @Subscribe
    public void onNetworkStateChanged(NetworkStateEvent event) {
        // Retries only when the last base info was null, the network is connected and the mine tab
        // is selected. The flag is cleared first so repeated events do not stack refreshes, and
        // the refresh is posted to the header view's main-thread queue.
        if (baseInfoMissing && event.mConnected && HomeTabHelper.HomeTabState.isMineTabSelected()) {
            baseInfoMissing = false;
            headerBinding.getRoot().post(this::refreshAll);
        }
    }

    public interface ActionCallback {
        void onAction();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens on every onStart, and unregistration happens in onDestroyView.
        EventBusUtils.register(this);
    }


    /**
     * The first three calls run only when userInfo is non-null.
     * The later lookups yield null when any step of the chain is missing.
     */
    public void bindUserInfo() {
        if (userInfo != null) {
            // urlCallback is assigned in initData, and these sections receive it when user data
            // binds.
            headerBinding.buyView.setData(userInfo.getBuyer(), urlCallback);
            headerBinding.noticeBarView.setData(userInfo.getNoticeData());
            headerBinding.sellView.setData(viewModel, userInfo.getSeller(), userInfo.getTohandle(), urlCallback);
        }
        // Quick-entry items are updated only when myData exists; otherwise that section keeps its
        // previous data.
        if (userInfo != null && userInfo.getMyData() != null) {
            setMyDataItems(userInfo.getMyData().getItems());
        }
        // 超值爆款
        MineHotAreaBannerBean mineHotAreaBannerBean = Optional.ofNullable(userInfo)
                .map(MineUserInfoBean::getMyData)
                .map(MineMyDataBean::getHotAreaBanner)
                .orElse(null);
        headerBinding.hotAreaBannerView.setData(mineHotAreaBannerBean);
        List banners = Optional.ofNullable(userInfo)
                .map(MineUserInfoBean::getMyData)
                .map(MineMyDataBean::getBanners)
                .orElse(null);
        headerBinding.bannerView.setData(banners);
        List tools = Optional.ofNullable(userInfo)
                .map(MineUserInfoBean::getServices)
                .map(MineServicesBean::getTools)
                .orElse(null);
        headerBinding.serviceView.setData(tools);
    }

    @Override
    public void onReallyPaused(boolean hidden) {
        super.onReallyPaused(hidden);
        // The adapter's exposure reporting is flushed on pause and restarted in onReallyResumed.
        Optional.ofNullable(productAdapter).ifPresent(ProductItemAdapterB::flushExposure);
        headerBinding.sellView.setVisible(false);
    }

    @Override
    public void setPresenter(MyFragmentContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public void setCenterController(HomeStateView centerController) {
        this.centerController = centerController;
        if (headerBinding != null) {
            headerBinding.serviceView.setCenterController(centerController);
        }
    }

    @Override
    public void onReallyResumed(boolean hidden) {
        super.onReallyResumed(hidden);
        UmStatUtil.reportMinePageView();
        Optional.ofNullable(productAdapter).ifPresent(ProductItemAdapterB::restartExposureTimers);
        headerBinding.sellView.setVisible(true);
        // Skipped when a refresh is already queued, for example one from onLoginSucceed. The delay
        // is 0 ms when hidden is true and 500 ms otherwise.
        if (!refreshHandler.hasMessages(MSG_REFRESH)) {
            refreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, hidden ? 0 : 500);
        }

    }

    @Override
    public void initData() {
        // initViews must run before any observer fires, because the data callbacks write into
        // headerBinding and productAdapter.
        progressDialog = DialogHelper.newInstance(getContext());
        pendingUrl = "";
        initViews();
        // The presenter's constructor calls setPresenter, so the reference to it lives in the
        // presenter field.
        new MyFragmentPresenter(this);
        urlCallback = this::loginThenOpen;
    }

    @Override
    public void observeViewModel() {
        // Observers use the fragment as lifecycle owner, and each result is delivered to the
        // matching handler on the main thread.
        viewModel.getBaseInfoData().observe(this, this::onBaseInfoLoaded);
        viewModel.getUserInfoData().observe(this, this::onUserInfoLoaded);
        viewModel.getProductsData().observe(this, this::onProductsLoaded);
        viewModel.getSellerPopData().observe(this, this::showSellerPop);
    }




    @Override
    public void loadingEnd() {

    }

    @Override
    public void loading() {

    }

    /**
     * Implemented by loginThenOpen: a selected URL is stored and login is started.
     */
    public interface UrlCallback {
        void onUrlSelected(String url);
    }
}
