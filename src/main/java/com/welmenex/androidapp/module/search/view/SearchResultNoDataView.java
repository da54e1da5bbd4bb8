/*
 * Shows the no-result state of a search as a two-column staggered list of recommended products,
 * with header views stacked above it. bindSearchResult rebuilds the headers: an optional one-line
 * hint, an optional suggestion view, and either the empty-state view or the filter-tag view. It
 * then stores the result's recommendation URL and requests page 1. Responses arrive on the main
 * thread; appendModels fills resultList for the adapter, and the scroll listener requests the next
 * page near the end of the list. The fields hasMore, nextPage, headerAdded and released carry
 * state between these calls and keep paging and header insertion consistent.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.adapter.search.horizontal.SearchHAdapter;
import com.welmenex.androidapp.adapter.search.vertical.SearchVAdapter;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.SearchFilterDeletableItem;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.bean.search.SearchResultBean;
import com.welmenex.androidapp.databinding.ViewSearchResultEmptyBinding;
import com.welmenex.androidapp.databinding.ViewSearchResultNoDataBinding;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapterB;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.view.RecommendTitleView;
import com.welmenex.androidapp.view.filter.FilterTagEditView;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every change to resultList or to the header list is followed by a full refresh, so the lint
 * warning about notifyDataSetChanged is suppressed for the whole class.
 */
@SuppressLint("NotifyDataSetChanged")
public final class SearchResultNoDataView extends RelativeLayout {
    /**
     * Page numbers start at 1. Only this page clears resultList and may add the recommend title
     * header.
     */
    private final static int FIRST_PAGE = 1;

    private final ViewSearchResultNoDataBinding binding;
    private final ProductItemAdapterB adapter;  // 无搜索结果，请求猜你喜欢数据填充列表
    /**
     * Two columns, vertical. findLastVisibleItemPositions later fills one entry per column, which
     * is why the scroll check passes an array of length 2.
     */
    private final StaggeredGridLayoutManager layoutManager;
    private ViewSearchResultEmptyBinding emptyBinding;

    // 暴露猜你喜欢列表滚动listener
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Page the scroll listener requests next. It is set to one past the page just appended.
     */
    private int nextPage;
    /**
     * Means both "more pages may exist" and "no request pending". loadPage clears it before
     * requesting, and only a non-empty page or a failure sets it again, so scrolling cannot start
     * a second request while one is in flight.
     */
    private boolean hasMore = false;

    private @Nullable String guessUrl; // 猜你喜欢地址
    private final View emptyView;
    private final SearchResultSuggestView suggestView;
    private final TextView hintView;
    private final FilterTagEditView filterView;
    private final RecommendTitleView recommendView;

    private boolean headerAdded = false;  // 第一页数据是否已添加推荐标题头部
    /**
     * Handed to the adapter once in initRecyclerView. Later pages are written into this same list
     * object and followed by notifyDataSetChanged rather than another setData.
     */
    private final List<ProductListBean> resultList = new ArrayList<>();

    // 头部视图移除后不再添加纠错视图
    private boolean released = false;

    public SearchResultNoDataView(@NonNull Context context) {
        this(context, null);
    }

    public SearchResultNoDataView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchResultNoDataView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search_result_no_data, this, true);
        // The cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException here.
        adapter = new ProductItemAdapterB((Activity) context, "search_result_guess_like");
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        emptyView = createEmptyView();
        suggestView = createSuggestView();
        hintView = createHintView();
        filterView = createFilterView();
        recommendView = createRecommendView();
        // Runs last because it adds emptyView and filterView as headers, and both must already
        // exist.
        initRecyclerView();
    }

    @NonNull
    private View createEmptyView() {
        emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_result_empty, this, false);
        return emptyBinding.getRoot();
    }

    @NonNull
    private RecommendTitleView createRecommendView() {
        RecommendTitleView view = new RecommendTitleView(getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setEnableGradient(false);
        return view;
    }

    @NonNull
    private SearchResultSuggestView createSuggestView() {
        SearchResultSuggestView view = new SearchResultSuggestView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setVisibility(View.GONE);
        return view;
    }

    @NonNull
    private FilterTagEditView createFilterView() {
        FilterTagEditView view = new FilterTagEditView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int offset = DensityUtils.dpToPx(5.0F);
        int horizontal = DensityUtils.dpToPx(13.0F);
        view.setPadding(horizontal, 0, horizontal, 0);
        view.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.white_radius_8));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = offset;
        params.leftMargin = offset;
        params.rightMargin = offset;
        return view;
    }

    private TextView createHintView() {
        TextView textView = new TextView(getContext());
        textView.setLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.N999999));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11.0F);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int horizontal = DensityUtils.dpToPx(15.0F);
        int vertical = DensityUtils.dpToPx(9.0F);
        textView.setPadding(horizontal, vertical, horizontal, vertical);
        return textView;
    }

    private void initRecyclerView() {
        adapter.setData(resultList);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The listener is attached once and reads the fields on each scroll. A listener set later
        // through setOnScrollListener is therefore still forwarded, and paging follows whatever
        // guessUrl the last bind stored.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }

                // 接近列表底部时加载下一页
                if (hasMore) {
                    int[] last = new int[2];
                    int[] lastItems = layoutManager.findLastVisibleItemPositions(last);
                    // Only the first column's last visible position is checked. If getItemCount()
                    // returns 20, the next page is requested once that position reaches 16.
                    if (lastItems[0] >= adapter.getItemCount() - 4) {
                        loadPage(nextPage);
                    }
                }
            }
        });
        // The initial header order is empty view, then filter view. bindSearchResult later removes
        // both and re-inserts one of them at a computed index.
        adapter.addHeaderView(emptyView);
        adapter.addHeaderView(filterView);
        adapter.notifyDataSetChanged();
    }

    private void loadPage(final int pageOfLoad) {
        // Cleared first, so an empty guessUrl also stops paging until the next bind.
        hasMore = false;
        if (TextUtils.isEmpty(guessUrl)) {
            return;
        }
        // For example, a stored "/guess?q=a" becomes "/guess?q=a&page=2" for page 2, and "/guess"
        // becomes "/guess?page=1". The API host is prepended to either.
        String url = guessUrl.contains("?") ? guessUrl + "&page=" + pageOfLoad : guessUrl + "?page=" + pageOfLoad;
        RetrofitClientManager.getApiService().productOtherSugesstion(AppEnvManager.getInstance().getApiHost() + url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(httpResult -> onPageLoaded(pageOfLoad, httpResult), throwable -> onPageLoadError(pageOfLoad, throwable));
    }

    private void onPageLoaded(int pageOfLoad, HttpResult<ProductInfoSugesstionBean> result) {
        // A null result, null data or an unsuccessful flag all count as bad server data. The
        // logged message then prints the result object, which is "null" in the first case.
        if (result != null && result.getData() != null && result.isSuccess()) {
            final ProductInfoSugesstionBean resultBean = result.getData();
            appendModels(pageOfLoad, resultBean.getModels());
        } else {
            ToastUtils.showShortToast("服务器数据异常");
            showLoadFailure(pageOfLoad, "请求成功但服务器数据异常: " + result);
        }
    }

    private void onPageLoadError(int pageOfLoad, final Throwable throwable) {
        ToastUtils.showShortToast("请稍后重试");
        showLoadFailure(pageOfLoad, "请求失败: " + throwable.getMessage());
    }

    /**
     * Only logs and re-arms paging. resultList and nextPage are left as they were.
     */
    private void showLoadFailure(final int pageOfLoad, final String msg) {
        AppLogger.log("", "无结果，请求猜你喜欢数据失败: 第[{0}]页, {1}", pageOfLoad, msg);
        hasMore = true;  // 失败后滚动到底部时可重新加载
    }

    private void appendModels(final int pageOfAdd, final List<ProductListBean> beanList) {
        // An empty page ends paging without touching the list, so on page 1 the items loaded by
        // the previous bind stay shown.
        if (CollectionUtils.isListEmpty(beanList)) {
            hasMore = false;
            return;
        }
        // The recommend title header is added only once for the life of this view. Every
        // first-page load clears resultList.
        if (pageOfAdd == FIRST_PAGE) {
            resultList.clear();
            if (!headerAdded) {
                headerAdded = true;
                adapter.addHeaderView(recommendView);
            }
        }
        // For example, appending page 3 sets nextPage to 4 and lets the scroll listener load
        // again.
        nextPage = pageOfAdd + 1;
        hasMore = true;
        // Null entries in the page are dropped before they reach the list.
        Stream.ofNullable(beanList).filterNot(Preconditions::isNull).forEach(resultList::add);
        adapter.notifyDataSetChanged();
    }

    /**
     * After this, released keeps bindSearchResult from adding the suggestion view again. The hint
     * header is still added whenever hint text is given.
     */
    public void detachAdapterViews() {
        if (adapter != null) {
            adapter.removeHeader(hintView);
            adapter.removeHeader(suggestView);
        }
        released = true;
    }

    public void bindSearchResult(
            final SearchResultBean searchResultBean,
            final boolean byDrawFilter, final boolean byVerticalFilter,
            final List<SearchFilterDeletableItem> deletableItemList,
            final String resultHintText,
            final String vfm, final String sid,
            final String sourcePath) {

        // A null result returns early, leaving the headers, the list and paging as they were.
        if (searchResultBean == null) {
            return;
        }

        // Either filter source swaps the empty-state header for the filter-tag header.
        final boolean enableFilter = byDrawFilter || byVerticalFilter;
        adapter.setVfmAndSid(vfm, sid);

        // Each header is removed before it is re-added, so repeated binds never stack duplicates.
        adapter.removeHeader(hintView);
        if (!TextUtils.isEmpty(resultHintText)) {
            hintView.setText(resultHintText);
            adapter.addHeaderAt(0, hintView);
        }

        adapter.removeHeader(suggestView);
        if (searchResultBean.getChange_word_strategy() != null) {
            suggestView.setData(searchResultBean.getChange_word_strategy(), sourcePath);
            if (!released && !enableFilter) {
                // Inserted at 0 after the hint, so the suggestion ends up above it: with both
                // present the order is suggestion, then hint.
                adapter.addHeaderAt(0, suggestView);
            }
        }
        // The empty or filter view is re-inserted below the hint and suggest views on each bind.
        if (enableFilter) {
            adapter.removeHeader(emptyView);
            adapter.removeHeader(filterView);
            // This branch never adds the suggestion view, so only the hint can sit above the
            // filter view: index 1 with a hint, 0 without.
            adapter.addHeaderAt(TextUtils.isEmpty(resultHintText) ? 0 : 1, filterView);
            filterView.setData(deletableItemList, byDrawFilter, byVerticalFilter);
            recommendView.setEnableGradient(true);
        } else {
            adapter.removeHeader(filterView);
            adapter.removeHeader(emptyView);
            // The index counts the headers already placed above. For example, hint text plus an
            // added suggestion gives 1 + 1 = 2, making the empty view third. The second term
            // repeats the condition under which suggestView was inserted.
            adapter.addHeaderAt((TextUtils.isEmpty(resultHintText) ? 0 : 1)
                    + (!released && searchResultBean.getChange_word_strategy() != null ? 1 : 0), emptyView);
            recommendView.setEnableGradient(false);
        }

        // The empty-state message names the filter conditions when filtering is on and the search
        // word otherwise.
        Optional.ofNullable(emptyBinding)
                .map(binding -> binding.hintText)
                .ifPresent(view -> view.setText(MessageFormat.format("没有找到相关商品，修改{0}试试",
                        enableFilter ? "筛选条件" : "搜索词")));
        // Every bind replaces the URL and restarts paging from the first page. The items already
        // loaded are replaced when the new first page arrives.
        guessUrl = searchResultBean.getGuess_you_like();
        loadPage(FIRST_PAGE);
    }

    public void setHAdapterInterface(SearchHAdapter.ItemClickListener anInterface) {
        filterView.setHAdapterInterface(anInterface);
    }

    public void setOnClickResetListener(final FilterTagEditView.OnResetListener listener) {
        filterView.setOnResetListener(listener);
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener scrollListener) {
        // Only stored here; the list's own listener forwards each onScrolled call to it.
        this.scrollListener = scrollListener;
    }

    public void setResultHint(final String hintText) {
        // Changes only the hint's text and visibility. Unlike bindSearchResult, it does not add or
        // remove the hint header.
        hintView.setText(hintText);
        hintView.setVisibility(TextUtils.isEmpty(hintText) ? GONE : VISIBLE);
    }

    public void setSearchItemCheckChangedListener(SearchVAdapter.CheckChangedListener listener) {
        filterView.setSearchItemCheckChangedListener(listener);
    }

    public void setSourcePath(String sourcePath, String sourceSubPath) {
        adapter.setSourcePaths(sourcePath, sourceSubPath);
    }

    public void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
    }
}
