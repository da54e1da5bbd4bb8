package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.draw.SearchDrawAdapter;
import com.welmenex.androidapp.adapter.search.draw.SearchDrawMoreAdapter1;
import com.welmenex.androidapp.adapter.search.draw.brand.SearchDrawMoreAdapter2;
import com.welmenex.androidapp.adapter.search.draw.type.SearchDrawMoreAdapter3;
import com.welmenex.androidapp.adapter.search.horizontal.SearchHAdapter;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.BrandBean;
import com.welmenex.androidapp.bean.CompleteNewTaskBean;
import com.welmenex.androidapp.bean.EventCloseSearchActivity;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.MiniAppBean;
import com.welmenex.androidapp.bean.NewFloatBean;
import com.welmenex.androidapp.bean.NewTaskTipBean;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductInfoTimeBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductListGuessLikeHeaderBean;
import com.welmenex.androidapp.bean.ProductinfoWechatBean;
import com.welmenex.androidapp.bean.SearchCheckEventBean;
import com.welmenex.androidapp.bean.SearchFilterDeletableItem;
import com.welmenex.androidapp.bean.SearchFilterItemBean;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean1;
import com.welmenex.androidapp.bean.SearchFilterItemChildBean2;
import com.welmenex.androidapp.bean.SearchFilterReportUtil;
import com.welmenex.androidapp.bean.SearchIndexBean;
import com.welmenex.androidapp.bean.SearchReportCacheBean;
import com.welmenex.androidapp.bean.SearchResultFinishEvent;
import com.welmenex.androidapp.bean.SearchResultPopBannerBean;
import com.welmenex.androidapp.bean.SearchResultPopBannerTimeBean;
import com.welmenex.androidapp.bean.SearchSeriesTipBean;
import com.welmenex.androidapp.bean.WantSellBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.search.SearchChangeWordStrategyBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.bean.search.adapter.SearchDrawAllTypeTitleAdapterBean;
import com.welmenex.androidapp.dialog.SocketPopDialog;
import com.welmenex.androidapp.filter.FilterItemEvent;
import com.welmenex.androidapp.filter.FilterItemInfo;
import com.welmenex.androidapp.filter.VerticalItemClickEvent;
import com.welmenex.androidapp.module.common.SharedSingletonModel;
import com.welmenex.androidapp.module.h5.search.SearchView;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapterB;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.search.contract.SearchContract;
import com.welmenex.androidapp.search.presenter.ProductActionPresenterImpl;
import com.welmenex.androidapp.search.filter.SearchFilterHelper;
import com.welmenex.androidapp.search.filter.SearchFilterHelper2;
import com.welmenex.androidapp.search.filter.SearchFilterManager;
import com.welmenex.androidapp.search.filter.SearchFilterSelectionSync;
import com.welmenex.androidapp.search.filter.SearchFilterSyncHelper;
import com.welmenex.androidapp.socket.SocketPopCache;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.FileNameUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.KeyboardUtils;
import com.welmenex.androidapp.utils.KeyboardVisibilityObserver;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.animal.HideViewAnimator;
import com.welmenex.androidapp.utils.base.BaseActivity;
import com.welmenex.androidapp.utils.base.MyBaseActivity;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.handler.listener.SearchStateListener;
import com.welmenex.androidapp.utils.handler.activity.FilterHandler;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.PriceTextView2;
import com.welmenex.androidapp.view.filter.FilterCoordinatorLayout;
import com.welmenex.androidapp.view.filter.FilterPopupView;
import com.welmenex.androidapp.view.list.MaxHeightRecyclerView;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.welmenex.androidapp.view.sidebar.AbcIndexView;
import com.welmenex.androidapp.view.sidebar.SearchHintSideBar;
import com.welmenex.androidapp.wxapi.WeChatApiManager;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.bean.LiveRoomBean;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.live.bean.LiveUserBean;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.ralsavex.welmenex.module.widget.layout.HblDraggableLayout;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.schedulers.Schedulers;

/**
 * 搜索结果页
 */
@SuppressLint("NonConstantResourceId")
public class SearchResultActivityB extends MyBaseActivity
        implements SearchStateListener, SearchHAdapter.ItemClickListener, SearchContract.Views.NewTaskView,
        SearchVAdapter.CheckChangedListener {

    @BindView(R.id.et_search_text)
    EditText editSearch;
    @BindView(R.id.sv_input)
    SearchView svInput;
    @BindView(R.id.tv_search_draw_reset)
    TextView tvSearchDrawReset;
    @BindView(R.id.tv_search_draw_confirm)
    TextView tvSearchDrawConfirm;

    @BindView(R.id.rv_search_h)
    RecyclerView rvSearchH;
    @BindView(R.id.rv_search_info)
    RecyclerView rvSearchResult;
    @BindView(R.id.noDataView)
    SearchResultNoDataView noDataView;

    @BindView(R.id.rv_search_draw)
    RecyclerView rvSearchDraw;
    @BindView(R.id.tv_reload_1)
    Button tv_reload;
    @BindView(R.id.h5_reload)
    View reloadTag;
    @BindView(R.id.rg_search_condition)
    View vSearchCondition;

    @BindView(R.id.seriesView)
    SearchSeriesView seriesView;

    @BindView(R.id.radio_search_all)
    RadioButton sortDefault;
    @BindView(R.id.radio_search_price)
    TextView sortPrice;
    @BindView(R.id.radio_search_new)
    RadioButton sortNew;
    @BindView(R.id.radio_search_screen)
    LinearLayout searchMore;

    @BindView(R.id.verticalHintSideBar)
    SearchHintSideBar verticalHintSideBar;
    @BindView(R.id.rv_search_draw_other)
    RecyclerView rvSearchDrawOther;
    @BindView(R.id.catebrand_hintSideBar)
    SearchHintSideBar hintSideBar;
    @BindView(R.id.verticalRecyclerview)
    MaxHeightRecyclerView rvSearchV;
    @BindView(R.id.rl_search_info)
    RelativeLayout rlSearchInfo;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearch;

    @BindView(R.id.radio_search_screen_icon)
    ImageView searchMoreIcon;
    @BindView(R.id.radio_search_screen_text)
    TextView searchMoreText;

    @BindView(R.id.v_visibile_black)
    View vBlack;
    @BindView(R.id.left_search)
    ImageView imSearchBack;

    @BindView(R.id.tv_search_reset)
    TextView tvSearchReset;
    @BindView(R.id.tv_search_confirm)
    TextView tvSearchConfirm;

    @BindView(R.id.vFixedLayout)
    View vToolbarLayout;
    @BindView(R.id.vFilterPopup)
    FilterPopupView vFilterPopup;
    @BindView(R.id.vWantSellView)
    SearchResultWantSellView vWantBuyView;

    /**
     * Vertical-panel check events not yet applied. The confirm button commits and clears them;
     * verticalAnimal(2) replays each one as a reversed click and then clears them when the panel
     * closes without confirming.
     */
    final List<SearchCheckEventBean> pendingCheckEvents = new ArrayList<>();

    /**
     * Set by requestSearchInternal once filters have been loaded, so that the next page-1 response
     * resyncs the filter lists in onSearchListData; that resync clears it again.
     */
    boolean filtersInitialized = false;

    @Override
    public BaseActivity getInstance() {
        return this;
    }

    @Override
    protected int getViewID() {
        return R.layout.layout_search_result_info_b;
    }

    @BindView(R.id.app_bar_search)
    AppBarLayout appBarLayout;

    @BindView(R.id.search_banner_live_layout)
    RelativeLayout bannerLiveLayout;
    @BindView(R.id.search_banner_live_bg)
    ImageView bannerLiveIvBg;
    @BindView(R.id.search_banner_live_user_logo1)
    ImageView bannerLiveImage1;
    @BindView(R.id.search_banner_live_user_logo2)
    ImageView bannerLiveImage2;
    @BindView(R.id.search_banner_live_user_name)
    TextView bannerLiveName;
    @BindView(R.id.search_banner_live_title)
    TextView bannerLiveTitle;
    @BindView(R.id.search_banner_livelist_item_statuslayout)
    LinearLayout statusLayout;
    @BindView(R.id.search_banner_livelist_item_statusicon)
    ImageView statusIcon;
    @BindView(R.id.search_banner_livelist_item_statustext)
    TextView statusText;
    @BindView(R.id.search_banner_live_number)
    TextView bannerLiveNumber;

    @BindView(R.id.search_banner_brand_layout)
    RelativeLayout bannerBrandLayout;
    @BindView(R.id.search_banner_brand_back)
    ImageView bannerBrandBack;
    @BindView(R.id.search_banner_brand_img)
    ImageView bannerBrandLogo;
    @BindView(R.id.search_banner_brand_name)
    TextView bannerBrandName;
    @BindView(R.id.brand_fans)
    TextView brandFans;
    @BindView(R.id.brand_product_num)
    TextView brandProNum;

    @BindView(R.id.search_result_productinfo_wx)
    HblDraggableLayout iv_wx;
    @BindView(R.id.search_result_productinfo_top)
    ImageView iv_top;

    @BindView(R.id.float_banner)
    ImageView floatBanner;
    @BindView(R.id.float_banner2)
    ImageView floatBanner2;
    @BindView(R.id.float_banner_layout3)
    RelativeLayout floatBannerLayout3;
    @BindView(R.id.float_banner3)
    ImageView floatBanner3;
    @BindView(R.id.float_banner3_close)
    ImageView floatBanner3Close;
    @BindView(R.id.float_time_layout)
    LinearLayout floatTimeLayout;
    @BindView(R.id.float_time_num)
    TextView floatNum;
    @BindView(R.id.float_time_type)
    TextView floatType;
    @BindView(R.id.float_time_time)
    TextView floatTimeTime;

    @BindView(R.id.ivAura)
    ImageView ivAura;

    @BindView(R.id.new_task_tip_layout)
    RelativeLayout newTaskTipLayout;
    @BindView(R.id.new_task_tip_close)
    ImageView newTaskTipClose;
    @BindView(R.id.new_task_tip_receive)
    ImageView newTaskTipReceive;
    @BindView(R.id.new_task_tip_text)
    TextView newTaskTipText;

    @BindView(R.id.cl_search)
    FilterCoordinatorLayout clSearch;

    /**
     * Countdown for the reward time strip shown after a pop banner reward is received; onDestroy
     * cancels it and drops the reference.
     */
    TimeCount timeLayoutTimer;
    /**
     * Countdown behind the float prompt that has no button; onDestroy cancels it, calls its
     * onFinish and drops the reference.
     */
    TimeCount floatBannerTimer;
    /**
     * Shared by the top, bottom and middle pop banners: a click sets it, and the delayed hide
     * steps skip their work while it is set, so a clicked banner stays up until the receive result
     * dismisses it.
     */
    boolean bannerClicked;
    /**
     * Which pop banner is showing, set by showPopBannerByPosition: 0 top, 1 bottom, 2 middle. The
     * receive success and failure callbacks read it to know which view to dismiss.
     */
    int popPosition;

    SearchHeaderAdapter headerAdapter;
    SocketPopDialog socketPopup;
    RecyclerView headerRecycler;

    /**
     * True between onResume and onPause; socket pop-up events arriving while it is false are
     * dropped.
     */
    private boolean resumed;

    private SearchContract.Views.TrackingView searchPresenter;
    /**
     * Set once a response carrying filters has been bound; until then each response goes through
     * the one-time setup in onSearchListData.
     */
    protected boolean filtersLoaded;

    /**
     * One shared marker row placed before the guess-you-like products; onGuessLikeDataLoaded adds
     * it to productList only when the list does not already contain it.
     */
    private final ProductListBean guessLikeHeaderBean = new ProductListGuessLikeHeaderBean();
    /**
     * Category chips of the list header strip; the drawer reset unchecks them, category drawer
     * events sync them, and the page-1 filter resync restores their state.
     */
    List<SearchFilterItemChildBean2> slideCategories = new ArrayList<>();

    /**
     * Session values returned with each first page. requestSearchInternal blanks them in
     * requestParams for a page-1 request and bindSearchResult stores the new ones, so later pages
     * carry the session of their own first page.
     */
    private String sid = "";
    private String vfm = "";
    private ProductItemAdapterB productAdapter;

    /**
     * Running sum of scroll deltas, used only to decide when the back-to-top button shows; the
     * back-to-top click resets it to 0.
     */
    private int scrolledY;
    /**
     * True while the vertical filter panel is open; onFilterTouch returns it so the coordinator
     * layout consumes touches while the panel is up, and verticalAnimal(2) clears it.
     */
    private boolean verticalShown = false;
    private final List<ProductListBean> productList = new ArrayList<>();
    /**
     * Set when the last bound page held exactly 8 products. The scroll listener clears it as soon
     * as it asks for the next page, so one scroll burst sends one load-more request.
     */
    private boolean hasMoreData;
    /**
     * Enables paging of guess-you-like items after search results run out; cleared while a page is
     * in flight and after an empty page, and set again on a page with items or on failure.
     */
    private boolean canLoadGuessLike = false;
    private String guessLikeApiPath;
    /**
     * Page the next guess-you-like scroll load asks for, one past the last page that returned
     * items.
     */
    private int nextGuessPage;
    /**
     * Drawer filter groups, holding only groups with at least one child. drawAdapter was built on
     * this same list, so it is cleared and refilled in place rather than replaced.
     */
    private final List<SearchFilterItemBean> drawFilterItems = new ArrayList<>();
    /**
     * Horizontal pull-down filter groups derived from the filters of a response; null until
     * bindHorizontalFilters runs, and passed to the helper calls that sync selections across
     * surfaces.
     */
    private List<SearchFilterItemBean> filterItems;
    private SearchHAdapter horizontalAdapter;
    private SearchDrawAdapter drawAdapter;
    private SearchDrawMoreAdapter1 drawMoreAdapter1;
    private SearchResultSuggestView suggestView;
    private final FilterHandler filterHandler = new FilterHandler(this, this);
    private SearchDrawMoreAdapter2 drawMoreAdapter2;
    private SearchDrawMoreAdapter3 drawMoreAdapter3;
    private List<SearchFilterItemChildBean1> verticalItems;

    private SearchVAdapter verticalAdapter;
    protected int pageNum = 1;
    private SearchResultBean searchResult;
    /**
     * Query map sent with every search. Sorting, paging, price and service filters all write into
     * it in place, so a key left here goes out with every later page.
     */
    protected final ArrayMap<String, String> requestParams = new ArrayMap<>();
    /**
     * Snapshot of requestParams taken by the first requestSearchInternal call; it is filled only
     * while empty, so later requests leave it alone.
     */
    protected final Map<String, String> cachedParams = new ArrayMap<>();
    /**
     * Keys put straight into requestParams by service and single-choice filters. The drawer reset
     * walks this list to remove them, because filterHelper.clearSelected does not cover them.
     */
    private final List<String> selectedKeys = new ArrayList<>();

    /**
     * Sort value sent under the sort key: default, sale_price, -sale_price or new_first.
     */
    protected String sortOrder = "default";
    /**
     * Report caches keyed by search key, fed by filter changes and passed to
     * SearchFilterReportUtil when a request builds its report string; the drawer reset clears
     * both.
     */
    private final Map<String, List<SearchReportCacheBean>> drawReportMap = new HashMap<>();
    private final Map<String, List<SearchReportCacheBean>> verticalReportMap = new HashMap<>();

    /**
     * 点击的其他筛选类型，品牌、分类、更多筛选
     */
    private String filterClassType;

    private List<SearchFilterItemChildBean1> drawMoreItems;
    private TextView hintView;

    protected final SearchFilterHelper filterHelper = new SearchFilterHelper();

    private String minPrice;
    private String maxPrice;
    private String sourceUrl;
    protected String sourcePath;
    protected String sourceTag;
    protected String referrerPath;
    private String searchHint;
    private EditText minPriceEdit;
    private EditText maxPriceEdit;
    private String changedKeyword;
    private String recommendChangeKeyword;
    private int keywordFrom;
    private String searchWord;

    private String selectedClassType = "";
    /**
     * Limits the page-view report in applyRecommendWord to the first page-1 result of this screen.
     */
    private boolean statsReported = false;
    /**
     * Elapsed-realtime stamp taken in onResume; reportStayTime measures from it.
     */
    private long resumeTime;
    /**
     * AppBar total scroll range cached on the first offset callback; -1 means it has not been read
     * yet.
     */
    private int totalScrollRange = -1;

    /**
     * Which filter surface made the last change: drawer events set the first and clear the second,
     * vertical events do the reverse. The no-data view, the popup confirm count and the
     * few-results path read them.
     */
    private boolean drawFilterActive = false;
    private boolean verticalFilterActive = false;

    /**
     * 筛选项top布局数据缓存
     */
    private final List<SearchFilterDeletableItem> searchFilterDeletableItems = new ArrayList<>();
    /**
     * Float prompt view chosen by showNewFLoat, or null when none is shown; toggleFloatView hides
     * and shows it as the list scrolls.
     */
    private View floatView = null;
    /**
     * Turned false when the float prompt is closed or clicked, which stops toggleFloatView from
     * showing it again.
     */
    private boolean floatVisible = false;

    /**
     * Gate for requestSearchInternal: a request goes out only while this is true or when forced.
     * Sending clears it; bindSearchResult, an empty first page and netError set it again, so a
     * second trigger while a request is in flight is dropped.
     */
    boolean pendingRequest = true;
    /**
     * Set when the filter popup opens and cleared on drawer confirm; it is passed, together with
     * popupReportPending, to the report builder.
     */
    boolean drawFilterPending = false;
    /**
     * Set when the filter popup opens and cleared after one request has built its report, so each
     * popup opening is reported once.
     */
    boolean popupReportPending = false;

    /**
     * Handles a failed search: hides the filter popup, shows the reload view and reopens the
     * pendingRequest gate so the next requestSearch call is sent. The locals keep the null check
     * and the call on the same view reference.
     */
    @Override
    public void netError() {
        FilterPopupView vFilterPopup = this.vFilterPopup;
        if (vFilterPopup != null) {
            vFilterPopup.hide();
        }
        View reloadTag = this.reloadTag;
        if (reloadTag != null) {
            reloadTag.setVisibility(View.VISIBLE);
        }

        pendingRequest = true;
    }

    /**
     * 是否应该显示状态栏
     */
    protected boolean shouldShowStatusBar() {
        return true;
    }

    /**
     * Reads the launch extras into requestParams, sets up the two-column product grid and its
     * paging scroll listener, and starts the float prompt and aura loads. The extras read here
     * feed both the first request and the stay-time and page-view reports.
     */
    @Override
    protected void initView() {
        super.initView();
        registerEventBus(); // its filter, finish and pop-up events (MyBaseActivity unregisters it on destroy)
        StatusBarUtils.setStatusBarLightMode(this, shouldShowStatusBar());
        StatusBarUtils.setTransparent(this, shouldShowStatusBar());
        setupAppBarListener();

        // 获取请求参数
        searchWord = getIntent().getStringExtra("search");
        sourceUrl = "search:" + searchWord;
        searchHint = getIntent().getStringExtra("search_hint");
        sourcePath = getIntent().getStringExtra("sourcePath");
        String subPathTitle = getIntent().getStringExtra("sourceSubPath");
        sourceTag = referrerPath = IntentRouter.getReferrer(getIntent());
        recommendChangeKeyword = getIntent().getStringExtra("recommendChangeKeyword");
        int positionalOrder = getIntent().getIntExtra("positional_order", 0);
        String searchword = getIntent().getStringExtra("search_word");
        keywordFrom = getIntent().getIntExtra("keywordFrom", 0);

        // Eight base keys go in here; setListener adds keyword, page and sort, giving the eleven
        // keys that isDefaultSort counts on.
        requestParams.put("url", sourceUrl);
        requestParams.put("api_ver", "5");
        requestParams.put("vfm", vfm);
        requestParams.put("sid", sid);
        requestParams.put("positional_order", "" + positionalOrder);
        requestParams.put("$url", sourceUrl);
        requestParams.put("search_word", searchword);
        requestParams.put("keyword_from", String.valueOf(keywordFrom));

        editSearch.setText(searchWord);
        searchPresenter = new ProductActionPresenterImpl(this);
        drawAdapter = new SearchDrawAdapter(this, drawFilterItems, this);
        rvSearchDraw.setAdapter(drawAdapter);
        iv_top.setVisibility(View.GONE);
        svInput.setClearClickListener(this);
        svInput.setReadOnlyMode();

        // 客服悬浮按钮拖拽边距
        int margin = DensityUtils.dp2px(5.0F);
        iv_wx.setDragToEdgeOffset(margin, margin, margin, margin);
        iv_wx.setSnapToEdgeOffset(margin, margin, margin, margin);

        // 横向筛选列表
        LinearLayoutManager hlayoutManager = new LinearLayoutManager(context);
        hlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSearchH.setLayoutManager(hlayoutManager);

        // draw
        ViewUtils.setVerticalList(rvSearchDraw);
        rvSearchDraw.setNestedScrollingEnabled(false);
        // A two-column staggered grid; the scroll listener reads only the first column's last
        // visible position when deciding whether to load more.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setNestedScrollingEnabled(true);

        // rvList adapter
        productAdapter = new ProductItemAdapterB(this, "search");
        productAdapter.setSourcePaths(sourcePath, subPathTitle);
        productAdapter.setData(productList);
        // Stable ids, with change animations switched off below, keep rows from flashing when the
        // list is re-notified.
        productAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(productAdapter);
        RecyclerView.ItemAnimator itemAnimator = rvSearchResult.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // Each scroll does three jobs: float prompt visibility from the true offset, the
        // back-to-top button from summed deltas, and paging of either search results or
        // guess-you-like items.
        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int scrollY = recyclerView.computeVerticalScrollOffset();
                toggleFloatView(scrollY);

                // The back-to-top button appears once summed scrolling passes three screen
                // heights; on a 2400 px screen that is beyond 7200 px.
                scrolledY += dy;
                if (scrolledY > ScreenUtils.getScreenHeight() * 3) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
                // Calls with no vertical change stop here, so they never trigger a page load.
                if (dy == 0) return;

                // 滚动加载商品列表数据
                if (hasMoreData) {
                    int[] values = new int[2];
                    // Loads more when the first column's last visible position is within 6 of the
                    // item count; with 40 items, position 34 triggers. This call passes false and
                    // an empty report straight to the presenter, bypassing requestSearchInternal
                    // and its pendingRequest gate.
                    if (layoutManager.findLastVisibleItemPositions(values)[0] >= productAdapter.getItemCount() - 6) {
                        // 当漏出倒数第N部分
                        searchPresenter.requestSearchList(requestParams, filterHelper, sourceTag, false, "");
                        // Cleared at once so later scroll events do not ask for the same page
                        // again; bindSearchResult sets it only when the new page is full.
                        hasMoreData = false;
                    }
                } else if (canLoadGuessLike) {
                    int[] values = new int[2];
                    // Same threshold for guess-you-like pages once search paging has ended;
                    // requestGuessLikePage clears canLoadGuessLike before its request, so repeated
                    // scrolls do not stack requests.
                    if (layoutManager.findLastVisibleItemPositions(values)[0] >= productAdapter.getItemCount() - 6) {
                        // 当漏出倒数第N部分
                        requestGuessLikePage(nextGuessPage);
                    }
                }
            }
        });

        // The live banner keeps a 375:150 ratio at full screen width, so a 1080 px wide screen
        // gets 1080 * 150 / 375 = 432 px of height.
        LinearLayout.LayoutParams liveFloatParams = (LinearLayout.LayoutParams) bannerLiveLayout.getLayoutParams();
        liveFloatParams.width = ScreenUtils.getScreenWidth();
        liveFloatParams.height = liveFloatParams.width * 150 / 375;
        bannerLiveLayout.setLayoutParams(liveFloatParams);

        noDataView.setSourcePath(sourcePath, subPathTitle);

        noDataView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollY = recyclerView.computeVerticalScrollOffset();
                toggleFloatView(scrollY);
            }
        });

        tv_reload.setOnClickListener(this);

        searchPresenter.requestNewFloat("searchList", "", "", "");
        // Posted so it runs after the first layout pass, when svInput has a measured height for
        // showAuraImage to size the aura image from.
        tv_reload.post(this::loadAuraBanner);
        initPopupFilter();
        registerKeyboardListener(true);
    }

    /**
     * 加载顶部 aura 背景图
     */
    private void loadAuraBanner() {
        showAuraImage("https://imgcdn.example/o_1hlv2darq1kd11avr5u59fi1a040.png");
    }

    /**
     * keywordFrom 2 is passed on to the search page launches; canShowAura tests the same value.
     */
    private boolean isKeywordFromPage2() {
        return keywordFrom == 2;
    }

    /**
     * 页面停留时长打点：onResume 开始计时，onPause 时上报，单位秒
     */
    private void reportStayTime() {
        // When keywordFrom is 1 the original word is reported as empty. The duration is the
        // elapsed time since onResume in seconds, so 12500 ms is reported as 12.5.
        String previousKeyWord = keywordFrom == 1 ? "" : searchWord;
        float diffSeconds = (SystemClock.elapsedRealtime() - resumeTime) / 1000f;
        UmStatUtil.Companion.reportSearchResultDuration(previousKeyWord, changedKeyword, recommendChangeKeyword, sourcePath,
                sourceTag, diffSeconds);
    }

    /**
     * 隐藏垂直筛选面板
     */
    protected void hideVerticalPanel() {
        // Mode 2 closes the panel and reverts unconfirmed vertical picks; the manager call then
        // clears the open flags on the horizontal items.
        verticalAnimal(2);
        SearchFilterManager.getInstance()
                .hideAllVerticalShow(filterItems);
    }

    /**
     * 重置排序状态
     */
    protected void resetSortState() {
        // Back to page 1 with default order, written into requestParams before the tab and icon
        // updates; this method sends no request itself.
        pageNum = 1;
        sortOrder = "default";
        sortDefault.setChecked(true);
        requestParams.put("page", "" + pageNum);
        requestParams.put("sort", sortOrder);
        updateSortTabs(SORT_DEFAULT);
        updatePriceIcon(PRICE_STATE_NORMAL);
    }

    /**
     * 初始化弹窗筛选器
     */
    private void initPopupFilter() {
        // While the filter popup is visible the coordinator layout stops scrolling and the filter
        // button is drawn highlighted; hiding it restores both.
        vFilterPopup.setVisibleChangedAction(visible -> {
            clSearch.setEnableScroll(!visible);
            highlightFilterButton(visible);
        });
    }

    /**
     * 设置搜索输入框交互
     */
    private void setupEditSearch() {
        // The field acts as a read-only entry: it never takes focus, and a tap reaches onClick,
        // which reopens the search page with the current text.
        editSearch.setFocusable(false);
        editSearch.setFocusableInTouchMode(false);
        editSearch.setOnClickListener(this);
        KeyboardUtils.getInstance().hideSoftInput(context, editSearch);

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the text ever becomes empty, the plain search page is opened with the stored
                // hint.
                if (editSearch.getText().toString().length() == 0) {
                    IntentRouter.startSearchActivity(SearchResultActivityB.this, sourceUrl, searchHint, "搜索结果页", "", true, isKeywordFromPage2());
                }
            }
        });
    }

    /**
     * 价格输入框点击搜索时应用价格筛选
     */
    private boolean onPriceEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME search key applies the typed range; returning false leaves the key's default
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            applyPriceFilter();
        }
        return false;
    }

    /**
     * 价格输入框焦点变化
     */
    private void onPriceFocusChanged(View view, boolean hasFocus) {
        // When focus has left both price fields the soft keyboard is hidden; the keyboard observer
        // then sees it close and runs applyPriceFilter.
        if (!minPriceEdit.hasFocus() && !maxPriceEdit.hasFocus()) {
            // 两个输入框都失去焦点时收起键盘
            minPriceEdit.post(this::unregisterKeyboardListener);
        }
    }

    /**
     * Tab ids for updateSortTabs; the matching tab is drawn bold and the other two normal.
     */
    private static final int SORT_DEFAULT = 0;
    private static final int SORT_PRICE = 1;
    private static final int SORT_NEW = 2;

    /**
     * 更新排序标签状态
     */
    private void updateSortTabs(int sortType) {
        // Clicking the mask closes any open vertical panel, reverting its unconfirmed picks, and
        // the popup is hidden before the tab styles change.
        vBlack.performClick();
        vFilterPopup.hide();

        // 重置所有标签为默认状态
        sortDefault.setTypeface(Typeface.DEFAULT);
        sortPrice.setTypeface(Typeface.DEFAULT);
        sortNew.setTypeface(Typeface.DEFAULT);

        // 设置选中状态
        switch (sortType) {
            case SORT_DEFAULT:
                sortDefault.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case SORT_PRICE:
                sortPrice.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case SORT_NEW:
                sortNew.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    /**
     * Registers the click targets, completes requestParams with keyword, page and sort, and sends
     * the first search together with any pre-selected product ids.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void setListener() {
        setupEditSearch();
        tvSearchDrawReset.setOnClickListener(this);
        tvSearchDrawConfirm.setOnClickListener(this);
        searchMore.setOnClickListener(this);
        sortDefault.setOnClickListener(this);
        sortPrice.setOnClickListener(this);
        sortNew.setOnClickListener(this);
        vBlack.setOnClickListener(this);
        imSearchBack.setOnClickListener(this);

        tvSearchReset.setOnClickListener(this);
        tvSearchConfirm.setOnClickListener(this);
        iv_top.setOnClickListener(this);
        // 拦截 clSearch 触摸事件
        clSearch.setOnTouchListener(this::onFilterTouch);
        requestParams.put("keyword", editSearch.getText().toString());
        requestParams.put("page", "" + pageNum);
        requestParams.put("sort", sortOrder);

        // 预选商品 pids
        List<String> preSelectProjectIds = JsonUtils.parseList(getIntent().getStringExtra("serach_bang_pids"), String.class);
        // Ids from the intent extra are selected only around the first request: requestSearch
        // sends them, and removeSelected right after that call drops the pids key from
        // filterHelper.
        if (preSelectProjectIds != null) {
            for (String id : preSelectProjectIds) {
                filterHelper.updateSelected("pids", id, true);
            }
        }

        requestSearch(false);
        filterHelper.removeSelected("pids");
    }

    /**
     * 处理筛选区域的触摸事件，垂直筛选展开时拦截
     */
    private boolean onFilterTouch(View v, MotionEvent event) {
        // Consumes every touch on the coordinator layout while the vertical panel is open, and
        // none otherwise.
        return verticalShown;
    }

    /**
     * 获取筛选状态数据
     *
     * @param listTitle 筛选数据列表
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void getSearchStateData(List<SearchFilterItemBean> listTitle) {

        // Rebuilds the drawer from the delivered list, keeping only non-null groups that have
        // children; a null list leaves the drawer empty. The price header is attached only when
        // the stored response enables a price range, and the drawer scrolls back to its saved
        // position.
        drawFilterItems.clear();
        // 构建抽屉筛选列表，只保留有子项的筛选
        Stream.ofNullable(listTitle)
                .filter(Preconditions::isNotNull)
                .filter(item -> CollectionUtils.isNotEmpty(item.getChild()))
                .forEach(drawFilterItems::add);
        drawAdapter.notifyDataSetChanged();

        SearchResultBean result = searchResult;
        // Price range support is read from searchResult, the response stored during the first
        // setup.
        boolean priceFilterEnabled = result != null && result.isPrice_range();
        vFilterPopup.bindFilterData(priceFilterEnabled, rvSearchDraw, drawFilterItems);

        // 绑定价格区间输入框的焦点监听和动作监听
        View headerView = getLayoutInflater().inflate(R.layout.layout_search_draw_right_head, null);
        // A new header view is inflated on each call; minPriceEdit and maxPriceEdit point to its
        // fields from here on, and the last read values are written back into them.
        minPriceEdit = headerView.findViewById(R.id.edit_search_draw_min);
        maxPriceEdit = headerView.findViewById(R.id.edit_search_draw_max);

        if (!TextUtils.isEmpty(minPrice)) {
            minPriceEdit.setText(minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            maxPriceEdit.setText(maxPrice);
        }

        View.OnFocusChangeListener onFocusChangeListener = this::onPriceFocusChanged;
        TextView.OnEditorActionListener onEditorActionListener = this::onPriceEditorAction;

        minPriceEdit.setOnFocusChangeListener(onFocusChangeListener);
        maxPriceEdit.setOnFocusChangeListener(onFocusChangeListener);
        minPriceEdit.setOnEditorActionListener(onEditorActionListener);
        maxPriceEdit.setOnEditorActionListener(onEditorActionListener);

        // All headers are removed first, so repeated calls never stack price headers, and none
        // stays when price ranges are off.
        drawAdapter.removeAllHeaderView();
        if (priceFilterEnabled) {
            drawAdapter.addHeaderView(headerView);
        }

        drawAdapter.notifyDataSetChanged();
        // drawScrollPosition was saved in requestSearchInternal, so the drawer reopens at the row
        // it showed before the last request.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvSearchDraw.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(drawScrollPosition);
        }
    }

    /**
     * Arrow states for updatePriceIcon; any other value falls back to the normal icon.
     */
    private static final int PRICE_STATE_NORMAL = 1;
    private static final int PRICE_STATE_ASC = 2;
    private static final int PRICE_STATE_DESC = 3;

    // 保存上次滚动位置
    int drawScrollPosition = 0;

    /**
     * Puts the chosen arrow to the right of the price tab at its intrinsic size; a null drawable
     * leaves the previous icon in place.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updatePriceIcon(int type) {
        Drawable drawable;
        switch (type) {
            case PRICE_STATE_ASC:
                drawable = getDrawable(R.mipmap.search_price_up);
                break;
            case PRICE_STATE_DESC:
                drawable = getDrawable(R.mipmap.search_price_down);
                break;
            case PRICE_STATE_NORMAL:
            default:
                drawable = getDrawable(R.mipmap.search_price_normal);
                break;
        }

        // 统一设置图标
        if (drawable == null) {
            return;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        sortPrice.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * 更新筛选按钮
     */
    private void highlightFilterButton(boolean highlight) {
        // Red bold text and the dark icon while the filter popup is open, gray text and the gray
        // icon otherwise.
        if (highlight) {
            searchMoreIcon.setImageResource(R.mipmap.search_more);
            searchMoreText.setTextColor(getColor(R.color.F20A0A));
            searchMoreText.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            searchMoreIcon.setImageResource(R.mipmap.search_more_gray);
            searchMoreText.setTextColor(getColor(R.color.N0D0E15));
            searchMoreText.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * 应用价格筛选条件
     */
    private void applyPriceFilter() {
        // The old range must be read before readPriceRange, because that call rewrites
        // f_price_range in requestParams.
        String oldPriceRange = getPriceRangeParam();
        String newPriceRange = readPriceRange();
        notifyFilterUpdate();
        // A new search is sent only when the range text actually changed. Closing the keyboard
        // again or confirming without edits costs no request.
        if (!TextUtils.equals(oldPriceRange, newPriceRange)) {
            // A changed range restarts paging at page 1 and marks the drawer as the active filter
            // surface before requesting.
            pageNum = 1;
            drawFilterActive = true;
            requestParams.put("page", String.valueOf(1));
            requestSearch(false);
        }
    }

    /**
     * 获取当前价格筛选参数
     */
    private String getPriceRangeParam() {
        // Null when no range is set, because readPriceRange and clearPriceInputs remove the key
        // instead of storing an empty one.
        return requestParams.get("f_price_range");
    }

    /**
     * 清空输入的价格
     */
    private void clearPriceInputs() {
        // Clears the key, both fields when they exist, and the cached strings that
        // getSearchStateData writes back into new fields; it sends no request.
        requestParams.remove("f_price_range");
        Optional.ofNullable(minPriceEdit).ifPresent(editText -> editText.setText(""));
        Optional.ofNullable(maxPriceEdit).ifPresent(editText -> editText.setText(""));
        minPrice = "";
        maxPrice = "";
    }

    /**
     * 读取价格范围并更新请求参数
     *
     * @return 当前输入框中的价格范围
     */
    @Nullable
    private String readPriceRange() {
        // Missing fields read as empty strings, and the read values are cached for
        // getSearchStateData.
        minPrice = Optional.ofNullable(minPriceEdit).map(TextView::getText).map(CharSequence::toString).orElse("");
        maxPrice = Optional.ofNullable(maxPriceEdit).map(TextView::getText).map(CharSequence::toString).orElse("");
        // Both fields empty means no range: the key is removed and null returned, which
        // applyPriceFilter compares with the previous value.
        if (TextUtils.isEmpty(minPrice) && TextUtils.isEmpty(maxPrice)) {
            requestParams.remove("f_price_range");
            return null;
        }
        // An end that yields no number takes the given fallback, 0 for the minimum and 1000000 for
        // the maximum. The ends are then ordered, so 300 and 100 give 100-300, and a minimum of
        // 500 alone gives 500-1000000.
        long min = NumberUtils.parseLong(minPrice, 0L);
        long max = NumberUtils.parseLong(maxPrice, 1000000L);
        String range = Math.min(min, max) + "-" + Math.max(min, max);
        requestParams.put("f_price_range", range);
        return range;
    }

    /**
     * 请求搜索数据
     *
     * @param forceRequest 是否强制请求
     */
    protected void requestSearch(boolean forceRequest) {
        // Sends with the report string included; requestSearchInternal decides whether anything
        // actually goes out.
        requestSearchInternal(forceRequest, true);
    }

    /**
     * 请求搜索数据
     */
    protected void requestSearchInternal(boolean forceRequest, boolean withFilters) {
        // 如果缓存参数为空，则将当前请求参数缓存
        if (this.cachedParams.isEmpty()) {
            // Filled only while empty, so cachedParams keeps the parameters of the first request.
            this.cachedParams.putAll(this.requestParams);
        }
        // A page-1 request starts a new result session, so the old session keys are blanked;
        // bindSearchResult stores the new ones from the response.
        if (pageNum == 1) { // 重置vfm和sid参数
            requestParams.put("sid", "");
            requestParams.put("vfm", "");
        }

        // Saves the drawer's first visible row before the request so getSearchStateData can scroll
        // back to it.
        if (drawAdapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvSearchDraw.getLayoutManager();
            if (layoutManager != null) {
                drawScrollPosition = layoutManager.findFirstVisibleItemPosition();
            }
        }

        // After filters are loaded, each request flags the next page-1 response to resync the
        // filters in onSearchListData.
        if (filtersLoaded) {
            filtersInitialized = true;
        }

        // Skipped while a request is in flight unless forced, as the reload button does.
        if (pendingRequest || forceRequest) {
            String report = "";
            // The report needs the filters of the stored response, so nothing is built before the
            // first one; callers passing withFilters false also send an empty report.
            if (searchResult != null && withFilters) {
                report = SearchFilterReportUtil.getReportJson(sortOrder, searchResult.getFilters(), drawReportMap,
                        verticalReportMap, drawFilterPending || popupReportPending);
                popupReportPending = false;
            }
            searchPresenter.requestSearchList(requestParams, filterHelper, sourceTag, true, report);
            // Cleared here and reopened by the response handlers, which is what drops duplicate
            // taps while a request is pending.
            pendingRequest = false;
        }
    }

    /**
     * 是否允许展示aura
     *
     * @return true：展示aura
     */
    protected boolean canShowAura() {
        // Only keywordFrom 2 enables the aura image; subclasses may override this.
        return this.keywordFrom == 2;
    }

    /**
     * 是否处于默认排序状态
     *
     * @return true：默认排序
     */
    protected boolean isDefaultSort() {
        // True only with exactly the eleven base keys from initView and setListener, no helper
        // selections and default sort. Any extra key, such as f_price_range or a service key,
        // changes the size, and the list is then not marked as default sort.
        return requestParams != null
                && requestParams.size() == 11
                && filterHelper.getSelectedFilters() != null
                && filterHelper.getSelectedFilters().size() == 0
                && TextUtils.equals(sortOrder, "default");
    }

    /**
     * 判断抽屉筛选是否激活
     *
     * @return true：抽屉筛选激活
     */
    protected final boolean isDrawFilterActive() {
        return this.drawFilterActive;
    }

    /**
     * 判断筛选是否激活
     *
     * @return true：筛选激活
     */
    protected final boolean hasAnyFilterActive() {
        // True when either surface made the last filter change; the no-data and few-results
        // handling read it.
        return isDrawFilterActive() || isVerticalFilterActive();
    }

    /**
     * 判断垂直筛选是否激活
     *
     * @return true：垂直筛选激活
     */
    protected final boolean isVerticalFilterActive() {
        return this.verticalFilterActive;
    }

    /**
     * 搜索结果筛选选项变更监听
     *
     * @param eventBean 筛选事件
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void checkChanged(SearchCheckEventBean eventBean) {
        // Updates the removable chips, clears unchecked state across the horizontal and vertical
        // lists and refreshes both adapters before branching on the class type.
        SearchFilterSelectionSync.updateFromCheckEvent(searchFilterDeletableItems, eventBean);
        SearchFilterSyncHelper.getInstance().clearUnchecked(filterItems, verticalItems, eventBean);
        SearchFilterHelper2.getInstance().notifyAdapter(horizontalAdapter);
        SearchFilterHelper2.getInstance().notifyAdapter(verticalAdapter);

        // Service filters apply at once: the key and value go straight into requestParams, the key
        // is tracked in selectedKeys, and page 1 is requested.
        if (TextUtils.equals(eventBean.getClassType(), "service")) {
            SearchFilterManager.getInstance().setSelectedByName(filterItems, eventBean.getValue(), eventBean.isChecked());
            SearchFilterHelper2.getInstance().notifyAdapter(horizontalAdapter);

            if (eventBean.isChecked()) {
                requestParams.put(eventBean.getF_searchkey(), eventBean.getValue());
                // 记录对应的key
                selectedKeys.add(eventBean.getF_searchkey());
                if (eventBean.isVertical()) {
                    filterHelper.updateReportCache(drawReportMap, eventBean.getF_searchkey(), eventBean.getName(), eventBean.getValue(), eventBean.getFatherName(), true);
                } else {
                    filterHelper.updateReportCache(verticalReportMap, "f_service_stat", eventBean.getName(), eventBean.getValue(), eventBean.getFatherName(), true);
                }
            } else {
                // Unchecking removes the key from requestParams and one occurrence from
                // selectedKeys, and drops the value from both report caches.
                requestParams.remove(eventBean.getF_searchkey());
                // 移除对应的key
                selectedKeys.remove(eventBean.getF_searchkey());
                filterHelper.updateReportCache(verticalReportMap, "f_service_stat", eventBean.getName(), eventBean.getValue(), eventBean.getFatherName(), false);
                filterHelper.updateReportCache(drawReportMap, eventBean.getF_searchkey(), eventBean.getName(), eventBean.getValue(), eventBean.getFatherName(), false);
            }
            pageNum = 1;
            requestParams.put("page", "" + pageNum);
            requestSearch(false);
        } else {
            // Other vertical picks wait in pendingCheckEvents for the confirm button; picks from
            // elsewhere go into filterHelper and are requested right away.
            if (eventBean.isVertical()) {
                pendingCheckEvents.add(eventBean);
            } else {

                pageNum = 1;
                requestParams.put("page", "" + pageNum);
                // Reads the price fields first so the request carries the range currently typed.
                readPriceRange();

                filterHelper.updateSelected(eventBean.getF_searchkey(), eventBean.getValue(), eventBean.isChecked());

                filterHelper.updateReportCache(verticalReportMap, eventBean.getF_searchkey(), eventBean.getName(), eventBean.getValue(), eventBean.getFatherName(), eventBean.isChecked());

                // An uncheck also clears the drawer report cache, so neither cache keeps reporting
                // the dropped value.
                if (!eventBean.isChecked()) {
                    filterHelper.updateReportCache(drawReportMap, eventBean.getF_searchkey(), eventBean.getName(), eventBean.getValue(), eventBean.getFatherName(), eventBean.isChecked());
                }
                requestSearch(false);
            }
        }

        notifyFilterUpdate();
    }

    /**
     * 清空抽屉筛选的数据
     */
    public void clearDrawData() {
        // Resets the selections and notes of every filter surface, refreshes each adapter and
        // clears the price inputs. Apart from f_price_range it leaves requestParams, filterHelper
        // and the report maps alone; the drawer reset click clears those after calling this.
        searchFilterDeletableItems.clear();
        SearchFilterHelper2.getInstance()
                .resetSelection(drawFilterItems);
        SearchFilterHelper2.getInstance()
                .resetSelection(filterItems);
        SearchFilterHelper2.getInstance()
                .clearChecked(drawMoreItems);
        SearchFilterHelper2.getInstance()
                .clearChecked(verticalItems);
        SearchFilterHelper2.getInstance()
                .clearListNotes(filterItems);
        SearchFilterHelper2.getInstance()
                .clearListNotes(drawFilterItems);
        SearchFilterHelper2.getInstance()
                .clearItemNotes(verticalItems);

        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawMoreAdapter2);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawMoreAdapter3);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(horizontalAdapter);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawAdapter);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(verticalAdapter);

        clearPriceInputs();
    }

    /**
     * 清空垂直筛选的数据
     */
    public void clearVerticalData() {
        // Nothing to clear when no vertical list was built. Otherwise it clears the vertical
        // checks, the horizontal group at verticalIndex, the drawer entries of selectedClassType
        // and all drawer-more checks, refreshes every adapter and drops chips of that class type.
        if (CollectionUtils.isEmpty(verticalItems)) {
            return;
        }
        SearchFilterHelper2.getInstance()
                .clearChecked(verticalItems);
        SearchFilterHelper2.getInstance()
                .clearItemNotes(verticalItems);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(verticalAdapter);
        SearchFilterManager.getInstance()
                .clearFilterSelection(filterItems, verticalIndex);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(horizontalAdapter);
        SearchFilterHelper2.getInstance()
                .clearCheckedAndNotes(drawFilterItems, selectedClassType);

        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawAdapter);

        SearchFilterHelper2.getInstance()
                .clearChecked(drawMoreItems);
        SearchFilterHelper2.getInstance()
                .clearItemNotes(drawMoreItems);

        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawMoreAdapter1);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawMoreAdapter2);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawMoreAdapter3);

        SearchFilterSelectionSync.removeByClassType(searchFilterDeletableItems, selectedClassType);

        // Looks through the vertical items, each item and then its children, for the first search
        // key, removes that key from filterHelper and the drawer report cache, and the labelled
        // break ends both loops there.
        outer:
        for (SearchFilterItemChildBean1 childBean1 : verticalItems) {
            if (!TextUtils.isEmpty(childBean1.getF_searchkey())) {
                filterHelper.removeSelected(childBean1.getF_searchkey());
                // 删除上报的key
                drawReportMap.remove(childBean1.getF_searchkey());
                break;
            }
            if (CollectionUtils.isEmpty(childBean1.getChild())) {
                continue;
            }
            for (SearchFilterItemChildBean2 childBean2 : childBean1.getChild()) {
                if (!TextUtils.isEmpty(childBean2.getF_searchkey())) {
                    filterHelper.removeSelected(childBean2.getF_searchkey());
                    // 删除上报的key
                    drawReportMap.remove(childBean2.getF_searchkey());
                    break outer;
                }
            }
        }
    }

    /**
     * 处理完成新用户任务提示的结果
     *
     * @param result  完成任务提示的HTTP结果
     * @param subType 任务子类型
     */
    @Override
    public void completeNewTaskTip(HttpResultV2<CompleteNewTaskBean> result, String subType) {
        // Shows the reward prompt only when the response has content, its status is not "0", and
        // the tip is not already visible; the receive button then opens the target url.
        CompleteNewTaskBean bean = result.getData();

        if (bean == null || TextUtils.isEmpty(bean.getContent()) || TextUtils.equals(bean.getStatus(), "0")) {
            return;
        }
        if (this.newTaskTipLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        // The exposure is tracked before the slide-in animation is scheduled.
        UmStatUtil.trackWith(UmStatUtil.POPUP_VIEW, new Pair<>("PageName", ""), new Pair<>(UmStatUtil.TRACK_ID, "新用户_搜索结果页_弹窗_领取新人礼包完成去领奖励"));
        showNewTaskTipAnimated();
        newTaskTipReceive.setVisibility(View.VISIBLE);
        newTaskTipText.setText(bean.getContent());
        newTaskTipClose.setOnClickListener(this);
        newTaskTipReceive.setOnClickListener(v -> onNewTaskClick(bean, "新用户_搜索结果页_弹窗_领取新人礼包完成去领奖励", v));
    }

    @SensorsDataInstrumented
    private void onNewTaskClick(CompleteNewTaskBean bean, String eventName, View v) {
        IntentRouter.openUrl(this, bean.getTargetUrl());
        UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("PageName", ""), new Pair<>(UmStatUtil.TRACK_ID, eventName));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showNewTaskTipAnimated() {
        // Slide-in starts after 100 ms; 5 seconds after it ends the slide-out runs, and when that
        // finishes the layout is set GONE. Each delayed step returns early if the screen is
        // finishing.
        Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        animationIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(() -> hideNewTaskTip(animationOut), 5000L);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideViewAnimated(newTaskTipLayout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        new Handler().postDelayed(() -> showNewTaskTipLayout(animationIn), 100L);
    }

    private void hideNewTaskTip(Animation animationOut) {
        if (isFinishing() || newTaskTipLayout == null) {
            return;
        }
        newTaskTipLayout.startAnimation(animationOut);
    }

    private void showNewTaskTipLayout(Animation animationIn) {
        if (isFinishing() || newTaskTipLayout == null) {
            return;
        }
        newTaskTipLayout.startAnimation(animationIn);
        newTaskTipLayout.setVisibility(View.VISIBLE);
    }

    private void hideViewAnimated(View view) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    /**
     * Subclasses can return false to suppress the hint header built by showHintText.
     */
    protected boolean supportsHint() {
        return true;
    }

    /**
     * 更新筛选标签
     */
    private void notifyFilterUpdate() {
    }

    /**
     * Closes this screen when a finish event is posted on the bus; delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(SearchResultFinishEvent event) {
        finish();
    }

    /**
     * 搜索列表请求失败
     *
     * @param e 异常对象.
     */
    @Override
    public void onSearchListFailed(Throwable e) {
        // A failed search list call goes through netError, which shows the reload view and reopens
        // the request gate.
        netError();
    }

    /**
     * @param result 搜索列表请求结果
     */
    @Override
    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    public void onSearchListData(HttpResult<SearchResultBean> result) {
        // Binds one search response. The first response with filters also builds banners, filters,
        // headers and tips; a later page-1 response resyncs filters when flagged; every path ends
        // in bindSearchResult.
        SearchResultBean resultBean = result.getData();

        SearchResultBean.BrandTipsBean brandTips = Optional.ofNullable(resultBean)
                .map(SearchResultBean::getBrand_tip)
                .orElse(null);

        // The want-sell prompt is requested on each page-1 response that carries a brand tip, not
        // only the first.
        if (pageNum == 1 && brandTips != null) {
            if (searchPresenter != null) {
                searchPresenter.requestWantSell(brandTips.getId(), brandTips.getFirstLevelCatIds());
            }
        }

        // Banners, filters, hints and task prompts are built only from the first successful
        // response. A response without filters returns early, leaves filtersLoaded false and skips
        // building the rest; its list is still bound.
        if (!filtersLoaded) {
            // searchResult keeps the response used for setup; filter resyncs, report building and
            // drawer-more lists read their filters from it.
            searchResult = resultBean;
            // The brand card is requested from the brand tip id and bound later by showBrandInfo.
            SearchResultBean.BrandTipsBean brandTipsBean = resultBean.getBrand_tip();
            if (brandTipsBean != null) {
                searchPresenter.requestBrandInfo(brandTipsBean.getId(), "search", keywordFrom);
            }

            // 直播悬浮
            final LiveRoomBean liveRoomBean = resultBean.getLive_data();
            // Live banner: up to two host avatars with names joined by &, the room title when
            // present, and a live or replay badge; a tap opens the room.
            if (liveRoomBean != null) {
                this.bannerLiveLayout.setVisibility(View.VISIBLE);
                this.bannerLiveLayout.setOnClickListener(v -> onLiveRoomClick(liveRoomBean, v));
                GlideImageLoader.loadImage(this, this.bannerLiveIvBg, liveRoomBean.getRoomImage());
                if (liveRoomBean.getUserLists().size() > 0) {
                    GlideImageLoader.loadCircularBitmap(this, ((LiveUserBean) liveRoomBean.getUserLists().get(0)).getHeadImg(), this.bannerLiveImage1, R.mipmap.hbl_live_icon_userlogo);
                    this.bannerLiveName.setText(((LiveUserBean) liveRoomBean.getUserLists().get(0)).getUsername());
                }
                if (liveRoomBean.getUserLists().size() > 1) {
                    this.bannerLiveImage2.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadCircularBitmap(this, ((LiveUserBean) liveRoomBean.getUserLists().get(1)).getHeadImg(), this.bannerLiveImage2, R.mipmap.hbl_live_icon_userlogo);
                    this.bannerLiveName.setText(((LiveUserBean) liveRoomBean.getUserLists().get(0)).getUsername() + "&" + ((LiveUserBean) liveRoomBean.getUserLists().get(1)).getUsername());
                }
                if (!TextUtils.isEmpty(liveRoomBean.getRoomNameFormat())) {
                    this.bannerLiveTitle.setVisibility(View.VISIBLE);
                    this.bannerLiveTitle.setText(liveRoomBean.getRoomNameFormat());
                }
                if (liveRoomBean.getLiveStatus()) {
                    this.statusLayout.setBackgroundResource(R.mipmap.livelist_item_status_bg_live);
                    GlideImageLoader.loadResource(this, this.statusIcon, R.mipmap.livelist_item_status_live);
                    this.statusText.setText("直播中");
                    this.statusText.setTextColor(getColor(R.color.FFFFFF));
                } else {
                    this.statusLayout.setBackgroundResource(R.mipmap.livelist_item_status_bg_record);
                    GlideImageLoader.loadResource(this, this.statusIcon, R.mipmap.livelist_status_icon_record);
                    this.statusText.setText("回放");
                    this.statusText.setTextColor(getColor(R.color.N000000));
                }
                // The view count and its unit text are joined as they come from the response.
                this.bannerLiveNumber.setText(liveRoomBean.getViewCount() + liveRoomBean.getViewCountText());
            }

            // 第一次初始化筛选项
            List<SearchFilterItemBean> filters = resultBean.getFilters();
            // A response without filters binds only its list; filtersLoaded stays false, so the
            // next response tries the setup again.
            if (filters == null) {
                bindSearchResult(resultBean);
                return;
            }
            // Filters feed the horizontal row and are handed to filterHandler for the drawer; the
            // pop banner request follows.
            bindHorizontalFilters(filters);
            SearchFilterHelper2.getInstance()
                    .sendBroadSideList(filters, filterHandler);
            searchPresenter.requestPopBanner(searchWord);
            // Set before the header builders run. bindSlideHeader clears all headers, so it has to
            // run before bindSuggestView and showHintText add theirs.
            filtersLoaded = true;
            bindSlideHeader(resultBean.getFilter_slide_cate());
            bindSuggestView(resultBean.getChange_word_strategy());
            showHintText(resultBean.getResult_hint_txt());
            bindSeriesTip(resultBean.getSeries_tip());
            searchPresenter.requestNewTaskTip("newUser", "viewProduct", "");
        }

        // After setup, a page-1 response to a request that set filtersInitialized merges its
        // filters into the stored ones, restores the header chip checks and rebinds the horizontal
        // row.
        if (filtersInitialized && pageNum == 1 && resultBean.getFilters() != null) {
            filterHelper.syncInitFilters(searchResult.getFilters(), resultBean.getFilters());
            filterHelper.restorePhotoFilterState(slideCategories);
            bindHorizontalFilters(searchResult.getFilters());
            SearchFilterHelper2.instance.notifyAdapter(headerAdapter);
            filtersInitialized = false;
        }

        bindSearchResult(resultBean);
    }

    @SensorsDataInstrumented
    private void onLiveRoomClick(LiveRoomBean liveRoomBean, View v) {
        LiveRoomRouterData data = new LiveRoomRouterData();
        data.setRoomId(liveRoomBean.getRoomId());
        LiveRoomActivity.start(this, data, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void loadWxKfConfig() {
        // Fetches config 8 and shows the customer service button when it carries a service entry.
        SharedSingletonModel.getConfigWxV2("8", null, this::bindWxKf);
    }

    private void showHintText(String hint) {
        // Removing first keeps a single hint header; nothing is re-added when hints are switched
        // off or the text is empty.
        productAdapter.removeHeader(hintView);

        if (!supportsHint() || TextUtils.isEmpty(hint)) {
            return;
        }

        // The TextView is built once and reused: one centered line of 11dp gray text with an
        // ellipsis at the end.
        if (hintView == null) {
            hintView = new TextView(this);
            hintView.setLines(1);
            hintView.setGravity(Gravity.CENTER);
            hintView.setTextColor(getColor(R.color.N999999));
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            hintView.setEllipsize(TextUtils.TruncateAt.END);
            hintView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            hintView.setPadding(DensityUtils.dp2px(15), DensityUtils.dp2px(4), DensityUtils.dp2px(15), DensityUtils.dp2px(9));
        }
        hintView.setText(hint);
        productAdapter.addHeaderView(hintView);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void bindSearchResult(SearchResultBean resultBean) {
        // Shows the list, hides the no-data and reload views and drops footers, then either
        // replaces the list for page 1 or appends to it.
        productAdapter.clearFooters();
        rvSearchResult.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        reloadTag.setVisibility(View.GONE);
        List<ProductListBean> list = resultBean.getModels();
        if (pageNum == 1) {
            // Stores the new session keys and hands them to the adapter and to requestParams for
            // the following pages.
            vfm = resultBean.getVfm();
            sid = resultBean.getSid();
            requestParams.put("vfm", vfm);
            requestParams.put("sid", sid);
            productAdapter.setVfmAndSid(vfm, sid);

            // Recommend-word handling and the popup confirm count are updated on every first page.
            applyRecommendWord(resultBean);
            vFilterPopup.updateConfirmCount(isDrawFilterActive(), resultBean);
            productList.clear();
            if (CollectionUtils.isNotEmpty(list)) {
                productList.addAll(list);
            }
            // An empty first page shows the no-data view, expands the app bar and returns before
            // pageNum advances, so the page stays 1 and the gate is reopened for the next change.
            if (productList.isEmpty()) {
                noDataView.setVisibility(View.VISIBLE);
                canLoadGuessLike = false;

                showNoDataGuess(resultBean);

                SharedSingletonModel.getConfigWxV2("11", null, this::reportWxKfNoResult);

                appBarLayout.setExpanded(true);
                productAdapter.notifyDataSetChanged();
                pendingRequest = true;
                return;
            }
            productAdapter.notifyDataSetChanged();
            // The adapter gets sort flag 1 only when isDefaultSort holds, 0 otherwise.
            productAdapter.setListSort(isDefaultSort() ? "1" : "0");
        } else {
            // When page 8 is bound, the customer service config is loaded unless the adapter
            // already shows that entry.
            if (pageNum == VX_KF_PAGE_NUM) {
                if (productAdapter != null && !productAdapter.isWxKfShown()) {
                    loadWxKfConfig();
                }
            }
            if (CollectionUtils.isNotEmpty(list)) {
                productList.addAll(list);
                // Inserts only the new rows: with 16 rows before and 8 new, the range starts at 24
                // - 8 = 16.
                productAdapter.notifyItemRangeInserted(productList.size() - list.size(), list.size());
            }
        }
        // A page of exactly 8 items means more may follow. Any other count, including 0 on a later
        // page, ends search paging, starts the guess-you-like chain and adds the end footer.
        if (CollectionUtils.size(list) == 8) {
            hasMoreData = true;
        } else {
            hasMoreData = false;

            handleFewResults(resultBean, hasAnyFilterActive());
            View footerView = LayoutInflater
                    .from(this)
                    .inflate(R.layout.search_result_footer, null, false);
            // Config 12 decides whether the customer service exposure is reported for the
            // few-results case.
            SharedSingletonModel.getConfigWxV2("12", null, this::reportWxKfShown);
            productAdapter.addFooterView(footerView);
        }

        // Advances the page for the next scroll load and reopens the request gate.
        pageNum++;
        requestParams.put("page", "" + pageNum);
        pendingRequest = true;
    }

    /**
     * Page number at which bindSearchResult may load the customer service button.
     */
    private static final int VX_KF_PAGE_NUM = 8;

    /**
     * Reports the few-results exposure only when the config enables showing the service entry.
     */
    private void reportWxKfShown(MiniAppBean miniAppBean) {
        if (miniAppBean == null) {
            return;
        }
        ProductinfoWechatBean wxKf = miniAppBean.getWxKf();
        if (wxKf != null && wxKf.isEnableShow()) {
            UmStatUtil.Companion.reportWechatNumberShow("搜索_商品列表_搜索少结果", "搜索_商品列表", "search_product_list",
                    null, wxKf.getUrl(), searchWord, "搜索结果页");
        }
    }

    /**
     * Same check as reportWxKfShown, reported under the no-result label.
     */
    private void reportWxKfNoResult(MiniAppBean miniAppBean) {
        if (miniAppBean == null) {
            return;
        }
        ProductinfoWechatBean wxKf = miniAppBean.getWxKf();
        if (wxKf != null && wxKf.isEnableShow()) {
            UmStatUtil.Companion.reportWechatNumberShow("搜索_商品列表_搜索无结果", "搜索_商品列表", "search_product_list",
                    null, wxKf.getUrl(), searchWord, "搜索结果页");
        }
    }

    /**
     * 无结果时展示猜你喜欢
     */
    protected void showNoDataGuess(final SearchResultBean bean) {
        // Needs a guess-you-like path from the response; without it the no-data view stays as
        // bindSearchResult left it.
        if (bean == null || TextUtils.isEmpty(bean.getGuess_you_like())) {
            return;
        }
        // With no filter active, the filter rows are hidden, the toolbar is pinned and the search
        // bar gets a 10dp bottom margin.
        if (!hasAnyFilterActive()) {
            rvSearchH.setVisibility(View.GONE);
            vSearchCondition.setVisibility(View.GONE);
            setToolbarScrollEnabled(false);
            Optional.ofNullable(svInput.getLayoutParams())
                    .select(ViewGroup.MarginLayoutParams.class)
                    .ifPresent(params -> params.bottomMargin = DensityUtils.dp2px(10.0F));
        }
        // The no-data view uses this screen as its filter click and check listener and receives
        // the chips and session keys.
        noDataView.setHAdapterInterface(this);
        noDataView.setSearchItemCheckChangedListener(this);
        noDataView.setOnClickResetListener((drawReset, verticalReset) -> onNoDataReset(drawReset, verticalReset));
        noDataView.bindSearchResult(bean, isDrawFilterActive(), isVerticalFilterActive(), searchFilterDeletableItems,
                bean.getResult_hint_txt(), vfm, sid, sourcePath);
    }

    private void onNoDataReset(boolean drawReset, boolean verticalReset) {
        // Resetting from the no-data view clicks both reset buttons, clearing drawer and vertical
        // filters; each click requests page 1 through the request gate.
        tvSearchDrawReset.performClick();
        tvSearchReset.performClick();
    }

    /**
     * 设置顶部工具栏是否随列表滚动
     */
    protected void setToolbarScrollEnabled(final boolean enable) {
        // Applies only when the toolbar's params are AppBarLayout params; other params are left
        // alone.
        Optional.ofNullable(vToolbarLayout.getLayoutParams())
                .select(AppBarLayout.LayoutParams.class)
                .ifPresent(params -> setToolbarScrollFlags(enable, params));
    }

    private void setToolbarScrollFlags(boolean enable, AppBarLayout.LayoutParams params) {
        // Enabled lets the toolbar scroll off and re-enter on any upward scroll; disabled sets no
        // flags, so it stays fixed.
        params.setScrollFlags(enable
                ? AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                : 0);
        vToolbarLayout.setLayoutParams(params);
    }

    private void bindWxKf(MiniAppBean miniAppBean) {
        // A null config or one without a service entry leaves the button hidden; the click goes
        // through a debounced listener.
        ProductinfoWechatBean wxKf = miniAppBean == null ? null : miniAppBean.getWxKf();
        if (wxKf == null) {
            return;
        }
        iv_wx.setVisibility(View.VISIBLE);
        ProductinfoWechatBean innerKf = wxKf;
        iv_wx.setOnClickListener(new DebouncedClickListener(v -> onWxKfClick(innerKf, v)));
    }

    private void onNewTaskTipDelay() {
        // Used for the delayed new-task tip: shows it and reports the view at that moment.
        showNewTaskTipAnimated();
        searchPresenter.reportNewTask("newUser", "viewProduct", "");
    }

    @Override
    public void showWantBuy(HttpResultV2<WantSellBean> a) {
        // The want-sell view gets the response content under the page label.
        if (a == null || a.getData() == null) {
            return;
        }
        vWantBuyView.setData("搜索中间页", a.getData()
                .getContent());
    }

    private void handleFewResults(SearchResultBean resultBean, boolean byFilters) {
        // Only the guess-you-like path decides whether more is loaded; the filter flag is just
        // logged.
        AppLogger.debug("", "搜索少结果，筛选触发: {0}", byFilters);

        if (resultBean == null || TextUtils.isEmpty(resultBean.getGuess_you_like())) {
            return;
        }

        // Kept for later pages, which requestGuessLikePage builds from this same path.
        guessLikeApiPath = resultBean.getGuess_you_like();
        requestGuessLikePage(1);
    }

    private void requestGuessLikePage(final int page) {
        // Cleared first so scroll events cannot start a second request; the success, failure and
        // empty paths set it again.
        canLoadGuessLike = false;
        AppLogger.debug("", "少结果，请求猜你喜欢数据: 第[{0}]页", page);
        // With no path the failure path runs, which sets canLoadGuessLike back to true.
        if (TextUtils.isEmpty(guessLikeApiPath)) {
            reportGuessLikeFailure(page, "mApiPath 为空");
            return;
        }
        // Appends the page with & when the path already has a query, so /list?x=1 becomes
        // /list?x=1&page=2 and /list becomes /list?page=2.
        String path = guessLikeApiPath.contains("?") ? guessLikeApiPath + "&page=" + page : guessLikeApiPath + "?page=" + page;
        // Runs on the IO scheduler and delivers on the main thread, where the product list is
        // changed.
        RetrofitClientManager
                .getApiService()
                .productOtherSugesstion(AppEnvManager.getInstance().getApiHost() + path)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onGuessLikeSuccess(page, result), e -> onGuessLikeError(page, e));
    }

    /**
     * Lowest value of getWXAppSupportAPI that onWxKfClick accepts before opening the chat.
     */
    private static final int WX_COMPAT_VERSION = 671090490;

    @SensorsDataInstrumented
    private void onWxKfClick(ProductinfoWechatBean kf, View v) {
        // The exposure report is sent on every click. The chat opens only when WeChat is installed
        // and new enough; then the button hides, the click is tracked and the service binding is
        // made before the chat opens.
        String url = kf.getUrl();
        // 上报
        UmStatUtil.Companion reportTool = UmStatUtil.Companion;
        reportTool.reportWechatNumberShow("搜索_商品列表_搜索第八页", "搜索_商品列表", "search_product_list"
                , null, url, searchWord, "搜索结果页");

        WeChatApiManager wechatManager = WeChatApiManager.getInstance();
        if (!wechatManager.isWXAppInstalled()) {
            ToastUtils.showLong("手机未安装微信，无法联系顾问");
        } else if (wechatManager.getWXAppSupportAPI() < WX_COMPAT_VERSION) {
            ToastUtils.showLong("您安装微信版本太低，无法联系顾问");
        } else {
            iv_wx.setVisibility(View.GONE);
            UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>(UmStatUtil.TRACK_ID, "搜索_商品列表_搜索第八页"),
                    new Pair<>(UmStatUtil.SOURCE_PATH, "搜索_商品列表"), new Pair<>(UmStatUtil.SOURCE_SUB_PATH, "搜索_商品列表"),
                    new Pair<>("PageName", "search_product_list"), new Pair<>("CurrentUrl", url),
                    new Pair<>(UmStatUtil.DESCRIBE, searchWord), new Pair<>(UmStatUtil.TITLE, "搜索结果页"));
            SharedSingletonModel.bindWeChatService(null, String.valueOf(kf.getSalerId()), kf.getBindType());
            wechatManager.openCustomerServiceChat(url, true, null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onGuessLikeSuccess(int page, HttpResult result) {
        // Null, data-less or unsuccessful results show a toast and go through the failure path,
        // which leaves paging enabled for a retry.
        if (result == null || result.getData() == null || !result.isSuccess()) {
            ToastUtils.show("服务器数据异常");
            reportGuessLikeFailure(page, "请求成功但服务器数据异常: " + result);
            return;
        }

        // The raw result is cast to the suggestion type before its models are read.
        ProductInfoSugesstionBean bodyData = (ProductInfoSugesstionBean) result.getData();
        onGuessLikeDataLoaded(page, bodyData.getModels());
    }

    private void onGuessLikeError(int page, Throwable e) {
        // Network errors toast, log and re-enable paging the same way.
        ToastUtils.show("请稍后重试");
        reportGuessLikeFailure(page, "请求失败: " + e.getMessage());
    }

    private void reportGuessLikeFailure(int page, String msg) {
        AppLogger.info("", "少结果，请求猜你喜欢数据失败: 第[{0}]页, {1}", page, msg);
        // Re-enables paging so the next scroll near the end retries the same page, since
        // nextGuessPage is unchanged.
        canLoadGuessLike = true;
    }

    private void onGuessLikeDataLoaded(int page, List<ProductListBean> models) {
        AppLogger.info("", "少结果，请求猜你喜欢数据成功: 第[{0}]页, 共计 {1} 条数据", page, CollectionUtils.size(models));
        // An empty page ends guess-you-like paging for this result set.
        if (CollectionUtils.isEmpty(models)) {
            canLoadGuessLike = false;
            return;
        }

        // lastIndex is taken before the marker row is added, so the inserted range covers it: 5
        // rows, the marker and 10 models insert 11 rows at 5.
        int lastIndex = productList.size();
        if (!productList.contains(guessLikeHeaderBean)) {
            productList.add(guessLikeHeaderBean);
        }
        // nextGuessPage moves on and paging is re-enabled only after a page with items.
        nextGuessPage = page + 1;
        canLoadGuessLike = true;

        Stream.ofNullable(models)
                .filterNot(Preconditions::isNull)
                .forEach(productList::add);
        int deltaCnt = productList.size() - lastIndex;
        productAdapter.notifyItemRangeInserted(lastIndex, deltaCnt);
    }

    /**
     * 键盘监听
     *
     * @param register true：注册, false:注销
     */
    private void registerKeyboardListener(boolean register) {
        // Unregistering stops the observer and drops it; registering builds one observer only,
        // which stays until onDestroy unregisters it.
        if (!register) {
            Optional.ofNullable(keyboardListener).ifPresent(KeyboardVisibilityObserver::stop);
            keyboardListener = null;
            return;
        }

        if (keyboardListener == null) {
            keyboardListener = new KeyboardVisibilityObserver(this);
            keyboardListener.setListener(new KeyboardVisibilityObserver.NoOpKeyboardListener() {
                // Closing the keyboard applies whatever price range is typed at that moment.
                @Override
                public void onKeyboardClosed(int keyboardHeight) {
                    // 开始价格筛选
                    applyPriceFilter();
                }
            });
        }
    }

    /**
     * 收起软键盘
     */
    private void unregisterKeyboardListener() {
        // Hides the soft keyboard; the observer stays registered and, on seeing the keyboard
        // close, runs applyPriceFilter.
        KeyboardUtils.getInstance()
                .hideSoftInputFromActivity(this);
    }

    /**
     * Created in initView and stopped in onDestroy; it applies the typed price range each time the
     * keyboard closes.
     */
    private KeyboardVisibilityObserver keyboardListener;

    /**
     * 搜索结果推荐词处理
     *
     * @param resultBean 搜索结果数据
     */
    private void applyRecommendWord(@Nullable SearchResultBean resultBean) {
        // Empty when the response has no change-word strategy or no selected word.
        changedKeyword = Optional.ofNullable(resultBean)
                .map(SearchResultBean::getChange_word_strategy)
                .map(SearchChangeWordStrategyBean::getSelectWord)
                .orElse("");

        // The page view is reported once per screen, with the original word empty when keywordFrom
        // is 1.
        if (!statsReported) {
            statsReported = true;
            String oldWord = keywordFrom != 1 ? searchWord : "";
            UmStatUtil.Companion.reportSearchResultPageView(oldWord, changedKeyword, recommendChangeKeyword, sourcePath, sourceTag);
        }
    }

    /**
     * 绑定列表头部的分类横滑条
     *
     * @param data 分类数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private void bindSlideHeader(List<SearchFilterItemChildBean2> data) {
        // Stores the category list the header chips read; a null or empty list gets a plain spacer
        // header instead of the chip strip.
        slideCategories = data;
        // Clears every header, including the suggest and hint headers, which is why
        // onSearchListData calls this before adding those.
        productAdapter.clearHeaders();
        if (slideCategories != null && slideCategories.size() > 0) {
            View headerView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.header_search_result_b, null);
            productAdapter.addHeaderView(headerView);

            headerRecycler = headerView.findViewById(R.id.search_header_recyc);
            LinearLayoutManager headerLayoutManager = new LinearLayoutManager(context);
            headerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            headerRecycler.setLayoutManager(headerLayoutManager);
            headerAdapter = new SearchHeaderAdapter(context, this);
            headerRecycler.setAdapter(headerAdapter);
            headerAdapter.setData(slideCategories);
            headerAdapter.notifyDataSetChanged();
        } else {
            View headerView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.search_noheader_header_b, null);
            productAdapter.addHeaderView(headerView);
        }
    }

    /**
     * 垂直筛选面板动画，并处理相关逻辑
     *
     * @param mode 动画模式
     */
    public void verticalAnimal(int mode) {
        // Mode 0 toggles, 1 shows and 2 hides the info panel, filter bar and mask together. Only
        // mode 2 clears verticalShown and replays pending vertical picks.
        HideViewAnimator.getInstance()
                .setViews(rlSearchInfo, llSearch, vBlack);
        switch (mode) {
            case 0:
                HideViewAnimator.getInstance()
                        .toggleViews();
                break;
            case 1:
                HideViewAnimator.getInstance()
                        .showViews();
                break;
            case 2:
                // Each unconfirmed pick is reposted on the bus with its checked state flipped, so
                // onSearchVerticalItemClickEvent undoes it; the list is then cleared. Confirm
                // empties the list before calling this, so confirmed picks stay.
                verticalShown = false;
                HideViewAnimator.getInstance()
                        .hideViews();
                if (CollectionUtils.isEmpty(pendingCheckEvents)) {
                    return;
                }

                for (SearchCheckEventBean eventBean : pendingCheckEvents) {
                    VerticalItemClickEvent clickEvent = eventBean.getSearchVerticalItemClickEvent();
                    if (clickEvent != null) {
                        clickEvent.setChecked(!clickEvent.isChecked());
                        EventBusUtils.post(clickEvent);
                    }
                }

                pendingCheckEvents.clear();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the filter popup; the screen closes only when the popup does not take
        // it.
        if (vFilterPopup.handleBack()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops pop-up delivery, reports the stay time since the last resume and flushes item
        // exposures.
        resumed = false;
        reportStayTime();
        if (productAdapter != null) {
            productAdapter.flushExposure();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the stay timer, checks for a cached pop-up for this page and restarts item
        // exposure timers; the service button stays hidden if the adapter already shows its entry.
        resumed = true;
        resumeTime = SystemClock.elapsedRealtime();
        EventScoketPop pop = new EventScoketPop();
        pop.setPageTag("/search/result");
        showSocketPopData(pop);
        if (productAdapter != null) {
            productAdapter.restartExposureTimers();
        }
        if (productAdapter != null && productAdapter.isWxKfShown()) {
            iv_wx.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears shared animator state, releases the presenter, removes handler messages, stops
        // the keyboard observer and cancels both countdowns.
        HideViewAnimator.getInstance()
                .clearAnimations();
        searchPresenter.onDestroy();
        filterHandler.removeCallbacksAndMessages(null);
        registerKeyboardListener(false);
        if (timeLayoutTimer != null) {
            timeLayoutTimer.cancel();
            timeLayoutTimer = null;
        }
        if (floatBannerTimer != null) {
            floatBannerTimer.cancel();
            floatBannerTimer.onFinish();
            floatBannerTimer = null;
        }
    }

    /**
     * Dispatches every click registered with this listener; the sort and filter branches reset
     * pageNum to 1 before requesting, and each click is tracked at the end.
     */
    @Override
    @SensorsDataInstrumented
    @SuppressLint({"WrongConstant", "NotifyDataSetChanged"})
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.left_search:
                finish();
                break;

            // Both search-page launches post EventCloseSearchActivity first and then finish this
            // screen.
            case R.id.imb_search_clear:
                EventBusUtils.post(new EventCloseSearchActivity());
                IntentRouter.startSearchActivity(this, sourceUrl, searchHint, "搜索结果页", "", true, isKeywordFromPage2());
                finish();
                break;

            case R.id.et_search_text:
                EventBusUtils.post(new EventCloseSearchActivity());
                IntentRouter.startSearchWithText(this, sourceUrl, editSearch.getText().toString(), searchHint, "搜索结果页", true, isKeywordFromPage2());
                finish();
                break;

            case R.id.radio_search_all:
                // 默认排序
                sortOrder = "default";
                pageNum = 1;
                requestParams.put("page", "" + pageNum);
                requestParams.put("sort", sortOrder);
                requestSearch(false);
                updatePriceIcon(PRICE_STATE_NORMAL);
                updateSortTabs(SORT_DEFAULT);
                break;

            case R.id.radio_search_price:
                // 价格排序
                pageNum = 1;
                // Taps alternate the price order: sale_price ascending, then -sale_price
                // descending, then ascending again, since any order other than sale_price switches
                // to it.
                if (TextUtils.equals(sortOrder, "sale_price")) {
                    sortOrder = "-sale_price";
                    updatePriceIcon(PRICE_STATE_DESC);
                } else {
                    sortOrder = "sale_price";
                    updatePriceIcon(PRICE_STATE_ASC);
                }
                requestParams.put("sort", sortOrder);
                requestParams.put("page", "" + pageNum);
                requestSearch(false);
                updateSortTabs(SORT_PRICE);
                break;

            case R.id.radio_search_new:
                // 最新
                pageNum = 1;
                sortOrder = "new_first";
                requestParams.put("sort", "new_first");
                requestParams.put("page", "" + pageNum);
                requestSearch(false);
                updatePriceIcon(PRICE_STATE_NORMAL);
                updateSortTabs(SORT_NEW);
                break;

            case R.id.radio_search_screen:
                // 筛选
                if (vFilterPopup.isPopupShowing()) {
                    // An open popup is closed, leaving its second level first; otherwise it opens
                    // under the sort bar, closes the vertical panel and flags the next request's
                    // report.
                    vFilterPopup.setSecondCategory(false, "");
                    vFilterPopup.hide();
                } else {
                    vFilterPopup.show(vSearchCondition);
                    verticalAnimal(2);
                    SearchFilterManager.getInstance().hideAllVerticalShow(filterItems);
                    if (horizontalAdapter != null) {
                        horizontalAdapter.notifyDataSetChanged();
                    }
                    drawFilterPending = true;
                    popupReportPending = true;
                }
                break;

            case R.id.v_visibile_black:
                // 点击遮罩收起垂直筛选
                verticalAnimal(2);
                SearchFilterManager.getInstance()
                        .hideAllVerticalShow(filterItems);
                if (horizontalAdapter != null) {
                    horizontalAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_reload_1:
                // 重新加载
                requestSearch(true);
                break;

            case R.id.search_result_productinfo_top:
                // 回到顶部
                if (noDataView != null) {
                    noDataView.scrollToTop();
                }
                // Scrolls the grid to its first item, resets the summed scroll and sets the AppBar
                // behavior offset to 0, which expands the bar.
                if (rvSearchResult != null && productAdapter != null && productAdapter.getItemCount() > 0) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) rvSearchResult.getLayoutManager();
                    staggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                    scrolledY = 0;
                    int offset = 0;
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehaviour = (AppBarLayout.Behavior) behavior;
                        appBarLayoutBehaviour.setTopAndBottomOffset(-offset);
                    }
                }
                break;

            case R.id.tv_search_draw_reset:
                // 侧边栏重置
                if (vFilterPopup.isSecondCategoryVisible()) {
                    // While a drawer-more page is open, reset only goes back to the drawer's first
                    // level.
                    vFilterPopup.setSecondCategory(false, "");
                    break;
                }
                // Clears drawer views, the service keys in selectedKeys, filterHelper selections
                // and both report maps, then requests page 1 and unchecks the header chips.
                clearDrawData();
                notifyFilterUpdate();
                // Service keys set straight into requestParams are removed here, because
                // filterHelper.clearSelected() covers only its own keys.
                for (String key : selectedKeys) {
                    requestParams.remove(key);
                }
                filterHelper.clearSelected();
                verticalReportMap.clear();
                drawReportMap.clear();
                pageNum = 1;
                requestParams.put("page", "" + pageNum);
                requestSearch(false);
                if (slideCategories != null) {
                    for (SearchFilterItemChildBean2 item : slideCategories) {
                        item.setChecked(false);
                    }
                }
                if (headerAdapter != null) {
                    headerAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.tv_search_draw_confirm:
                // 确认
                if (vFilterPopup.isSecondCategoryVisible()) {
                    vFilterPopup.setSecondCategory(false, "");
                    break;
                }
                vFilterPopup.hide();
                notifyFilterUpdate();
                drawFilterPending = false;
                // The only request this branch can send comes from applyPriceFilter, which sends
                // one only when the price range changed.
                applyPriceFilter();
                break;

            case R.id.tv_search_confirm:
                // 垂直筛选确定按钮
                if (!CollectionUtils.isEmpty(pendingCheckEvents)) {
                    // Commits each pending vertical pick into filterHelper and the drawer report
                    // cache; unchecks also clear the vertical cache. The list is emptied before
                    // verticalAnimal(2), so nothing is reverted.
                    for (SearchCheckEventBean eventBean : pendingCheckEvents) {
                        filterHelper.updateSelected(eventBean.getF_searchkey(), eventBean.getValue(), eventBean.isChecked());
                        filterHelper.updateReportCache(drawReportMap, eventBean.getF_searchkey(), eventBean.getName(), eventBean.getValue(), eventBean.getFatherName(), eventBean.isChecked());
                        if (!eventBean.isChecked()) {
                            filterHelper.updateReportCache(verticalReportMap, eventBean.getF_searchkey(), eventBean.getName(), eventBean.getValue(), eventBean.getFatherName(), eventBean.isChecked());
                        }
                    }
                    pendingCheckEvents.clear();
                }
                verticalAnimal(2);
                SearchFilterManager.getInstance()
                        .hideAllVerticalShow(filterItems);
                horizontalAdapter.notifyDataSetChanged();
                pageNum = 1;
                requestParams.put("page", "" + pageNum);
                requestSearch(false);
                notifyFilterUpdate();
                break;

            case R.id.tv_search_reset:
                // 垂直筛选重置
                clearVerticalData();
                // After clearVerticalData, page 1 is requested through the gate.
                pageNum = 1;
                requestParams.put("page", "" + pageNum);
                requestSearch(false);
                notifyFilterUpdate();
                break;

            case R.id.new_task_tip_close:
                newTaskTipLayout.setVisibility(View.GONE);
                break;

            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 横向筛选项点击事件
     */
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onHAdapterItemClick(SearchFilterItemBean item) {
        // Tapping the open group again closes the panel through the mask. A single-choice group
        // with children toggles its first child's key in requestParams; any other group opens or
        // closes the vertical list of its children.
        AppLogger.debug("", "[横向筛选] {0}", JsonUtils.toJson(item));

        String classType = item.getClass_type();
        if (TextUtils.equals(selectedClassType, classType) && rlSearchInfo.getVisibility() == View.VISIBLE) {
            vBlack.performClick();
            return;
        }

        selectedClassType = item.getClass_type();

        SearchFilterManager fltMan = SearchFilterManager.getInstance();
        // Toggles the item's selection or open flag in filterItems; both branches below read the
        // item state after this call.
        fltMan.toggleFilterBean(filterItems, item);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(horizontalAdapter);

        if (item.isIs_single() && !CollectionUtils.isEmpty(item.getChild())) {
            SearchFilterSelectionSync.updateFromFilterBean(searchFilterDeletableItems, item);
            SearchFilterHelper2.getInstance()
                    .syncSelection(drawFilterItems, item);

            SearchFilterHelper2.getInstance()
                    .notifyAdapter(drawAdapter);
            verticalAnimal(2);
            pageNum = 1;
            requestParams.put("keyword", editSearch.getText().toString());
            requestParams.put("page", "" + pageNum);
            requestParams.put("sort", sortOrder);
            // Only the first child is used: its key and value are added when the item is now
            // selected and removed otherwise, and selectedKeys follows so the drawer reset can
            // clear it.
            SearchFilterItemChildBean1 firstChild = (SearchFilterItemChildBean1) item.getChild().get(0);
            if (item.isSelect()) {
                requestParams.put(firstChild.getF_searchkey(), firstChild.getValue());
                selectedKeys.add(firstChild.getF_searchkey());
            } else {
                requestParams.remove(firstChild.getF_searchkey());
                selectedKeys.remove(firstChild.getF_searchkey());
            }
            filterHelper.updateReportCache(drawReportMap, firstChild.getF_searchkey(), item.getName(),
                    firstChild.getValue(), "", item.isSelect());
            requestSearch(false);
            notifyFilterUpdate();
        } else {
            // A new adapter is built each time the list opens; an empty or null child list keeps
            // the previous adapter.
            verticalItems = fltMan.buildChildList(item);
            if (verticalItems != null && verticalItems.size() > 0) {
                ViewUtils.setDividerListWithHeight(context, rvSearchV, 0);
                verticalAdapter = new SearchVAdapter(context,
                        verticalItems, filterItems.indexOf(item),
                        this, selectedClassType, item.isVerticalShowIndex());

                rvSearchV.setAdapter(verticalAdapter);
                rvSearchV.setNestedScrollingEnabled(false);
            }
            // The item's open flag after toggling decides verticalShown and whether the panel
            // shows (mode 1) or hides (mode 2).
            verticalShown = item.isVerticalShow();

            verticalAnimal(!item.isVerticalShow() ? 2 : 1);
            selectedClassType = item.isVerticalShow() ? item.getClass_type() : "";
            // verticalIndex points at the open group, or -1 when closed; clearVerticalData reads
            // it.
            verticalIndex = item.isVerticalShow() ? filterItems.indexOf(item) : -1;
            verticalHintSideBar.setVisibility(item.isVerticalShowIndex() ? View.VISIBLE : View.GONE);
            // Lists with a letter index get 400dp of height, others 271dp.
            rvSearchV.setMaxHeight(DensityUtils.dp2px(item
                    .isVerticalShowIndex() ? 400 : 271));
            if (!CollectionUtils.isEmpty(item.getIndexes())) {
                List<String> indexes = new ArrayList<>();
                for (SearchIndexBean bean : item.getIndexes()) {
                    indexes.add(bean.getName());
                }
                // Index names become sidebar letters, and each list scroll highlights the letter
                // at the first visible position.
                String[] letters = CollectionUtils.toArray(indexes);
                setVerticalSideBar(letters);
                LinearLayoutManager manager = (LinearLayoutManager) rvSearchV.getLayoutManager();

                rvSearchV.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                        syncVerticalSideBar(manager, letters, view, scrollX, scrollY, oldScrollX, oldScrollY));
            }
        }
    }

    /**
     * 展示品牌信息
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showBrandInfo(HttpResult<BrandBean> data) {
        // A null brand leaves the card hidden; the logo is drawn blurred as the background and
        // rounded with a 4dp radius.
        BrandBean brandBean = data.getData();

        if (brandBean != null) {

            bannerBrandLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadBlurred(this, bannerBrandBack, brandBean.getLogo_url());
            GlideImageLoader.loadRoundImage(this, bannerBrandLogo, DensityUtils.dp2px(4), brandBean.getLogo_url());
            bannerBrandName.setText(brandBean.getName());

            bannerBrandLayout.setOnClickListener(v -> onBrandClick(brandBean, v));
            brandFans.setText(brandBean.getFuns_num() + "订阅");
            brandProNum.setText(brandBean.getProduct_count() + "件商品在售");
        }
    }

    /**
     * 品牌卡片点击事件
     */
    @SensorsDataInstrumented
    private void onBrandClick(BrandBean brandBean, View v) {
        IntentRouter.openUrl(this, brandBean.getJump_url());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showNewFLoat(HttpResultV2<NewFloatBean> result) {
        // Resets the float state first so an empty response leaves nothing to toggle. No button
        // url picks the countdown layout, which needs a countdown value; a button url picks the
        // clickable layout.
        floatView = null;
        floatVisible = false;
        NewFloatBean newFloatBeans = result.getData();
        if (newFloatBeans == null) {
            return;
        }
        if (TextUtils.isEmpty(newFloatBeans.getBtnUrl())) {
            // 无按钮 展示时间
            if (TextUtils.isEmpty(newFloatBeans.getCountDown())) {
                return;
            }
            // The countdown layout is sized at full width in a 351:37 ratio, so a 1080 px screen
            // gets 1080 * 37 / 351 = 113 px.
            LinearLayout timeFloatLayout = findViewById(R.id.search_float_layout2);
            ImageView timeFloatClose = findViewById(R.id.search_float_close2);
            TextView timeFloatDesc = findViewById(R.id.search_float_desc2);
            PriceTextView2 dayTv = findViewById(R.id.search_float_time_day);
            PriceTextView2 hourTv = findViewById(R.id.search_float_time_hour);
            PriceTextView2 minuteTv = findViewById(R.id.search_float_time_min);
            PriceTextView2 secondTv = findViewById(R.id.search_float_time_sec);

            floatView = timeFloatLayout;
            floatVisible = true;

            timeFloatLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams timeFloatParams = (RelativeLayout.LayoutParams) timeFloatLayout.getLayoutParams();
            timeFloatParams.width = ScreenUtils.getScreenWidth();
            timeFloatParams.height = timeFloatParams.width * 37 / 351;
            timeFloatLayout.setLayoutParams(timeFloatParams);

            timeFloatClose.setOnClickListener(v -> onFloatCloseClick(timeFloatLayout, v));
            timeFloatDesc.setText("您有¥" + newFloatBeans.getAmount() + newFloatBeans.getDesc());

            // The countdown is in seconds and ticks every second; a value that is not an int makes
            // Integer.parseInt throw.
            int timer = Integer.parseInt(newFloatBeans.getCountDown());
            floatBannerTimer = new TimeCount(timer * 1000L, 1000L, new TickListener() {
                ProductInfoTimeBean pit;

                @Override
                public void onTick(long millisUntilFinished) {
                    pit = FileNameUtils.toTimeBean(millisUntilFinished);
                    // When every part reads 00 the fields are set to 00.
                    if (TextUtils.equals(pit.getDay(), "00") && TextUtils.equals(pit.getHour(), "00") && TextUtils.equals(pit.getMin(), "00") && TextUtils.equals(pit.getSecond(), "00")) {
                        onFinish();
                        dayTv.setText("00");
                        hourTv.setText("00");
                        minuteTv.setText("00");
                        secondTv.setText("00");
                    } else {
                        dayTv.setText(pit.getDay());
                        hourTv.setText(pit.getHour());
                        minuteTv.setText(pit.getMin());
                        secondTv.setText(pit.getSecond());
                    }
                }

                @Override
                public void onFinish() {
                }
            });

            floatBannerTimer.start();
        } else {
            RelativeLayout timeFloatLayout = findViewById(R.id.search_float_layout1);
            ImageView timeFloatClose = findViewById(R.id.search_float_close);
            TextView amountValue = findViewById(R.id.search_float_amount);
            TextView desc = findViewById(R.id.search_float_desc);
            TextView remark = findViewById(R.id.search_float_remark);

            floatView = timeFloatLayout;
            floatVisible = true;
            timeFloatLayout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams timeFloatParams = (RelativeLayout.LayoutParams) timeFloatLayout.getLayoutParams();
            timeFloatParams.width = ScreenUtils.getScreenWidth();
            // The button layout uses a 351:52 ratio, 160 px tall on a 1080 px screen; tapping it
            // sends the button url request.
            timeFloatParams.height = timeFloatParams.width * 52 / 351;
            timeFloatLayout.setLayoutParams(timeFloatParams);

            timeFloatClose.setOnClickListener(v -> onLayoutCloseClick(timeFloatLayout, v));
            timeFloatLayout.setOnClickListener(v -> onNewFloatClick(timeFloatLayout, newFloatBeans, v));
            if (!TextUtils.isEmpty(newFloatBeans.getAmount())) {
                // Only the first character, the currency sign, is set to 12sp; the amount keeps
                // the view's own size.
                String value = ViewUtils.getYenSymbol() + newFloatBeans.getAmount();
                Spannable amountSpannable = new SpannableStringBuilder(value);
                amountSpannable.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(this, 12)),
                        0,
                        1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                amountValue.setText(amountSpannable);
            }

            if (!TextUtils.isEmpty(newFloatBeans.getDesc())) {
                desc.setText(newFloatBeans.getDesc());
            }

            if (!TextUtils.isEmpty(newFloatBeans.getRemark())) {
                remark.setText(newFloatBeans.getRemark());
            }
        }
    }

    @SensorsDataInstrumented
    private void onLayoutCloseClick(RelativeLayout timeFloatLayout, View v) {
        // Both close handlers clear floatVisible so scrolling does not show the prompt again.
        floatVisible = false;
        timeFloatLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFloatCloseClick(LinearLayout timeFloatLayout, View v) {
        floatVisible = false;
        timeFloatLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onNewFloatClick(RelativeLayout timeFloatLayout, NewFloatBean newFloatBean, View v) {
        // A signed-out user is sent to login; the float is hidden and the button url requested.
        if (!UserSession.isLogin()) {
            intoLogin();
        }
        floatVisible = false;
        timeFloatLayout.setVisibility(View.GONE);
        RetrofitClientManager
                .getApiService()
                .fetchByUrl(AppEnvManager.getInstance().getApiHost() + newFloatBean.getBtnUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onSuccess(HttpResultV2<String> response) {
                        ToastUtils.show(response.getRet_msg());
                        // The orderReturn user group also completes the new gift pack task.
                        if (TextUtils.equals(newFloatBean.getUserGroup(), "orderReturn")) {
                            searchPresenter.completeNewTask("newUser", "getNewGiftPack", "");
                        }
                    }

                    @Override
                    public void onFiled(NetException exception) {

                    }
                });
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showNewTaskTip(HttpResultV2<NewTaskTipBean> a) {
        // Content is required; the receive button stays hidden for this plain tip. A positive
        // countdown delays showing and reporting by that many seconds, so 3 gives 3000 ms.
        NewTaskTipBean newTaskTipBean = a.getData();
        if (newTaskTipBean == null || TextUtils.isEmpty(newTaskTipBean.getContent())) {
            return;
        }
        newTaskTipReceive.setVisibility(View.GONE);
        newTaskTipText.setText(newTaskTipBean.getContent());
        newTaskTipClose.setOnClickListener(this);
        if (newTaskTipBean.getCountDown() > 0) {
            new Handler().postDelayed(this::onNewTaskTipDelay, newTaskTipBean.getCountDown() * 1000L);
        } else {
            showNewTaskTipAnimated();
            searchPresenter.reportNewTask("newUser", "viewProduct", "");
        }
    }

    @Override
    public void showPopBanner(HttpResultV2<SearchResultPopBannerBean> a) {
        // Needs both an image and a mission id; the banner appears 2 seconds later at the position
        // the response names.
        SearchResultPopBannerBean searchResultPopBannerBean = a.getData();
        if (searchResultPopBannerBean == null || TextUtils.isEmpty(searchResultPopBannerBean.getImg())
                || TextUtils.isEmpty(searchResultPopBannerBean.getSub_mission_id())) {
            return;
        }
        new Handler().postDelayed(() -> showPopBannerByPosition(searchResultPopBannerBean), 2000L);
    }

    @Override
    public void showReceiveReslut(HttpResultV2<SearchResultPopBannerTimeBean> a) {
        // Dismisses the banner that popPosition names: top and bottom slide out, the middle one
        // hides at once. If the first pop-up item asks for time left, the countdown strip then
        // shows.
        if (popPosition == 0) {
            Animation topAnimationOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
            topAnimationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideViewAnimated(floatBanner);
                    SearchResultPopBannerTimeBean bannerTimeBean = a.getData();
                    if (bannerTimeBean == null || bannerTimeBean.getPopUp() == null || bannerTimeBean.getPopUp().size() <= 0) {
                        return;
                    }
                    SearchResultPopBannerTimeBean.Item item = (SearchResultPopBannerTimeBean.Item) bannerTimeBean.getPopUp()
                            .get(0);
                    if (item.isIs_show_time_left()) {
                        showFloatCountdown(item);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            floatBanner.startAnimation(topAnimationOut);
        } else if (popPosition == 1) {
            Animation bottomAnimationOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            bottomAnimationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideViewAnimated(floatBanner2);
                    SearchResultPopBannerTimeBean bannerTimeBean = a.getData();
                    if (bannerTimeBean == null || bannerTimeBean.getPopUp() == null || bannerTimeBean.getPopUp().size() <= 0) {
                        return;
                    }
                    SearchResultPopBannerTimeBean.Item item = (SearchResultPopBannerTimeBean.Item) bannerTimeBean.getPopUp()
                            .get(0);
                    if (item.isIs_show_time_left()) {
                        showFloatCountdown(item);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            floatBanner2.startAnimation(bottomAnimationOut);
        } else if (popPosition == 2) {
            floatBannerLayout3.setVisibility(View.GONE);
            SearchResultPopBannerTimeBean bannerTimeBean = a.getData();
            if (bannerTimeBean != null && bannerTimeBean.getPopUp() != null && bannerTimeBean.getPopUp().size() > 0) {
                SearchResultPopBannerTimeBean.Item item = (SearchResultPopBannerTimeBean.Item) bannerTimeBean.getPopUp()
                        .get(0);
                if (item.isIs_show_time_left()) {
                    showFloatCountdown(item);
                }
            }
        }
        ToastUtils.show(" 领取成功");
    }

    @Override
    public void showReceiveReslutFailed(String msg) {
        // Same dismissal without the countdown, with the failure message as a toast.
        if (popPosition == 0) {
            Animation animOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
            animOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideViewAnimated(floatBanner);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            floatBanner.startAnimation(animOut);
        } else if (popPosition == 1) {
            Animation animationOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            animationOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideViewAnimated(floatBanner2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            floatBanner2.startAnimation(animationOut);
        } else if (popPosition == 2) {
            floatBannerLayout3.setVisibility(View.GONE);
        }
        ToastUtils.show(msg);
    }

    @Subscribe
    public void showSocketPopData(EventScoketPop event) {
        // The dialog is built on the first event and reused; events are dropped while paused or
        // while it is showing.
        if (socketPopup == null) {
            socketPopup = new SocketPopDialog(this);
        }
        if (!resumed || socketPopup.isShowing()) {
            return;
        }
        // Events tagged for other pages are ignored, and only events for this page lead to the
        // cached popup for this page.
        if (!TextUtils.equals(event.getPageTag(), "/search/result")) {
            return;
        }

        // Takes the cached pop-up for this page; nothing shows if none is cached.
        SocketPopBean socketPopData = SocketPopCache.takePopForPage("/search/result");
        if (null == socketPopData) {
            return;
        }
        // Posted to the UI thread because this subscriber has no thread mode and runs on the
        // posting thread.
        if (!isFinishing()) {
            runOnUiThread(() -> showSocketPop(socketPopData));
        }
    }

    private void showSocketPop(SocketPopBean bean) {
        socketPopup.showPop(bean);
    }

    @SuppressLint("SetTextI18n")
    private void showFloatCountdown(SearchResultPopBannerTimeBean.Item item) {
        // redBag, voucher and hongdou map to unit labels; any other type shows an empty label.
        floatTimeLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getNum())) {
            floatNum.setText(item.getNum());
        }
        if (!TextUtils.isEmpty(item.getType())) {
            String type = "";
            switch (item.getType()) {
                case "redBag":
                    type = "元红包";
                    break;
                case "voucher":
                    type = "元优惠券";
                    break;
                case "hongdou":
                    type = "红豆";
                    break;
                default:
                    break;
            }
            floatType.setText(type);
        }
        // Left time is in seconds; the strip hides when the countdown finishes unless the screen
        // is finishing, and a tap opens the link and hides it.
        timeLayoutTimer = new TimeCount(1000L * item.getLeft_time(), 1000L, new TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (floatTimeTime != null) {
                    floatTimeTime.setText(FileNameUtils.formatCountdown(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                if (!isFinishing() && floatTimeLayout != null) {
                    floatTimeLayout.setVisibility(View.GONE);
                }
            }
        });
        timeLayoutTimer.start();
        floatTimeLayout.setOnClickListener(v -> onTimeFloatClick(item, v));
    }

    @SensorsDataInstrumented
    private void onFloatBanner3Close(View v) {
        floatBannerLayout3.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onTimeFloatClick(SearchResultPopBannerTimeBean.Item item, View v) {
        IntentRouter.openUrl(this, item.getLink());
        floatTimeLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showPopBannerByPosition(SearchResultPopBannerBean bannerBean) {
        // Positions top, bottom and middle map to popPosition 0, 1 and 2; any other value shows
        // nothing and leaves popPosition unchanged.
        if (isFinishing()) {
            return;
        }
        if (TextUtils.equals(bannerBean.getPosition(), "top")) {
            popPosition = 0;
            showTopFloatBanner(bannerBean);
        } else if (TextUtils.equals(bannerBean.getPosition(), "bottom")) {
            popPosition = 1;
            showBottomFloatBanner(bannerBean);
        } else if (TextUtils.equals(bannerBean.getPosition(), "middle")) {
            popPosition = 2;
            showMiddleFloatBanner(bannerBean);
        }
    }

    private void showBottomFloatBanner(SearchResultPopBannerBean bannerBean) {
        if (isFinishing() || floatBanner2 == null) {
            return;
        }
        // Resets the click flag, loads the image, slides in after 100 ms, then slides out 6
        // seconds after the slide-in ends unless the banner was clicked.
        bannerClicked = false;
        GlideImageLoader.loadImage(this, floatBanner2, bannerBean.getImg());

        Animation bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        final Animation bottomAnimationOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(() -> restartBannerAnimation(bottomAnimationOut), 6000L);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideViewAnimated(floatBanner2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        floatBanner2.setOnClickListener(v -> onBannerClick(bannerBean, v));
        new Handler().postDelayed(() -> showFloatBanner2(bottomAnimation), 100L);
    }

    private void showTopFloatBanner(SearchResultPopBannerBean bannerBean) {
        if (isFinishing() || floatBanner == null) {
            return;
        }
        // Same timing for the top banner, with the top slide animations.
        bannerClicked = false;
        GlideImageLoader.loadImage(this, floatBanner, bannerBean.getImg());
        final Animation topAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        final Animation topAnimationOut = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        topAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(() -> restartTopBannerAnimation(topAnimationOut), 6000L);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        topAnimationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideViewAnimated(floatBanner);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        floatBanner.setOnClickListener(v -> onFloatBannerClick2(bannerBean, v));
        new Handler().postDelayed(() -> showFloatBanner(topAnimation), 100L);
    }

    /**
     * Skipped once the banner was clicked, leaving its dismissal to the receive result.
     */
    private void restartBannerAnimation(Animation animationOut) {
        if (bannerClicked || isFinishing() || floatBanner2 == null) {
            return;
        }
        floatBanner2.startAnimation(animationOut);
    }

    private void restartTopBannerAnimation(Animation animationOut) {
        if (bannerClicked || isFinishing() || floatBanner == null) {
            return;
        }
        floatBanner.startAnimation(animationOut);
    }

    private void showMiddleFloatBanner(SearchResultPopBannerBean bannerBean) {
        if (isFinishing() || floatBannerLayout3 == null) {
            return;
        }
        // The middle banner is not animated: it shows at once and hides after 6 seconds unless
        // clicked; the close icon hides it at once.
        bannerClicked = false;
        GlideImageLoader.loadImage(this, floatBanner3, bannerBean.getImg());

        floatBanner3.setOnClickListener(v -> onFloatBannerClick(bannerBean, v));
        floatBannerLayout3.setOnClickListener(this);
        floatBanner3Close.setOnClickListener(this::onFloatBanner3Close);
        floatBannerLayout3.setVisibility(View.VISIBLE);
        new Handler().postDelayed(this::hideFloatBanner3, 6000L);
    }

    private void hideFloatBanner3() {
        if (bannerClicked || isFinishing() || floatBannerLayout3 == null) {
            return;
        }
        floatBannerLayout3.setVisibility(View.GONE);
    }

    @SensorsDataInstrumented
    private void onFloatBannerClick2(SearchResultPopBannerBean bannerBean, View v) {
        // All three banner handlers mark the click, then claim the mission when signed in or start
        // login otherwise.
        bannerClicked = true;
        if (UserSession.isLogin()) {
            searchPresenter.receivePopBanner(searchWord, bannerBean.getSub_mission_id());
        } else {
            intoLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBannerClick(SearchResultPopBannerBean bannerBean, View v) {
        bannerClicked = true;
        if (UserSession.isLogin()) {
            searchPresenter.receivePopBanner(searchWord, bannerBean.getSub_mission_id());
        } else {
            intoLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onFloatBannerClick(SearchResultPopBannerBean bannerBean, View v) {
        bannerClicked = true;
        if (UserSession.isLogin()) {
            searchPresenter.receivePopBanner(searchWord, bannerBean.getSub_mission_id());
        } else {
            intoLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showFloatBanner(Animation topAnimation) {
        if (isFinishing() || floatBanner == null) {
            return;
        }
        floatBanner.startAnimation(topAnimation);
        floatBanner.setVisibility(View.VISIBLE);
    }

    private void showFloatBanner2(Animation bottomAnimation) {
        if (isFinishing() || floatBanner2 == null) {
            return;
        }
        floatBanner2.startAnimation(bottomAnimation);
        floatBanner2.setVisibility(View.VISIBLE);
    }

    private void intoLogin() {
        // Starts the login flow that returns a result, in the default scene.
        LoginRouterData data = new LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT).build();
        LoginManager.startLogin(data, this, null);
    }

    /**
     * 列表滚动超过两屏时隐藏新人浮层，回到上方时再显示
     */
    private void toggleFloatView(int verticalScrollOffset) {
        // Hides the float prompt beyond two screen heights of offset and shows it again above
        // that; does nothing once closed.
        if (floatVisible && floatView != null) {
            if (verticalScrollOffset >= ScreenUtils.getScreenHeight() * 2) {
                ViewUtils.hideView(floatView);
            } else {
                ViewUtils.showView(floatView);
            }
        }
    }

    private void setupAppBarListener() {
        if (null == appBarLayout) {
            return;
        }
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, offset) -> onAppBarOffset(layout, offset));
    }

    private void onAppBarOffset(AppBarLayout appBarLayout, int offset) {
        // Reads the total range once and reuses it; nothing happens while the range is 0 or less
        // or the aura is hidden.
        if (totalScrollRange == -1) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }
        if (totalScrollRange <= 0 || ivAura == null || ivAura.getVisibility() != View.VISIBLE) {
            return;
        }
        // Moves the aura with the bar and fades it by the share scrolled: with a 200 px range and
        // offset -50, alpha is 1 - 50/200 = 0.75.
        ivAura.setTranslationY(offset);
        float ratio = (float) Math.abs(offset) / (float) totalScrollRange;
        ivAura.setAlpha(1.0f - ratio);
    }

    /**
     * 展示顶部氛围图，随 AppBar 滚动平移并渐隐；传入空字符串表示隐藏
     */
    private void showAuraImage(String urlImg) {
        if (!canShowAura()) {
            return;
        }
        if (TextUtils.isEmpty(urlImg)) {
            ivAura.setVisibility(View.GONE);
            return;
        }
        ivAura.setVisibility(View.VISIBLE);
        // Height covers the status bar, the search bar and its bottom margin, so the image spans
        // the whole top area.
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        int bottomMargin = Optional.ofNullable(svInput.getLayoutParams())
                .select(ViewGroup.MarginLayoutParams.class)
                .mapToInt(params -> params.bottomMargin)
                .orElse(0);
        ivAura.getLayoutParams().height = svInput.getHeight() + statusBarHeight + bottomMargin;

        ImageLoader.getEngine()
                .loadUrlImage(ivAura, urlImg, 0, 0, null);
    }

    private void bindSuggestView(SearchChangeWordStrategyBean data) {
        // Removes the previous suggest header first; with no strategy none is added. The view is
        // created once and reused.
        productAdapter.removeHeader(suggestView);
        if (data == null) {
            return;
        }
        if (suggestView == null) {
            suggestView = new SearchResultSuggestView(this);
            suggestView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        suggestView.setData(data, sourcePath);
        productAdapter.addHeaderView(suggestView);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void bindHorizontalFilters(List<SearchFilterItemBean> filters) {
        // Keeps only the pull-down filters; the adapter is created on the first call and given new
        // data on later resyncs.
        filterItems = SearchFilterManager.getInstance()
                .getPullDownFilters(filters);
        if (horizontalAdapter == null) {
            horizontalAdapter = new SearchHAdapter(context, filterItems, SearchResultActivityB.this);

            rvSearchH.setAdapter(horizontalAdapter);
            horizontalAdapter.notifyDataSetChanged();
        } else {
            horizontalAdapter.setNewData(filterItems);
        }
    }

    private void bindSeriesTip(SearchSeriesTipBean data) {
        if (data == null) {
            return;
        }
        seriesView.setData(data, searchWord);
    }

    public void setDrawSideBar(String[] indexes) {
        // Letter taps scroll the drawer-more list so the item named by the letter sits at the top;
        // letters with no match do nothing.
        hintSideBar.setLetters(indexes);

        hintSideBar.setOnChooseLetterChangedListener(new AbcIndexView.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter, float positionY) {
                int pos = getDrawMoreFirstPositionByChar(letter);
                if (pos == -1) {
                    return;
                }
                rvSearchDrawOther.scrollToPosition(pos);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvSearchDrawOther.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }

            @Override
            public void onTouchReleased() {
            }
        });
    }

    /**
     * Index of the open vertical group in filterItems, -1 when none is open.
     */
    int verticalIndex = -1;

    public void setVerticalSideBar(String[] indexes) {
        verticalHintSideBar.setLetters(indexes);

        verticalHintSideBar.setOnChooseLetterChangedListener(new AbcIndexView.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter, float positionY) {
                // Same letter scrolling for the vertical list, matched by item name.
                int pos = getVerticalFirstPositionByChar(letter);
                if (pos == -1) {
                    return;
                }
                rvSearchV.scrollToPosition(pos);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvSearchV.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }

            @Override
            public void onTouchReleased() {
            }
        });
    }

    private void syncVerticalSideBar(LinearLayoutManager manager, String[] indexes, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (manager == null) {
            return;
        }
        // Highlights the letter whose index equals the first visible position; a position past the
        // letters gives an empty name.
        int pos = ViewUtils.getFirstVisibleItemPosition(manager);
        String firstGroupName = CollectionUtils.getOrDefault(java.util.Arrays.asList(indexes), pos, "");
        verticalHintSideBar.selectIndex(firstGroupName);
    }

    private void syncHintSideBar(LinearLayoutManager manager, String[] indexes, View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (manager == null) {
            return;
        }
        int pos = ViewUtils.getFirstVisibleItemPosition(manager);
        String firstGroupName = CollectionUtils.getOrDefault(java.util.Arrays.asList(indexes), pos, "");
        hintSideBar.selectIndex(firstGroupName);
    }

    public int getDrawMoreFirstPositionByChar(String letter) {
        // Linear search of drawer-more items by name; -1 when no item matches. drawMoreItems is
        // set by onSearchOtherEvent.
        for (int i = 0; i < drawMoreItems.size(); i++) {
            if (TextUtils.equals(drawMoreItems.get(i)
                    .getName(), letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 抽屉筛选项点击事件监听
     *
     * @param event 筛选事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDrawItemClickNoteEvent(FilterItemInfo event) {
        AppLogger.debug("", "[抽屉筛选] {0}", JsonUtils.toJson(event));
        // Drawer events make the drawer the active surface. Service filters sync single selection
        // across horizontal and drawer lists; other classes also update drawer-more items and, for
        // category, the header chips, then refresh every adapter. No request is sent here.
        drawFilterActive = true;
        verticalFilterActive = false;
        SearchFilterSelectionSync.updateFromDrawItemEvent(searchFilterDeletableItems, event);
        if (TextUtils.equals(event.getClassType(), "service")) {
            SearchFilterManager.getInstance()
                    .syncSingleSelect(filterItems, event);
            SearchFilterHelper2.getInstance()
                    .notifyAdapter(horizontalAdapter);
            SearchFilterHelper2.getInstance()
                    .updateCheckedFromEvent(drawFilterItems, event);
            SearchFilterHelper2.getInstance()
                    .notifyAdapter(drawAdapter);
        } else {
            SearchFilterManager.getInstance()
                    .applyClassCheckEvent(filterItems, event);
            SearchFilterHelper2.getInstance()
                    .updateCheckedFromEvent(drawFilterItems, event);
            SearchFilterManager.getInstance()
                    .applyChildCheckEvent(drawMoreItems, event, filterClassType);

            if (TextUtils.equals(event.getClassType(), "category") && slideCategories != null) {
                SearchFilterManager.getInstance()
                        .setChildChecked(slideCategories, event);
            }

            SearchFilterHelper2.getInstance()
                    .notifyAdapter(horizontalAdapter);
            SearchFilterHelper2.getInstance()
                    .notifyAdapter(verticalAdapter);
            SearchFilterHelper2.getInstance()
                    .notifyAdapter(drawAdapter);
            SearchFilterHelper2.getInstance()
                    .notifyAdapter(headerAdapter);
            SearchFilterHelper2.getInstance()
                    .notifyAdapter(drawMoreAdapter1);
            SearchFilterHelper2.getInstance()
                    .notifyAdapter(drawMoreAdapter2);
            SearchFilterHelper2.getInstance()
                    .notifyAdapter(drawMoreAdapter3);
        }
    }

    /**
     * 抽屉筛选中的更多类型点击事件监听
     *
     * @param event 筛选事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOtherEvent(FilterItemEvent event) {
        AppLogger.debug("", "[更多筛选] {0}", JsonUtils.toJson(event));
        // Opens a drawer-more page for the tapped class; it reads searchResult, so the first
        // response must have been stored.
        filterClassType = event.getClassType();
        drawMoreItems = SearchFilterHelper2.getInstance()
                .refreshCheckedState(searchResult.getFilters(), filterClassType, filterHelper);
        boolean isValue = SearchFilterHelper2.getInstance()
                .hasIndexes(searchResult.getFilters(), filterClassType);
        vFilterPopup.setSecondCategory(true, "选择" + event.getTitle());
        // 根据展示类型加载数据
        int type = event.getDetailShowType();
        // Show type 1 uses a three-column grid with 10dp spacing, 2 a list with a letter sidebar
        // when the class has indexes, 3 a grouped list; other types only set the title.
        switch (type) {
            case 1:
                vFilterPopup.setTitleVisible(false);
                drawMoreAdapter1 = new SearchDrawMoreAdapter1(drawMoreItems, event.getClassType(), this);
                ViewUtils.setGridSpacing(rvSearchDrawOther, 3, DensityUtils.dp2px(10), false);
                rvSearchDrawOther.setNestedScrollingEnabled(false);
                hintSideBar.setVisibility(View.GONE);
                rvSearchDrawOther.setAdapter(drawMoreAdapter1);
                break;

            case 2:
                vFilterPopup.setTitleVisible(isValue);
                drawMoreAdapter2 = new SearchDrawMoreAdapter2(context, drawMoreItems, event.getClassType(), this, isValue);

                ViewUtils.setVerticalList(rvSearchDrawOther);
                rvSearchDrawOther.setNestedScrollingEnabled(false);

                rvSearchDrawOther.setAdapter(drawMoreAdapter2);

                String[] letters = SearchFilterHelper2.getInstance()
                        .getIndexNames(searchResult.getFilters(), filterClassType);

                // The sidebar shows only when indexes exist and letters are non-empty; list
                // scrolling then keeps the highlighted letter in step.
                if (isValue && !CollectionUtils.isEmptyArray(letters)) {
                    setDrawSideBar(letters);
                    hintSideBar.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = (LinearLayoutManager) rvSearchDrawOther.getLayoutManager();

                    rvSearchDrawOther.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) ->
                            syncHintSideBar(manager, letters, view, scrollX, scrollY, oldScrollX, oldScrollY));

                } else {
                    hintSideBar.setVisibility(View.GONE);
                }
                break;

            case 3:
                vFilterPopup.setTitleVisible(false);
                hintSideBar.setVisibility(View.GONE);
                drawMoreAdapter3 = new SearchDrawMoreAdapter3(new SearchDrawAllTypeTitleAdapterBean(context, drawMoreItems, event.getClassType(), event.getPosi()), this);

                ViewUtils.setVerticalList(rvSearchDrawOther);
                rvSearchDrawOther.setNestedScrollingEnabled(false);
                rvSearchDrawOther.setAdapter(drawMoreAdapter3);
                break;

            default:
                break;
        }
    }

    /**
     * 垂直筛选项点击事件监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchVerticalItemClickEvent(VerticalItemClickEvent event) {
        AppLogger.debug("", "[垂直筛选] {0}", JsonUtils.toJson(event));
        // Vertical events make the vertical list the active surface; they update chips,
        // horizontal, vertical and drawer items, and drawer-more items when the open class
        // matches, then refresh all adapters without sending a request.
        drawFilterActive = false;
        verticalFilterActive = true;
        SearchFilterSelectionSync.updateFromVerticalItemEvent(searchFilterDeletableItems, event);
        SearchFilterSyncHelper.getInstance()
                .applyFilterEvent(filterItems, verticalItems, event);

        SearchFilterManager.getInstance()
                .applyVerticalCheckEvent(drawFilterItems, event);
        if (TextUtils.equals(event.getClassType(), filterClassType)) {
            SearchFilterManager.getInstance()
                    .applyDrawMoreEvent(event, drawMoreItems);
        }

        SearchFilterHelper2.getInstance()
                .notifyAdapter(horizontalAdapter);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(verticalAdapter);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawAdapter);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawMoreAdapter1);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawMoreAdapter2);
        SearchFilterHelper2.getInstance()
                .notifyAdapter(drawMoreAdapter3);
        notifyFilterUpdate();
    }

    public int getVerticalFirstPositionByChar(String letter) {
        // Linear search of verticalItems by name for the sidebar; -1 when none matches.
        for (int i = 0; i < verticalItems.size(); i++) {
            if (TextUtils.equals(verticalItems.get(i)
                    .getName(), letter)) {
                return i;
            }
        }
        return -1;
    }
}
