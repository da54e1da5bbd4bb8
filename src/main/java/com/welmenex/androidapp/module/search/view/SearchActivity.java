/*
 * Runs the search entry screen: it reads launch extras, shows a default hint, recent-search tags,
 * hot and "guess you want" terms, and live suggestions while the user types. Typed, hot, guessed,
 * suggested and recent terms that carry no URL of their own go through getBeforeSearch. That
 * method asks the server about the keyword and then opens the result page, a web path, or a seller
 * guide that opens the seller dialog after a delay. Recent, hot and guessed data arrive through
 * the onSearchWords and netError callbacks after reloadSearchData runs on each resume. The
 * historyList and clearMode fields drive the tag delete icons, suggestShown tracks the suggestion
 * panel, and resumed gates the socket pop-up.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventCloseSearchActivity;
import com.welmenex.androidapp.bean.EventScoketPop;
import com.welmenex.androidapp.bean.EventSetSearchKeyword;
import com.welmenex.androidapp.bean.SearBangBean;
import com.welmenex.androidapp.bean.SearchResultRouterData;
import com.welmenex.androidapp.bean.SearchTipBean;
import com.welmenex.androidapp.bean.SearchTipBean.ModelsBean;
import com.welmenex.androidapp.bean.SellerRouterData;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.search.SearchBeforeBean;
import com.welmenex.androidapp.bean.search.SearchHistoryBean;
import com.welmenex.androidapp.bean.search.SearchSelfBean;
import com.welmenex.androidapp.bean.search.SearchWordBean;
import com.welmenex.androidapp.dialog.SocketPopDialog;
import com.welmenex.androidapp.search.contract.SearchContract;
import com.welmenex.androidapp.search.presenter.SearchWordsPresenterImpl;
import com.welmenex.androidapp.socket.SocketPopCache;
import com.welmenex.androidapp.module.h5.search.SearchView;
import com.welmenex.androidapp.module.search.tagview.FlowLayout;
import com.welmenex.androidapp.module.search.tagview.TagAdapter;
import com.welmenex.androidapp.module.search.tagview.TagFlowLayout;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventBusUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.KeyboardUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.base.BaseActivity;
import com.welmenex.androidapp.utils.base.MyBaseActivity;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.schedulers.Schedulers;

/**
 * 历史搜索记录页
 */
@SuppressLint("NonConstantResourceId")
public class SearchActivity extends MyBaseActivity implements SearchContract.Views.SearchHistoryView, KeyboardUtils.SoftKeyboardListener {
    /**
     * Intent extra key; when true it is passed to the suggestion view so suggestions know the
     * screen was opened from a result page.
     */
    public static final String FROM_SEARCH_RESULT = "from_search_result";
    /**
     * Intent extra key; when true the keyword source code becomes 2 and a default aura image is
     * shown after layout.
     */
    public static final String FROM_H5_SEC_KILL = "from_h5_sec_kill";
    @BindView(R.id.left_search)
    ImageView imSearchBack;
    @BindView(R.id.et_search_text)
    EditText editSearch;
    @BindView(R.id.searchHistory)
    TagFlowLayout tagFlowLayout;

    @BindView(R.id.search_recent_all)
    View recentView;

    @BindView(R.id.searchHotView)
    SearchHotView searchHotView;
    @BindView(R.id.guessYouWantToSearchView)
    GuessYouWantToSearchView guessYouWantToSearchView;
    @BindView(R.id.close_search)
    TextView tvClose;
    @BindView(R.id.search_clear_all)
    TextView tvClear;

    @BindView(R.id.search_clear_ok)
    TextView tvClearOk;
    @BindView(R.id.clearHistoryIcon)
    ImageView clearHistoryIcon;
    @BindView(R.id.search_clear_ll)
    LinearLayout llClear;
    @BindView(R.id.rl_search_layout)
    RelativeLayout rlSearchLayout;
    @BindView(R.id.suggestView)
    SearchSuggestView suggestView;
    @BindView(R.id.tv_reload_1)
    Button tv_reload;
    @BindView(R.id.h5_reload)
    View reloadTag;

    @BindView(R.id.iv_arrow)
    ImageView moreArrow;  //历史搜索记录的更多箭头
    @BindView(R.id.ivAura)
    ImageView ivAura;

    @BindView(R.id.jumpSellerGuide)
    View sellerGuide;   //跳转卖家页提示
    @BindView(R.id.sv_input)
    SearchView svInput;

    /**
     * Hint taken from the launch intent; it is the keyword searched when the input is empty, and
     * it is compared with the input hint to decide whether searchHintUrl is opened instead.
     */
    private String searchHint;
    private String searchHintUrl;
    private String searchBid;
    private String sourcePath;
    private boolean fromSecKill;
    private boolean fromSearchResult; // 是否是搜索结果页跳转的
    /**
     * Created in setListener before any click listener is attached, because the clear buttons,
     * history tag taps and reloadSearchData all call it.
     */
    private SearchContract.Views.ProductView presenter;
    /**
     * Rebuilt from the server's selfV2 list in onSearchWords; each entry's clear flag mirrors
     * clearMode so delete icons match the current mode.
     */
    private List<SearchHistoryBean> historyList;
    private TagAdapter<SearchHistoryBean> tagAdapter;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * True while the recent-search tags show delete icons; tapping a tag in this mode calls
     * presenter.showProduct instead of searching.
     */
    private boolean clearMode;
    private String searchUrl;
    /**
     * Last text read from the search view; it keeps its earlier value when svInput is null during
     * submitSearch.
     */
    String inputText;
    SearchWordBean searchWordBean;
    /**
     * Set when the suggestion panel is made visible and reset by hideSearchViewResult, so the
     * panel is shown only once per non-empty input run.
     */
    private boolean suggestShown;
    /**
     * Cleared and refilled by each showSellerGuide call with the track id and described keyword.
     */
    private final HashMap<String, String> trackParams = new HashMap<>();
    private SocketPopDialog socketPopDialog;
    /**
     * Set in onResume and cleared in onPause; showSocektPopData only takes a cached pop-up while
     * this is true.
     */
    private boolean resumed;

    @Override
    public BaseActivity getInstance() {
        return this;
    }

    @Override
    public int getViewID() {
        return R.layout.layout_search;
    }

    /**
     * Reveals the suggestion panel on the first non-empty text after it was hidden, then always
     * requests suggestions, including for empty text, where getSearchTip hides the panel and
     * reopens the keyboard instead of calling the server.
     */
    private boolean onInputTextChanged(String text) {
        if (!suggestShown && !TextUtils.isEmpty(text)) {
            suggestView.setVisibility(View.VISIBLE);
            suggestShown = true;
        }
        requestSearchTip(text);
        return false;
    }

    /**
     * Ignores its arguments and reads the current input through submitSearch, so pressing the
     * keyboard action behaves exactly like the search button.
     */
    private boolean onSearchAction(String text, boolean isHint) {
        submitSearch();
        return false;
    }

    @Override
    public void setListener() {
        // EventBus registration here is paired with the unregister in onDestroy; both the keyword
        // and close events rely on it.
        EventBusUtils.register(this);
        layoutListener = KeyboardUtils.addSoftKeyboardListener(this, this);
        presenter = new SearchWordsPresenterImpl(this);
        rlSearchLayout.setOnClickListener(this);
        imSearchBack.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        tvClose.setText("搜索");
        clearHistoryIcon.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvClearOk.setOnClickListener(this);
        // 是否从搜索结果页跳转回来的
        fromSearchResult = getIntent().getBooleanExtra(FROM_SEARCH_RESULT, false);
        fromSecKill = getIntent().getBooleanExtra(FROM_H5_SEC_KILL, false);
        searchHint = getIntent().getStringExtra("search_hint");
        searchHintUrl = getIntent().getStringExtra("search_hint_url");
        searchBid = getIntent().getStringExtra("search_bid");
        sourcePath = getIntent().getStringExtra("sourcePath");
        UmStatUtil.Companion.reportSearchPageView(sourcePath);
        String keyword = getIntent().getStringExtra("search_keyword");
        searchUrl = getIntent().getStringExtra("search_url");
        initHistoryTagFlow();
        if (!TextUtils.isEmpty(searchHint)) {
            editSearch.setHint(searchHint);
            UmStatUtil.Companion.reportDefaultKeywordShow(searchHint, sourcePath, "搜索页_默认搜索词");
        }
        // Fills the input with any keyword passed in and opens the keyboard after 500 ms, giving
        // the window time to take focus.
        setKeywordWithDelay(keyword, 500);
        bindSearchViewListeners();
        tv_reload.setOnClickListener(this);
        clearMode = false;

        // Hot-term taps open the term's URL when one is given; otherwise the term is tagged with
        // its source for the seller guide and sent through getBeforeSearch. The keyboard is hidden
        // in both branches.
        SearchHotView.SearchHotViewCallback searchHotViewCallback = new SearchHotView.SearchHotViewCallback() {
            @Override
            public void onPageTypeChanging() {
                KeyboardUtils.getInstance().hideSoftInput(context, editSearch);
            }

            @Override
            public void onHotTagClick(SearchTipBean.ModelsBean modelsBean, String url, String trackId, int positional_order) {
                AppLogger.logWithTag("", "点击热门搜索词: {0}", JsonUtils.toJsonString(modelsBean));
                if (!TextUtils.isEmpty(url)) {
                    IntentRouter.openWebUrlInContext(context, url);
                } else {
                    modelsBean.jumpSellerTrackId = "搜索页_热门搜索词";
                    getBeforeSearch(modelsBean, trackId, positional_order);
                }
                hideSearchResultAndKeyboard();
            }
        };
        // Same flow as the hot-term callback, differing only in the log text and the source tag
        // stored on the term.
        SearchHotView.SearchHotViewCallback guessYouWantToSearchCallback = new SearchHotView.SearchHotViewCallback() {
            @Override
            public void onPageTypeChanging() {
                KeyboardUtils.getInstance().hideSoftInput(context, editSearch);
            }

            @Override
            public void onHotTagClick(SearchTipBean.ModelsBean modelsBean, String url, String trackId, int positional_order) {
                AppLogger.logWithTag("", "点击猜你想搜词: {0}", JsonUtils.toJsonString(modelsBean));
                if (!TextUtils.isEmpty(url)) {
                    IntentRouter.openWebUrlInContext(context, url);
                } else {
                    modelsBean.jumpSellerTrackId = "搜索页_猜你想搜搜索词";
                    getBeforeSearch(modelsBean, trackId, positional_order);
                }
                hideSearchResultAndKeyboard();
            }
        };
        // Hot-rank items skip getBeforeSearch and open the result page directly through
        // onHotRankClick.
        rx.functions.Action1<SearBangBean> hotRankClickAction = hotRankItem -> onHotRankClick(hotRankItem);

        if (searchHotView != null) {
            searchHotView.setCallback(searchHotViewCallback, hotRankClickAction);
        }
        if (guessYouWantToSearchView != null) {
            guessYouWantToSearchView.setCallback(guessYouWantToSearchCallback);
        }
        // Posting to the view queue runs the aura load after the current layout pass instead of
        // during setup.
        if (fromSecKill) {
            // 从秒杀页进入时展示默认光效
            tv_reload.post(this::showDefaultAura);
        }
    }

    private void bindSearchViewListeners() {
        svInput.setSearchViewListener(this::onInputTextChanged);
        svInput.setSearchActionListener(this::onSearchAction);
    }

    /**
     * Returns the keyword source code sent with every server request and result-page launch: 2
     * when opened from the seckill page, otherwise 0.
     */
    private int getKeywordFrom() {
        int from = 0;
        if (fromSecKill) {
            from = 2;
        }
        return from;
    }

    /**
     * Shows the seller hint and schedules hideGuideTask 1500 ms later. Removing any pending task
     * first makes a second call restart the delay instead of opening the seller dialog twice.
     */
    private void showSellerGuide(String trackId, String describe) {
        trackParams.clear();
        trackParams.put("track_id", trackId);
        trackParams.put("describe", describe);
        sellerGuide.setVisibility(View.VISIBLE);
        sellerGuide.removeCallbacks(hideGuideTask);
        sellerGuide.postDelayed(hideGuideTask, 1500);
    }

    /**
     * Held in a final field so removeCallbacks in showSellerGuide and finish can cancel the exact
     * Runnable that was posted.
     */
    private final Runnable hideGuideTask = this::jumpToSellerPage;

    /**
     * Runs when the seller guide delay expires: it hides the hint and opens the seller dialog with
     * the source path set to the search page.
     */
    private void jumpToSellerPage() {
        sellerGuide.setVisibility(View.GONE);
        SellerRouterData routerData = new SellerRouterData();
        routerData.setSourcePath("搜索页");
        IntentRouter.openSellerDialog(this, routerData, null);
    }

    /**
     * Builds result-page data from a hot-rank item, passing its pids as JSON with track id
     * "srch_top"; unlike SearchResult, it keeps the sourcePath received in the launch intent.
     * Request code 100 matches SearchResult.
     */
    private void onHotRankClick(SearBangBean hotRankItem) {
        AppLogger.log("点击热搜榜: {0}", hotRankItem);
        SearchResultRouterData searchResultRouterData = new SearchResultRouterData();
        searchResultRouterData.pids = JsonUtils.toJson(hotRankItem.getPids());
        searchResultRouterData.hint = searchHint;
        searchResultRouterData.keyword = hotRankItem.getSearch_name();
        searchResultRouterData.trackId = "srch_top";
        searchResultRouterData.keywordFrom = getKeywordFrom();
        searchResultRouterData.searchUrl = searchUrl;
        searchResultRouterData.sourcePath = sourcePath;
        searchResultRouterData.recommendChangeKeyword = "";
        IntentRouter.openSearchResultB(this, searchResultRouterData, true, 100);
    }

    private void showDefaultAura() {
        loadAuraImage("https://img.cdn.example/o_1hlv2darq1kd11avr5u59fi1a040.png");
    }

    private void showKeyboard() {
        KeyboardUtils.getInstance().showSoftInput(this, editSearch);
    }

    /**
     * Handles a tap on a recent tag. getListItem returns null for a position outside historyList,
     * and that ends the method. In clear mode the tag's text goes to presenter.showProduct;
     * otherwise the tap is reported and the tag's own URL opens (returning early without hiding
     * the keyboard), or else the text is searched with track "srch_his" and position 0.
     */
    private void onHistoryTagClick(View view, int position, FlowLayout parent) {
        ModelsBean modelsBean = new ModelsBean();
        SearchHistoryBean searchHistoryBean = CollectionUtils.getListItem(historyList, position, null);
        if (searchHistoryBean == null) {
            return;
        }
        String searchBeforeKeyword = searchHistoryBean.getText();
        AppLogger.logWithTag("", "点击最近搜索词: {0}", JsonUtils.toJsonString(searchHistoryBean));
        modelsBean.setName(searchBeforeKeyword);
        modelsBean.setId(position + "");
        if (historyList.get(position).isClear()) {
            presenter.showProduct(historyList.get(position).getText());
        } else {
            UmStatUtil.Companion.reportSearchPageClick(modelsBean.getName(), "搜索页_最近搜索词_" + modelsBean.getName(), sourcePath);
            if (!TextUtils.isEmpty(searchHistoryBean.getUrl())) {
                IntentRouter.openWebUrlInContext(context, searchHistoryBean.getUrl());
                return;
            }
            modelsBean.jumpSellerTrackId = "搜索页_最近搜索词";
            getBeforeSearch(modelsBean, "srch_his", 0);
            hideSearchResultAndKeyboard();
        }
    }

    /**
     * Null text still clears the field, but the cursor step is skipped; otherwise the cursor goes
     * to the end, e.g. "shoes" puts it at 5.
     */
    private void setKeywordWithDelay(final String text, long delay) {
        if (editSearch == null) {
            return;
        }
        editSearch.setText(text);
        if (text != null) {
            editSearch.setSelection(text.length());
        }
        editSearch.postDelayed(this::showKeyboard, delay);
    }

    /**
     * Sets up the recent-search tag adapter, the tap handler and the overflow arrow. onSearchWords
     * later swaps in fresh data through replaceData and notifyDataChanged.
     */
    private void initHistoryTagFlow() {
        tagAdapter = new TagAdapter<SearchHistoryBean>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, SearchHistoryBean searchHistoryBean) {
                //加载布局，添加的父容器是FlowLayout
                LayoutInflater mInflater = LayoutInflater.from(context);
                View view = mInflater.inflate(R.layout.item_flow, tagFlowLayout, false);
                LinearLayout labelLayout = view.findViewById(R.id.tv_label_ll);
                labelLayout.setBackgroundResource(R.drawable.item_flow_bg);
                labelLayout.setGravity(Gravity.CENTER_VERTICAL);
                TextView tv = view.findViewById(R.id.tv_label_name);
                //设置内容
                tv.setText(searchHistoryBean.getText());
                // Caps a single tag's width at the screen width minus 70 dp, so one long term
                // cannot be wider than the row.
                tv.setMaxWidth(ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(70));
                tv.setTextColor(getColor(R.color.N333333));
                ImageView delBtn = view.findViewById(R.id.iv_label_clear);
                //设置删除按钮的显示
                if (searchHistoryBean.isClear()) {
                    delBtn.setVisibility(View.VISIBLE);
                } else {
                    delBtn.setVisibility(View.GONE);
                }
                return view;
            }
        };
        tagFlowLayout.setAdapter(tagAdapter);
        tagFlowLayout.setOnTagClickListener(this::onHistoryTagClick);
        // The overflow check runs on every global layout, so the arrow tracks the tag count after
        // each data change or limit toggle.
        tagFlowLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::updateMoreArrowVisibility);
        moreArrow.setOnClickListener(this::onMoreArrowClick);
    }

    /**
     * Shows the expand arrow only when the flow layout reports content beyond its visible rows.
     */
    private void updateMoreArrowVisibility() {
        //历史搜索记录超出显示范围时显示展开箭头
        if (tagFlowLayout != null) {
            if (tagFlowLayout.isOverflow()) {
                moreArrow.setVisibility(View.VISIBLE);
            } else {
                moreArrow.setVisibility(View.GONE);
            }
        }
    }

    // “更多” 箭头点击处理
    @SensorsDataInstrumented
    private void onMoreArrowClick(View v) {
        // Toggles the row limit. Removing the limit turns the arrow from 0 to 180 degrees, and
        // restoring it turns it back. notifyDataChanged re-lays out the tags under the new limit.
        if (tagFlowLayout.isLimited()) {
            tagFlowLayout.setLimit(false);
            rotateArrow(moreArrow, false);
        } else {
            tagFlowLayout.setLimit(true);
            rotateArrow(moreArrow, true);
        }
        tagAdapter.notifyDataChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * An empty URL hides the aura view instead of loading nothing into a visible view; a missing
     * view ends the method.
     */
    private void loadAuraImage(final String imgUrl) {
        if (ivAura == null)
            return;
        if (TextUtils.isEmpty(imgUrl)) {
            ivAura.setVisibility(View.GONE);
        } else {
            ivAura.setVisibility(View.VISIBLE);
            ImageLoader.getEngine().loadUrlImage(ivAura, imgUrl, 0, 0, null);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void requestSearchTip(String text) {
        if (suggestView != null) {
            suggestView.clearData();
        }
        getSearchTip(text);
    }

    //用户提交搜索
    private void submitSearch() {
        if (svInput != null) {
            inputText = svInput.getInputText();
        }
        if (TextUtils.isEmpty(inputText)
                && TextUtils.equals(svInput.getInputHint(), searchHint)
                && !TextUtils.isEmpty(searchHintUrl)) {
            // 使用默认搜索词且有对应链接时，点击搜索按钮直接打开该链接
            IntentRouter.openAllUrl(this, searchHintUrl);
            finish();
            return;
        }
        boolean useDefaultKeyword = TextUtils.isEmpty(inputText);
        hideSearchResultAndKeyboard();

        ModelsBean modelsBean = new ModelsBean();
        if (useDefaultKeyword) {
            modelsBean.setName(searchHint);
        } else {
            modelsBean.setName(inputText);
        }
        // A manual search has no list position, so the id is fixed at "0".
        modelsBean.setId("0");
        modelsBean.jumpSellerTrackId = "搜索页_主动搜索词";
        getBeforeSearch(modelsBean, useDefaultKeyword ? "srch_def" : "srch_hand", 0);
        if (useDefaultKeyword) {
            UmStatUtil.Companion.reportSearchPageClick(modelsBean.getName(), "搜索页_默认搜索词_" + modelsBean.getName(), sourcePath);
        } else {
            UmStatUtil.Companion.reportElementClickWithPosition(inputText, -1, "搜索页", sourcePath, "搜索页", "搜索页_主动搜索词_" + inputText);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch below adds this screen's own actions.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.close_search:  //提交搜索
                submitSearch();
                break;
            case R.id.left_search:   //关闭搜索
                finishView();
                break;
            case R.id.rl_search_layout: //点击外部
                hideSearchResultAndKeyboard();
                break;
            case R.id.search_clear_all: //清空历史搜索记录
                // Clear-all only calls the presenter here; the view updates in
                // onCearHistory(HttpResult) after the presenter responds.
                presenter.showLoading();
                break;
            case R.id.clearHistoryIcon: //历史搜索记录的删除按钮
                UmStatUtil.Companion.reportRecentSearchClick("删除搜索词");
                // Switches between normal and delete mode. The icon becomes INVISIBLE rather than
                // GONE in delete mode, so it keeps its place in the header while the clear and
                // done buttons are shown.
                if (clearMode) {
                    llClear.setVisibility(View.GONE);
                    clearHistoryIcon.setVisibility(View.VISIBLE);
                    clearMode = false;
                    refreshHistoryClearState();
                } else {
                    llClear.setVisibility(View.VISIBLE);
                    clearHistoryIcon.setVisibility(View.INVISIBLE);
                    clearMode = true;
                    refreshHistoryClearState();
                }
                break;
            case R.id.search_clear_ok:
                UmStatUtil.Companion.reportRecentSearchClick("删除完成");
                clearMode = false;
                llClear.setVisibility(View.GONE);
                clearHistoryIcon.setVisibility(View.VISIBLE);
                refreshHistoryClearState();
                break;
            case R.id.tv_reload_1: //网络问题时，点击重试按钮
                reloadSearchData();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Leaving delete mode first, through the done button's click, means the reloaded list is built
     * with clearMode false. The presenter is then asked for fresh words for this bid and keyword
     * source. Called on every resume and from the retry button.
     */
    private void reloadSearchData() {
        if (clearMode && tvClearOk != null) {
            tvClearOk.performClick();
        }
        presenter.showCount(searchBid, getKeywordFrom());
    }

    /**
     * Hides suggestions, then moves focus to the outer container so the input loses focus before
     * the keyboard is hidden, which keeps the keyboard from reopening.
     */
    private void hideSearchResultAndKeyboard() {
        hideSearchViewResult();
        rlSearchLayout.setFocusable(true);
        rlSearchLayout.setFocusableInTouchMode(true);
        rlSearchLayout.requestFocus();
        KeyboardUtils.getInstance().hideSoftInput(context, editSearch);
    }

    /**
     * Copies clearMode onto every history bean and redraws the tags so each delete icon matches
     * the mode.
     */
    private void refreshHistoryClearState() {
        for (int i = 0; i < historyList.size(); i++) {
            SearchHistoryBean tempBean = historyList.get(i);
            tempBean.setClear(clearMode);
            historyList.set(i, tempBean);
        }
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onSearchWords(HttpResult data) {
        reloadTag.setVisibility(View.GONE);
        searchWordBean = (SearchWordBean) data.getData();
        historyList = new ArrayList<>();
        // 过滤后遍历搜索词
        List<SearchSelfBean> filterSelfV2 = Stream.ofNullable(searchWordBean.getSelfV2())
                .filterNot(Preconditions::isNull)
                .filterNot(selfBean -> TextUtils.isEmpty(selfBean.getText()))
                .toList();
        for (SearchSelfBean searchSelfBean : filterSelfV2) {
            SearchHistoryBean history = new SearchHistoryBean();
            history.setText(searchSelfBean.getText());
            history.setSpecialword(searchSelfBean.isSpecialword());
            history.setUrl(searchSelfBean.getUrl());
            history.setClear(clearMode);
            historyList.add(history);
        }
        // 历史搜索记录为0时，隐藏标签
        if (historyList.size() == 0) {
            recentView.setVisibility(View.GONE);
        } else {
            recentView.setVisibility(View.VISIBLE);
        }
        // 设置默认搜索词
        if (!TextUtils.isEmpty(searchWordBean.getHint())) {
            editSearch.setHint(searchWordBean.getHint());
        }
        if (null != tagAdapter) {
            tagAdapter.replaceData(historyList);
            tagAdapter.notifyDataChanged();
        }
        // 只有存在历史搜索词才上报
        if (historyList != null && historyList.size() > 0) {
            UmStatUtil.Companion.reportRecentKeywordShow(historyList, sourcePath);
        }
        if (searchHotView != null) {
            searchHotView.setData(searchWordBean, sourcePath, true);
        }
        if (guessYouWantToSearchView != null) {
            guessYouWantToSearchView.setData(searchWordBean, sourcePath);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // From here on showSocektPopData ignores events until the next resume.
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Data reloads on each return to the screen, e.g. after coming back from the result page.
        reloadSearchData();
        EventScoketPop event = new EventScoketPop();
        event.setPageTag("/search/home");
        // Called directly rather than posted through EventBus; resumed is already true, so a
        // cached pop-up for this page can show at once.
        showSocektPopData(event);
    }

    @Override
    public void onCearHistory(HttpResult data) {
        recentView.setVisibility(View.GONE);
        tagFlowLayout.setLimit(true);
    }

    @Override
    public void onCearHistory(String text, HttpResult data) {
        for (SearchHistoryBean bean : historyList) {
            if (text.equals(bean.getText())) {
                historyList.remove(bean);
                if (historyList.size() == 0) {
                    recentView.setVisibility(View.GONE);
                    tagFlowLayout.setLimit(true);
                } else {
                    if (null != tagAdapter) {
                        tagAdapter.notifyDataChanged();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void netError() {
        if (reloadTag != null) {
            reloadTag.setVisibility(View.VISIBLE);
        }
        if (rlSearchLayout != null) {
            // 设置焦点在空布局 防止键盘再弹出
            rlSearchLayout.setFocusable(true);
            rlSearchLayout.setFocusableInTouchMode(true);
            rlSearchLayout.requestFocus();
        }
        if (editSearch != null && context != null) {
            KeyboardUtils.getInstance().hideSoftInput(context, editSearch);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 from a started activity makes the input focusable again.
        if (resultCode == 101) {
            editSearch.setFocusable(true);
        }
    }

    /**
     * Spins the arrow about its centre for 200 ms. fillAfter keeps it at the final angle, and
     * clicks are blocked until the animation ends, so rapid taps cannot toggle the limit mid-turn.
     */
    private void rotateArrow(final View view, boolean pullUp) {
        float from = pullUp ? 180 : 0;
        float to = pullUp ? 0 : 180;
        // 表示以自身为中心，顺时针或者逆时针旋转
        RotateAnimation anim = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 匀速
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(200);
        // 设置保持动画最后的状态
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //动画过程中禁止点击
                view.setClickable(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setClickable(true);
            }
        });
        view.setAnimation(anim);
        view.startAnimation(anim);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Applied on every start, so the dark status-bar text returns after other screens change
        // it.
        StatusBarUtils.setStatusBarDarkText(this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the keyboard listener and EventBus registration made in setListener.
        KeyboardUtils.removeSoftKeyboardListener(this, layoutListener);
        EventBusUtils.unregister(this);
    }

    @Override
    public void onSoftKeyBoardChange(int softKeyboardHeight, boolean visible) {

    }

    //普通的搜索结果页(非h5)
    public void SearchResult(final ModelsBean item, String track, int positional_order) {
        SearchResultRouterData searchResultRouterData = new SearchResultRouterData();
        searchResultRouterData.pids = "";
        searchResultRouterData.hint = searchHint;
        searchResultRouterData.keyword = item.getName();
        searchResultRouterData.trackId = track;
        searchResultRouterData.keywordFrom = getKeywordFrom();
        searchResultRouterData.searchUrl = searchUrl;
        searchResultRouterData.sourcePath = "搜索页";
        searchResultRouterData.recommendChangeKeyword = "";
        searchResultRouterData.positional_order = positional_order;
        // 上报搜索词
        if (svInput != null) {
            if (TextUtils.isEmpty(svInput.getInputText())) {
                searchResultRouterData.search_word = searchHint;
            } else {
                searchResultRouterData.search_word = svInput.getInputText();
            }
        }
        IntentRouter.openSearchResultB(this, searchResultRouterData, true, 100);
    }

    public void finishView() {
        KeyboardUtils.getInstance().hideSoftInput(context, editSearch);
        finish();
    }

    /**
     * Asks the server what to do with the keyword. A failed call, a failed result or missing data
     * opens the result page. A special word shows the seller guide with a fixed track id, and the
     * seller dialog opens 1.5 s later. A non-empty path opens as a web page. Any other reply opens
     * the result page.
     */
    public void getBeforeSearch(final SearchTipBean.ModelsBean item, String track, int positional_order) {
        final String searchBeforeKeyword = item.getName();
        //判断搜索词是否为空
        if (TextUtils.isEmpty(searchBeforeKeyword)) {
            ToastUtils.showShortToast("搜索词为空");
            return;
        }
        RetrofitClientManager.getApiService().getSearchBefore(searchBeforeKeyword, item.getName(), track, getKeywordFrom())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSubV2<SearchBeforeBean>() {

                    @Override
                    public void onSuccess(HttpResultV2<SearchBeforeBean> searchHttpData) {
                        if (!searchHttpData.isSuccess() || searchHttpData.getData() == null) {
                            // 不理会错误码, 直接走下一步
                            SearchResult(item, track, positional_order);
                        } else if (searchHttpData.getData().isSpecialword()) {
                            // 需要跳转别的页面, 先显示提示
                            showSellerGuide("搜索页_主动搜索词", item.getName());
                        } else {
                            if (!TextUtils.isEmpty(searchHttpData.getData().getPath())) {
                                // 跳转到其他页面
                                IntentRouter.openWebUrlInContext(context, searchHttpData.getData().getPath());
                            } else {
                                // 走下一步
                                SearchResult(item, track, positional_order);
                            }
                        }
                    }

                    @Override
                    public void onFiled(NetException netException) {
                        //接口失败时直接跳转到搜索结果页
                        SearchResult(item, track, positional_order);
                    }
                });
    }

    /**
     * Text must not be null. Empty text hides the panel and reopens the keyboard after 500 ms
     * without any request. Otherwise suggestions are fetched off the main thread and shown on it.
     * Failed calls, failed results and empty model lists leave the panel as requestSearchTip
     * cleared it.
     */
    public void getSearchTip(final String text) {
        if (text.equals("")) {
            hideSearchViewResult();
            editSearch.setFocusable(true);
            svInput.postDelayed(this::showKeyboardDelayed, 500);
            return;
        }
        RetrofitClientManager.getApiService().getSearchTip(text, getKeywordFrom())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<SearchTipBean>() {

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(HttpResult<SearchTipBean> data) {
                        if (!data.isSuccess()) {
                            return;
                        }
                        if (data.getData() == null) {
                            return;
                        }
                        List<ModelsBean> modelsBeans = data.getData().getModels();
                        if (modelsBeans == null || modelsBeans.size() <= 0) {
                            return;
                        }

                        // Suggestion taps are tagged as active searches and go through
                        // getBeforeSearch. A touch on the list only hides the keyboard.
                        suggestView.setData(text, data.getData(), fromSearchResult, sourcePath, new SearchSuggestView.SuggestCallback() {
                            @Override
                            public void onTouch() {
                                KeyboardUtils.getInstance().hideSoftInput(context, editSearch);
                            }

                            @Override
                            public void onItemClick(ModelsBean bean, String trackId, int positional_order) {
                                if (bean == null) {
                                    return;
                                }
                                bean.jumpSellerTrackId = "搜索页_主动搜索词";
                                getBeforeSearch(bean, trackId, positional_order);
                                hideSearchResultAndKeyboard();
                            }
                        });
                    }

                    @Override
                    public void onFiled(NetException netException) {

                    }
                });
    }

    /**
     * Resetting suggestShown lets the next non-empty input reveal the panel again.
     */
    public void hideSearchViewResult() {
        if (suggestView.getVisibility() != View.GONE) {
            suggestView.setVisibility(View.GONE);
        }
        suggestShown = false;
    }

    private void showSocketPop(SocketPopBean socketPopBean) {
        // Relies on socketPopDialog, which showSocektPopData creates before it schedules this
        // call.
        socketPopDialog.showPop(socketPopBean);
    }

    @Subscribe
    public void closeAcitivity(EventCloseSearchActivity eventCloseSearch) {
        finish();
    }

    @Subscribe
    public void onReceiveSetKeywordEvent(EventSetSearchKeyword message) {
        // Fills the input from an event and opens the keyboard after 300 ms, which is shorter than
        // the 500 ms used at launch.
        setKeywordWithDelay(message.getKeyword(), 300);
    }

    @Override
    public void finish() {
        // Cancelling the pending seller-guide task stops the seller dialog from opening after the
        // screen has closed.
        super.finish();
        // 移除跳转卖家页的延迟任务
        if (sellerGuide != null) {
            sellerGuide.removeCallbacks(hideGuideTask);
        }
    }

    private void showKeyboardDelayed() {
        KeyboardUtils.getInstance().showSoftInput(context, editSearch);
    }

    @Subscribe
    public void showSocektPopData(EventScoketPop eventScoketPop) {
        // The dialog is created on first use, whether the first event comes from onResume or from
        // the bus.
        if (socketPopDialog == null) {
            socketPopDialog = new SocketPopDialog(this);
        }
        // Only the "/search/home" tag triggers the take, so the event that onResume posts with
        // that tag shows a cached pop. Cached data for this page is taken out only on events for
        // this page while the page is resumed and no pop is already showing.
        if (resumed && !socketPopDialog.isShowing() && TextUtils.equals(eventScoketPop.getPageTag(), "/search/home")) {
            //取出搜索页的弹窗数据并显示
            SocketPopBean socketPopBean = SocketPopCache.takePopForPage("/search/home");
            // The show step is wrapped in runOnUiThread because EventBus subscribers with the
            // default thread mode run on the posting thread; the isFinishing check skips showing
            // on a closing screen.
            if (socketPopBean != null && !isFinishing()) {
                runOnUiThread(() -> showSocketPop(socketPopBean));
            }
        }
    }
}
