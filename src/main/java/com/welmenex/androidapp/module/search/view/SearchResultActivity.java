/*
 * Shows keyword search results in a two-column staggered grid and lets the user re-sort and filter
 * them through a horizontal filter bar, a drop-down vertical panel and a right-hand drawer.
 * Queries sent from the filter, sort and reload controls go through requestSearch, which hands
 * requestParams and searchParam to the presenter. The presenter answers through onSearchListData,
 * which renders the page, advances pageNumber and, on the first response only, builds the brand
 * and live banners and the filter data. The horizontal, vertical and drawer filter lists are kept
 * in step through EventBus events and the search helper singletons, so a change in one list is
 * written into the others and their adapters are notified. Floating promotional banners, brand
 * subscription, cart and wishlist calls, and an exposure report sent on pause all build on the
 * same screen state.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.adapter.search.draw.SearchDrawAdapter;
import com.welmenex.androidapp.adapter.search.draw.brand.SearchDrawBrandAdapter;
import com.welmenex.androidapp.adapter.search.draw.type.SearchDrawCategoryAdapter;
import com.welmenex.androidapp.adapter.search.horizontal.SearchHAdapter;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.events.search.CheckEvent;
import com.welmenex.androidapp.events.search.DrawCheckEvent;
import com.welmenex.androidapp.events.search.SearchDrawItemEvent;
import com.welmenex.androidapp.events.search.SearchOtherEvent;
import com.welmenex.androidapp.events.search.SearchVerticalItemEvent;
import com.welmenex.androidapp.bean.BrandBean;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.LiveRoomBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.ProductinfoCartCountBean;
import com.welmenex.androidapp.bean.SearchParamBean;
import com.welmenex.androidapp.bean.SearchResultFinishEvent;
import com.welmenex.androidapp.bean.SearchResultPopBannerBean;
import com.welmenex.androidapp.bean.SearchResultPopBannerTimeBean;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.bean.SearchWordHotBean;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.welmenex.androidapp.bean.SubscribeBean;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.bean.search.SearchStateTitleBean;
import com.welmenex.androidapp.bean.search.adapter.SearchDrawAllTypeTitleAdapterBean;
import com.welmenex.androidapp.bean.search.horizontal.SearchHBean;
import com.welmenex.androidapp.dialog.SocketPopDialog;
import com.welmenex.androidapp.module.common.CollectionActionListener;
import com.welmenex.androidapp.module.h5.search.SearchView;
import com.welmenex.androidapp.module.live.LiveActivity;
import com.welmenex.androidapp.module.product.SubscribeDialog;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapter;
import com.welmenex.androidapp.module.socket.SocketPopManager;
import com.welmenex.androidapp.module.search.contract.result.view.FilterCheckListener;
import com.welmenex.androidapp.module.search.contract.result.view.SearchPresenter;
import com.welmenex.androidapp.module.search.presenter.SearchPresenterImpl;
import com.welmenex.androidapp.module.search.presenter.helper.SearchDrawHelper;
import com.welmenex.androidapp.module.search.presenter.helper.SearchDrawNoteHelper;
import com.welmenex.androidapp.module.search.presenter.helper.SearchFilterHelper;
import com.welmenex.androidapp.module.search.tagview.FlowLayout;
import com.welmenex.androidapp.module.search.tagview.TagAdapter;
import com.welmenex.androidapp.module.search.tagview.TagFlowLayout;
import com.welmenex.androidapp.utils.LoginHelper;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.base.BaseActivity;
import com.welmenex.androidapp.utils.base.MyDrawBaseActivity;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.SoftKeyboardUtils;
import com.welmenex.androidapp.utils.NotificationUtils;
import com.welmenex.androidapp.utils.ReportSourceUtils;
import com.welmenex.androidapp.utils.animal.AnimalHelper;
import com.welmenex.androidapp.utils.constant.RouteConstants;
import com.welmenex.androidapp.utils.handler.impl.MainHandler;
import com.welmenex.androidapp.utils.handler.callback.KeyboardChangeListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.view.button.CenterButton;
import com.welmenex.androidapp.view.list.RecyclerViewHelper;
import com.welmenex.androidapp.view.sidebar.SearchHintSideBar;
import com.welmenex.androidapp.view.sidebar.SearchSideBar;
import com.welmenex.androidapp.view.xdRecyclerview.GridLayoutDecoration;
import com.welmenex.retrofit.RetrofitClient;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own presenter view and the listener for the horizontal bar, the vertical
 * panel's checkboxes, the product cards' wishlist and cart buttons, item visibility, the drawer's
 * filter checks and keyboard changes, so the adapters and helpers call straight back into it.
 */
public class SearchResultActivity extends MyDrawBaseActivity implements SearchHAdapter.OnItemClickListener, SearchVAdapter.CheckChangedListener, CollectionActionListener, ProductItemAdapter.ItemVisibilityListener, FilterCheckListener, KeyboardChangeListener, SoftKeyboardUtils.OnKeyboardChangeListener {

    /**
     * Becomes true only after the first response has been fully handled, filters included. Until
     * then an empty first page sends the user back to the search input page instead of showing the
     * no-data layout.
     */
    private boolean hasLoadedResult;
    /**
     * Kept from the keyboard listener attached in initSearchInput.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    @BindView(R.id.search_result_productinfo_top)
    ImageView iv_top;
    @BindView(R.id.left_search)
    ImageView imSearchBack;
    @BindView(R.id.et_search_text)
    EditText editSearch;
    @BindView(R.id.sv_input)
    SearchView svInput;
    @BindView(R.id.app_bar_search)
    AppBarLayout appBarLayout;
    @BindView(R.id.cl_search)
    CoordinatorLayout clSearch;
    @BindView(R.id.rl_search_info)
    RelativeLayout rlSeachInfo;
    @BindView(R.id.ll_search_condition)
    LinearLayout llSearch;
    @BindView(R.id.v_visibile_black)
    View vBlack;
    @BindView(R.id.radio_search_all)
    RadioButton sortDeafault;
    @BindView(R.id.radio_search_new)
    RadioButton sortNew;
    @BindView(R.id.radio_search_screen)
    CenterButton searchMore;
    @BindView(R.id.radio_search_price)
    TextView sortPrice;

    @BindView(R.id.search_draw_layout)
    DrawerLayout searchDrawLayout;
    @BindView(R.id.rv_search_h)
    RecyclerView rvSearchH;
    @BindView(R.id.rv_search_vertical_recyclerview)
    RecyclerView rvSearchV;
    @BindView(R.id.h5_reload)
    View reloadTag;
    @BindView(R.id.rv_search_info)
    RecyclerView rvSearchResult;

    @BindView(R.id.rv_search_draw)
    RecyclerView rvSearchDraw;
    @BindView(R.id.tv_search_draw_reset)
    TextView tvSearchDrawReset;
    @BindView(R.id.tv_search_draw_confirm)
    TextView tvSearchDrawConfirm;
    @BindView(R.id.search_nodata_layout)
    LinearLayout nodaLayout;

    /*品牌*/
    @BindView(R.id.search_banner_brand_img)
    ImageView bannerBrandLogo;
    @BindView(R.id.search_banner_brand_back)
    ImageView bannerBrandBack;
    @BindView(R.id.search_banner_brand_layout)
    RelativeLayout bannerBrandLayout;
    @BindView(R.id.search_banner_brand_subscribe)
    TextView bannerBrandBtn;
    @BindView(R.id.search_banner_brand_name)
    TextView bannerBrandName;

    /*直播*/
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
    @BindView(R.id.search_banner_live_number)
    TextView bannerLiveNumber;
    @BindView(R.id.search_banner_live_title)
    TextView bannerLiveTitle;
    @BindView(R.id.ll_search_draw_other)
    LinearLayout llSearchDrawOther;
    @BindView(R.id.img_search_other_close)
    ImageView imgSearchOtherClose;
    @BindView(R.id.rv_search_draw_other)
    RecyclerView rvSearchDrawOther;
    @BindView(R.id.tv_search_draw_other_name)
    TextView tvSearchDrawOtherName;
    @BindView(R.id.search_banner_livelist_item_statuslayout)
    LinearLayout statusLayout;
    @BindView(R.id.search_banner_livelist_item_statusicon)
    ImageView statusIcon;
    @BindView(R.id.search_banner_livelist_item_statustext)
    TextView statusText;
    @BindView(R.id.catebrand_hintSideBar)
    SearchHintSideBar hintSideBar;
    /*浮标*/
    @BindView(R.id.float_banner)
    ImageView floatBanner;
    @BindView(R.id.float_banner2)
    ImageView floatBanner2;
    @BindView(R.id.float_banner3)
    ImageView floatBanner3;
    @BindView(R.id.float_banner3_close)
    ImageView floatBanner3Close;
    @BindView(R.id.float_banner_layout3)
    RelativeLayout floatBannerLayout3;
    @BindView(R.id.float_time_layout)
    LinearLayout floatTimeLayout;
    @BindView(R.id.float_time_num)
    TextView floatNum;
    @BindView(R.id.float_time_type)
    TextView floatType;
    @BindView(R.id.float_time_time)
    TextView floatTimeTime;


    /**
     * Countdown shown after a banner reward is claimed; it is cancelled and cleared in onDestroy
     * so it stops ticking once the screen is gone.
     */
    private TimeCount floatCountDown;
    /**
     * Both come from the price header that setupDrawerList adds to the drawer list, so they are
     * null until the drawer's filter data has arrived.
     */
    private EditText minPriceEdit, maxPriceEdit;
    /**
     * Number of selected drawer filters, recomputed by updateFilterButton to decide how the filter
     * button is styled.
     */
    private int selectedFilterCount;

    @BindView(R.id.tv_search_reset)
    TextView tvSearchReset;
    @BindView(R.id.tv_search_confirm)
    TextView tvSearchConfirm;
    @BindView(R.id.fl_search_hot)
    TagFlowLayout tagHotLayout;

    @BindView(R.id.tv_reload_1)
    Button tv_reload;

    /**
     * Created lazily the first time a socket pop event is handled and reused afterwards, so
     * isShowing can stop a second pop from stacking on the first.
     */
    SocketPopDialog socketPopDialog;
    /**
     * True between onResume and onPause; socket pops are only shown while it is set.
     */
    private boolean isVisible;

    int floatBannerPosition;//浮标位置 0：顶部 1：底部 2：中间

    /**
     * Sum of every vertical scroll delta since the last jump to the top; the back-to-top button
     * uses it instead of asking the layout manager for an offset.
     */
    private int scrollDistance;//上滑的距离，判断返回顶部按钮是否可见
    private String sid = ""; // 当前页的溯源ID，接口返回
    private String vfm = ""; // 当前页的显式埋点链路，接口返回
    /**
     * Highest list position already sent in an exposure report; -1 means none, so the next report
     * starts at position 0.
     */
    private int lastReportedPosition = -1; // 上次上报到的位置
    /**
     * Highest position ever reported as visible by the adapter; reset to -1 with
     * lastReportedPosition whenever page 1 is reloaded.
     */
    private int lastVisiblePosition = -1; // 滑动过程中最后可见position，上报时获取
    /**
     * While true, the coordinator layout swallows every touch so the result list cannot be
     * scrolled under the open vertical panel.
     */
    private boolean filterExpanded = false;  //判断筛选面板展开状态

    /**
     * Starts at 1 and is raised by initDrawer, so the drawer is unlocked and given its listener
     * only on the first tap of the filter button.
     */
    private int drawerOpenCount = 1;//抽屉使用次数
    private View footerView;
    /**
     * Backing list of the product adapter; renderSearchResult mutates it in place and then
     * notifies the adapter with positions into this same list.
     */
    private List<ProductListBean> productList = new ArrayList<>();
    /**
     * Handler passed to the drawer helper while filter data is built; its pending work is dropped
     * in onDestroy.
     */
    private MainHandler mainHandler = new MainHandler(this, this);

    GridLayoutDecoration itemDecoration;
    private ProductItemAdapter productAdapter;
    /**
     * Set when a floating banner is tapped so its delayed auto-hide leaves it on screen.
     */
    boolean floatBannerClicked;

    /**
     * Query string sent with every search: keyword, page, sort, the single-value filter flags and,
     * once known, vfm and sid. Entries stay until overwritten, so a filter set once is sent on
     * every later page.
     */
    private ArrayMap<String, Object> requestParams = new ArrayMap<>();

    /**
     * Created in initView; every request, subscription call and mission join goes through it.
     */
    private SearchPresenter searchPresenter;

    /**
     * searchUrl is "search:" plus the keyword and is passed on to every search page this screen
     * opens so that page can come back to the same query.
     */
    private String searchUrl, searchHint;

    private String keyword;
    /**
     * Page number of the next request. Every new query resets it to 1 and renderSearchResult
     * increments it after each page lands.
     */
    private int pageNumber = 1;
    /**
     * Set only when the last page came back full, and cleared as soon as the scroll listener fires
     * the next load so one scroll triggers one request.
     */
    private boolean hasMorePages;

    /*顶部菜单栏 综合 价格 新品*/
    private final String sortDefault = "default", sortPriceAsc = "sale_price", sortPriceDesc = "-sale_price", sortNewFirst = "new_first";
    /**
     * One of the four sort keys above; the price button toggles it between the ascending and
     * descending keys.
     */
    private String currentSort = sortDefault;

    /*水平横向滑动列表*/
    private SearchHAdapter horizontalAdapter;
    /**
     * Items of the horizontal filter bar, rebuilt from the first response's filters; its beans
     * also carry the vertical panel's rows.
     */
    private List<SearchHBean> horizontalBeans;

    /*垂直列表滑动*/
    private SearchVAdapter verticalAdapter;
    /**
     * Rows of the vertical panel for the horizontal item last opened; the same list object is
     * written back into that horizontal bean after each change.
     */
    private List<SearchStateTitleBean> verticalBeans;
    /**
     * Filter type of the open vertical panel, or -1 when it is closed; resetData uses it to know
     * which selection to clear.
     */
    private int lastFilterType = -1;
    /**
     * Index of the horizontal item whose panel is open, or -1.
     */
    int selectedHorizontalPosition = -1;

    // 筛选
    private SearchDrawAdapter drawAdapter;
    /**
     * Top-level rows of the right-hand drawer, delivered by getSearchStateData.
     */
    private List<SearchStateTitleBean> drawBeans;

    private SearchDrawCategoryAdapter categoryAdapter;
    private List<SearchStateTitleBean> categoryBeans;

    private SearchDrawBrandAdapter brandAdapter;
    private List<SearchStateTitleBean> brandBeans;
    /**
     * Which second-level drawer page is showing: 1 for brands, 2 for categories, set by
     * onSearchOtherEvent and read by the drawer reset button.
     */
    private int drawerType;
    /**
     * Hot search words handed in through the intent; they are passed on to every new result page
     * this screen opens.
     */
    private List<String> hotWords;

    /**
     * Multi-value selections (brands, condition, category, size, discount range, watch type) that
     * the presenter sends with requestParams.
     */
    private SearchParamBean searchParam = new SearchParamBean();
    /**
     * Whether the user already has the private setting on, taken from the subscription status; it
     * decides which dialog follows a successful subscribe.
     */
    private boolean isPrivateSubscribe = false;

    @Override
    protected int getViewID() {
        return R.layout.layout_search_result_info;
    }


    /**
     * Reads the keyword, hint and hot words from the intent, builds the presenter, and sets up the
     * result grid, scroll handling and banner sizes. It sends no request; setListener issues the
     * first search once the input is wired.
     */
    @Override
    protected void initView() {
        super.initView();
        setStatusBarLight(true);
        // The intent extra "search" holds the keyword; it fills the input box and is used to build
        // searchUrl.
        keyword = getIntent().getStringExtra("search");
        searchUrl = "search:" + keyword;

        searchHint = getIntent().getStringExtra("search_hint");
        SearchWordHotBean searchWordHotBean = (SearchWordHotBean) getIntent().getSerializableExtra("search_words");
        if (searchWordHotBean != null) {
            hotWords = searchWordHotBean.getWords();
        }
        // The url entry is set once here and kept for every later request of this screen.
        requestParams.put("url", searchUrl);
        editSearch.setText(keyword);
        searchPresenter = new SearchPresenterImpl(this);
        iv_top.setVisibility(View.GONE);

        svInput.setSearchCallback(this);

        // The horizontal filter bar gets a simple horizontal list layout from the shared helper.
        RecyclerViewHelper.setupHorizontal(this, rvSearchH, 5);

        // Two columns, laid out vertically; the same manager is captured by the scroll listener to
        // find the last visible positions.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        rvSearchResult.setLayoutManager(staggeredGridLayoutManager);
        // The grid's own size does not change with its content, so item inserts do not trigger a
        // full layout of the RecyclerView.
        rvSearchResult.setHasFixedSize(true);
        rvSearchResult.setNestedScrollingEnabled(true);
        itemDecoration = new GridLayoutDecoration(this, 0);
        rvSearchResult.addItemDecoration(itemDecoration);
        // The adapter gets the activity as context, wishlist listener and visibility listener,
        // plus the source tag "search".
        productAdapter = new ProductItemAdapter(this, this, this, "search");
        productAdapter.setData(productList);
        productAdapter.setHasStableIds(true);
        rvSearchResult.setAdapter(productAdapter);
        ((SimpleItemAnimator) rvSearchResult.getItemAnimator()).setSupportsChangeAnimations(false);
        // Handles back-to-top visibility, infinite paging and tells the adapter about downward
        // scrolls.
        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Deltas are summed, so scrolling down then back up returns the total toward zero.
                scrollDistance += dy;
                // The back-to-top button appears only after scrolling more than three screen
                // heights; on a 2000-pixel screen that is beyond 6000 pixels.
                if (scrollDistance > ScreenUtils.getScreenHeight() * 3) {
                    iv_top.setVisibility(View.VISIBLE);
                } else {
                    iv_top.setVisibility(View.GONE);
                }
                if (hasMorePages) {
                    // Only the first span's last visible position is checked; the array has room
                    // for the two columns.
                    int[] lastVisibleChildView = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[2]);
                    // Prefetch starts six items before the end: with 16 items it fires once the
                    // first column's last visible position reaches 10.
                    if (lastVisibleChildView[0] >= productAdapter.getItemCount() - 6) {
                        searchPresenter.search(requestParams, searchParam, false);
                        // This call goes to the presenter directly rather than through
                        // requestSearch, and hasMorePages is cleared so later scroll events do not
                        // start the same page again.
                        hasMorePages = false;
                    }
                }
                // 向下滑动时通知适配器
                if (productAdapter != null && dy > 0) {
                    // Passes the last reported position so the adapter knows which items have
                    // already been counted.
                    productAdapter.notifyScrollChanged(lastReportedPosition);
                }
            }

        });

        // AppBar偏移变化时同样通知适配器
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Collapsing or expanding the app bar moves items in and out of view without the list
            // scrolling, so visibility is rechecked here too.
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (productAdapter != null) {
                    productAdapter.notifyScrollChanged(lastReportedPosition);
                }
            }
        });

        /*页面适配*/
        //品牌
        LinearLayout.LayoutParams bannerBrandLiveLayoutParams = (LinearLayout.LayoutParams) bannerBrandLayout.getLayoutParams();
        // The brand banner keeps a 375:120 ratio of the screen width; at 1080 pixels wide its
        // height is 1080 * 120 / 375 = 345 after integer division.
        bannerBrandLiveLayoutParams.width = DensityUtils.getScreenWidth(this);
        bannerBrandLiveLayoutParams.height = bannerBrandLiveLayoutParams.width * 120 / 375;
        bannerBrandLayout.setLayoutParams(bannerBrandLiveLayoutParams);
        //直播
        LinearLayout.LayoutParams bannerLiveLayoutParams = (LinearLayout.LayoutParams) bannerLiveLayout.getLayoutParams();
        bannerLiveLayoutParams.width = DensityUtils.getScreenWidth(this);
        // The live banner keeps a 375:150 ratio; at 1080 pixels wide its height is 432.
        bannerLiveLayoutParams.height = bannerLiveLayoutParams.width * 150 / 375;
        bannerLiveLayout.setLayoutParams(bannerLiveLayoutParams);

        //热门标签
        if (hotWords != null && hotWords.size() > 0) {
            // Tags are built only when the intent carried at least one hot word.
            initHotTags();
        }
        tv_reload.setOnClickListener(this);
    }

    /**
     * 初始化热门标签
     */
    private void initHotTags() {
        // Each hot word becomes a yellow chip with black text, inflated from the flow item layout.
        TagAdapter adapter = new TagAdapter<String>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(SearchResultActivity.this.context).inflate(R.layout.item_flow, tagHotLayout, false);
                LinearLayout linearLayout = view.findViewById(R.id.tv_label_ll);
                linearLayout.setBackgroundResource(R.drawable.item_flow_text_yellow_bg);
                TextView tv = view.findViewById(R.id.tv_label_name);
                tv.setTextColor(SearchResultActivity.this.getColor(R.color.black));
                tv.setText(s);
                return view;
            }
        };
        tagHotLayout.setAdapter(adapter);
        // A tapped tag opens a fresh result page for that word and closes this one, carrying the
        // hint, url and hot words so the new page can show the same tags.
        tagHotLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(View view, int position, FlowLayout parent) {
                SearchTipBean.ModelsBean tip = new SearchTipBean.ModelsBean();
                tip.setName(hotWords.get(position));
                tip.setId(position + "");
                // The model bean only holds the word and its index; only the name is put into the
                // intent.
                Intent intent = new Intent(SearchResultActivity.this, SearchResultActivity.class);
                intent.putExtra("search", tip.getName());
                intent.putExtra("search_hint", searchHint);
                intent.putExtra("search_url", searchUrl);
                intent.putExtra("search_words", new SearchWordHotBean(hotWords));
                // This screen finishes right after starting the new one, so it cannot receive that
                // activity's result.
                startActivityForResult(intent, 100);
                SearchResultActivity.this.finish();
            }
        });
        tagHotLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    /**
     * Wires every click target to onClick, then seeds keyword, page and sort in requestParams and
     * sends the first search. It needs searchPresenter from initView, because requestSearch calls
     * it.
     */
    @Override
    protected void setListener() {
        initSearchInput();
        tvSearchDrawReset.setOnClickListener(this);
        tvSearchDrawConfirm.setOnClickListener(this);
        searchMore.setOnClickListener(this);
        sortDeafault.setOnClickListener(this);
        sortPrice.setOnClickListener(this);
        sortNew.setOnClickListener(this);
        imgSearchOtherClose.setOnClickListener(this);
        vBlack.setOnClickListener(this);
        imSearchBack.setOnClickListener(this);
        tvSearchReset.setOnClickListener(this);
        tvSearchConfirm.setOnClickListener(this);
        iv_top.setOnClickListener(this);
        // 筛选面板展开时拦截触摸
        clSearch.setOnTouchListener((v, event) -> filterExpanded);

        // The keyword is read back from the input box filled in initView, so it matches the intent
        // extra.
        requestParams.put("keyword", editSearch.getText().toString());
        requestParams.put("page", pageNumber + "");
        requestParams.put("sort", currentSort);
        // canRequest starts true, so this first request is always sent.
        requestSearch();
    }

    /**
     * Called only from the filter button while drawerOpenCount is 1; incrementing it first
     * prevents the drawer listener from being added twice.
     */
    private void initDrawer() {
        // After this the count is 2, so later taps skip straight to opening the drawer.
        drawerOpenCount++;
        // 解锁抽屉
        searchDrawLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        searchDrawLayout.addDrawerListener(this);

    }


    /**
     * Creates the drawer adapter over the given rows and puts the price range editor in its
     * header.
     */
    private void setupDrawerList(List<SearchStateTitleBean> titleBeans) {
        drawBeans = titleBeans;
        drawAdapter = new SearchDrawAdapter(this, drawBeans, this);
        RecyclerViewHelper.setupVertical(context, rvSearchDraw, 0);
        rvSearchDraw.setAdapter(drawAdapter);
        rvSearchDraw.setNestedScrollingEnabled(false);
        // The price editors live in this header, so minPriceEdit and maxPriceEdit exist only after
        // this method has run.
        View priceView = getLayoutInflater().inflate(R.layout.layout_search_draw_right_head, null);
        minPriceEdit = priceView.findViewById(R.id.edit_search_draw_min);
        maxPriceEdit = priceView.findViewById(R.id.edit_search_draw_max);
        // The header is added after the adapter is attached, and the confirm and reset handlers
        // read the price fields from it.
        drawAdapter.addHeaderView(priceView);
    }

    /**
     * Makes the input box act as a button: it cannot take focus here, and tapping it opens the
     * search input page instead.
     */
    private void initSearchInput() {
        // The returned listener is kept in mOnGlobalLayoutListener.
        mOnGlobalLayoutListener = SoftKeyboardUtils.attachKeyboardListener(this, this);
        // Both focus flags are cleared so neither a tap nor the keyboard can start editing in
        // place.
        editSearch.setFocusable(false);
        editSearch.setFocusableInTouchMode(false);
        editSearch.setOnClickListener(this);
        SoftKeyboardUtils.getInstance().bindInput(context, editSearch);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text becomes empty, for example after the clear action elsewhere
                // empties it, the search home page is opened.
                if (editSearch.getText().toString().length() == 0) {
                    IntentRouter.openSearchHome(SearchResultActivity.this, searchUrl, searchHint);
                }
            }
        });
    }


    /**
     * Applies the latest searchResult to the grid: page 1 replaces the list, later pages append,
     * the footer and header are refreshed, and paging state moves to the next page. It also
     * reopens requestSearch by setting canRequest.
     */
    private void renderSearchResult() {
        // Any earlier end-of-list footer is removed first because a new page may not be the last
        // one.
        productAdapter.clearFooterView();
        rvSearchResult.setVisibility(View.VISIBLE);
        nodaLayout.setVisibility(View.GONE);
        reloadTag.setVisibility(View.GONE);
        // Page 1 means a new query, so exposure tracking restarts from the top along with the
        // list.
        if (pageNumber == 1) {
            lastVisiblePosition = -1;
            lastReportedPosition = -1;
            // The list is cleared in place because the adapter was given this same object in
            // initView.
            productList.clear();
            productList.addAll(searchResult.getModels());
            // An empty page 1 never reaches the paging code below, so pageNumber stays 1.
            if (productList.size() == 0) {
                // 如果搜索内容无结果
                if (!hasLoadedResult) {
                    // 如果第一次进入该页面时搜索内容无结果，则跳转到发起搜索的页面
                    IntentRouter.openSearchPage(this, searchUrl, editSearch.getText().toString(), searchHint, true);
                    // After opening the search page this screen closes, so the user does not
                    // return to an empty result page.
                    finish();
                } else {
                    // 如果筛选后无结果，则显示无数据布局
                    rvSearchResult.setVisibility(View.GONE);
                    nodaLayout.setVisibility(View.VISIBLE);
                }
                // The gate must reopen on this early return as well, or no later request could be
                // sent.
                canRequest = true;
                return;
            }
            // 如果是第一页，结果数大于等于8个，并且有搜索推荐，则显示
            if (productList.size() > 7 && searchResult.getRecommend_keywords() != null && searchResult.getRecommend_keywords().size() == 20) {
                // A recommendation row is a product bean with the recommend flag set; exactly 20
                // keywords are required because the first page shows items 0 to 9 and page 2 shows
                // items 10 to 19.
                ProductListBean bean = new ProductListBean();
                bean.setSearchRecommend(true);
                // subList gives a view over the response's list for keywords 0 to 9.
                bean.setRecommend_keywords(searchResult.getRecommend_keywords().subList(0, 10));
                productList.add(bean);
            }
            // 首次调用，刷新一次列表
            productAdapter.notifyDataSetChanged();
        } else {
            // 不是第一页，则插入结果
            int insertStart = productList.size();
            // insertStart is the old size, so with 16 items before and 8 new ones the range 16 to
            // 23 is reported as inserted.
            productList.addAll(searchResult.getModels());
            // 如果是第二页，结果数大于等于16个，并且有搜索推荐，则显示
            if (pageNumber == 2 && productList.size() > 15 && searchResult.getRecommend_keywords() != null && searchResult.getRecommend_keywords().size() == 20) {
                // On page 2 the list holds the page-1 items, the page-1 recommendation row if it
                // was added, and the new items; with 8 + 1 + 8 = 17 entries the size test passes
                // and a second row with keywords 10 to 19 is appended.
                ProductListBean bean = new ProductListBean();
                bean.setSearchRecommend(true);
                List<String> recommendKeywords = new ArrayList<>();
                // Keywords 10 to 19 are copied one by one into a new list.
                for (int i = 10; i < 20; i++) {
                    recommendKeywords.add(searchResult.getRecommend_keywords().get(i));
                }
                bean.setRecommend_keywords(recommendKeywords);
                productList.add(bean);
            }
            // 其它，调用分页的位置
            productAdapter.notifyItemRangeInserted(insertStart, productList.size() - insertStart);
        }
        // A full page of 8 means there may be more; any other count, including 0, is treated as
        // the end of the results.
        if (searchResult.getModels().size() == 8) {
            // 结果数为8个时，可继续加载下一页
            hasMorePages = true;
        } else {
            // 结果数不是8个时，不再加载更多，并显示底部
            hasMorePages = false;

            // A fresh footer view is inflated each time the end is reached; the one added earlier
            // was cleared at the top of this method.
            footerView = LayoutInflater.from(this).inflate(R.layout.productinfo_footer, null, false);
            productAdapter.addFooterView(footerView);
        }
        // 更新分页信息
        pageNumber++;
        // The next page number is written into requestParams so both the scroll prefetch and later
        // requests ask for it.
        requestParams.put("page", pageNumber + "");
        // Reopening the gate here is what lets the next requestSearch through after a successful
        // response.
        canRequest = true;

        // 更新header信息
        rvSearchResult.removeItemDecoration(itemDecoration);
        // Suggested words mean the query matched nothing and the server searched a suggestion
        // instead; the header explains that, and the decoration is rebuilt with 1 instead of 0
        // when the header is present.
        if (searchResult.getSuggest_words() != null && searchResult.getSuggest_words().size() > 0) {
            itemDecoration = new GridLayoutDecoration(this, 1);
            View headView = LayoutInflater.from(this).inflate(R.layout.searchresult_header, null, false);
            TextView header = headView.findViewById(R.id.searchreslut_header);
            // The header text is built around the first suggested word only.
            String headText = "抱歉，没找到商品，为您推荐“" + searchResult.getSuggest_words().get(0) + "”下搜索结果";
            SpannableString ss = new SpannableString(headText);
            // The fixed prefix ends with the opening quote at index 13 and the fixed suffix after
            // the closing quote is 5 characters, so the bold span covers the word with its quote
            // marks; for a one-character word the text has 21 characters and the span runs from 13
            // to 16.
            ss.setSpan(new StyleSpan(Typeface.BOLD), 13, headText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            header.setText(ss);
            // Clearing first keeps a single header when several pages each return suggestions.
            productAdapter.clearHeaderView();
            productAdapter.addHeaderView(headView);
        } else {
            productAdapter.clearHeaderView();
            // Without suggestions the header is removed and the decoration reverts to 0.
            itemDecoration = new GridLayoutDecoration(this, 0);
        }
        // The old decoration was removed above, so exactly one decoration stays on the grid.
        rvSearchResult.addItemDecoration(itemDecoration);
    }

    /**
     * Builds the horizontal bar from the current response's filters, with the flags for the
     * new-arrival and live entries, and replaces any earlier adapter.
     */
    private void loadHorizontalFilters(boolean hasBrandNew, boolean hasLive) {
        horizontalBeans = SearchFilterHelper.getInstance().buildHorizontalFilters(searchResult.getFilters(), hasBrandNew, hasLive).getHorizontalBeanList();
        horizontalAdapter = new SearchHAdapter(context, horizontalBeans, this);
        rvSearchH.setAdapter(horizontalAdapter);
    }

    /**
     * Binds the panel container, the condition bar and the dim overlay to the animation helper
     * before each call, then runs one of its three states: 0 collapses, 1 expands, 2 restores. Any
     * other value only rebinds the views.
     */
    public void initIinddenAnimal(int i) {

        // Binding on every call keeps the helper pointed at this screen's views even though it is
        // a shared singleton.
        AnimalHelper.getInstance().bindViews(this, rlSeachInfo, llSearch, vBlack);
        switch (i) {
            case 0:
                AnimalHelper.getInstance().collapse();
                break;
            case 1:
                AnimalHelper.getInstance().expand();
                break;
            case 2:
                AnimalHelper.getInstance().restore();
                break;
        }
    }


    /**
     * One dispatcher for every clickable view registered with this; sort and filter branches reset
     * paging to page 1 before sending a request.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Jumps the grid to position 0, zeroes the scroll total so the button hides on the
            // next scroll, and moves the app bar back to offset 0 so the header shows again.
            case R.id.search_result_productinfo_top:
                //回顶部
                if (rvSearchResult != null && productAdapter != null && productAdapter.getItemCount() > 0) {
                    ((StaggeredGridLayoutManager) rvSearchResult.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                    scrollDistance = 0;
                    // The app bar offset is only set when its behavior is the standard
                    // AppBarLayout behavior.
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset((int) -0);
                    }
                }
                break;
            // Retry after a network error; it goes through the same gate as every other request.
            case R.id.tv_reload_1:
                requestSearch();
                break;
            // The input box is not editable here, so tapping it opens the search input page with
            // the current text.
            case R.id.et_search_text:
                IntentRouter.openSearchPage(this, searchUrl, editSearch.getText().toString(), searchHint, false);
                break;
            case R.id.imb_search_clear:
                IntentRouter.openSearchHome(this, searchUrl, searchHint);
                break;
            // Closing the second-level drawer page returns to the main drawer list and hides the
            // letter index used by the brand page.
            case R.id.img_search_other_close:
                //隐藏抽屉二级
                isVisibilerawOther(false, "");
                hintSideBar.setVisibility(View.GONE);
                break;
            /*******************************返回*********************************/
            case R.id.left_search:
                // The top-left back control simply closes the screen.
                finish();
                break;

            // Default sort also resets the price arrow to its neutral icon and bolds the first
            // sort tab.
            case R.id.radio_search_all:
                currentSort = sortDefault;
                pageNumber = 1;
                requestParams.put("page", pageNumber + "");
                requestParams.put("sort", currentSort);
                requestSearch();
                updatePriceIcon(1);
                updateSortTypeface(0);
                break;
            // Newest-first resets the price arrow and bolds the third sort tab.
            case R.id.radio_search_new:
                pageNumber = 1;
                currentSort = sortNewFirst;
                requestParams.put("sort", currentSort);
                requestParams.put("page", pageNumber + "");
                requestSearch();
                updatePriceIcon(1);
                updateSortTypeface(2);
                break;
            // The price tab flips direction on each tap: from ascending it goes to descending, and
            // from any other sort, descending included, it goes to ascending, with the arrow icon
            // following.
            case R.id.radio_search_price:
                pageNumber = 1;
                if (TextUtils.equals(currentSort, sortPriceAsc)) {
                    currentSort = sortPriceDesc;
                    updatePriceIcon(3);
                } else {
                    currentSort = sortPriceAsc;
                    updatePriceIcon(2);
                }
                requestParams.put("sort", currentSort);
                requestParams.put("page", pageNumber + "");
                requestSearch();
                updateSortTypeface(1);
                break;
            /*******************************筛选*********************************/
            case R.id.radio_search_screen:
                // Drawer setup runs only on the first tap; after it drawerOpenCount is 2.
                if (drawerOpenCount == 1) {
                    initDrawer();
                }
                // The drawer slides in from the end edge.
                searchDrawLayout.openDrawer(GravityCompat.END);
                break;
            /*******************************抽屉搜索规则*********************************/
            case R.id.tv_search_draw_confirm:  //抽屉确认
                // With a second-level page open, confirm only returns to the main list; the search
                // itself is sent from the main list.
                if (llSearchDrawOther.getVisibility() == View.VISIBLE) {
                    isVisibilerawOther(false, "");
                } else {
                    searchDrawLayout.closeDrawers();
                    // An empty minimum becomes 0 and an empty maximum becomes 1000000, so a range
                    // is always sent.
                    String min = TextUtils.isEmpty(minPriceEdit.getText().toString()) ? "0" : minPriceEdit.getText().toString();
                    String max = TextUtils.isEmpty(maxPriceEdit.getText().toString()) ? "1000000" : maxPriceEdit.getText().toString();
                    // Bounds are swapped when the minimum is larger: min 500 and max 200 become
                    // "200-500", and two empty fields give "0-1000000".
                    String priceRange = Integer.valueOf(min) > Integer.valueOf(max) ? max + "-" + min : min + "-" + max;
                    pageNumber = 1;
                    requestParams.put("page", pageNumber + "");
                    // The price range travels in requestParams, while the other drawer choices are
                    // already held in searchParam.
                    requestParams.put("f_price_range", priceRange);
                    requestSearch();
                }
                break;

            // Reset on a second-level page clears only that page's filter; reset on the main list
            // clears every drawer filter.
            case R.id.tv_search_draw_reset: //抽屉菜单重置
                if (llSearchDrawOther.getVisibility() == View.VISIBLE) {
                    isVisibilerawOther(false, "");
                    pageNumber = 1;
                    requestParams.put("page", pageNumber + "");
                    // Brand page: clears brand choices in searchParam and in the brand beans, then
                    // updates the drawer rows of filter type 0.
                    if (drawerType == 1) {
                        searchParam.claerBrands();
                        SearchDrawHelper.getInstance().clearItems(brandBeans);
                        SearchDrawHelper.getInstance().notifyAdapter(brandAdapter);
                        SearchDrawHelper.getInstance().applySelection(drawBeans, 0);
                    } else if (drawerType == 2) {
                        // Category page: clears category choices, resets the category beans,
                        // updates drawer type 3 and also syncs the horizontal bar's type 3 entry,
                        // so the bar is refreshed too.
                        searchParam.claerCatagory();
                        SearchDrawHelper.getInstance().clearItems(categoryBeans);
                        SearchDrawHelper.getInstance().resetItems(categoryBeans);
                        SearchDrawHelper.getInstance().notifyAdapter(categoryAdapter);
                        SearchDrawHelper.getInstance().applySelection(drawBeans, 3);
                        SearchDrawHelper.getInstance().syncHorizontal(horizontalBeans, 3);
                        horizontalAdapter.notifyDataSetChanged();
                    }
                    SearchDrawHelper.getInstance().notifyAdapter(drawAdapter);
                    requestSearch();
                } else {
                    // clearData resets the lists, price fields and price range; searchParam is
                    // then emptied before the fresh search.
                    clearData();
                    searchParam.clearAll();
                    pageNumber = 1;
                    requestParams.put("page", pageNumber + "");
                    requestSearch();
                }
                break;
            /*******************************搜索规则*********************************/
            case R.id.tv_search_reset:
                // Reset in the vertical panel clears only the filter type that panel was opened
                // for.
                resetData();
                pageNumber = 1;
                requestParams.put("page", pageNumber + "");
                requestSearch();
                updateFilterButton();
                break;
            // Tapping the dim overlay and pressing confirm both close the panel, deselect the bar
            // item and run the search with the current choices.
            case R.id.v_visibile_black:
            case R.id.tv_search_confirm:
                // Clearing the flag lets touches reach the grid again.
                filterExpanded = false;
                initIinddenAnimal(2);

                // -1 selects no horizontal item, so none stays highlighted.
                SearchFilterHelper.getInstance().selectHorizontalItem(horizontalBeans, -1);
                horizontalAdapter.notifyDataSetChanged();
                pageNumber = 1;
                requestParams.put("page", pageNumber + "");
                requestSearch();
                updateFilterButton();
                break;
        }
    }


    /**
     * Opening the drawer closes the vertical panel first, so only one filter surface is open at a
     * time.
     */
    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        searchDrawLayout.setClickable(true);
        filterExpanded = false;
        initIinddenAnimal(2);

        SearchFilterHelper.getInstance().selectHorizontalItem(horizontalBeans, -1);
        horizontalAdapter.notifyDataSetChanged();
    }

    /**
     * Drawer choices may have changed while it was open, so the filter button style is recomputed
     * on close.
     */
    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        updateFilterButton();
    }

    //销毁
    @Override
    protected void onDestroy() {
        // The animation helper is shared, so its reference to this screen's views is released
        // here.
        super.onDestroy();
        AnimalHelper.getInstance().release();
        searchPresenter.onDestroy();
        // Null removes every pending message and callback on the handler.
        mainHandler.removeCallbacksAndMessages(null);
        if (floatCountDown != null) {
            floatCountDown.cancel();
            floatCountDown = null;
        }
    }

    /**
     * hPosition is passed to the helper that deselects other bar items, while tPosition picks the
     * bean that is toggled. Ids 10, 9, 6 and 7 are on/off filters that search at once and mirror
     * their state into the drawer label; every other id opens or closes the vertical panel.
     */
    @Override
    public void onHAdapterItemClick(int hPosition, int tPosition) {
        // Any bar tap starts paging over for the next request.
        pageNumber = 1;
        //  重置之前的筛选项状态
        lastFilterType = -1;
        // The gray flag flips on each tap: for on/off items it is flipped and then left alone, and
        // for panel items it tells whether the panel is now open.
        horizontalBeans.get(tPosition).setGrayGroud(!horizontalBeans.get(tPosition).isGrayGroud());
        // 取消其它选中项
        SearchFilterHelper.getInstance().selectHorizontalItem(horizontalBeans, hPosition);
        // Id 10 toggles f_living between "1" and "0" and checks or unchecks the drawer label
        // "正在直播" to match.
        if (horizontalBeans.get(tPosition).getId() == 10) {
            //直播执行查询
            horizontalBeans.get(tPosition).setRedGroud(!horizontalBeans.get(tPosition).isRedGroud());
            SearchDrawHelper.getInstance().setLabelChecked(drawBeans, "正在直播", horizontalBeans.get(tPosition).isRedGroud());
            filterExpanded = false;
            initIinddenAnimal(2);
            requestParams.put("keyword", editSearch.getText().toString());
            requestParams.put("page", pageNumber + "");
            requestParams.put("sort", currentSort);
            // The flag follows the red state just flipped above: red on sends "1", red off sends
            // "0".
            requestParams.put("f_living", horizontalBeans.get(tPosition).isRedGroud() ? "1" : "0");
            requestSearch();
            if (drawAdapter != null) {
                drawAdapter.notifyDataSetChanged();
            }
            updateFilterButton();
        } else if (horizontalBeans.get(tPosition).getId() == 9) {
            horizontalBeans.get(tPosition).setRedGroud(!horizontalBeans.get(tPosition).isRedGroud());
            SearchDrawHelper.getInstance().setLabelChecked(drawBeans, "只看新品", horizontalBeans.get(tPosition).isRedGroud());
            filterExpanded = false;
            initIinddenAnimal(2);
            requestParams.put("keyword", editSearch.getText().toString());
            requestParams.put("page", pageNumber + "");
            requestParams.put("sort", currentSort);
            // Id 9 sends f_provider as "brandnew" when on, and an empty value when off.
            requestParams.put("f_provider", horizontalBeans.get(tPosition).isRedGroud() ? "brandnew" : "");
            requestSearch();
            if (drawAdapter != null) {
                drawAdapter.notifyDataSetChanged();
            }
            updateFilterButton();
        } else if (horizontalBeans.get(tPosition).getId() == 6) {
            horizontalBeans.get(tPosition).setRedGroud(!horizontalBeans.get(tPosition).isRedGroud());
            SearchDrawHelper.getInstance().setLabelChecked(drawBeans, "只看在售", horizontalBeans.get(tPosition).isRedGroud());
            filterExpanded = false;
            initIinddenAnimal(2);
            requestParams.put("keyword", editSearch.getText().toString());
            requestParams.put("page", pageNumber + "");
            requestParams.put("sort", currentSort);
            // Id 6 toggles f_onsale_only and the drawer label "只看在售".
            requestParams.put("f_onsale_only", horizontalBeans.get(tPosition).isRedGroud() ? "1" : "0");
            requestSearch();
            if (drawAdapter != null) {
                drawAdapter.notifyDataSetChanged();
            }
            updateFilterButton();
        } else if (horizontalBeans.get(tPosition).getId() == 7) {
            horizontalBeans.get(tPosition).setRedGroud(!horizontalBeans.get(tPosition).isRedGroud());
            SearchDrawHelper.getInstance().setLabelChecked(drawBeans, "促销", horizontalBeans.get(tPosition).isRedGroud());
            filterExpanded = false;
            initIinddenAnimal(2);
            requestParams.put("keyword", editSearch.getText().toString());
            requestParams.put("page", pageNumber + "");
            requestParams.put("sort", currentSort);
            // Id 7 toggles f_promotions and the drawer label "促销".
            requestParams.put("f_promotions", horizontalBeans.get(tPosition).isRedGroud() ? "1" : "0");
            requestSearch();
            if (drawAdapter != null) {
                drawAdapter.notifyDataSetChanged();
            }
            updateFilterButton();
        } else {
            // The vertical panel shows this item's own rows; an item with no rows keeps whatever
            // list was set before.
            verticalBeans = horizontalBeans.get(tPosition).getTitleBeanList();
            if (verticalBeans != null && verticalBeans.size() > 0) {
                RecyclerViewHelper.setupVertical(context, rvSearchV, 0);
                verticalAdapter = new SearchVAdapter(context, verticalBeans, tPosition, this);
                rvSearchV.setAdapter(verticalAdapter);
                rvSearchV.setNestedScrollingEnabled(false);
            }
            // Gray on opens the panel and blocks grid touches, gray off restores it; the same flag
            // decides lastFilterType and selectedHorizontalPosition.
            filterExpanded = horizontalBeans.get(tPosition).isGrayGroud();
            initIinddenAnimal(horizontalBeans.get(tPosition).isGrayGroud() ? 1 : 2);
            // The filter type is the bean id while open and -1 once closed, which is what
            // resetData reads.
            lastFilterType = horizontalBeans.get(tPosition).isGrayGroud() ? horizontalBeans.get(tPosition).getId() : -1;
            selectedHorizontalPosition = horizontalBeans.get(tPosition).isGrayGroud() ? tPosition : -1;
        }

        // A RecyclerView must not be notified while it computes layout, so in that case the
        // refresh is posted to run after the current pass.
        if (horizontalAdapter != null){
            if (rvSearchH.isComputingLayout()) {
                rvSearchH.post(new Runnable() {
                    @Override
                    public void run() {
                        horizontalAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                horizontalAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 打开新的搜索结果页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openNewResultAc(SearchResultBean.RecommendBean data) {
        // A recommendation tapped in the grid, delivered over EventBus on the main thread, opens a
        // new result page for its value and closes this one.
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("search", data.getValue());
        intent.putExtra("search_url", searchUrl);
        // Hot words are carried over so the new page can rebuild its tag row.
        intent.putExtra("search_words", new SearchWordHotBean(hotWords));
        context.startActivity(intent);
        finish();
    }

    /**
     * 上面的垂直列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchVerticalItemClickEvent(SearchVerticalItemEvent event) {

        // Marks the tapped option in the tapped row, then writes the updated rows back into the
        // horizontal bean they came from.
        SearchDrawNoteHelper.getInstance().setNoteChecked(verticalBeans.get(event.getPosition()).getListNote(), event.isChecked(), event.getFilterType(), event.getSubPosition());
        horizontalBeans.get(event.getGroupPosition()).setTitleBeanList(verticalBeans);
        // Rows with id 3 are categories: the category beans and the drawer's category row are both
        // updated, while other rows update only the drawer rows.
        if (verticalBeans.get(event.getPosition()).getId() == 3) {
            SearchFilterHelper.getInstance().applyVerticalItem(event, categoryBeans);
            SearchFilterHelper.getInstance().syncDrawWithVertical(drawBeans, verticalBeans, verticalBeans.get(event.getPosition()).getId(), drawAdapter);
        } else {
            SearchFilterHelper.getInstance().applyVerticalItem(event, drawBeans);
        }
        // All five filter adapters are refreshed because one change can show in the bar, the panel
        // and both drawer pages.
        SearchDrawHelper.getInstance().notifyAdapter(brandAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(drawAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(horizontalAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(verticalAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(categoryAdapter);
    }


    /**
     * 筛选数据回调，初始化抽屉列表
     */
    @Override
    public void getSearchStateData(List<SearchStateTitleBean> searchStateBeans) {
        // The drawer list is rebuilt from these rows; this also creates the price fields used by
        // the confirm and reset handlers.
        setupDrawerList(searchStateBeans);
    }

    //抽屉列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDrawItemClickNoteEvent(SearchDrawItemEvent event) {
        // 分类单独处理
        if (drawBeans.get(event.getPosition()).getId() == 3) {
            // Drawer row id 3 is the category row and goes through the note helper, which also
            // updates the category beans.
            SearchDrawNoteHelper.getInstance().applyDrawNote(drawBeans, event, categoryBeans, drawAdapter);
        } else {
            //分类之外的全部处理
            SearchDrawHelper.getInstance().setDrawItemChecked(drawBeans, event.getPosition(), event.isChecked(), event.getFilterType(), event.getSubPosition());
            //通知各个类型的adapter数据改变
            SearchDrawHelper.getInstance().syncDrawCategories(event, drawBeans.get(event.getPosition()).getId(), brandBeans, categoryBeans, brandAdapter, categoryAdapter);
        }
        // Whatever row was changed, the horizontal bar is updated from the same event and the bar,
        // panel, drawer and category adapters are refreshed.
        SearchFilterHelper.getInstance().applyDrawItem(horizontalBeans, event);
        SearchDrawHelper.getInstance().notifyAdapter(horizontalAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(verticalAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(drawAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(categoryAdapter);
    }

    /* 全类型 二级 选中状态更新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SearchDrawAllTypeItemClickEvent(DrawCheckEvent event) {

        // Updates the option on the category page first, then copies the category state into the
        // drawer row at the event's drawer position.
        SearchDrawNoteHelper.getInstance().setNoteChecked(categoryBeans.get(event.getPosition()).getListNote(), event.isChecked(), event.getFilterType(), event.getSubPosition());
        categoryAdapter.notifyDataSetChanged();
        //通知抽屉列表
        SearchDrawNoteHelper.getInstance().syncNoteCategories(drawBeans.get(event.getDrawPosi()).getListNote(), categoryBeans, drawAdapter);
        SearchDrawNoteHelper.getInstance().syncItemBean(drawBeans.get(event.getDrawPosi()).getItemBean(), categoryBeans, drawAdapter);
        // The category event is rebuilt as a drawer item event, with the category bean's id, so
        // the bar can be updated through the same helper as drawer clicks.
        SearchFilterHelper.getInstance().applyDrawItem(horizontalBeans, new SearchDrawItemEvent(event.getPosition(), event.getItemPosition(),
                event.getSubPosition(), event.isChecked(), event.getFilterType(), categoryBeans.get(event.getPosition()).getId()));
        SearchDrawHelper.getInstance().notifyAdapter(horizontalAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(verticalAdapter);
    }

    //品牌
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchDrawBrandItemClickEvent(CheckEvent event) {
        // A brand check updates both the drawer's brand row and the item shown under it.
        SearchDrawHelper.getInstance().setBrandChecked(drawBeans, event.isChecked(), event.getSubPosition());
        SearchDrawHelper.getInstance().setBrandItemChecked(event.getSubPosition(), event.isChecked(), event.getFilterType(), drawBeans, drawAdapter);
    }

    /**
     * 抽屉搜索重置
     */
    public void clearData() {
        // Resets and clears the drawer, category, vertical and brand lists, clears the bar state
        // and notifies every filter adapter. searchParam is not touched here; the drawer reset
        // branch empties it separately.
        SearchDrawHelper.getInstance().resetItems(drawBeans);
        SearchDrawHelper.getInstance().resetItems(categoryBeans);
        SearchDrawHelper.getInstance().resetItems(verticalBeans);
        SearchDrawHelper.getInstance().clearItems(drawBeans);
        SearchDrawHelper.getInstance().clearItems(brandBeans);
        SearchDrawHelper.getInstance().clearItems(categoryBeans);
        SearchDrawHelper.getInstance().clearItems(verticalBeans);
        // -1 means no bar item is kept selected after the reset.
        SearchFilterHelper.getInstance().clearHorizontalState(horizontalBeans, -1);

        SearchDrawHelper.getInstance().notifyAdapter(brandAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(categoryAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(horizontalAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(drawAdapter);
        SearchDrawHelper.getInstance().notifyAdapter(verticalAdapter);
        // Requires setupDrawerList to have run, since the price fields come from the drawer
        // header.
        minPriceEdit.setText("");
        maxPriceEdit.setText("");
        // An empty range replaces the earlier one, so the next request carries no price bound set
        // through the drawer.
        requestParams.put("f_price_range", "");
    }

    /**
     * 搜索重置
     */

    public void resetData() {

        // Nothing to reset when no vertical panel has been opened with rows.
        if (verticalBeans == null || verticalBeans.size() <= 0) {
            return;
        }

        // Resets and clears the panel's rows, then lets applySelection update the drawer rows of
        // the same filter type so both places agree.
        SearchDrawHelper.getInstance().resetItems(verticalBeans);
        SearchDrawHelper.getInstance().clearItems(verticalBeans);
        SearchDrawHelper.getInstance().notifyAdapter(verticalAdapter);
        SearchDrawHelper.getInstance().applySelection(drawBeans, lastFilterType);
        SearchDrawHelper.getInstance().notifyAdapter(drawAdapter);
        // 分类单独处理
        if (lastFilterType == 3) {
            SearchDrawHelper.getInstance().resetItems(categoryBeans);
            SearchDrawHelper.getInstance().clearItems(categoryBeans);
            SearchDrawHelper.getInstance().notifyAdapter(categoryAdapter);
        }
        // Clears the searchParam field for the panel's filter type; type 1 and the on/off items
        // have no case here because they live in requestParams.
        switch (lastFilterType) {
            case 0://品牌
                searchParam.claerBrands();
                break;
            case 2://成色
                searchParam.claerCondition();
                break;
            case 3://分类
                searchParam.claerCatagory();
                break;
            case 4://尺寸
                searchParam.claerSize();
                break;
            case 8://腕表类型
                searchParam.claerWatchType();
                break;
            case 5://折扣
                searchParam.claerDiscountRange();
                break;
        }
    }

    // 其他-切换
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOtherEvent(SearchOtherEvent event) {
        // Opens a second-level drawer page; each page's adapter is created once and reused on
        // later opens, so its scroll and check state stay as the user left them.
        switch (event.getId()) {
            case 0://品牌
                // The brand adapter is built over brandBeans from the first response; the letter
                // sidebar listener is attached once, along with it.
                if (brandAdapter == null) {
                    brandAdapter = new SearchDrawBrandAdapter(context, brandBeans, this);
                    RecyclerViewHelper.setupVertical(context, rvSearchDrawOther, 0);
                    rvSearchDrawOther.setNestedScrollingEnabled(false);
                    setSideBar();
                }
                // The sidebar is shown for the brand page only and is hidden again when the page
                // closes.
                hintSideBar.setVisibility(View.VISIBLE);
                rvSearchDrawOther.setAdapter(brandAdapter);
                isVisibilerawOther(true, getString(R.string.search_draw_other_brand_title));
                // drawerType 1 tells the reset button to clear brands.
                drawerType = 1;
                break;

            case 3://分类
                // The category adapter also gets the position sent with the event.
                if (categoryAdapter == null) {
                    categoryAdapter = new SearchDrawCategoryAdapter(new SearchDrawAllTypeTitleAdapterBean(context, categoryBeans, event.getPosi()), this);
                    RecyclerViewHelper.setupVertical(context, rvSearchDrawOther, 0);
                    rvSearchDrawOther.setNestedScrollingEnabled(false);
                }
                rvSearchDrawOther.setAdapter(categoryAdapter);
                isVisibilerawOther(true, getString(R.string.search_draw_other_type_title));
                // drawerType 2 tells the reset button to clear categories.
                drawerType = 2;
                break;
        }

    }


    /**
     * Letter taps on the sidebar scroll the brand page so the first brand with that letter sits at
     * the top.
     */
    public void setSideBar() {
        //设置Sidebar
        hintSideBar.setOnChooseLetterChangedListener(new SearchSideBar.OnChooseLetterChangedListener() {
            //点击字母事件
            @Override
            public void onLetterChanged(String letter) {
                // Only the first character of the chosen letter is used.
                int position = getFirstPositionByChar(letter.charAt(0));
                if (position == -1) {
                    return;
                }
                // The offset scroll after the plain scroll puts the matched row at the top edge
                // instead of anywhere on screen.
                rvSearchDrawOther.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvSearchDrawOther.getLayoutManager();
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }

            @Override
            public void onTouchReleased() {

            }
        });
    }

    /**
     * Linear scan of brandBeans for the first bean whose head letter equals c.
     */
    public int getFirstPositionByChar(char c) {
        for (int i = 0; i < brandBeans.size(); i++) {
            // The '热' entry always maps to position 0, but only when the list has at least one
            // bean; with an empty list the loop never runs and -1 comes back.
            if (c == '热') {
                return 0;
            }
            if (brandBeans.get(i).getHeadLetter() == c) {
                return i;
            }
        }

        // -1 means no brand starts with this letter; the sidebar listener then leaves the list
        // where it is.
        return -1;
    }

    /**
     * Shows either the second-level page with the given title or the main drawer list, never both.
     */
    public void isVisibilerawOther(boolean tag, String title) {
        tvSearchDrawOtherName.setText(title);
        llSearchDrawOther.setVisibility(tag ? View.VISIBLE : View.GONE);
        rvSearchDraw.setVisibility(tag ? View.GONE : View.VISIBLE);
    }


    /**
     * Latest response; renderSearchResult and loadHorizontalFilters read from it, so it must be
     * assigned before either runs.
     */
    private SearchResultBean searchResult;

    /**
     * Every page passes through here. The list is rendered first; the block below runs until
     * hasLoadedResult is set and fills in tracking ids, banners and filter data.
     */
    @Override
    public void onSearchListData(HttpResult<SearchResultBean> result) {
        searchResult = result.getData();
        //搜索结果
        renderSearchResult();

        // hasLoadedResult is set only at the end of this block, so a response without filters
        // returns early and leaves it false; the next response then runs this block again.
        if (!hasLoadedResult) {
            // 如果第一次进入该页面，则显示品牌，直播，和筛选项
            vfm = searchResult.getVfm();
            sid = searchResult.getSid();
            // vfm and sid from the first response are added to every later request and given to
            // the adapter for its tracking.
            requestParams.put("vfm", vfm);
            requestParams.put("sid", sid);
            productAdapter.setTrackingInfo(vfm, sid);
            //显示品牌信息
            SearchResultBean.BrandTipsBean brand_tip = searchResult.getBrand_tip();
            if (brand_tip != null) {
                // A brand tip starts two presenter calls with the tip's id; their results come
                // back through the brand callbacks of this screen.
                searchPresenter.loadBrandTips(brand_tip.getId());
                searchPresenter.loadBrandInfo(brand_tip.getId());
            }
            //直播信息
            LiveRoomBean liveRoom = searchResult.getLive_data();
            // The live banner is shown only when the response carries a live room; tapping it
            // opens the live screen with that room id.
            if (liveRoom != null) {
                bannerLiveLayout.setVisibility(View.VISIBLE);
                bannerLiveLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LiveActivity.class);
                        intent.putExtra("live_room_id", liveRoom.getRoomId());
                        startActivity(intent);
                    }
                });
                GlideImageLoader.load(this, bannerLiveIvBg, liveRoom.getRoomImage(), true);
                // With one user the first name is shown; with two, the second avatar appears and
                // the names are joined with "&", for example "A&B".
                if (liveRoom.getUserLists().size() > 0) {
                    GlideImageLoader.loadWithPlaceholder(this, liveRoom.getUserLists().get(0).getHeadImg(), bannerLiveImage1, R.mipmap.live_icon_userlogo);
                    bannerLiveName.setText(liveRoom.getUserLists().get(0).getUsername());
                }
                if (liveRoom.getUserLists().size() > 1) {
                    bannerLiveImage2.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadWithPlaceholder(this, liveRoom.getUserLists().get(1).getHeadImg(), bannerLiveImage2, R.mipmap.live_icon_userlogo);
                    bannerLiveName.setText(liveRoom.getUserLists().get(0).getUsername() + "&" + liveRoom.getUserLists().get(1).getUsername());
                }
                if (!TextUtils.isEmpty(liveRoom.getRoomNameFormat())) {
                    bannerLiveTitle.setVisibility(View.VISIBLE);
                    bannerLiveTitle.setText(liveRoom.getRoomNameFormat());
                }
                // The status badge switches between the live and replay styles, with white text
                // for live and black text for replay.
                if (liveRoom.getLiveStatus()) {
                    statusLayout.setBackgroundResource(R.mipmap.livelist_item_status_bg_live);
                    GlideImageLoader.loadResource(this, statusIcon, R.mipmap.livelist_item_status_live);
                    statusText.setText("直播中");
                    statusText.setTextColor(getColor(R.color.white));
                } else {
                    statusLayout.setBackgroundResource(R.mipmap.livelist_item_status_bg_record);
                    GlideImageLoader.loadLocalImage(this, statusIcon, R.mipmap.livelist_status_icon_record);
                    statusText.setText("回放");
                    statusText.setTextColor(getColor(R.color.black));
                }
                // The viewer count and its text are joined with no separator, for example 1200 and
                // a text suffix.
                bannerLiveNumber.setText(liveRoom.getViewCount() + liveRoom.getViewCountText());
            }

            //筛选信息
            if (searchResult.getFilters() == null) {
                return;
            }
            /*生成数据*/
            loadHorizontalFilters(searchResult.isHas_brand_new(), searchResult.isHas_live());

            /*生成筛选信息数据*/
            SearchDrawHelper.getInstance().initFilterData(searchResult.getFilters(), mainHandler);
            //品牌
            brandBeans = SearchDrawHelper.getInstance().createBrandBeans(searchResult.getFilters().getBrand(), true);
            //分类
            categoryBeans = SearchDrawHelper.getInstance().createCategoryBeans(searchResult.getFilters().getCategory(), true);

            // The keyword data request is made only after the filter data is built, so its results
            // can be applied to the drawer.
            searchPresenter.loadKeywordData(keyword);
            // From here on an empty page 1 shows the no-data layout instead of leaving the screen.
            hasLoadedResult = true;
        }
    }

    @Override
    public void showBrandInfo(HttpResult<BrandBean> result) {
        BrandBean brandBean = result.getData();
        // A response with no data leaves the brand banner hidden.
        if (brandBean != null) {
            bannerBrandLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.load(this, bannerBrandBack, brandBean.getPage_header_img(), true);
            GlideImageLoader.loadImage(this, bannerBrandLogo, 10, brandBean.getLogo_url());
            bannerBrandName.setText(brandBean.getName());
            // The banner opens the brand's jump url through the router.
            bannerBrandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentRouter.openUrl(SearchResultActivity.this, brandBean.getJump_url());
                }
            });
        }
    }

    /**
     * 品牌订阅成功回调
     */
    @Override
    public void subscribeSuccess() {

        // Three outcomes: notifications on and private setting off shows the personal page prompt,
        // notifications off shows the notification prompt, and otherwise only a toast.
        if (!isPrivateSubscribe && NotificationUtils.isEnabled(this)) {
            showPersonalSubscribeDialog();
        } else if (!NotificationUtils.isEnabled(this)) {
            showNotifyDialog();
        } else {
            ToastUtils.showShortToast(getString(R.string.subscribe_toast_content));
        }

        // The button then shows the subscribed style and its tag "1" makes the next tap ask to
        // cancel instead of subscribing again.
        bannerBrandBtn.setText("已订阅");
        bannerBrandBtn.setBackground(getResources().getDrawable(R.drawable.shape_productinfo_brand_subscribe));
        bannerBrandBtn.setTag("1");
    }

    /**
     * Tells the user the subscribe worked and offers to open the system notification settings.
     */
    private void showNotifyDialog() {
        new SubscribeDialog.Builder(this)
                .setTitle("接收通知")
                .setNegativeText("关闭")
                .setSubtitle("订阅成功")
                .setMessage(getString(R.string.succ_subscribe_content))
                .setCallback(new SubscribeDialog.Callback() {
                    @Override
                    public void confirm() {
                        NotificationUtils.openSettings(SearchResultActivity.this);
                    }

                    @Override
                    public void cancel() {
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Offers the personal page after the first subscribe; confirm opens it through the router.
     */
    private void showPersonalSubscribeDialog() {
        new SubscribeDialog.Builder(this)
                .setTitle("去私人订制看看")
                .setSubtitle("订阅成功")
                .setMessage(getString(R.string.succ_first_subscribe_content))
                .setCallback(new SubscribeDialog.Callback() {
                    @Override
                    public void confirm() {
                        IntentRouter.openUrl(SearchResultActivity.this, "/product/personal-page");
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * 品牌取消订阅回调
     */
    @Override
    public void UnSubscribeSuccess() {
        // Tag "0" sends the next tap back to subscribing.
        bannerBrandBtn.setText("订阅品牌");
        bannerBrandBtn.setBackground(getResources().getDrawable(R.drawable.shape_productinfo_brand_subscribe_select));
        bannerBrandBtn.setTag("0");
    }

    /**
     * 品牌订阅状态回调
     */
    @Override
    public void showSubscribeStat(HttpResult<SubscribeBean> result, String id) {
        // Sets the button's text, background and tag from the server state; the click listener
        // then reads the tag rather than this response, so later subscribe or cancel callbacks
        // keep it current.
        SubscribeBean data = result.getData();

        // Remembered for subscribeSuccess, which uses it to pick the dialog.
        isPrivateSubscribe = data.isSet_private();
        bannerBrandBtn.setText(data.isSubscribe() ? "已订阅" : "订阅品牌");
        bannerBrandBtn.setBackground(data.isSubscribe() ? getResources().getDrawable(R.drawable.shape_productinfo_brand_subscribe) :
                getResources().getDrawable(R.drawable.shape_productinfo_brand_subscribe_select));
        bannerBrandBtn.setTag(data.isSubscribe() ? "1" : "0");
        bannerBrandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" subscribes at once; anything else asks for confirmation before unsubscribing
                // with the same id.
                if (bannerBrandBtn.getTag().equals("0")) {
                    searchPresenter.subscribeBrand(id);
                } else {
                    new SubscribeDialog.Builder(SearchResultActivity.this)
                            .setTitle("确认取消")
                            .setNegativeText("我再想想")
                            .setSubtitle("确认取消订阅？")
                            .setMessage(getString(R.string.cancel_subscribe_content))
                            .setCallback(new SubscribeDialog.Callback() {
                                @Override
                                public void confirm() {
                                    searchPresenter.unsubscribeBrand(id);
                                }

                                @Override
                                public void cancel() {

                                }
                            })
                            .setCancelable(true)
                            .show();
                }
            }
        });
    }

    /**
     * Shows the reload view and reopens the request gate so the retry button can send again.
     */
    @Override
    public void netError() {
        if (reloadTag != null) {
            reloadTag.setVisibility(View.VISIBLE);
        }
        canRequest = true;
    }

    /**
     * Ignores a banner without image or mission id, then waits 2 seconds before showing it at the
     * position the server names.
     */
    @Override
    public void showPopBanner(HttpResultV2<SearchResultPopBannerBean> result) {
        SearchResultPopBannerBean data = result.getData();
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.getImg()) || TextUtils.isEmpty(data.getSub_mission_id())) {
            return;
        }
        // The delayed task checks isFinishing because the screen may have closed in those 2
        // seconds; a position other than top, bottom or middle shows nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // floatBannerPosition records where the banner went, so the reward callbacks
                    // know which view to hide.
                    if (TextUtils.equals(data.getPosition(), "top")) {
                        floatBannerPosition = 0;
                        showTopBanner(data);
                    } else if (TextUtils.equals(data.getPosition(), "bottom")) {
                        floatBannerPosition = 1;
                        showBottomBanner(data);
                    } else if (TextUtils.equals(data.getPosition(), "middle")) {
                        floatBannerPosition = 2;
                        showMiddleBanner(data);
                    }
                }
            }
        }, 2000);
    }

    /**
     * A failed claim hides the banner that was tapped with its matching slide-out, or at once for
     * the middle one, and shows the server message.
     */
    @Override
    public void showReceiveReslutFailed(String message) {
        if (floatBannerPosition == 0) {
            Animation slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
            slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideView(floatBanner);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            floatBanner.startAnimation(slideOutAnim);
        } else if (floatBannerPosition == 1) {
            Animation slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideView(floatBanner2);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            floatBanner2.startAnimation(slideOutAnim);
        } else if (floatBannerPosition == 2) {
            floatBannerLayout3.setVisibility(View.GONE);
        }
        ToastUtils.showShortToast(message);
    }

    /**
     * The animation is cleared before hiding so the view is no longer drawn through its finished
     * animation.
     */
    private void hideView(View v) {
        v.clearAnimation();
        v.setVisibility(View.GONE);
    }

    /**
     * A successful claim hides the tapped banner the same way; once it is gone, the first pop-up
     * item may start the countdown badge.
     */
    @Override
    public void showReceiveReslut(HttpResultV2<SearchResultPopBannerTimeBean> result) {
        if (floatBannerPosition == 0) {
            Animation slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
            slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideView(floatBanner);
                    // The countdown starts only after the slide-out ends, so the banner and badge
                    // are not on screen together.
                    SearchResultPopBannerTimeBean timeBean = result.getData();
                    if (timeBean != null) {
                        if (timeBean.getPopUp() != null && timeBean.getPopUp().size() > 0) {
                            SearchResultPopBannerTimeBean.Item item = timeBean.getPopUp().get(0);
                            // The badge is shown only when the first pop-up item asks for
                            // remaining time; other items are not looked at.
                            if (item.isIs_show_time_left()) {
                                showFloatTimer(item);
                            }
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            floatBanner.startAnimation(slideOutAnim);
        } else if (floatBannerPosition == 1) {
            Animation slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    hideView(floatBanner2);
                    SearchResultPopBannerTimeBean timeBean = result.getData();
                    if (timeBean != null) {
                        if (timeBean.getPopUp() != null && timeBean.getPopUp().size() > 0) {
                            SearchResultPopBannerTimeBean.Item item = timeBean.getPopUp().get(0);
                            if (item.isIs_show_time_left()) {
                                showFloatTimer(item);
                            }
                        }
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            floatBanner2.startAnimation(slideOutAnim);
        } else if (floatBannerPosition == 2) {
            // The middle banner has no slide-out, so it is hidden and the badge is started
            // straight away.
            floatBannerLayout3.setVisibility(View.GONE);
            SearchResultPopBannerTimeBean timeBean = result.getData();
            if (timeBean != null) {
                if (timeBean.getPopUp() != null && timeBean.getPopUp().size() > 0) {
                    SearchResultPopBannerTimeBean.Item item = timeBean.getPopUp().get(0);
                    if (item.isIs_show_time_left()) {
                        showFloatTimer(item);
                    }
                }
            }
        }
        // The success toast is shown at once, before the slide-out animations finish.
        ToastUtils.showShortToast(" 领取成功");
    }

    /**
     * Slides the top banner in after 100 ms and slides it out 6 seconds after the slide-in ends
     * unless it was tapped; a tap joins the mission when logged in or opens login otherwise.
     */
    private void showTopBanner(SearchResultPopBannerBean data) {
        if (isFinishing() || floatBanner == null) {
            return;
        }
        // Reset for each new banner, so a tap on an earlier one does not keep this one on screen.
        floatBannerClicked = false;
        GlideImageLoader.load(this, floatBanner, data.getImg(), true);

        Animation slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_top);
        Animation slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_top);
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The 6-second timer starts only when the slide-in finishes, so the banner is
                // fully shown for the whole wait.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Each delayed step checks that the screen is alive and the view still
                        // exists.
                        if (!floatBannerClicked && !isFinishing() && floatBanner != null) {
                            floatBanner.startAnimation(slideOutAnim);
                        }
                    }
                }, 6000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideView(floatBanner);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The tap sets floatBannerClicked before anything else, so the pending auto-hide skips
        // this banner.
        floatBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatBannerClicked = true;
                if (LoginHelper.isLogin()) {
                    searchPresenter.joinMission(keyword, data.getSub_mission_id());
                } else {
                    intoLogin();
                }
            }
        });

        // The slide-in is posted 100 ms later so the image load started above has a moment before
        // the view appears.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && floatBanner != null) {
                    floatBanner.startAnimation(slideInAnim);
                    floatBanner.setVisibility(View.VISIBLE);
                }
            }
        }, 100);

    }

    /**
     * Same timing as the top banner, using the bottom view and the bottom slide animations.
     */
    private void showBottomBanner(SearchResultPopBannerBean data) {
        if (isFinishing() || floatBanner2 == null) {
            return;
        }
        floatBannerClicked = false;
        GlideImageLoader.load(this, floatBanner2, data.getImg(), true);

        Animation slideInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        Animation slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        slideInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!floatBannerClicked && !isFinishing() && floatBanner2 != null) {
                            floatBanner2.startAnimation(slideOutAnim);
                        }
                    }
                }, 6000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slideOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideView(floatBanner2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        floatBanner2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatBannerClicked = true;
                if (LoginHelper.isLogin()) {
                    searchPresenter.joinMission(keyword, data.getSub_mission_id());
                } else {
                    intoLogin();
                }
            }
        });

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing() && floatBanner2 != null) {
                    floatBanner2.startAnimation(slideInAnim);
                    floatBanner2.setVisibility(View.VISIBLE);
                }
            }
        }, 100);

    }

    /**
     * The middle banner appears at once, with a close button, and hides itself after 6 seconds
     * unless tapped.
     */
    private void showMiddleBanner(SearchResultPopBannerBean data) {
        if (isFinishing() || floatBannerLayout3 == null) {
            return;
        }
        floatBannerClicked = false;
        GlideImageLoader.load(this, floatBanner3, data.getImg(), true);
        floatBanner3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatBannerClicked = true;
                if (LoginHelper.isLogin()) {
                    searchPresenter.joinMission(keyword, data.getSub_mission_id());
                } else {
                    intoLogin();
                }
            }
        });
        // The layout itself is registered with onClick, which has no case for it, so taps on the
        // area around the image do not reach the views behind.
        floatBannerLayout3.setOnClickListener(this);
        // The close button hides the layout right away, whatever floatBannerClicked says.
        floatBanner3Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatBannerLayout3.setVisibility(View.GONE);
            }
        });
        floatBannerLayout3.setVisibility(View.VISIBLE);
        // No animation here; the layout is set to GONE when the timer fires.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!floatBannerClicked && !isFinishing() && floatBannerLayout3 != null) {
                    floatBannerLayout3.setVisibility(View.GONE);
                }
            }
        }, 6000);
    }

    /**
     * Shows the reward amount, its unit and a live countdown; tapping the badge opens the item's
     * link and hides the badge.
     */
    private void showFloatTimer(SearchResultPopBannerTimeBean.Item item) {
        floatTimeLayout.setVisibility(View.VISIBLE);
        // Empty values leave the earlier text of the amount and unit views in place.
        if (!TextUtils.isEmpty(item.getNum())) {
            floatNum.setText(item.getNum());
        }
        if (!TextUtils.isEmpty(item.getType())) {
            String typeStr = "";
            String itemType = item.getType();
            // "redBag", "hongdou" and "voucher" each map to a unit label; any other type sets an
            // empty unit.
            switch (itemType) {
                case "redBag":
                    typeStr = "元红包";
                    break;
                case "hongdou":
                    typeStr = "红豆";
                    break;
                case "voucher":
                    typeStr = "元优惠券";
                    break;
            }
            floatType.setText(typeStr);
        }
        // left_time is in seconds and the countdown takes milliseconds with one tick per second;
        // 90 seconds becomes 90000 ms.
        floatCountDown = new TimeCount(item.getLeft_time() * 1000, 1000L, new TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (floatTimeTime != null) {
                    floatTimeTime.setText(TimeFormatUtils.formatDuration(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // The badge disappears when the countdown reaches zero, provided the screen is
                // still open.
                if (!isFinishing() && floatTimeLayout != null) {
                    floatTimeLayout.setVisibility(View.GONE);
                }
            }
        });
        floatCountDown.start();
        floatTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentRouter.openUrl(SearchResultActivity.this, item.getLink());
                floatTimeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adds the product to the cart with the page's sid; requests run on the io scheduler and
     * results come back on the main thread.
     */
    @Override
    public void ClickAddCart(String id, String size) {
        RetrofitClient.getApi().
                addToCart(id, "2", "list", sid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        AppLogger.log("data:", "data:" + result);
                        // On success the cart count is refreshed and a toast confirms; otherwise
                        // the server message is shown.
                        if (result.isSuccess()) {
                            refreshCartCount();
                            ToastUtils.showShortToast("加入购物袋成功");
                        } else {
                            ToastUtils.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:" + e.msg);
                    }
                });
    }

    /**
     * Adds to the wishlist and, on success, lets the adapter switch the given card view to its
     * collected look.
     */
    @Override
    public void AddListCollection(String id, String api, String source, View view) {
        RetrofitClient.getApi().
                addCollection(id, "2", api, source)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ArrayList<String>>() {
                    @Override
                    public void onSuccsess(HttpResult<ArrayList<String>> result) {
                        AppLogger.log("data:", "data:" + result);
                        if (result.isSuccess()) {
                            productAdapter.showCollected(view);
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:" + e.msg);
                    }
                });
    }

    /**
     * Removes from the wishlist and, on success, restores the card view to its uncollected look.
     */
    @Override
    public void DelListCollection(String id, String api, String source, View view) {
        com.welmenex.retrofit.RetrofitClientManager.getApiService().wishlistDelete(id, "2", api, source)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        AppLogger.log("data:", "data:" + result);
                        if (result.isSuccess()) {
                            productAdapter.showUncollected(view);
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:" + e.msg);
                    }
                });
    }

    /**
     * Keeps the largest position ever reported, so scrolling back up does not lower it: after 3,
     * 12 and 7 it stays 12.
     */
    @Override
    public void onItemVisibility(int position) {
        lastVisiblePosition = position <= lastVisiblePosition ? lastVisiblePosition : position;
    }

    /**
     * Fetches the cart count and posts the whole result on EventBus for whatever listens to it.
     */
    private void refreshCartCount() {
        com.welmenex.retrofit.RetrofitClientManager.getApiService()
                .cart_count("2")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<ProductinfoCartCountBean>() {
                    @Override
                    public void onSuccsess(HttpResult<ProductinfoCartCountBean> result) {
                        AppLogger.log("data:", "data:" + result);
                        EventBusUtils.post(result);

                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:" + e.msg);
                    }
                });
    }


    /*更新价格排序按钮*/
    private void updatePriceIcon(int type) {
        Drawable drawableRight;
        //1代表默认，2代表正序，3代表倒序
        switch (type) {
            case 2:
                drawableRight = getDrawable(R.mipmap.search_price_up);
                break;
            case 3:
                drawableRight = getDrawable(R.mipmap.search_price_down);
                break;
            default:
                drawableRight = getDrawable(R.mipmap.search_price_normal);
                break;
        }
        // Bounds must be set by hand because setCompoundDrawables, unlike the intrinsic-bounds
        // variant, draws with whatever bounds the drawable has.
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        sortPrice.setCompoundDrawables(null, null, drawableRight, null);
    }

    /*二级页面选择 update*/
    @Override
    public void checkChanged(int filterType, boolean isCheck, String value) {
        // Filter type 1 changes single-value request flags and searches at once; the other types
        // only update searchParam and wait for a confirm.
        switch (filterType) {
            /*品牌*/
            case 0:
                searchParam.setBrands(isCheck, value);
                break;
            case 8:
                searchParam.setWatch_type(isCheck, value);
                break;
            case 1:
                // The bar's on/off items are updated by label so the bar shows the same choice as
                // the drawer.
                SearchFilterHelper.getInstance().updateHorizontalState(horizontalBeans, value, isCheck);

                // Each label maps to one request flag, "1" when checked and "0" when not; a label
                // not listed changes no flag but still triggers the search below.
                if (TextUtils.equals(value, "正在直播"))
                    /*直播：查询*/
                    requestParams.put("f_living", isCheck ? "1" : "0");
                else if (TextUtils.equals(value, "只看在售"))
                    /*在售 */
                    requestParams.put("f_onsale_only", isCheck ? "1" : "0");
                else if (TextUtils.equals(value, "促销"))
                    /*促销*/
                    requestParams.put("f_promotions", isCheck ? "1" : "0");
                else if (TextUtils.equals(value, "红卡会员"))
                    requestParams.put("f_black_card", isCheck ? "1" : "0");

                // The search here is sent right away, unlike the other filter types.
                pageNumber = 1;
                requestParams.put("keyword", editSearch.getText().toString());
                requestParams.put("page", pageNumber + "");
                requestParams.put("sort", currentSort);
                requestSearch();
                // 刷新横向筛选列表
                if (horizontalAdapter != null) {
                    // Same posting rule as in onHAdapterItemClick: no notify while the bar is
                    // computing layout.
                    if (rvSearchH.isComputingLayout()) {
                        rvSearchH.post(new Runnable() {
                            @Override
                            public void run() {
                                horizontalAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        horizontalAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 2:
                searchParam.setCondition(isCheck, value);
                break;
            /*类型*/
            case 3:
                searchParam.setCategory(isCheck, value);
                break;
            case 4:
                searchParam.setSize(isCheck, value);
                break;
            case 5:
                searchParam.setDiscount_range(isCheck, value);
                break;
        }
    }

    private void updateFilterButton() {
        // Counts the selected drawer filters; any selection turns the filter button red and bold,
        // none restores black and normal.
        selectedFilterCount = SearchDrawHelper.getInstance().countSelected(drawBeans);
        if (selectedFilterCount > 0) {
            Drawable up = getResources().getDrawable(R.mipmap.search_more_red);
            up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
            searchMore.setCompoundDrawables(null, null, up, null);
            searchMore.setTextColor(getColor(R.color.red_state));
            searchMore.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            Drawable up = getResources().getDrawable(R.mipmap.search_more);
            up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
            searchMore.setCompoundDrawables(null, null, up, null);
            searchMore.setTextColor(getColor(R.color.black_222));
            searchMore.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Any SearchResultFinishEvent posted on EventBus closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishEvent(SearchResultFinishEvent event) {
        finish();
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visibility) {

    }

    /**
     * Clears bold from all three sort tabs, then bolds the one given: 0 default, 1 price, 2
     * newest.
     */
    private void updateSortTypeface(int type) {
        sortDeafault.setTypeface(Typeface.DEFAULT);
        sortPrice.setTypeface(Typeface.DEFAULT);
        sortNew.setTypeface(Typeface.DEFAULT);
        switch (type) {
            case 0:
                sortDeafault.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 1:
                sortPrice.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                sortNew.setTypeface(Typeface.DEFAULT_BOLD);
                break;
        }
    }

    /**
     * Request gate: closed when a search is sent and reopened by renderSearchResult or netError,
     * so taps while a request is pending are dropped rather than queued.
     */
    boolean canRequest = true;

    /**
     * Entry point for every request except the scroll prefetch; true tells the presenter this is a
     * user-driven search.
     */
    private void requestSearch() {
        if (canRequest) {
            searchPresenter.search(requestParams, searchParam, true);
            canRequest = false;
        }
    }

    /**
     * Reports the products that came into view since the last report, with vfm, sid and a source
     * built from the current activity.
     */
    private void reportExposure() {
        AppLogger.debug("record===visiblePosition====" + lastVisiblePosition);
        AppLogger.debug("record===reportedPosition====" + lastReportedPosition);
        // The position is copied first so the success callback records the same value that was
        // reported even if scrolling moves it meanwhile.
        int visiblePosition = lastVisiblePosition;
        // Skips when nothing is visible yet or nothing new came into view since the last report.
        if (productList == null || visiblePosition == -1 || visiblePosition <= lastReportedPosition) {
            return;
        }
        JSONObject jsonData = new JSONObject();
        JSONArray itemArray = new JSONArray();
        for (int i = 0; i < productList.size(); i++) {
            // Only the new range goes out: with 5 reported and 11 visible, positions 6 to 11, six
            // items, are sent with their id and status.
            if (i > lastReportedPosition && i <= visiblePosition) {
                ProductListBean bean = productList.get(i);
                JSONObject itemObject = new JSONObject();
                itemObject.put("id", bean.getId());
                itemObject.put("status", bean.getStatus());
                itemObject.put("position", i);
                itemArray.add(itemObject);
            }
        }
        jsonData.put("source", ReportSourceUtils.create(ScreenUtils.getCurrentActivity()).getSource());
        jsonData.put("vfm", vfm);
        jsonData.put("item_action", itemArray);
        jsonData.put("sid", sid);
        // Both subscribe and observe use the io scheduler, so the callbacks run off the main
        // thread.
        com.welmenex.retrofit.RetrofitClientManager.getReportApi()
                .recordLog(jsonData)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        AppLogger.log("data:", "data:" + result);
                        if (result.isSuccess()) {
                            // The reported position moves forward only on success, so a failed
                            // report is retried with the same range on the next pause.
                            lastReportedPosition = visiblePosition;
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        AppLogger.log("data:", "data:" + e.msg);
                    }
                });
    }

    /**
     * Subscribed without a thread mode, so the dialog is shown through runOnUiThread.
     */
    @Subscribe
    public void showSocektPopData(EventScoketPop pop) {
        // The dialog is built before the checks so isShowing can be asked even on the first event.
        if (socketPopDialog == null) {
            socketPopDialog = new SocketPopDialog(this);
        }
        // Only pop events for this page's tag and only while the screen is visible; an already
        // open pop blocks a new one.
        if (!isVisible || socketPopDialog.isShowing() || !TextUtils.equals(pop.getPageTag(), "/search/result")) {
            return;
        }
        // The pop content is taken from the socket pop manager by page tag, not from the event.
        SocketPopBean bean = SocketPopManager.getSocketPopBean("/search/result");
        if (bean != null && !isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    socketPopDialog.showPop(bean);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Checks on resume for a pop that may have arrived while the screen was hidden.
        EventScoketPop eventScoketPop = new EventScoketPop();
        eventScoketPop.setPageTag("/search/result");
        showSocektPopData(eventScoketPop);
    }


    /**
     * Clears isVisible so no pops are shown while hidden, and sends the exposure report for what
     * was seen so far.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
        // The report runs on every pause, so a session seen over several pauses is reported in
        // consecutive, non-overlapping ranges.
        reportExposure();
    }

    /**
     * Gives the base class this activity as its instance.
     */
    @Override
    public BaseActivity getInstance() {
        return this;
    }

    /**
     * Opens login through the login route; banner taps take this path when the user is not logged
     * in, and the mission join is not repeated here after login.
     */
    private void intoLogin() {
        LoginHelper.login(this, RouteConstants.LOGIN_ROUTE, new LoginHelper.Callback() {
            @Override
            public void onResult() {
            }
        });
    }
}
