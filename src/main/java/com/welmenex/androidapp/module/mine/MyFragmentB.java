/*
 * Builds the personal-center tab: a two-column product grid whose scrolling header holds the
 * profile, asset counters, level progress, order and seller rows, banners, a hot-area image and a
 * paged tool bar. Four view-model streams drive it. Base info fills the profile and then requests
 * guess-you-like items; user info fills every other header module through bindUserLevels; the
 * recommend result replaces the grid; seller-pop data opens a dialog. refreshAll re-requests
 * everything and is called from the reload button, onResume on tab 4, re-showing the fragment, and
 * a reconnect after a failed base-info load. Clicks that need login park their target in
 * pendingUrl, which onActivityResult or onResume routes if the user is then logged in.
 */
package com.welmenex.androidapp.module.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.acmenxd.recyclerview.adapter.SimpleAdapter;
import com.acmenxd.recyclerview.delegate.ViewHolder;
import com.welmenex.androidapp.PlumApplication;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.EventBusMsgBean;
import com.welmenex.androidapp.bean.EventUnread;
import com.welmenex.androidapp.bean.MineBaseInfoBean;
import com.welmenex.androidapp.bean.MineBuyerSellerBean;
import com.welmenex.androidapp.bean.MineBuyerSellerItemBean;
import com.welmenex.androidapp.bean.MineCarbonEmission;
import com.welmenex.androidapp.bean.MineHotAreaBannerBean;
import com.welmenex.androidapp.bean.MineHotAreaBean;
import com.welmenex.androidapp.bean.MineMyDataItemsBean;
import com.welmenex.androidapp.bean.MineServicesItemsBean;
import com.welmenex.androidapp.bean.MineServicesToolBean;
import com.welmenex.androidapp.bean.MineToHandleItemBean;
import com.welmenex.androidapp.bean.MineUserBean;
import com.welmenex.androidapp.bean.MineUserInfoBean;
import com.welmenex.androidapp.bean.MineUserLevelsBean;
import com.welmenex.androidapp.bean.NetworkStateEvent;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.PublicConfigBean;
import com.welmenex.androidapp.bean.SellerIndexInfo;
import com.welmenex.androidapp.bean.SellerListPopBean;
import com.welmenex.androidapp.databinding.FmMyBBinding;
import com.welmenex.androidapp.databinding.FragmentMyHeaderBBinding;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.dialog.LoadingDialog;
import com.welmenex.androidapp.dialog.OpenPushDialog;
import com.welmenex.androidapp.dialog.SellerPopDialog;
import com.welmenex.androidapp.module.homepage.CenterFragment;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapterB;
import com.welmenex.androidapp.module.zxing.CaptureActivity;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.track.event.SearchTrackUtils;
import com.welmenex.androidapp.utils.AppInfoUtils;
import com.welmenex.androidapp.utils.DateUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.NotificationUtils;
import com.welmenex.androidapp.utils.OpenDateRecorder;
import com.welmenex.androidapp.utils.PermissionCallback;
import com.welmenex.androidapp.utils.PermissionHelper;
import com.welmenex.androidapp.utils.SpUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.login.LoginType;
import com.welmenex.androidapp.view.PriceTextView;
import com.welmenex.androidapp.view.recyclerviewpager.HorizontalPageLayoutManager;
import com.welmenex.androidapp.view.recyclerviewpager.PagingScrollHelper;
import com.welmenex.retrofit.callback.HttpResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Serves as the MyContract view, receiving its presenter through setPresenter and dialog requests
 * through showCommonDialog. It is also the single click listener for the header, top bar and
 * counter cells, and onClick tells those apart by view id.
 */
public class MyFragmentB extends BaseMVVMFragment<FmMyBBinding, MyViewModel> implements View.OnClickListener, MyContract.IView {

    private CommonDialog commonDialog;   //绑定手机号，商品绑定是弹窗
    private SellerPopDialog onePopDialog;     // 卖家中心弹窗
    /**
     * Push-permission prompt, kept so that a second request while it is on screen only refreshes
     * its state instead of opening another one.
     */
    private OpenPushDialog noticeDialog;

    /**
     * Inflated once and reused: refreshProductList removes it and appends it again after each new
     * product list, so it stays after the products.
     */
    private View footerView;
    LoadingDialog loadingDialog;

    public Button retryButton;
    /**
     * Targets read from the user bean in bindUserInfo and opened from onClick. They stay null
     * until base info has been bound once, and signUrl also gets the push-enabled flag appended
     * there.
     */
    private String voucherLink, balanceLink, redBeansLink, signUrl, sellerCenterLink;
    /**
     * messageUrl starts empty rather than null before base info arrives. pendingUrl holds the link
     * to open after login; goLogin sets it, and onActivityResult and onResume empty it.
     */
    private String messageUrl = "", pendingUrl;

    /**
     * Taken from the latest non-empty recommend result. It is passed to the product adapter as a
     * tracking value and to the common dialog through setSid.
     */
    private String sid;

    /**
     * Second tracking value from the same recommend result, handed to the adapter together with
     * sid in refreshProductList.
     */
    private String vfm;
    /**
     * Accumulates every dy reported since the listener was added, so it holds the total offset
     * from the top rather than the last step.
     */
    private int scrollY; //列表滚动距离，用于切换顶部栏


    /**
     * Current grid data; onRecommend replaces it as a whole and never merges pages.
     */
    private ArrayList<ProductListBean> productList = new ArrayList<>();
    private MyContract.IPresenter presenter;
    private ProductItemAdapterB productAdapter;
    /**
     * Last successful base-info result. It is null until one arrives, which onRecommend and the
     * sign-in click both check for.
     */
    private MineBaseInfoBean baseInfo;

    /**
     * Last successful user-info result. The header binders called from bindUserLevels read it
     * directly instead of taking it as a parameter.
     */
    private MineUserInfoBean userInfo;
    /**
     * Header layout inflated without a parent and given to the adapter as its header view, so it
     * scrolls together with the grid.
     */
    private FragmentMyHeaderBBinding headerBinding;

    /**
     * Set when the base-info stream delivers null. It is cleared by any non-null value and when a
     * reconnect starts a retry, so onNetworkStateChanged retries only after a failed load.
     */
    private boolean baseInfoMissing = false;

    /**
     * Sets up the status bar and loading dialog, empties pendingUrl, and builds the list and
     * header before the presenter is constructed with this view.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(getActivity(), binding.plumStyleView, 0, true);

        loadingDialog = LoadingDialog.create(getContext());
        pendingUrl = "";
        initViews();
        // The instance is not kept here. The presenter field is filled only through setPresenter,
        // and refreshAll calls it, so it must be set before the first refresh.
        new MyPresenter(this);
    }

    @Override
    public void initObserver() {
        // Each live-data stream has its own handler. onRecommend reads baseInfo when present and
        // treats missing base info as not recommended.
        viewModel.getBaseInfo().observe(this, this::onBaseInfo);
        viewModel.getUserInfo().observe(this, this::onUserInfo);
        viewModel.getRecommend().observe(this, this::onRecommend);
        viewModel.getSellerPop().observe(this, this::showSellerPop);
    }

    /**
     * Inflates header and footer, wires click listeners, installs the scroll-driven title bar and
     * sets up the two-column staggered grid. The header is inflated first because the adapter
     * takes its root as a header view further down.
     */
    private void initViews() {

        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_my_header_b, null, false);
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.productinfo_footer, null, false);
        binding.layoutNonetwork.tvReload.setOnClickListener(this);

        // The debounced wrappers still end in this fragment's onClick, which dispatches by view
        // id. The three counter cells further down use the plain listener instead.
        headerBinding.imageGift.setOnClickListener(new DebouncedClickListener(this));
        headerBinding.layoutHeaderExtra.setOnClickListener(new DebouncedClickListener(this));
        binding.messageTopLayout.setOnClickListener(new DebouncedClickListener(this));
        binding.iconSignTop.setOnClickListener(new DebouncedClickListener(this));
        headerBinding.layoutRank.setOnClickListener(new DebouncedClickListener(this));
        headerBinding.imageBadge.setOnClickListener(new DebouncedClickListener(this));
        binding.qiandaoTopIcon.setOnClickListener(new DebouncedClickListener(this));
        headerBinding.textRank.setOnClickListener(new DebouncedClickListener(this));

        //列表滚动监听
        binding.productInfoRecycle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Shows the white title bar and status strip once the list has moved more than 10 px
            // from the top, and shows the grey background with the bar hidden otherwise. Example:
            // scrolling down 25 then up 20 leaves scrollY at 5, which is at most 10, so the bar
            // hides again.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY + dy;
                if (scrollY <= 10) {
                    binding.mineTitleLayout.setVisibility(View.GONE);
                    binding.statusView.setVisibility(View.GONE);
                    binding.plumStyleView.setBackgroundColor(getContext().getColor(R.color.F5F5F5));
                    binding.statusView.setBackgroundColor(getContext().getColor(R.color.F5F5F5));
                } else {
                    binding.mineTitleLayout.setVisibility(View.VISIBLE);
                    binding.statusView.setVisibility(View.VISIBLE);
                    binding.plumStyleView.setBackgroundColor(getContext().getColor(R.color.FFFFFF));
                    binding.statusView.setBackgroundColor(getContext().getColor(R.color.FFFFFF));
                }

            }
        });

        binding.productInfoRecycle.setHasFixedSize(true);
        binding.productInfoRecycle.setNestedScrollingEnabled(false);
        StaggeredGridLayoutManager productGrid = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.productInfoRecycle.setLayoutManager(productGrid);

        productAdapter = new ProductItemAdapterB(getActivity(), "mine");
        binding.productInfoRecycle.setAdapter(productAdapter);
        // Header and footer are added to the adapter, not the layout, so they take positions in
        // the staggered grid. refreshProductList has to re-add the footer after each data change.
        productAdapter.addHeaderView(headerBinding.getRoot());
        productAdapter.addFooterView(footerView);

        //添加点击事件
        headerBinding.mineItemNum.llNum1.setOnClickListener(this);
        // These three cells use the plain listener, so rapid taps are not debounced; onClick
        // routes them to voucherLink, balanceLink and redBeansLink.
        headerBinding.mineItemNum.llNum2.setOnClickListener(this);
        headerBinding.mineItemNum.llNum3.setOnClickListener(this);

        // Static page path on CenterFragment, set once when the views are built and not changed
        // again in this class.
        CenterFragment.pagePath = "/my/buyer";
    }

    /**
     * A null value counts as a failed load: the no-network layer shows and baseInfoMissing arms a
     * retry. A non-null but not-ok result only toasts its message and keeps the previous baseInfo
     * and header binding.
     */
    private void onBaseInfo(MineBaseInfoBean info) {
        if (info != null) {
            baseInfoMissing = false;
            if (info.isOk()) {
                binding.layoutNonetwork.nonetworkContainer.setVisibility(View.GONE);
                baseInfo = info;
                bindUserInfo();
            } else {
                ToastUtils.show(info.getBean_msg());
            }
        } else {
            baseInfoMissing = true;
            binding.layoutNonetwork.nonetworkContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Null and not-ok results are ignored, so the header keeps its last binding. A good result is
     * stored before bindUserLevels runs because that method reads the field rather than a
     * parameter.
     */
    private void onUserInfo(MineUserInfoBean info) {
        if (info != null && info.isOk()) {
            userInfo = info;
            bindUserLevels();
        }
    }


    /**
     * Only a successful result with at least one model replaces the list; an empty success leaves
     * the old products and title. Without baseInfo, the generic title is chosen.
     */
    private void onRecommend(HttpResult<ProductInfoSugesstionBean> result) {
        if (result != null) {
            if (result.isSuccess()) {
                // On success getData() and its model list must be non-null. A size of zero is
                // skipped, so an empty page does not clear the grid.
                if (result.getData().getModels().size() > 0) {
                    sid = result.getData().getSid();
                    vfm = result.getData().getVfm();
                    // The second flag is true only when base info exists and its recommend value
                    // is true, which picks the first of the two title texts.
                    setRecommendTitle(true,baseInfo != null && baseInfo.getRecommend());
                    productList = result.getData().getModels();
                    refreshProductList();
                }
            } else {
                // With value false setRecommendTitle changes nothing, so a failed request leaves
                // the current title as it was.
                setRecommendTitle(false,baseInfo != null && baseInfo.getRecommend());
            }
        }
    }

    /**
     * Only called from bindUserInfo, with the guess-you-like link taken from the user bean.
     */
    private void loadGuessYouLike(String url) {
        viewModel.loadGuessYouLike(url);
    }

    /**
     * Re-requests base data, recommendations, seller data and system messages together. Results
     * come back through the observers from initObserver and through the presenter, so this method
     * changes no views itself; presenter must already be set.
     */
    private void refreshAll() {
        viewModel.loadHomeData();
        viewModel.loadRecommend();
        presenter.loadSellerData();
        viewModel.loadSystemMessage();
    }

    /*
     *  个人中心  首屏数据整合
     */
    private void bindUserInfo() {
        // Reads only baseInfo.getUser(). A null user skips every header update and also the
        // guess-you-like load below.
        MineUserBean user = baseInfo.getUser();
        if (user != null) {
            signUrl = user.getLink();
            messageUrl = user.getMessageUrl();
            // Only a messagePoint of 1 shows both unread dots, the header one and the top-bar one;
            // any other value hides them. The same value is then posted on the event bus as an
            // EventBusMsgBean.
            if (user.getMessagePoint() == 1) {
                headerBinding.imageCoupon.setVisibility(View.VISIBLE);
                binding.iconMessagePointTop.setVisibility(View.VISIBLE);
            } else {
                headerBinding.imageCoupon.setVisibility(View.GONE);
                binding.iconMessagePointTop.setVisibility(View.GONE);
            }

            EventBusMsgBean eventBusMsgBean = new EventBusMsgBean();
            eventBusMsgBean.setMessagePoint(user.getMessagePoint());
            EventBusUtils.post(eventBusMsgBean);

            sellerCenterLink = user.getSellerCenterLink();
            voucherLink = user.getVoucherLink();
            balanceLink = user.getBalanceLink();
            redBeansLink = user.getRedBeansLink();

            // signUrl is re-read from the user link on each bind, so the flag is appended once per
            // binding rather than piling up. A link without a query gains ?isOpenPush=, one that
            // already has a query gains &isOpenPush=, followed by true or false from
            // NotificationUtils. The link must be non-null here.
            if (signUrl.contains("?")) {
                signUrl = signUrl + "&isOpenPush=" + NotificationUtils.isEnabled(getContext());
            } else {
                signUrl = signUrl + "?isOpenPush=" + NotificationUtils.isEnabled(getContext());
            }

            // Logged-out users get the default avatar, no level icon and the login prompt text.
            // Logged-in users get their head image and name, plus the level icon when its URL is
            // non-empty.
            if (!AppInfoUtils.isLogin()) {
                GlideImageLoader.loadRes(getContext(), headerBinding.imageShop, R.mipmap.my_head_default);
                headerBinding.imageHelp.setVisibility(View.GONE);
                headerBinding.textScore.setText("点击登录");
            } else {
                GlideImageLoader.loadWithPlaceholder(getContext(), user.getHead(), headerBinding.imageShop, R.mipmap.my_head_default);
                headerBinding.textScore.setText(user.getName());
                if (baseInfo.getUserLevels() != null && !TextUtils.isEmpty(baseInfo.getUserLevels().getLevelIcon())) {
                    headerBinding.imageHelp.setVisibility(View.VISIBLE);
                    GlideImageLoader.load(getContext(), headerBinding.imageHelp, baseInfo.getUserLevels().getLevelIcon());
                } else {
                    headerBinding.imageHelp.setVisibility(View.GONE);
                }
            }

            // The counter texts come straight from the user bean as strings, with no formatting or
            // null replacement here.
            headerBinding.mineItemNum.tvNum1.setText(baseInfo.getUser().getVoucherNum());
            headerBinding.mineItemNum.tvNum2.setText(baseInfo.getUser().getBalance());
            headerBinding.mineItemNum.tvNum3.setText(baseInfo.getUser().getRedBeans());

            if (!TextUtils.isEmpty(user.getGuideDesc())) {
                headerBinding.textRank.setVisibility(View.VISIBLE);
                headerBinding.textRank.setText(user.getGuideDesc());
            } else {
                headerBinding.textRank.setVisibility(View.GONE);
            }

            // The header message entry and the top-bar message entry share visibility: both show
            // only when messageUrl is non-empty.
            if (!TextUtils.isEmpty(messageUrl)) {
                headerBinding.layoutHeaderExtra.setVisibility(View.VISIBLE);
                binding.messageTopLayout.setVisibility(View.VISIBLE);
            } else {
                headerBinding.layoutHeaderExtra.setVisibility(View.GONE);
                binding.messageTopLayout.setVisibility(View.GONE);
            }

            // A cycle-fashion title switches the name row: the points block and animated medal
            // show and the name loses its arrow. Without a title both are hidden and a 6 by 10 dp
            // arrow is set as the right drawable. setBounds is required because
            // setCompoundDrawables draws with the bounds exactly as given.
            if (user.getCycleFashionUser() != null && !TextUtils.isEmpty(user.getCycleFashionUser().getTitle())) {
                SearchTrackUtils.INSTANCE.trackCycleFashionExposure(user.getCycleFashionUser().getTitle());
                headerBinding.layoutPoints.setVisibility(View.VISIBLE);
                headerBinding.imageVip.setVisibility(View.VISIBLE);
                showMedalGif(headerBinding.imageVip);
                headerBinding.textVip.setText(user.getCycleFashionUser().getTitle());
                // The listener captures this user bean; a later bind replaces it with one bound to
                // the new bean.
                headerBinding.layoutPoints.setOnClickListener(new DebouncedClickListener(view -> onCycleFashionClick(user, view)));
                headerBinding.textScore.setCompoundDrawables(null, null, null, null);
            } else {
                headerBinding.layoutPoints.setVisibility(View.GONE);
                headerBinding.imageVip.setVisibility(View.GONE);
                Drawable nav_up = getResources().getDrawable(R.mipmap.mine_name_arrow);
                nav_up.setBounds(0, 0, DensityUtils.dp2px(getContext(), 6), DensityUtils.dp2px(getContext(), 10));
                headerBinding.textScore.setCompoundDrawables(null, null, nav_up, null);
            }

        }
        // 猜你喜欢
        if (user != null) {
            // Runs after the header is bound, so each successful base-info bind also triggers a
            // recommendation request.
            loadGuessYouLike(user.getGuessYouLike());
        }
    }

    /**
     * Tracks with the title, then opens the target URL. It reads getCycleFashionUser() again,
     * which was non-null with a title when the listener was attached.
     */
    private void onCycleFashionClick(MineUserBean user, View view) {
        SearchTrackUtils.INSTANCE.trackCycleFashionClick(user.getCycleFashionUser().getTitle());
        IntentRouter.open(getContext(), user.getCycleFashionUser().getTarget_url());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Plays the medal GIF exactly once, then swaps in the static medal image when that single loop
     * completes. If the GIF cannot be created, the static image is set at once so the slot still
     * shows the medal.
     */
    private void showMedalGif(ImageView ivMedal) {
        try {
            GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.ic_my_medal_gif);
            gifDrawable.setLoopCount(1);
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    ivMedal.setImageResource(R.mipmap.ic_my_medal_iv);
                }
            });
            ivMedal.setImageDrawable(gifDrawable);
        } catch (Exception e) {
            ivMedal.setImageResource(R.mipmap.ic_my_medal_iv);
            e.printStackTrace();
        }
    }


    /*******************************************************************************************************************************
     *                                                                      交易信息 & 快捷入口                                              *
     ******************************************************************************************************************************/

    // 交易信息  添加行项目
    private void addBuyerSeller(LinearLayout llTab, MineBuyerSellerBean item) {
        // Clears the container before the null check, so a null section leaves it empty and a
        // repeated bind does not duplicate rows. It builds one section with a title, an optional
        // see-all arrow and up to two rows from the first two items; later items are not shown.
        llTab.removeAllViews();

        if (item == null) {
            return;
        }

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_buy_b, null);
        ImageView iv = layout.findViewById(R.id.mine_buyseller_right);
        TextView tv = layout.findViewById(R.id.mine_buyseller_name);
        tv.setText(item.getTitle());

        LinearLayout ll1 = layout.findViewById(R.id.mine_buyseller_tab1);
        LinearLayout ll2 = layout.findViewById(R.id.mine_buyseller_tab2);

        // item is already known non-null here, so the empty-string fallback applies only when the
        // title itself is null. The title is used as the tracking label for the arrow and for
        // every row.
        String title = Optional.ofNullable(item).map(MineBuyerSellerBean::getTitle).orElse("");

        // 列表的点击事件
        if (!TextUtils.isEmpty(item.getLink())) {
            // The arrow shows only when the section has a link. A logged-out tap passes that link
            // to goLogin so it can open after login.
            iv.setVisibility(View.VISIBLE);
            iv.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SearchTrackUtils.INSTANCE.trackModuleClick("个人主页", "/my/index", title, title + "-(全部)>");
                    if (AppInfoUtils.isLogin()) {
                        IntentRouter.open(getContext(), item.getLink());
                    } else {
                        goLogin(item.getLink());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }));
        } else {
            iv.setVisibility(View.GONE);
        }

        // 列表的行元素的点击事件   列表内容布置
        if (item.getItems() != null && item.getItems().size() > 0) {
            addSellerItem(ll1, item.getItems().get(0), title);
        }

        // Each row is filled on its own. With a single item the second row container keeps its
        // inflated content, and addSellerItem is never called for it.
        if (item.getItems() != null && item.getItems().size() > 1) {
            addSellerItem(ll2, item.getItems().get(1), title);
        }
        llTab.addView(layout);
    }

    // 添加交易信息的行项目
    private void addSellerItem(LinearLayout llTab, MineBuyerSellerItemBean item, String title) {
        // Like addBuyerSeller, it clears its container before the null check, so a null item
        // leaves the row empty.
        llTab.removeAllViews();

        if (item == null) {
            return;
        }

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row_item_b, null);
        ImageView iv = layout.findViewById(R.id.my_tab_row_pic);
        TextView tv = layout.findViewById(R.id.my_tab_row_tv);
        ImageView ivRed = layout.findViewById(R.id.my_tab_row_redicon);
        TextView tvNum = layout.findViewById(R.id.my_tab_row_num);

        GlideImageLoader.load(getContext(), iv, item.getImg());
        tv.setText(item.getName());
        // An icon image takes precedence: when present it is shown and the count badge is left as
        // inflated. Without one, the count decides the badge.
        if (!TextUtils.isEmpty(item.getIconImg())) {
            ivRed.setVisibility(View.VISIBLE);
            GlideImageLoader.load(getContext(), ivRed, item.getIconImg());
        } else {
            ivRed.setVisibility(View.INVISIBLE);
            // Badge choice by count: 0 hides it, up to 9 (negative values included) uses the first
            // background, 10 to 99 the second, and anything larger shows 99+ on the third.
            // Example: a count of 150 displays 99+.
            if (item.getNum() != 0) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText(String.valueOf(item.getNum()));
                if (item.getNum() <= 9) {
                    tvNum.setBackgroundResource(R.mipmap.my_pic_red_num1);
                } else if (item.getNum() <= 99) {
                    tvNum.setBackgroundResource(R.mipmap.my_pic_red_num2);
                } else {
                    tvNum.setText("99+");
                    tvNum.setBackgroundResource(R.mipmap.my_pic_red_num3);
                }
            } else {
                tvNum.setVisibility(View.INVISIBLE);
            }

        }

        layout.findViewById(R.id.my_tab_row_item_all).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = Optional.ofNullable(item).map(MineBuyerSellerItemBean::getName).orElse("");
                SearchTrackUtils.INSTANCE.trackModuleClick("个人主页", "/my/index", title, title + "-" + name);

                // Rows flagged as needing login send logged-out users through goLogin with the row
                // link. Other rows route directly whether the user is logged in or not.
                if (item.isLoginRequired()) {
                    if (AppInfoUtils.isLogin()) {
                        IntentRouter.route(getActivity(), item.getLink());
                    } else {
                        goLogin(item.getLink());
                    }
                } else {
                    IntentRouter.route(getActivity(), item.getLink());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));
        llTab.addView(layout);
    }

    // 等级进度条及各模块数据
    public void bindUserLevels() {
        // Entry point for the whole user-info header. It binds the level block, then each module
        // in turn from userInfo. It reads userInfo.getServices() without a null check, so services
        // must be present in every result.
        MineUserLevelsBean levels = userInfo.getUserLevels();
        if (levels != null) {

            headerBinding.levelBinding.layoutLevelRoot.setVisibility(View.VISIBLE);
            // Level 0 shows the starter block with optional gift text. Any other level shows the
            // icon, score, gift text and progress bar instead.
            if (levels.getLevel() == 0) {
                headerBinding.levelBinding.layoutLevelZero.setVisibility(View.VISIBLE);
                headerBinding.levelBinding.layoutLevelUp.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(levels.getGiftsTxt())) {
                    headerBinding.levelBinding.tvZeroGifts.setVisibility(View.VISIBLE);
                    headerBinding.levelBinding.tvZeroGifts.setText(levels.getGiftsTxt());
                } else {
                    headerBinding.levelBinding.tvZeroGifts.setVisibility(View.GONE);
                }
            } else {
                headerBinding.levelBinding.layoutLevelZero.setVisibility(View.GONE);
                headerBinding.levelBinding.layoutLevelUp.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(levels.getLevelIcon())) {
                    headerBinding.levelBinding.ivLevelIcon.setVisibility(View.VISIBLE);
                    GlideImageLoader.load(getContext(), headerBinding.levelBinding.ivLevelIcon, levels.getLevelIcon());
                } else {
                    headerBinding.levelBinding.ivLevelIcon.setVisibility(View.GONE);
                }
                headerBinding.levelBinding.tvCurrentScore.setText(levels.getCurrentScore());
                headerBinding.levelBinding.tvUpgradeScore.setText("/" + levels.getUpgradeScore());

                if (!TextUtils.isEmpty(levels.getGiftsTxt())) {
                    headerBinding.levelBinding.tvGifts.setVisibility(View.VISIBLE);
                    headerBinding.levelBinding.tvGifts.setText(levels.getGiftsTxt());
                } else {
                    headerBinding.levelBinding.tvGifts.setVisibility(View.GONE);
                }

                // Both scores are strings parsed as doubles, so they must be numeric. Example:
                // current 30 and upgrade 120 give 30 / 120 * 100 = 25, truncated to an int for the
                // progress bar.
                int scoreP = (int) (Double.parseDouble(levels.getCurrentScore()) / Double.parseDouble(levels.getUpgradeScore()) * 100);
                headerBinding.levelBinding.progressScore.setProgress(scoreP);

            }
            // The whole level block opens the level link, whichever level branch was taken above.
            headerBinding.levelBinding.layoutLevelRoot.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentRouter.open(getContext(), levels.getLink());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }));

        } else {
            headerBinding.levelBinding.layoutLevelRoot.setVisibility(View.GONE);
        }

        // The buyer and seller sections share one builder. Each clears only its own container, so
        // a missing section empties just that one.
        addBuyerSeller(headerBinding.layoutExtraB, userInfo.getBuyer());
        addBuyerSeller(headerBinding.layoutExtraC, userInfo.getSeller());
        bindToHandle();

        bindCarbon();

        if (userInfo != null && userInfo.getMyData() != null) {
            fillMyData(userInfo.getMyData().getItems());
        }

        bindHotAreaBanner();
        fillBanners();

        // A null tool list skips bindTools, leaving the previous toolbar and indicator dots in
        // place.
        ArrayList<MineServicesToolBean> tools = userInfo.getServices().getTools();
        if (tools != null) {
            bindTools(tools);
        }

        // Two cards sit side by side with 41 dp of total spacing, and the height keeps a 167 by 90
        // ratio. Example: 1080 px wide at 3 px per dp gives (1080 - 123) / 2 = 478 px wide and 478
        // * 90 / 167 = 257 px high.
        int imageWidth = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 41)) / 2;
        int imageHeight = imageWidth * 90 / 167;

        // A non-empty resell list shows the delivered layout with its auto banner and puts the
        // service cards in imageSign and imageMessage. Otherwise the orders layout shows and the
        // cards go to imageKefu and imageSetting. getItems() must be non-null whenever resell
        // exists.
        if (userInfo.getServices().getResell() != null && userInfo.getServices().getResell().getItems().size() > 0) {

            headerBinding.layoutDelivered.setVisibility(View.VISIBLE);
            headerBinding.layoutOrders.setVisibility(View.GONE);
            fillResell(userInfo.getServices().getResell().getItems());

            LinearLayout.LayoutParams sign_pic_p_params = (LinearLayout.LayoutParams) headerBinding.imageSign.getLayoutParams();
            LinearLayout.LayoutParams message_pic_p_params = (LinearLayout.LayoutParams) headerBinding.imageMessage.getLayoutParams();
            sign_pic_p_params.width = imageWidth;
            sign_pic_p_params.height = imageHeight;
            message_pic_p_params.width = imageWidth;
            message_pic_p_params.height = imageHeight;

            bindServiceCards(headerBinding.imageSign, headerBinding.imageMessage);
        } else {
            headerBinding.layoutDelivered.setVisibility(View.GONE);
            headerBinding.layoutOrders.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams kefu_pic_p_params = (LinearLayout.LayoutParams) headerBinding.imageKefu.getLayoutParams();
            LinearLayout.LayoutParams about_pic_p_params = (LinearLayout.LayoutParams) headerBinding.imageSetting.getLayoutParams();
            kefu_pic_p_params.width = imageWidth;
            kefu_pic_p_params.height = imageHeight;
            about_pic_p_params.width = imageWidth;
            about_pic_p_params.height = imageHeight;

            bindServiceCards(headerBinding.imageKefu, headerBinding.imageSetting);
        }

    }

    /**
     * Missing carbon data returns before any view change, leaving the block's visibility as it
     * was. The sum text and picture are each updated only when non-empty, so an empty value keeps
     * the previous text or image.
     */
    private void bindCarbon() {
        if (userInfo == null || userInfo.getCarbon_emission() == null) {
            return;
        }
        MineCarbonEmission carbon_emission = userInfo.getCarbon_emission();
        headerBinding.layoutCarbon.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(carbon_emission.getSum())) {
            headerBinding.textCoupon.setText("碳减排" + carbon_emission.getSum());
        }
        if (!TextUtils.isEmpty(carbon_emission.getPic())) {
            GlideImageLoader.load(getContext(), headerBinding.imageOne, carbon_emission.getPic());
        }
        headerBinding.layoutCarbon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentRouter.open(getContext(), carbon_emission.getLink());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    // 添加服务卡片   根据api返回参数的不同 设置底部快捷入口和底部图片
    private void bindServiceCards(ImageView imageLeft, ImageView imageRight) {
        // The left image shows the cards entry and the right image the tasks entry; each is hidden
        // when its bean or image URL is missing. Click handlers re-read userInfo at tap time, so
        // they follow the most recently bound user info.
        if (userInfo.getServices().getCards() != null && !TextUtils.isEmpty(userInfo.getServices().getCards().getImg())) {
            imageLeft.setVisibility(View.VISIBLE);
            GlideImageLoader.load(getContext(), imageLeft, userInfo.getServices().getCards().getImg());

            imageLeft.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentRouter.open(getContext(), userInfo.getServices().getCards().getLink());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }));

        } else {
            imageLeft.setVisibility(View.GONE);
        }

        if (userInfo.getServices().getTasks() != null && !TextUtils.isEmpty(userInfo.getServices().getTasks().getImg())) {
            imageRight.setVisibility(View.VISIBLE);
            GlideImageLoader.load(getContext(), imageRight, userInfo.getServices().getTasks().getImg());

            imageRight.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentRouter.open(getContext(), userInfo.getServices().getTasks().getLink());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            }));
        } else {
            imageRight.setVisibility(View.GONE);
        }
    }

    /*******************************************************************************************************************************
     *                                                                     我的资产/我的任务                                               *
     ******************************************************************************************************************************/

    private void fillMyData(ArrayList<MineMyDataItemsBean> items) {
        // Rebuilds the asset row from scratch: the old cells are removed, then one cell is added
        // per item. An empty or null list leaves the row empty.
        headerBinding.layoutPending.removeAllViews();

        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                MineMyDataItemsBean item = items.get(i);
                View layout = LayoutInflater.from(getContext()).inflate(R.layout.item_my_account, headerBinding.layoutPending, false);

                RelativeLayout llMain = layout.findViewById(R.id.my_account_rl);
                // Each cell is a quarter of the screen width after 12 dp of spacing. Example: 1080
                // px at 3 px per dp gives (1080 - 36) / 4 = 261 px.
                int linewidth = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 12)) / 4;
                RelativeLayout.LayoutParams parentLLParams = new RelativeLayout.LayoutParams(linewidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                llMain.setLayoutParams(parentLLParams);

                TextView tvNum = layout.findViewById(R.id.my_account_num);
                PriceTextView tvTip = layout.findViewById(R.id.my_account_num_msg);
                TextView tvName = layout.findViewById(R.id.my_account_name);
                ImageView ivPoint = layout.findViewById(R.id.my_account_point);

                tvNum.setText(item.getNum());
                tvName.setText(item.getTitle());

                llMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isLoginRequired()) {
                            if (AppInfoUtils.isLogin()) {
                                IntentRouter.route(getActivity(), item.getLink());
                            } else {
                                goLogin(item.getLink());
                            }
                        } else {
                            IntentRouter.route(getActivity(), item.getLink());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // The tip text and dot are hidden on every cell this method creates, whatever the
                // item holds.
                tvTip.setVisibility(View.GONE);
                ivPoint.setVisibility(View.GONE);

                headerBinding.layoutPending.addView(layout);
            }
        }
    }


    /*******************************************************************************************************************************
     *                                                                    广播条/楼下热区相关的事件处理                                      *
     ******************************************************************************************************************************/

    private void fillBanners() {
        // Lays the banners out in one row of equal widths, with 5 dp gaps between them and no gap
        // after the last. The row is cleared first and hidden when there are no banners.
        headerBinding.layoutExtraA.removeAllViews();
        if (userInfo.getMyData() != null && userInfo.getMyData().getBanners() != null && userInfo.getMyData().getBanners().size() > 0) {
            headerBinding.layoutExtraA.setVisibility(View.VISIBLE);

            // margin is used only as the height divisor below. Example with 2 banners, 1080 px and
            // 3 px per dp: width (1080 - 36 - 15) / 2 = 514, margin (365 - 15) / 2 = 175, height
            // 514 * 60 / 175 = 176 px.
            int itemWidth = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 12) - DensityUtils.dp2px(getContext(), 5) * (userInfo.getMyData().getBanners().size() - 1)) / userInfo.getMyData().getBanners().size();
            int margin = (365 - DensityUtils.dp2px(getContext(), 5) * (userInfo.getMyData().getBanners().size() - 1)) / userInfo.getMyData().getBanners().size();

            for (int i = 0; i < userInfo.getMyData().getBanners().size(); i++) {

                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundColor(getContext().getColor(R.color.IMAGE_BACK_COLOR));
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(itemWidth, itemWidth * 60 / margin);
                if (i != (userInfo.getMyData().getBanners().size() - 1)) {
                    linearParams.setMargins(0, 0, DensityUtils.dp2px(getContext(), 5), 0);
                }
                imageView.setLayoutParams(linearParams);

                // position is copied into a local the listener can capture. The click re-reads the
                // banner list from userInfo at tap time, so it uses the current list at that
                // index.
                int position = i;
                imageView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentRouter.open(getContext(), userInfo.getMyData().getBanners().get(position).getLink());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }));
                GlideImageLoader.loadRound(getContext(), imageView, 8, userInfo.getMyData().getBanners().get(i).getImg());
                headerBinding.layoutExtraA.addView(imageView);
            }
        } else {
            headerBinding.layoutExtraA.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the resell items to the auto banner; it is only called with a non-empty list.
     */
    private void fillResell(ArrayList<MineServicesItemsBean> items) {
        headerBinding.bannerAuto.setDataCommit(items);
    }

    /**
     * Removes the footer before the new data and appends it again afterwards, so it stays after
     * the products. A null list leaves the adapter data unchanged with the footer removed. The
     * tracking values set by onRecommend are passed after the data.
     */
    private void refreshProductList() {
        productAdapter.removeAllFooterView();
        if (productList != null) {
            productAdapter.setData(productList);
            productAdapter.notifyDataSetChanged();
            productAdapter.addFooterView(footerView);
            productAdapter.setTrackParams(vfm, sid);
        }
    }

    /**
     * Hot areas are fractions of the image: width_a and width_b scale by the image width, height_a
     * and height_b by its height. Example: a 1000 px image width with width_a 0.2 and width_b 0.5
     * matches x from 200 up to but not including 500. Only the first matching area opens.
     */
    private boolean hitHotArea(ArrayList<MineHotAreaBean> area, float x, float y) {
        if (area != null && area.size() > 0) {
            int imageWidth = headerBinding.imageWallet.getWidth();
            int imageHeight = headerBinding.imageWallet.getHeight();

            for (int i = 0; i < area.size(); i += 1) {
                float left = area.get(i).getWidth_a();
                float right = area.get(i).getWidth_b() * imageWidth;
                float top = area.get(i).getHeight_a();
                float bottom = area.get(i).getHeight_b() * imageHeight;

                // The left edge is inclusive and the other three edges exclusive, so a tap exactly
                // on a top or right edge does not match.
                if (x >= left * imageWidth && x < right
                        && y > top * imageHeight && y < bottom) {

                    // Opening is posted to the image view's queue, so it runs on the main thread
                    // after this tap callback returns. The method returns false whether or not an
                    // area matched.
                    final int pos = i;
                    headerBinding.imageWallet.post(() -> openHotArea(area, pos));
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Tracks the area's id before opening its target. i always comes from the loop in hitHotArea,
     * so it is within range.
     */
    private void openHotArea(ArrayList<MineHotAreaBean> area, int i) {

        SearchTrackUtils.INSTANCE.trackHotAreaClick(area.get(i).getTrack_id());
        IntentRouter.open(getContext(), area.get(i).getTarget_url());
    }

    /**
     * The to-handle banner shows only with a non-empty item list; a missing section or an empty
     * list hides it. onDestroyView releases it.
     */
    private void bindToHandle() {
        if (userInfo.getTohandle() != null) {
            ArrayList<MineToHandleItemBean> items = userInfo.getTohandle().getItems();
            if (items != null && items.size() > 0) {
                headerBinding.toHandleBanner.setVisibility(View.VISIBLE);
                headerBinding.toHandleBanner.setData(items);
            } else {
                headerBinding.toHandleBanner.setVisibility(View.GONE);
            }
        } else {
            headerBinding.toHandleBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Sizes the hot-area image to the screen width minus 5 dp and keeps the image's own aspect
     * ratio. Taps go through a GestureDetector, so only single taps test the hot areas.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindHotAreaBanner() {
        if (userInfo.getMyData() != null && userInfo.getMyData().getHotAreaBanner() != null) {
            MineHotAreaBannerBean banner = userInfo.getMyData().getHotAreaBanner();

            SearchTrackUtils.INSTANCE.trackHotAreaExposure(banner.getTrack_id());
            headerBinding.imageWallet.setVisibility(View.VISIBLE);
            int imageWidth = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 5));
            // 按图片宽高比计算高度
            int height = imageWidth * banner.getImg_height() / banner.getImg_width();

            // Example: 1080 px at 3 px per dp gives 1065 px; a 750 by 200 image then gets 1065 *
            // 200 / 750 = 284 px. img_width must not be zero for the height division above.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageWidth, height);
            lp.setMargins(DensityUtils.dp2px(getContext(), 3), DensityUtils.dp2px(getContext(), 5), DensityUtils.dp2px(getContext(), 3), 0);
            headerBinding.imageWallet.setLayoutParams(lp);

            GlideImageLoader.load(getContext(), headerBinding.imageWallet, banner.getImg_url());


            // A new detector is made on each bind and captures this banner, so taps always test
            // the latest hot-area list.
            GestureDetector mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    float x = e.getX();
                    float y = e.getY();
                    return hitHotArea(banner.getHot_area(), x, y);
                }
            });


            // Returning true consumes every touch, so the detector sees the whole sequence it
            // needs to recognise a tap. It also keeps the touches from reaching the view's own
            // onTouchEvent and any click listener.
            headerBinding.imageWallet.setOnTouchListener((v, event) -> {
                mGestureDetector.onTouchEvent(event);
                return true;
            });
        } else {
            headerBinding.imageWallet.setVisibility(View.GONE);
        }
    }

    /*******************************************************************************************************************************
     *                                                                       个人中心快捷入口工具栏                                          *
     ******************************************************************************************************************************/

    public void bindTools(List<MineServicesToolBean> items) {

        // A new adapter is built for the tool list on each call. Each bound item shows its icon,
        // optional corner image and title, and wires its own debounced click.
        SimpleAdapter<MineServicesToolBean> adapter = new SimpleAdapter<MineServicesToolBean>(R.layout.fm_my_tab_row_item_b1, items) {
            @Override
            public void k(@NonNull ViewHolder holder, @NonNull MineServicesToolBean bean, int position) {
                ImageView iv = (ImageView) holder.e(R.id.my_tab_row_pic);
                TextView tvv = (TextView) holder.e(R.id.my_tab_row_tv);
                ImageView ivRedImg = (ImageView) holder.e(R.id.my_tab_row_redicon);
                RelativeLayout llItemAll = (RelativeLayout) holder.e(R.id.my_tab_row_item_all);

                // The corner image is hidden when its URL is empty, so a reused holder never keeps
                // a stale corner image.
                GlideImageLoader.load(a_4, iv, bean.getImg());
                if (!TextUtils.isEmpty(bean.getIcon_img())) {
                    ivRedImg.setVisibility(View.VISIBLE);
                    GlideImageLoader.load(a_4, ivRedImg, bean.getIcon_img());
                } else {
                    ivRedImg.setVisibility(View.GONE);
                }
                tvv.setText(bean.getTitle());

                llItemAll.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (AppInfoUtils.isLogin()) {
                            if(bean.getLink().startsWith("welmenex://")){
                                String host = Uri.parse(bean.getLink()).getHost();
                                if(!TextUtils.isEmpty(host)){
                                    switch (host) {
                                        case "capture":
                                            PermissionHelper permissionHelper = new PermissionHelper(getActivity());
                                            // Camera and storage are requested together. Only
                                            // onGranted opens CaptureActivity with OpenType set to
                                            // true; both denial paths only show a toast.
                                            permissionHelper.request(new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                                                @Override
                                                public void onNeverAskAgain(List<String> list) {
                                                    ToastUtils.show("未获得相册读取权限，请于系统设置中打开。");
                                                }

                                                @Override
                                                public void onDenied(List<String> list) {
                                                    ToastUtils.show("未获得相册读取权限");
                                                }

                                                @Override
                                                public void onGranted() {
                                                    Intent intent=new Intent(a_4, CaptureActivity.class);
                                                    intent.putExtra("OpenType",true);
                                                    a_4.startActivity(intent);
                                                }
                                            });
                                            break;
                                    }
                                }
                            }else {
                                openToolLink(bean);
                            }
                        } else {
                            // Logged-out taps keep the link for after login, except recycle items,
                            // which pass an empty link so nothing is routed when login returns.
                            String goLink = bean.isRecycleItem() ? "" : bean.getLink();
                            goLogin(goLink);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }));
            }
        };

        // 横向分页排列
        HorizontalPageLayoutManager mHorizontalPageLayoutManager = new HorizontalPageLayoutManager(1, 5);

        // The paging helper is attached to the tool list before its layout manager and adapter are
        // set, and later reports page changes to updatePageIndicator.
        PagingScrollHelper mPagingScrollHelper = new PagingScrollHelper();
        mPagingScrollHelper.setUpRecycleView(headerBinding.recyclerList);
        headerBinding.recyclerList.setLayoutManager(mHorizontalPageLayoutManager);
        headerBinding.recyclerList.setAdapter(adapter);

        if (headerBinding.layoutFooter.getChildCount() > 0) {
            headerBinding.layoutFooter.removeAllViews();
        }

        // One dot per page from getPageCount(5), with the first drawn selected. Old dots are
        // removed above, so repeated binds do not add extra ones.
        for (int i = 0; i < mPagingScrollHelper.getPageCount(5); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels and are not converted from dp.
            params.setMargins(4, 0, 4, 0);
            imageView.setLayoutParams(params);

            if (i == 0) {
                imageView.setImageResource(R.mipmap.productinfo_pager_point_select_b);
            } else {
                imageView.setImageResource(R.mipmap.productinfo_pager_point_b);
            }
            headerBinding.layoutFooter.addView(imageView);
        }
        mPagingScrollHelper.setOnPageChangeListener((leftItem, rightItem) -> updatePageIndicator(leftItem, rightItem));
    }

    // 快捷入口的点击事件处理
    private void openToolLink(MineServicesToolBean bean) {
        // Nothing happens without a bean or a context. Non-recycle items always open their link
        // directly.
        if (bean != null && getContext() != null) {
            if (bean.isRecycleItem()) {
                // Each step of the chain may be null; a missing config, seller info or flag all
                // count as not new.
                boolean isNewUser = Optional.ofNullable(AbTestConfig.getPublicConfig()).map(PublicConfigBean::getSellerIndexInfo).map(SellerIndexInfo::isNewUser).mapToBoolean(aBoolean -> aBoolean != null && aBoolean).orElse(false);
                boolean openNewSellerH5ByCount = OpenDateRecorder.getInstance().isRecorded("newSellerH5OpenDate");
                // A new user whose recorder key is not yet recorded opens the link, if non-empty,
                // and then linkBook, after which the key is recorded. Once it is recorded, later
                // taps open only the link.
                if (isNewUser && !openNewSellerH5ByCount) {
                    if (!TextUtils.isEmpty(bean.getLink())) {
                        IntentRouter.open(getContext(), bean.getLink());
                    }
                    IntentRouter.open(getContext(), bean.getLinkBook());
                    OpenDateRecorder.getInstance().record("newSellerH5OpenDate");
                } else {
                    IntentRouter.open(getContext(), bean.getLink());
                }
            } else {
                IntentRouter.open(getContext(), bean.getLink());
            }
        }
    }

    /**
     * Stores the target before starting login, and an empty url means nothing is routed
     * afterwards. onResume clears pendingUrl whether or not login finished.
     */
    public void goLogin(String url) {
        pendingUrl = url;
        AppInfoUtils.startLogin(getActivity(), LoginType.LOGIN, null);
    }

    private void updatePageIndicator(int leftItem, int rightItem) {
        // Both indexes must fall inside the current dot count, otherwise nothing changes. leftItem
        // is drawn unselected and rightItem selected.
        if (leftItem >= 0 && leftItem < headerBinding.layoutFooter.getChildCount() && rightItem >= 0 && rightItem < headerBinding.layoutFooter.getChildCount()) {
            ((ImageView) headerBinding.layoutFooter.getChildAt(leftItem)).setImageResource(R.mipmap.productinfo_pager_point_b);
            ((ImageView) headerBinding.layoutFooter.getChildAt(rightItem)).setImageResource(R.mipmap.productinfo_pager_point_select_b);
        }
    }


    /**
     * A null pop, a missing one-pop entry or an empty URL is ignored.
     */
    private void showSellerPop(SellerListPopBean popInfo) {
        if (popInfo == null) {
            return;
        }

        SellerListPopBean.OnePopInfo onePop = popInfo.getOnePop();
        if (onePop != null && !TextUtils.isEmpty(onePop.getUrl())) {
            if (onePopDialog == null) {
                onePopDialog = new SellerPopDialog(getActivity());
            }
            // One dialog instance is reused and dismissed before the new URL is shown, so a
            // repeated pop replaces the content instead of opening a second dialog.
            onePopDialog.dismiss();
            onePopDialog.showUrl(onePop.getUrl());
        }
    }

    @Override
    public void showCommonDialog(CommonDialogBean dialogBean) {
        // pop_type 为 3 时提示绑定手机号，为 4 且没有商品时不弹窗

        if (TextUtils.equals(dialogBean.getPop_type(), "3")) {
            // 绑定手机号码
            SpUtils pref = new SpUtils("com.plum.bindphone");
            // The stored value is a millisecond timestamp string, and the default 1 marks never
            // shown. The dialog appears the first time, then only when DateUtils.daysBetween
            // reports at least one day. The current time is saved as soon as it shows.
            Long lastBindShowTime = Long.parseLong(pref.getString("com.plum.bindphone", "1"));
            if (lastBindShowTime == 1 || DateUtils.daysBetween(lastBindShowTime, System.currentTimeMillis()) >= 1) {
                // Cancel dismisses the dialog and chains to the push prompt. Confirm starts login
                // with BIND_PHONE and does not dismiss here.
                commonDialog = new CommonDialog(getActivity(), new CommonDialogBean("3", "未绑定手机号", "建议绑定，以免错过重要商品、订单、活动信息。", "去绑定", "取消"), new CommonDialog.OnButtonClickListener() {
                    @Override
                    public void cancel() {
                        commonDialog.dismiss();
                        showNoticeDialog();
                    }

                    @Override
                    public void confirm() {
                        AppInfoUtils.startLogin(getActivity(), LoginType.BIND_PHONE, null);
                    }
                });
                commonDialog.show();
                pref.putString("com.plum.bindphone", String.valueOf(System.currentTimeMillis()));
            }
        } else {
            // iList is true when there are no products. Only type 4 with no products is skipped;
            // every other type except 3 shows, with sid passed along.
            boolean iList = dialogBean.getProductList() == null || dialogBean.getProductList().size() == 0;
            if (!TextUtils.equals("4", dialogBean.getPop_type()) || !iList) {
                commonDialog = new CommonDialog(getActivity(), dialogBean, null);
                commonDialog.setSid(sid);
                commonDialog.show();
            }
        }
    }

    /**
     * The only place presenter is assigned; refreshAll relies on it.
     */
    @Override
    public void setPresenter(MyContract.IPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Does nothing when value is false. When true, the second flag picks the first title text,
     * otherwise the second one is set.
     */
    public void setRecommendTitle(boolean value, boolean isNetEnable) {
        if (value) {
            if (isNetEnable && headerBinding.textTitle != null) {
                headerBinding.textTitle.setText("猜你喜欢");
            } else {
                headerBinding.textTitle.setText("大家都在看");
            }
        }
    }

    /**
     * A prompt already on screen only gets the current push state. Otherwise the prompt shows when
     * notifications are off and the day rule passes. It keeps its own timestamp, separate from the
     * bind-phone one.
     */
    private void showNoticeDialog() {
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.updatePushState(NotificationUtils.isEnabled(getContext()));
        } else {
            noticeDialog = null;
            if (!NotificationUtils.isEnabled(getContext())) {
                SpUtils pref = new SpUtils("com.plum.message");
                // 第一次显示肯定没有时间数据，直接赋值1，保证一定能显示到
                Long lastTime = Long.parseLong(pref.getString("com.plum.message", "1"));
                // 首次或距上次展示已满一天
                if (lastTime == 1 || DateUtils.daysBetween(lastTime, System.currentTimeMillis()) >= 1) {
                    noticeDialog = new OpenPushDialog(getContext(), "", "");
                    noticeDialog.setOnOpenListener(new OpenPushDialog.OnOpenListener() {
                        @Override
                        public void onOpen() {
                            NotificationUtils.openSettings(getContext());
                        }
                    });
                    noticeDialog.show();
                    pref.putString("com.plum.message", String.valueOf(System.currentTimeMillis()));
                }
            }
        }
    }


    /**
     * Returning from login routes the stored target once, then clears it, so the onResume that
     * follows does not route it a second time.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (AppInfoUtils.isLogin() && !TextUtils.isEmpty(pendingUrl)) {
            IntentRouter.route(getActivity(), pendingUrl);
            pendingUrl = "";
        }
    }

    /**
     * Dispatches by view id. Ids not listed reach only the tracking call after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both ids fall into the same block after the tracking call. Logged-out users go to
            // login with an empty target, so nothing opens afterwards.
            case R.id.my_tv_guide:
            case R.id.my_rl_headbg:
                SearchTrackUtils.INSTANCE.trackSellerCenterClick();
            {
                if (AppInfoUtils.isLogin()) {
                    IntentRouter.route(getActivity(), sellerCenterLink);
                } else {
                    goLogin("");
                }
            }
            break;
            case R.id.my_message_top:
            case R.id.my_message: {
                if (AppInfoUtils.isLogin()) {
                    IntentRouter.route(getActivity(), messageUrl);
                    // Unread dots are cleared locally on tap, without waiting for a refresh.
                    headerBinding.imageCoupon.setVisibility(View.GONE);
                    binding.iconMessagePointTop.setVisibility(View.GONE);
                } else {
                    goLogin(messageUrl);
                }
            }
            break;
            case R.id.qiandao:
            case R.id.qiandao_top:
            {
                // This break leaves the switch before routing when base info or its user is
                // missing, but the tracking call after the switch still runs.
                if (baseInfo == null || baseInfo.getUser() == null) {
                    break;
                }
                if (AppInfoUtils.isLogin()) {
                    IntentRouter.open(getContext(), baseInfo.getUser().getSiginTargetUrl());
                } else {
                    goLogin(baseInfo.getUser().getSiginTargetUrl());
                }

            }
            break;
            case R.id.my_iv_sign://签到
            case R.id.my_iv_sign_top:
            {
                // Sign-in routes signUrl without a login check; the link already carries the
                // isOpenPush flag added in bindUserInfo.
                IntentRouter.route(getActivity(), signUrl);
            }
            break;
            case R.id.my_ll_num_1: {
                if (AppInfoUtils.isLogin()) {
                    IntentRouter.route(getActivity(), voucherLink);
                } else {
                    goLogin(voucherLink);
                }

            }
            break;
            case R.id.my_ll_num_2: {
                if (AppInfoUtils.isLogin()) {
                    IntentRouter.route(getActivity(), balanceLink);
                } else {
                    goLogin(balanceLink);
                }

            }
            break;
            case R.id.my_ll_num_3: {
                if (AppInfoUtils.isLogin()) {
                    IntentRouter.route(getActivity(), redBeansLink);
                } else {
                    goLogin(redBeansLink);
                }

            }
            break;
            // The reload button on the no-network layer re-requests every data source.
            case R.id.tv_reload_1:
                refreshAll();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void loading() {
    }

    @Override
    public void loadingEnd() {
    }


    /**
     * Pauses the product adapter before the base pause. onHiddenChanged does the same when the
     * fragment is hidden.
     */
    @Override
    public void onPause() {
        if (productAdapter != null) {
            productAdapter.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only when the global tab position is 4.
        if (PlumApplication.tabposition == 4) {
            refreshAll();
        }

        // A pending login target is routed only if the user is now logged in, and pendingUrl is
        // then cleared in every case.
        if (AppInfoUtils.isLogin()) {
            if (!TextUtils.isEmpty(pendingUrl)) {
                IntentRouter.route(getActivity(), pendingUrl);
            }
        }
        pendingUrl = "";
        if (productAdapter != null) {
            productAdapter.resume();
        }

    }

    /**
     * Unregisters from the event bus, pairing with the registration in onStart, then releases the
     * to-handle banner.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        if (headerBinding.toHandleBanner != null) {
            headerBinding.toHandleBanner.release();
        }
    }

    @Subscribe
    public void unreadEvent(EventUnread eventUnread) {
    }

    /**
     * Registration here lets the network-state and unread subscribers receive events while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBusUtils.register(this);
    }

    /**
     * Hiding pauses the product adapter. Showing again refreshes all data and resumes it, with no
     * tab-position check, unlike onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (productAdapter != null) {
                productAdapter.pause();
            }
        } else {
            //  重载所有数据：
            refreshAll();
            if (productAdapter != null) {
                productAdapter.resume();
            }
        }
    }

    @Subscribe
    public void onNetworkStateChanged(NetworkStateEvent event) {
        if (event == null) {
            return;
        }
        // Retries only after a null base-info result, only when connected, and only on tab 4.
        if (baseInfoMissing && event.mConnected && PlumApplication.tabposition == 4) {
            baseInfoMissing = false;
            // The flag is cleared first so later events do not repeat the retry. The refresh is
            // posted to the header view's queue, so it runs on the main thread.
            headerBinding.getRoot().post(this::refreshAll);
        }

    }
}
