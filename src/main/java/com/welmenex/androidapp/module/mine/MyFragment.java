/*
 * Drives the "mine" tab screen: a two-column staggered product grid whose header view holds the
 * profile, level card, buyer and seller shortcuts, data counters, banners, tools and service
 * cards, and whose footer follows the product list. loadData runs when the tab becomes visible and
 * fires two requests in parallel: base info fills the header top, sets the click links and then
 * starts the guess-you-like product request, while user info fills the remaining sections. Clicks
 * that need login call loginThenJump, which stores the target in jumpUrl; onResume or
 * onActivityResult opens it once the user is logged in. Item visibility callbacks from the adapter
 * raise visiblePosition, and reportExposure sends the newly seen product range on pause or hide.
 * presenter.loadCommonDialog is called on every load, so the presenter must already be set through
 * attachPresenter or setPresenter; its answer comes back in showCommonDialog.
 */
package com.welmenex.androidapp.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welmenex.androidapp.PlumApplication;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.common.ApiUrls;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.base.BaseIconFragment;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.EventUnread;
import com.welmenex.androidapp.bean.MineBaseInfoBean;
import com.welmenex.androidapp.bean.MineBuyerSellerBean;
import com.welmenex.androidapp.bean.MineBuyerSellerItemBean;
import com.welmenex.androidapp.bean.MineMyDataItemsBean;
import com.welmenex.androidapp.bean.MineServicesItemsBean;
import com.welmenex.androidapp.bean.MineServicesToolBean;
import com.welmenex.androidapp.bean.MineToHandleItemBean;
import com.welmenex.androidapp.bean.MineUserBean;
import com.welmenex.androidapp.bean.MineUserInfoBean;
import com.welmenex.androidapp.bean.MineUserLevelsBean;
import com.welmenex.androidapp.bean.MyUserInfo;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.dialog.LoadingDialog;
import com.welmenex.androidapp.dialog.MessageDialog;
import com.welmenex.androidapp.fragment.CenterFragment;
import com.welmenex.androidapp.module.listener.CollectionActionListener;
import com.welmenex.androidapp.module.statistics.PageStatistics;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.LoginHelper;
import com.welmenex.androidapp.utils.ReportSourceUtils;
import com.welmenex.androidapp.utils.NotificationUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.SpHelper;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.route.RouteConstants;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.view.MineAutoImageBanner;
import com.welmenex.androidapp.view.PriceTextView;
import com.welmenex.androidapp.view.PriceTextView2;
import com.welmenex.androidapp.view.ViewPagerScroller;
import com.welmenex.androidapp.view.linktab.MyViewPager;
import com.welmenex.androidapp.view.xdRecyclerview.MineGridLayoutDecoration;
import com.welmenex.retrofit.RetrofitClient;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;

import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as its own click handler, as the collection and add-to-cart callback of
 * ProductItemAdapter, and as the item visibility listener that feeds exposure reporting. Every
 * view field is bound in initView, so initData must run before any bind or click method.
 */
public class MyFragment extends BaseIconFragment implements View.OnClickListener, CollectionActionListener, MineContract.ClickListener, ProductItemAdapter.ItemVisibilityListener {

    /**
     * Assigned only through setPresenter, which attachPresenter calls after a cast. loadData calls
     * it on every refresh, so it must not be null by the time the tab first loads.
     */
    private MineContract.Presenter presenter;
    /**
     * Inflated without a parent and added as the adapter's header, so every widget looked up on it
     * scrolls with the product grid. Those widgets must be found on headerView, not rootView.
     */
    private View headerView;
    /**
     * Added once in initView and added again by showGuessList after each list replacement, so the
     * footer stays below the newest products.
     */
    private View footerView;
    private View vipView;
    private ImageView headImage;
    private TextView nameText;

    /**
     * Unread dot inside the header. It is always toggled together with messagePointTop, which sits
     * in the top title bar.
     */
    private ImageView messagePoint;
    private ImageView messagePointTop;
    private TextView guideText;
    /**
     * Link to open after a login started by loginThenJump. An empty string means nothing is
     * pending. onActivityResult consumes it only when the user is logged in, and onResume always
     * clears it.
     */
    private String jumpUrl;
    /**
     * Holds whichever CommonDialog showCommonDialog created last. The bind-phone cancel callback
     * dismisses the dialog through this field.
     */
    private CommonDialog bindPhoneDialog;
    /**
     * Full level card with score, progress bar and optional description. bindUserInfo shows either
     * this card or levelLayout2, never both.
     */
    private RelativeLayout levelLayout;
    private ImageView levelBg;
    private ImageView levelVipIcon;
    private TextView currentScoreText;
    private TextView upgradeScoreText;
    private TextView giftsText;
    private LinearLayout giftsLayout;
    private TextView giftsText2;
    private LinearLayout giftsLayout2;
    private ProgressBar levelProgress;
    private TextView levelDescText;
    private LinearLayout buyerLayout;
    private LinearLayout sellerLayout;
    private ImageView levelIcon;
    private TextView voucherNumText;
    private TextView balanceText;
    private TextView redBeansText;
    private LinearLayout myDataLayout;
    private LinearLayout bannerLayout;
    private LinearLayout toolsLayout;
    /**
     * Rotating to-do banner. Its timer is stopped in onDestroyView.
     */
    private MineToHandleBanner toHandleBanner;

    private LinearLayout guessLayout;
    private TextView guessText;
    private ImageView cardsImage;
    private ImageView cardsImage2;
    private ImageView tasksImage;
    private ImageView tasksImage2;
    private MineAutoImageBanner activityBanner;
    private RelativeLayout levelLayout2;
    //数据字段
    private String signLink;
    private String sellerCenterLink;
    private String voucherLink;
    private String balanceLink;
    private String redBeansLink;
    private MyUserInfo myUserInfo;
    //猜你喜欢列表
    private RecyclerView recyclerView;
    private ProductItemAdapter productAdapter;
    private RecyclerView.ItemDecoration itemDecoration;
    /**
     * Set from the last successful non-empty guess-you-like response. It is sent with add-cart
     * requests and exposure reports and passed to the adapter's tracking info.
     */
    private String sid;
    private String vfm;
    /**
     * Replaced as a whole by each non-empty guess response. Its indexes are the positions sent in
     * exposure reports.
     */
    private ArrayList<ProductListBean> productList = new ArrayList<ProductListBean>();
    /**
     * Highest product index already confirmed by the report server. -1 means none, so every index
     * from 0 is still unreported.
     */
    private int reportedPosition = -1;
    /**
     * Highest product index the adapter has reported as visible. -1 means none has been seen since
     * the last loadData reset.
     */
    private int visiblePosition = -1;

    private LinearLayout resellLayout;
    private LinearLayout cardsLayout;
    /**
     * Latest successful base info response. loadGuessYouLike reads its recommend flag to pick the
     * section title.
     */
    private MineBaseInfoBean baseInfo;
    /**
     * Latest successful user info response. Click listeners built from it read it when clicked, so
     * after a reload they use the newest data.
     */
    private MineUserInfoBean userInfo;
    private String helpLink = "";
    /**
     * Reload placeholder. It is shown when the base info request fails and hidden on a successful
     * response.
     */
    public View reloadTag;
    public Button tv_reload;
    
    /**
     * Shown at the start of every loadData. Only the base info callbacks cancel it, whether the
     * request succeeds or fails.
     */
    LoadingDialog progressDialog; // 公共提示框
    /**
     * Running sum of vertical scroll deltas in pixels since the view was set up. It decides
     * whether the top title bar is shown.
     */
    private int scrollOffset; // 滚动偏移量
    /**
     * Starts empty. An empty value hides both message entries in bindBaseInfo.
     */
    private String messageUrl = "";
    /**
     * Holds the MessageDialog created by showMessageDialog. While it is showing, later calls only
     * refresh its notification state instead of opening another one.
     */
    private MessageDialog loadingDialog;

    /**
     * Casts the untyped presenter to MineContract.Presenter. Passing any other type throws
     * ClassCastException.
     */
    @Override
    public void attachPresenter(Object presenter) {
        setPresenter((MineContract.Presenter) presenter);
    }

    @Override
    public View getLayoutView() {
        // Inflated with no parent, so the root element's layout params are decided by the fragment
        // host.
        return LayoutInflater.from(mContext).inflate(R.layout.fm_my, null, false);
    }

    /**
     * The order matters: the loading dialog must exist before any loadData call, and initView must
     * bind every view before the presenter is created.
     */
    @Override
    public void initData() {

        // Applies the status bar styling against the plumstyle view. The scroll listener later
        // changes this view's background color.
        StatusBarUtils.setStatusBar(mContext, rootView.findViewById(R.id.plumstyle), 0, true);

        progressDialog = LoadingDialog.create(getContext());
        jumpUrl = "";
        initView();
        // The new instance is not stored here. The presenter field is only filled through
        // attachPresenter or setPresenter.
        new MinePresenter(this);
    }

    /**
     * Looks up every widget once and keeps it in a field. Header widgets come from headerView, and
     * title bar widgets come from the fragment's own root.
     */
    private void initView() {
        headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_my_header, null, false);
        footerView = LayoutInflater.from(mContext).inflate(R.layout.productinfo_footer, null, false);

        reloadTag = rootView.findViewById(R.id.h5_reload);
        tv_reload = rootView.findViewById(R.id.tv_reload_1);
        // Uses a plain listener, not a debounced one. Its click goes to the tv_reload_1 case in
        // onClick, which calls loadData again.
        tv_reload.setOnClickListener(this);
        headImage = headerView.findViewById(R.id.my_iv_head);
        nameText = headerView.findViewById(R.id.my_tv_name);
        guideText = headerView.findViewById(R.id.my_tv_guide);
        messagePoint = headerView.findViewById(R.id.iv_message_point);
        messagePointTop = findViewById(R.id.iv_message_point_top);
        // The header and title bar copies of the sign and message buttons share one debounced
        // listener on this fragment, so each pair ends up in the same onClick case.
        headerView.findViewById(R.id.my_iv_sign).setOnClickListener(new DebouncedClickListener(this));
        headerView.findViewById(R.id.my_message).setOnClickListener(new DebouncedClickListener(this));
        findViewById(R.id.my_message_top).setOnClickListener(new DebouncedClickListener(this));
        findViewById(R.id.my_iv_sign_top).setOnClickListener(new DebouncedClickListener(this));
        findViewById(R.id.my_iv_kefu_top).setOnClickListener(new DebouncedClickListener(this));
        View headBg = headerView.findViewById(R.id.my_rl_headbg);
        headBg.setOnClickListener(new DebouncedClickListener(this));
        headerView.findViewById(R.id.my_tv_guide).setOnClickListener(new DebouncedClickListener(this));

        recyclerView = findViewById(R.id.productinfo_recycle);
        // Toggles the top title bar from the running scroll offset with a 40 px threshold. For
        // example, scrolling down 30 then 20 gives 50, which shows the bar on white; scrolling
        // back up 15 gives 35, which hides it again on light grey.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy; // 记住每次滚动的偏移量
                // The adapter is only told about downward scrolls, and it receives the last
                // confirmed report index.
                if (productAdapter != null && dy > 0) {
                    productAdapter.notifyScrollChanged(reportedPosition);
                }
                if (scrollOffset <= 40) {
                    findViewById(R.id.mine_title_layout).setVisibility(View.GONE);
                    (rootView.findViewById(R.id.plumstyle)).setBackgroundColor(Color.parseColor("#F5F5F5"));
                } else {
                    findViewById(R.id.mine_title_layout).setVisibility(View.VISIBLE);
                    (rootView.findViewById(R.id.plumstyle)).setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Two vertical staggered columns. The header and footer are added to the adapter, not to
        // this layout manager.
        StaggeredGridLayoutManager mStaggerManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mStaggerManager);
        itemDecoration = new MineGridLayoutDecoration(getContext(), true);
        recyclerView.addItemDecoration(itemDecoration);

        // This fragment is passed twice because it implements the adapter's callback interfaces.
        // The "my" string is handed through unchanged.
        productAdapter = new ProductItemAdapter(getActivity(), this, this, "my");
        recyclerView.setAdapter(productAdapter);
        // The header must be in place before the level, tools and other header widgets below are
        // bound, because they all live inside it.
        productAdapter.addHeaderView(headerView);
        productAdapter.addFooterView(footerView);
        vipView = headerView.findViewById(R.id.my_mine_vip_view);
        levelLayout = headerView.findViewById(R.id.my_level_rl);
        levelLayout2 = headerView.findViewById(R.id.my_level_rl2);
        levelBg = headerView.findViewById(R.id.my_level_bg);
        levelVipIcon = headerView.findViewById(R.id.my_level_vip_num_iv);
        currentScoreText = headerView.findViewById(R.id.my_level_vip_currentscore);
        upgradeScoreText = headerView.findViewById(R.id.my_level_vip_upgradescore);
        giftsText = headerView.findViewById(R.id.my_level_gifts_num);
        giftsText2 = headerView.findViewById(R.id.my_level_gifts_num2);
        giftsLayout = headerView.findViewById(R.id.my_level_gifts_num_ll);
        giftsLayout2 = headerView.findViewById(R.id.my_level_gifts_num_ll2);
        levelProgress = headerView.findViewById(R.id.my_level_vip_progress);
        levelDescText = headerView.findViewById(R.id.my_level_desc);
        buyerLayout = headerView.findViewById(R.id.my_mine_buy);
        sellerLayout = headerView.findViewById(R.id.my_mine_seller);
        levelIcon = headerView.findViewById(R.id.my_level_iv);
        voucherNumText = headerView.findViewById(R.id.my_num_1);
        balanceText = headerView.findViewById(R.id.my_num_2);
        redBeansText = headerView.findViewById(R.id.my_num_3);
        myDataLayout = headerView.findViewById(R.id.buyerseller_ll_mydata);
        // The three counter cells use plain, non-debounced listeners. onClick sends them to the
        // voucher, balance and red-beans links.
        headerView.findViewById(R.id.my_ll_num_1).setOnClickListener(this);
        headerView.findViewById(R.id.my_ll_num_2).setOnClickListener(this);
        headerView.findViewById(R.id.my_ll_num_3).setOnClickListener(this);
        bannerLayout = headerView.findViewById(R.id.my_mine_banner_ll);
        toolsLayout = headerView.findViewById(R.id.buyerseller_ll_all);
        toHandleBanner = headerView.findViewById(R.id.mine_to_handle);

        guessLayout = headerView.findViewById(R.id.buyerseller_guess_ll);
        guessText = headerView.findViewById(R.id.buyerseller_guess_tv);
        activityBanner = headerView.findViewById(R.id.mine_activity_banner);
        cardsImage = headerView.findViewById(R.id.mine_service_cards);
        tasksImage = headerView.findViewById(R.id.mine_service_tasks);
        cardsImage2 = headerView.findViewById(R.id.mine_service_cards2);
        tasksImage2 = headerView.findViewById(R.id.mine_service_tasks2);
        resellLayout = headerView.findViewById(R.id.buyerseller_ll_resell);
        cardsLayout = headerView.findViewById(R.id.buyerseller_ll_cards);
        // Sets a static path on CenterFragment that other code can read to know the current page.
        CenterFragment.currentPagePath = "/my/buyer";
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PlumApplication.tabposition == 4) {
            loadData();
            PageStatistics.onPageStart("我的页面");
        }

        if (LoginHelper.isLogin()) {
            if (LoginHelper.isLogin() ) {
                if (!TextUtils.isEmpty(jumpUrl)) {
                    IntentRouter.openUrl(getActivity(), jumpUrl);
                }
            }
        }
        jumpUrl = "";
    }

    /**
     * Prompts at most once per day while system notifications are off. The last prompt time is
     * kept as a millisecond string, and the default "1" marks a first run. For example, a stored
     * stamp from two days ago gives getDaysBetween a result of 2, which is at least 1, so the
     * dialog shows and the stamp is reset to now. When the dialog is already showing, only its
     * notification state is refreshed.
     */
    private void showMessageDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.updateNotificationState(NotificationUtils.isNotificationEnabled(mContext));
        } else {
            // Drops any dismissed dialog, so a new one is created only when the time check passes.
            loadingDialog = null;
            if (!NotificationUtils.isNotificationEnabled(mContext)) {
                SpHelper spHelper = new SpHelper("com.plum.message");
                long lastTime = Long.parseLong(spHelper.getString("com.plum.message", "1"));
                if (lastTime == 1) {
                    loadingDialog = new MessageDialog(mContext, "", "");
                    loadingDialog.setConfirmListener(new MessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            NotificationUtils.openNotificationSettings(mContext);
                        }
                    });
                    loadingDialog.show();
                    // Stamping after show starts the one-day wait from this prompt, whatever the
                    // user then does.
                    spHelper.putString("com.plum.message", String.valueOf(System.currentTimeMillis()));
                } else {
                    long days = TimeFormatUtils.getDaysBetween(lastTime, System.currentTimeMillis());
                    if (days >= 1) {
                        loadingDialog = new MessageDialog(mContext, "", "");
                        loadingDialog.setConfirmListener(new MessageDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                NotificationUtils.openNotificationSettings(mContext);
                            }
                        });
                        loadingDialog.show();
                        spHelper.putString("com.plum.message", String.valueOf(System.currentTimeMillis()));
                    }
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean show) {
        super.onHiddenChanged(show);
        if (show) {
            PageStatistics.onPageEnd("我的页面");
            reportExposure();
        } else {
            PageStatistics.onPageStart("我的页面");
            loadData();
        }
    }

    @Override
    public void onPause() {
        // Reports before super.onPause so that products seen up to the moment of leaving are sent.
        reportExposure();
        super.onPause();
        PageStatistics.onPageEnd("我的页面");
    }

    /**
     * Starts a full refresh. The exposure counters go back to -1 because the product list is about
     * to be replaced. The two profile requests run in parallel, and their callbacks can arrive in
     * either order. The guess list is only requested after base info succeeds. The presenter call
     * asks for a pop-up, which returns through showCommonDialog.
     */
    private void loadData() {
        //重置记录
        visiblePosition = -1;
        reportedPosition = -1;
        progressDialog.showLoading("");
        com.welmenex.retrofit.RetrofitClientManager.getApiService().myBaseInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<MineBaseInfoBean>() {
                    @Override
                    public void onSuccsess(HttpResultV2<MineBaseInfoBean> result) {
                        AppLogger.log("data:", "data:" + result);
                        progressDialog.cancel();
                        // Only success hides the reload placeholder and rebinds. A failure result
                        // only shows a toast and leaves the placeholder as it was.
                        if (result.isSuccess()) {
                            reloadTag.setVisibility(View.GONE);
                            baseInfo = result.getData();
                            bindBaseInfo();
                        }else{
                            ToastUtils.showShortToast(result.getRet_msg());
                        }
                    }

                    @Override
                    public void onFilad(NetException baseException) {
                        AppLogger.log("data:", "data:" + baseException.msg);
                        progressDialog.cancel();
                        reloadTag.setVisibility(View.VISIBLE);
                    }
                });

        com.welmenex.retrofit.RetrofitClientManager.getApiService().myPageInfosV5()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<MineUserInfoBean>() {
                    @Override
                    public void onSuccsess(HttpResultV2<MineUserInfoBean> result) {
                        AppLogger.log("data:", "data:" + result);
                        // A failed or unsuccessful user info response only logs, and the sections
                        // from the previous load stay on screen.
                        if (result.isSuccess()) {
                            userInfo = result.getData();
                            bindUserInfo();
                        }
                    }

                    @Override
                    public void onFilad(NetException baseException) {
                        AppLogger.log("data:", "data:" + baseException.msg);
                    }
                });
        presenter.loadCommonDialog();
    }

    /**
     * Renders the level card, buyer and seller blocks, to-do banner, my-data counters, banners,
     * tools and service cards from userInfo. It reads userInfo.getServices() without a null check,
     * so the response must contain services.
     */
    public void bindUserInfo() {
        //等级
        MineUserLevelsBean levels =  userInfo.getUserLevels();
        if (levels != null) {
            vipView.setVisibility(View.VISIBLE);
            // A score of exactly the text "0" selects the compact card with only the gifts line.
            // Any other value takes the full card with the progress bar.
            if (levels.getCurrentScore().equals("0")) {
                levelLayout2.setVisibility(View.VISIBLE);
                levelLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(levels.getGiftsTxt())) {
                    giftsLayout2.setVisibility(View.VISIBLE);
                    giftsText2.setText(levels.getGiftsTxt());
                } else {
                    giftsLayout2.setVisibility(View.GONE);
                }
            } else {
                levelLayout2.setVisibility(View.GONE);
                levelLayout.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(levels.getLevelIcon())) {
                    levelVipIcon.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(mContext, levelVipIcon, levels.getLevelIcon(), true);
                } else {
                    levelVipIcon.setVisibility(View.GONE);
                }
                currentScoreText.setText(levels.getCurrentScore());
                upgradeScoreText.setText("/" + levels.getUpgradeScore());
                if (!TextUtils.isEmpty(levels.getGiftsTxt())) {
                    giftsLayout.setVisibility(View.VISIBLE);
                    giftsText.setText(levels.getGiftsTxt());
                } else {
                    giftsLayout.setVisibility(View.GONE);
                }

                // The progress is current divided by upgrade, times 100, truncated to an int. For
                // example, "350" over "1000" gives 35, and "999" over "1000" gives 99.9, which
                // becomes 99. Both strings must parse as numbers.
                int progress = (int)(Double.parseDouble(levels.getCurrentScore()) / Double.parseDouble(levels.getUpgradeScore()) * 100);
                levelProgress.setProgress(progress);
                // A level description makes the card 78dp tall with the second background. Without
                // one it is 65dp with the first background.
                if (!TextUtils.isEmpty(levels.getLevelDesc())) {
                    levelDescText.setVisibility(View.VISIBLE);
                    levelDescText.setText(levels.getLevelDesc());
                    RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 78f));
                    levelLayout.setLayoutParams(llp);
                    GlideImageLoader.loadBackground(mContext, levelBg, R.mipmap.ic_mine_level_bg2);
                } else {
                    levelDescText.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 65f));
                    levelLayout.setLayoutParams(llp);
                    GlideImageLoader.loadBackground(mContext, levelBg, R.mipmap.ic_mine_level_bg);
                }
            }
            // The level link opens through openLink without a login check, unlike most entries on
            // this page.
            vipView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentRouter.openLink(mContext, levels.getLink());
                }
            }));
        } else {
            vipView.setVisibility(View.GONE);
        }
        //买家信息
        showBuyerSeller(buyerLayout, userInfo.getBuyer());
        //卖家信息
        showBuyerSeller(sellerLayout, userInfo.getSeller());
        //待办
        bindToHandle();
        //我的数据
        if (userInfo!=null && userInfo.getMyData() != null) {
            bindMyData(userInfo.getMyData().getItems());
        }
        //我的数据banner
        bindBanners();
        //我的工具
        ArrayList<MineServicesToolBean> tools = userInfo.getServices().getTools();
        if (tools != null) {
            bindTools(tools, 4);
        }
        //卖闲置
        if (userInfo.getServices().getResell() != null && userInfo.getServices().getResell().getItems().size() > 0) {
            resellLayout.setVisibility(View.VISIBLE);
            cardsLayout.setVisibility(View.GONE);
            setBanner(userInfo.getServices().getResell().getItems());
            // Each card is half the screen width after 33dp, which is the 24dp horizontal inset
            // used elsewhere plus one 9dp gap, and its height is the width divided by 1.71. For
            // example, on a 1080 px screen at density 3, (1080 - 99) / 2 = 490 wide and 490 / 1.71
            // = 286 high after truncation.
            int width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 33f)) / 2;
            int height = (int) (width / 1.71);
            LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(width, height);
            LinearLayout.LayoutParams taskLayoutParams = new LinearLayout.LayoutParams(width, height);
            cardLayoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(mContext, 9f));
            cardsImage.setLayoutParams(cardLayoutParams);
            tasksImage.setLayoutParams(taskLayoutParams);
            bindServiceCards(cardsImage, tasksImage);
        } else {
            resellLayout.setVisibility(View.GONE);
            cardsLayout.setVisibility(View.VISIBLE);
            //服务卡、任务卡
            int width = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 33f)) / 2;
            int height = (int) (width / 1.71);
            LinearLayout.LayoutParams cardLayoutParams = new LinearLayout.LayoutParams(width, height);
            LinearLayout.LayoutParams taskLayoutParams = new LinearLayout.LayoutParams(width, height);
            cardLayoutParams.setMargins(0, 0, DensityUtils.dp2px(mContext, 9f), 0);
            cardsImage2.setLayoutParams(cardLayoutParams);
            tasksImage2.setLayoutParams(taskLayoutParams);
            bindServiceCards(cardsImage2, tasksImage2);
        }
    }

    /**
     * Hides the to-do banner when the section is missing or its item list is null or empty.
     * Otherwise it hands the whole list to the banner.
     */
    private void bindToHandle() {
        if (userInfo.getTohandle() != null) {
            ArrayList<MineToHandleItemBean> toHandleList = userInfo.getTohandle().getItems();
            if (toHandleList != null && toHandleList.size() > 0) {
                toHandleBanner.setVisibility(View.VISIBLE);
                toHandleBanner.setData(toHandleList);
            } else {
                toHandleBanner.setVisibility(View.GONE);
            }
        } else {
            toHandleBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the banner row from scratch on each bind. The n images share the screen width minus
     * 24dp and minus n-1 gaps of 9dp. For example, at 1080 px and density 3 with 3 banners, (1080
     * - 72 - 54) / 3 = 318 px each. The last image gets no right margin.
     */
    private void bindBanners() {

        bannerLayout.removeAllViews();
        if (userInfo.getMyData() != null && userInfo.getMyData().getBanners() != null && userInfo.getMyData().getBanners().size() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            bannerLayout.setVisibility(View.VISIBLE);

            int w = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 24f) - DensityUtils.dp2px(mContext, 9f) * (userInfo.getMyData().getBanners().size() - 1)) / userInfo.getMyData().getBanners().size();
            for (int i = 0; i < userInfo.getMyData().getBanners().size(); i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i != userInfo.getMyData().getBanners().size() - 1) {
                    llp.setMargins(0, 0, DensityUtils.dp2px(mContext, 9f), 0);
                }
                imageView.setLayoutParams(llp);
                // The click captures only the index and looks the banner up in userInfo at click
                // time, so after a reload it indexes the newest banner list.
                final int finalI = i;
                imageView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentRouter.openLink(mContext, userInfo.getMyData().getBanners().get(finalI).getLink());
                    }
                }));
                GlideImageLoader.loadImage(mContext, imageView, userInfo.getMyData().getBanners().get(i).getImg());
                bannerLayout.addView(imageView);
            }
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the resell items to the auto-scrolling activity banner.
     */
    private void setBanner(ArrayList<MineServicesItemsBean> list) {
        activityBanner.setDataCommit(list);
    }

    /**
     * Each card is shown only when its section exists and has a non-empty image. Otherwise it is
     * hidden. Links are read from userInfo when clicked and open without a login check.
     */
    private void bindServiceCards(ImageView cardsImage, ImageView tasksImage) {
        if (userInfo.getServices().getCards() != null && !TextUtils.isEmpty(userInfo.getServices().getCards().getImg())) {
            cardsImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mContext, cardsImage, userInfo.getServices().getCards().getImg(), true);
            cardsImage.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentRouter.openLink(mContext, userInfo.getServices().getCards().getLink());
                }
            }));
        } else {
            cardsImage.setVisibility(View.GONE);
        }

        if (userInfo.getServices().getTasks() != null && !TextUtils.isEmpty(userInfo.getServices().getTasks().getImg())) {
            tasksImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mContext, tasksImage, userInfo.getServices().getTasks().getImg(), true);
            tasksImage.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentRouter.openLink(mContext, userInfo.getServices().getTasks().getLink());
                }
            }));
        } else {
            tasksImage.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the target before starting the login route, so onActivityResult or onResume can open
     * it afterwards. An empty url means nothing is opened after login.
     */
    public void loginThenJump(String url) {
        jumpUrl = url;
        LoginHelper.startLogin(getActivity(), RouteConstants.LOGIN, null);
    }

    /**
     * The times value is appended to the guess-you-like base URL. A successful response with
     * products stores sid and vfm, shows the section and replaces the list. A successful but empty
     * response changes nothing. An unsuccessful result hides the section, and a network failure
     * only logs.
     */
    private void loadGuessYouLike(String times) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().productOtherSugesstion(ApiUrls.GUESS_YOU_LIKE + times)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ProductInfoSugesstionBean>() {
                    @Override
                    public void onSuccsess(HttpResult<ProductInfoSugesstionBean> result) {
                        AppLogger.log("data:", "data:" + result);
                        if (result.isSuccess()) {
                            if (result.getData().getModels().size() > 0) {
                                sid = result.getData().getSid();
                                vfm = result.getData().getVfm();
                                showGuessSection(true, baseInfo.getRecommend());
                                productList = result.getData().getModels();
                                showGuessList();
                            }
                        } else {
                            showGuessSection(false, baseInfo.getRecommend());
                        }
                    }

                    @Override
                    public void onFilad(NetException baseException) {
                        AppLogger.log("data:", "data:" + baseException.msg);
                    }
                });
    }

    /**
     * When the section is shown, the title depends on the recommend flag: "猜你喜欢" when it is true,
     * "大家都在看" otherwise. When it is hidden, the title is left unchanged.
     */
    public void showGuessSection(boolean show, boolean recommend) {
        if (show) {
            guessLayout.setVisibility(View.VISIBLE);
            if (recommend && guessText != null) {
                guessText.setText("猜你喜欢");
            } else {
                guessText.setText("大家都在看");
            }
        } else {
            guessLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the adapter before setting the new list, then adds the footer again and passes the
     * tracking values, so each product click and exposure carries the current vfm and sid.
     */
    private void showGuessList() {

        productAdapter.clearData();
        if (productList != null) {
            //展示列表
            productAdapter.setData(productList);
            productAdapter.notifyDataSetChanged();
            productAdapter.addFooterView(footerView);
            productAdapter.setTrackingInfo(vfm, sid);
        }
    }

    /**
     * Posts the whole HttpResult over EventBus whether or not it succeeded. Subscribers elsewhere
     * decide what to do with the count. Failures are only logged.
     */
    private void loadCartCount() {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().cart_count("2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ProductinfoCartCountBean>() {
                    @Override
                    public void onSuccsess(HttpResult<ProductinfoCartCountBean> result) {
                        AppLogger.log("data:", "data:" + result);
                        EventBusUtils.post(result);
                    }

                    @Override
                    public void onFilad(NetException baseException) {
                        AppLogger.log("data:", "data:" + baseException.msg);
                    }
                });
    }

    @Override
    public void onClick(View view) {

        // Entries that need login either open their link right away or go through loginThenJump.
        // The sign entry opens without a login check.
        switch (view.getId()) {
            case R.id.my_message:
            case R.id.my_message_top:
                if (LoginHelper.isLogin()) {
                    IntentRouter.openUrl(getActivity(), messageUrl);
                    // The unread dots are hidden locally at once. The next base info load sets
                    // them again from the server flag.
                    messagePoint.setVisibility(View.GONE);
                    messagePointTop.setVisibility(View.GONE);
                } else {
                    loginThenJump(messageUrl);
                }
                break;
            case R.id.my_iv_sign:
            case R.id.my_iv_sign_top:
                IntentRouter.openUrl(getActivity(), signLink);
                break;
            case R.id.my_ll_num_1:
                if (LoginHelper.isLogin()) {
                    IntentRouter.openUrl(getActivity(), voucherLink);
                } else {
                    loginThenJump(voucherLink);
                }
                break;
            case R.id.my_ll_num_2:
                if (LoginHelper.isLogin()) {
                    IntentRouter.openUrl(getActivity(), balanceLink);
                } else {
                    loginThenJump(balanceLink);
                }
                break;
            case R.id.my_ll_num_3:
                if (LoginHelper.isLogin()) {
                    IntentRouter.openUrl(getActivity(), redBeansLink);
                } else {
                    loginThenJump(redBeansLink);
                }
                break;
            case R.id.my_rl_headbg:
            case R.id.my_tv_guide:
                // The seller center click is tracked before the login check. A user who is not
                // logged in gets a plain login with no pending link.
                PageStatistics.trackSellerCenterClick();
                if (LoginHelper.isLogin()) {
                    IntentRouter.openUrl(getActivity(), sellerCenterLink);
                } else {
                    loginThenJump("");
                }
                break;
            case R.id.tv_reload_1:
                loadData();
                break;
        }
    }

    /**
     * Records the tracking event first, then adds the item with the sid from the last guess
     * response. On success the cart count is refreshed, and that count reaches other screens
     * through EventBus.
     */
    @Override
    public void ClickAddCart(String id, String type) {
        PageStatistics.trackAddCart(getActivity(), id, type);
        RetrofitClient.getApiService().addCart(id, "2", "list", sid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        AppLogger.log("data:", "data:" + result);
                        if (result.isSuccess()) {
                            loadCartCount();
                            ToastUtils.showShortToast("加入购物袋成功");
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFilad(NetException baseException) {
                        AppLogger.log("data:", "data:" + baseException.msg);
                    }
                });
    }

    /**
     * Keeps only the largest visible index, so scrolling back up never lowers it. For example,
     * callbacks with 3, 7 and 5 leave 7.
     */
    @Override
    public void onItemVisibility(int position) {
        //保存最大值即可
        visiblePosition = position <= visiblePosition ? visiblePosition : position;
        AppLogger.e("record===visiblePosition====" + visiblePosition);
    }

    /**
     * visiblePosition 大于 reportedPosition 时才上报
     */
    private void reportExposure() {
        AppLogger.e("record===visiblePosition====" + visiblePosition);
        AppLogger.e("record===reportedPosition====" + reportedPosition);
        // Copies the value into a local so that the success callback records the range that was
        // actually sent, even if more items become visible while the request is running.
        int position = visiblePosition;
        if (productList != null && position != -1 && position > reportedPosition) {
            JSONObject params = new JSONObject();
            JSONArray itemAction = new JSONArray();
            for (int i = 0; i < productList.size(); i++) {
                if (i <= reportedPosition || i > position) {
                    continue;
                }
                ProductListBean productListBean = productList.get(i);
                JSONObject item = new JSONObject();
                item.put("id", productListBean.getId());
                item.put("status", productListBean.getStatus());
                item.put("position", i);
                itemAction.add(item);
            }
            params.put("source", ReportSourceUtils.from(ScreenUtils.getCurrentPage()).getSource());
            params.put("vfm", vfm);
            params.put("item_action", itemAction);
            params.put("sid", sid);
            // Both the request and its callback run on the io scheduler, so reportedPosition is
            // updated off the main thread.
            com.welmenex.retrofit.RetrofitClientManager.getReportApi().recordLog(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new ResultSub<String>() {
                        @Override
                        public void onSuccsess(HttpResult<String> result) {
                            AppLogger.log("data:", "data:" + result);
                            if (result.isSuccess()) {
                                // The confirmed index moves forward only on success, so a failed
                                // report is sent again in full on the next pause or hide.
                                reportedPosition = position;
                            }
                        }

                        @Override
                        public void onFilad(NetException baseException) {
                            AppLogger.log("data:", "data:" + baseException.msg);
                        }
                    });
        }
    }

    /**
     * On success the adapter switches the given view to its collected state. Failures only log,
     * and the view keeps its old state.
     */
    @Override
    public void AddListCollection(String id, String type, String list, View vis) {
        RetrofitClient.getApiService().addCollection(id, "2", type, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ArrayList<String>>() {
                    @Override
                    public void onSuccsess(HttpResult<ArrayList<String>> result) {
                        AppLogger.log("data:", "data:" + result);
                        if (result.isSuccess()) {
                            productAdapter.showCollected(vis);
                        }
                    }

                    @Override
                    public void onFilad(NetException baseException) {
                        AppLogger.log("data:", "data:" + baseException.msg);
                    }
                });
    }

    /**
     * Mirrors AddListCollection through the wishlist delete call. On success the view switches
     * back to its uncollected state.
     */
    @Override
    public void DelListCollection(String id, String type, String list, View vis) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().wishlistDelete(id, "2", type, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        AppLogger.log("data:", "data:" + result);
                        if (result.isSuccess()) {
                            productAdapter.showUncollected(vis);
                        }
                    }

                    @Override
                    public void onFilad(NetException baseException) {
                        AppLogger.log("data:", "data:" + baseException.msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (LoginHelper.isLogin()) {
            if (!TextUtils.isEmpty(jumpUrl)) {
                IntentRouter.openUrl(getActivity(), jumpUrl);
                jumpUrl = "";
            }
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    private void setScrollerDuration(MyViewPager viewPager, int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ViewPagerScroller viewPagerScroller = new ViewPagerScroller(viewPager.getContext(), new AccelerateInterpolator());
            field.set(viewPager, viewPagerScroller);
            viewPagerScroller.setScrollDuration(duration);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {

        }
    }

    @Override
    public void showCommonDialog(CommonDialogBean dialogBean) {
        if (TextUtils.equals(dialogBean.getPop_type(), "3")) {
            //绑定手机号
            SpHelper spHelper = new SpHelper("com.plum.bindphone");
            long lastTime = Long.parseLong(spHelper.getString("com.plum.bindphone", "1"));
            if (lastTime == 1) {
                bindPhoneDialog = new CommonDialog(getActivity(),
                        new CommonDialogBean("3", "未绑定手机号",
                                "建议绑定，以免错过重要商品、订单、活动信息。", "去绑定", "取消"), new CommonDialog.ActionListener() {
                    @Override
                    public void confirm() {
                        // Confirm starts the bind-phone route. The notification prompt only
                        // follows the cancel path.
                        LoginHelper.startLogin(getActivity(), RouteConstants.BIND_PHONE, null);
                    }

                    @Override
                    public void cancel() {
                        bindPhoneDialog.dismiss();
                        showMessageDialog();
                    }
                });
                bindPhoneDialog.show();
                spHelper.putString("com.plum.bindphone", String.valueOf(System.currentTimeMillis()));

            } else {
                long days = TimeFormatUtils.getDaysBetween(lastTime, System.currentTimeMillis());
                if (days >= 1) {
                    bindPhoneDialog = new CommonDialog(getActivity(),
                            new CommonDialogBean("3", "未绑定手机号",
                                    "建议绑定，以免错过重要商品、订单、活动信息。", "去绑定", "取消"), new CommonDialog.ActionListener() {
                        @Override
                        public void confirm() {
                            LoginHelper.startLogin(getActivity(), RouteConstants.BIND_PHONE, null);
                        }

                        @Override
                        public void cancel() {
                            bindPhoneDialog.dismiss();
                            showMessageDialog();
                        }
                    });
                    bindPhoneDialog.show();
                    spHelper.putString("com.plum.bindphone", String.valueOf(System.currentTimeMillis()));
                }
            }

        } else {
            bindPhoneDialog = new CommonDialog(getActivity(), dialogBean, null);
            bindPhoneDialog.show();
        }
    }

    public void setPresenter(MineContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        if (toHandleBanner != null) {
            toHandleBanner.stopTimer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers so that this fragment's @Subscribe methods receive events while it is started.
        EventBusUtils.register(this);
    }

    @Subscribe
    public void unreadEvent(EventUnread eventUnread) {
    }

    /**
     * 绑定基本数据
     */
    private void bindBaseInfo() {
        MineUserBean mineBean = baseInfo.getUser();
        if (mineBean != null) {
            signLink = mineBean.getLink();//得到我的页面中的签到链接
            helpLink = mineBean.getHelpLink();
            messageUrl = mineBean.getMessageUrl();
            if (mineBean.getMessagePoint() == 1) {
                messagePoint.setVisibility(View.VISIBLE);
                messagePointTop.setVisibility(View.VISIBLE);
            } else {
                messagePoint.setVisibility(View.GONE);
                messagePointTop.setVisibility(View.GONE);
            }

            sellerCenterLink = mineBean.getSellerCenterLink();//我的页面卖家中心连接
            voucherLink = mineBean.getVoucherLink();
            balanceLink = mineBean.getBalanceLink();
            redBeansLink = mineBean.getRedBeansLink();
            // Adds the push flag with the right separator. For example, ".../sign?a=1" becomes
            // ".../sign?a=1&isOpenPush=true", and ".../sign" becomes ".../sign?isOpenPush=false".
            // Because signLink is reassigned from the bean first, the flag is never added twice.
            if (signLink.contains("?")){
                signLink += "&isOpenPush=" + String.valueOf(NotificationUtils.isNotificationEnabled(getContext()));
            } else {
                signLink += "?isOpenPush=" + String.valueOf(NotificationUtils.isNotificationEnabled(getContext()));
            }
            // A user who is not logged in sees the default avatar and the "点击登录" prompt, and the
            // level icon stays hidden even when level data is present.
            if(!LoginHelper.isLogin()){
                GlideImageLoader.loadImage(mContext, headImage, R.mipmap.my_head_default);
                levelIcon.setVisibility(View.GONE);
                nameText.setText("点击登录");
            }else {
                GlideImageLoader.loadImage(mContext, mineBean.getHead(), headImage, R.mipmap.my_head_default);
                nameText.setText(mineBean.getName());
                if(baseInfo.getUserLevels()!=null && !TextUtils.isEmpty(baseInfo.getUserLevels().getLevelIcon())) {
                    levelIcon.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(mContext, levelIcon, baseInfo.getUserLevels().getLevelIcon(), true);
                }else{
                    levelIcon.setVisibility(View.GONE);
                }
            }
            voucherNumText.setText(baseInfo.getUser().getVoucherNum());
            balanceText.setText(baseInfo.getUser().getBalance());
            redBeansText.setText(baseInfo.getUser().getRedBeans());
            if (! TextUtils.isEmpty(mineBean.getGuideDesc())) {//指导描述
                guideText.setVisibility(View.VISIBLE);
                guideText.setText(mineBean.getGuideDesc());
            }else {
                guideText.setVisibility(View.GONE);
            }

            // An empty message URL hides both the header and title bar message buttons, so an
            // empty link can never be opened from them.
            if (!TextUtils.isEmpty(messageUrl)){
                headerView.findViewById(R.id.my_message).setVisibility(View.VISIBLE);
                findViewById(R.id.my_message_top).setVisibility(View.VISIBLE);
            }else {
                headerView.findViewById(R.id.my_message).setVisibility(View.GONE);
                findViewById(R.id.my_message_top).setVisibility(View.GONE);
            }
        }

        // The guess list is requested only when the user section exists, so a missing user section
        // also leaves the products from the previous load on screen.
        if (mineBean != null) {
            loadGuessYouLike(mineBean.getGuessYouLike());
        }

    }

    /**
     * 绑定买家 卖家数据
     *
     * @param all  整个布局
     * @param bean 买家/卖家数据
     */
    private void showBuyerSeller(LinearLayout all, MineBuyerSellerBean bean) {
        all.removeAllViews();
        View moreView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_buy, null);
        ImageView arrowView = moreView.findViewById(R.id.mine_buyseller_right);
        TextView titleText = moreView.findViewById(R.id.mine_buyseller_name);
        titleText.setText(bean.getTitle());
        LinearLayout item1Layout = moreView.findViewById(R.id.mine_buyseller_tab1);
        LinearLayout item2Layout = moreView.findViewById(R.id.mine_buyseller_tab2);

        if (!TextUtils.isEmpty(bean.getLink())) {
            arrowView.setVisibility(View.VISIBLE);
            arrowView.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (LoginHelper.isLogin()) {
                        IntentRouter.openLink(mContext, bean.getLink());
                    } else {
                        loginThenJump(bean.getLink());
                    }
                }
            }));
        } else {
            arrowView.setVisibility(View.GONE);
        }
        if (bean.getItems() != null && bean.getItems().size() > 0) {
            showBuyerSellerItem(item1Layout, bean.getItems().get(0));
        }
        if (bean.getItems() != null && bean.getItems().size() > 1) {
            showBuyerSellerItem(item2Layout, bean.getItems().get(1));
        }
        all.addView(moreView);
    }

    /**
     * 绑定买家 卖家数据
     *
     * @param item 买家/卖家数据
     */
    private void showBuyerSellerItem(LinearLayout all, MineBuyerSellerItemBean item) {
        all.removeAllViews();
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row_item, null);
        ImageView iconImg = itemView.findViewById(R.id.my_tab_row_pic);
        TextView nameText = itemView.findViewById(R.id.my_tab_row_tv);
        ImageView msgImg = itemView.findViewById(R.id.my_tab_row_redicon);
        TextView msgText = itemView.findViewById(R.id.my_tab_row_num);

        GlideImageLoader.loadImage(mContext, iconImg, item.getImg(), true);
        nameText.setText(item.getName());
        if (!TextUtils.isEmpty(item.getIconImg())) {
            msgImg.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(mContext, msgImg, item.getIconImg(), true);
        } else {
            msgImg.setVisibility(View.INVISIBLE);
            if (item.getNum() != 0) {
                msgText.setVisibility(View.VISIBLE);
                msgText.setText(String.valueOf(item.getNum()));
                if (item.getNum() <= 9) {
                    msgText.setBackgroundResource(R.mipmap.my_pic_red_num1);
                } else if (item.getNum() <= 99) {
                    msgText.setBackgroundResource(R.mipmap.my_pic_red_num2);
                } else {
                    msgText.setText("99+");
                    msgText.setBackgroundResource(R.mipmap.my_pic_red_num3);
                }
            } else {
                msgText.setVisibility(View.INVISIBLE);
            }
        }
        itemView.findViewById(R.id.my_tab_row_item_all).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only items flagged as needing login go through loginThenJump. The rest open
                // directly.
                if (item.isLoginRequired()) {
                    if (LoginHelper.isLogin()) {
                        IntentRouter.openUrl(getActivity(), item.getLink());
                    } else {
                        loginThenJump(item.getLink());
                    }
                } else {

                    IntentRouter.openUrl(getActivity(), item.getLink());
                }
            }
        }));
        all.addView(itemView);
    }

    /**
     * 绑定我的数据
     */
    private void bindMyData(ArrayList<MineMyDataItemsBean> myDataItems) {
        myDataLayout.removeAllViews();

        if (myDataItems != null && myDataItems.size() > 0) {
            for (int i = 0; i < myDataItems.size(); i++) {
                final MineMyDataItemsBean data = myDataItems.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_my_account, myDataLayout, false);
                RelativeLayout layout = view.findViewById(R.id.my_account_rl);
                int w = (DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 24f)) / 4;
                layout.setLayoutParams(new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT));
                PriceTextView2 numTv = view.findViewById(R.id.my_account_num);
                PriceTextView msgNumTv = view.findViewById(R.id.my_account_num_msg);
                TextView nameTv = view.findViewById(R.id.my_account_name);
                ImageView pointImg = view.findViewById(R.id.my_account_point);
                numTv.setText(data.getNum());
                nameTv.setText(data.getTitle());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isLoginRequired()) {
                            if (LoginHelper.isLogin()) {
                                IntentRouter.openUrl(getActivity(), data.getLink());
                            } else {
                                loginThenJump(data.getLink());
                            }
                        } else {
                            IntentRouter.openUrl(getActivity(), data.getLink());
                        }
                    }
                });
                // The message count and dot views in each cell are always hidden here.
                msgNumTv.setVisibility(View.GONE);
                pointImg.setVisibility(View.GONE);

                myDataLayout.addView(view);
            }
        }
    }

    /**
     * 绑定我的工具数据
     *
     * @param tools
     * @param columnNum
     */
    public void bindTools(final ArrayList<MineServicesToolBean> tools, int columnNum) {
        toolsLayout.removeAllViews();
        if (tools != null) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab, null);
            TableLayout table = view.findViewById(R.id.my_tab_pub);


            float total = tools.size();
            float column = (float) columnNum;
            int row = (int) Math.ceil((total / column));//ceil 小数加1
            if (tools.size() > 0 && row == 0) { //补足行数
                row++;
            }
            for (int i = 0; i < row; i++) {
                View tabRow = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row, table, false);
                TableRow rw = tabRow.findViewById(R.id.my_tab_row);
                rw.setWeightSum(column); // 一行多少列，每列是均匀的
                table.addView(tabRow);
                for (int j = 0; j < columnNum; j++) {
                    // Maps the row and column to a flat index. Slots past the end of the list are
                    // skipped, so the last row may be partly filled.
                    final int index = i * columnNum + j;
                    if (index < tools.size()) {
                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.fm_my_tab_row_item, rw, false);// 捆绑每行的每列
                        ImageView iconImg = itemView.findViewById(R.id.my_tab_row_pic);
                        GlideImageLoader.loadImage(mContext, iconImg, tools.get(index).getImg(), true);
                        TextView nameText = itemView.findViewById(R.id.my_tab_row_tv);
                        TextView msgText = itemView.findViewById(R.id.my_tab_row_num);
                        ImageView msgImg = itemView.findViewById(R.id.my_tab_row_redicon);
                        RelativeLayout itemLayout = itemView.findViewById(R.id.my_tab_row_item_all);
                        // Each item width is the screen width minus the 24dp inset, divided by the
                        // column count. The row's weight sum is set to the same count.
                        itemLayout.getLayoutParams().width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(mContext, 24f)) / columnNum; //设置每个item均摊后的宽度
                        nameText.setText(tools.get(index).getTitle());

                        itemView.findViewById(R.id.my_tab_row_item_all).setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Every tool click is login-gated, unlike buyer and seller items,
                                // which check their own flag.
                                if (LoginHelper.isLogin()) {
                                    IntentRouter.openUrl(getActivity(), tools.get(index).getLink());
                                } else {
                                    loginThenJump(tools.get(index).getLink());
                                }
                            }
                        }));
                        rw.addView(itemView);
                    }
                }
            }
            toolsLayout.addView(view);
        }
    }
}
