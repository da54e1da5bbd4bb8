/*
 * Shows product suggestions in a two-column staggered grid, loading them page by page from the
 * configured API path joined to the app's API host. Subclasses supply the scene type and start
 * page, and callers must call setApiPath before loadFirstPage, otherwise the load fails at once.
 * Every request first turns load-more off. A non-empty successful page appends valid items,
 * advances the page and turns load-more back on, so the scroll listener asks for the next page
 * only after the previous one arrived. Failures and empty pages leave load-more off until
 * loadFirstPage runs again.
 */
package com.welmenex.androidapp.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.databinding.ViewGuessLikePagingBinding;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapterB;
import com.welmenex.androidapp.utils.ProductListUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.view.lifecycle.LifecycleLinearLayout;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@SuppressLint("NotifyDataSetChanged")
public abstract class BaseGuessLikePagingView extends LifecycleLinearLayout {
    private final ViewGuessLikePagingBinding binding;
    private final StaggeredGridLayoutManager layoutManager;
    private final ProductItemAdapterB adapter;
    private final String adapterType;
    /**
     * The list handed to the adapter in the constructor. Successful pages append to it before
     * notifyDataSetChanged.
     */
    private final List<ProductListBean> productList = new ArrayList<>();
    /**
     * 当前的页面
     */
    private int currentPage;
    /**
     * 当前场景请求的链接
     */
    private String apiPath;
    /**
     * 开始监听滑动到底部时自动下拉加载更多
     */
    private boolean loadMoreEnabled = false;

    public BaseGuessLikePagingView(Context context) {
        this(context, null);
    }

    public BaseGuessLikePagingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The abstract getters run during construction, before subclass fields are initialised, so
     * implementations must not depend on them. The context must be an Activity because of the cast
     * below.
     */
    public BaseGuessLikePagingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_guess_like_paging, this, true);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        adapterType = ProductListUtils.getSceneName(getAdapterType());
        adapter = new ProductItemAdapterB((Activity) context, adapterType);
        adapter.setData(productList);
        this.currentPage = getStartPage();
        initRecyclerView();
        // Runs last, after the grid is set up. Overrides must call super.
        onInit();
    }

    /**
     * 初始化调用
     */
    @CallSuper
    protected void onInit() {
    }

    private void initRecyclerView() {
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //是否开启了加载更多的开关
                if (!loadMoreEnabled)
                    return;
                // The array size matches the two spans, and index 0 is the last visible position
                // in the first column.
                int[] lastVisibleItems = new int[2];
                int last = layoutManager.findLastVisibleItemPositions(lastVisibleItems)[0];
                int limit = 4;
                // With 20 items the threshold is 16, so a load starts once the first column shows
                // position 16 or later.
                if (last < adapter.getItemCount() - limit) return;
                // loadPage turns load-more off at once, so further scroll events don't start
                // duplicate requests for the same page.
                loadPage(currentPage);
            }
        });
    }

    protected abstract @NonNull
    String getAdapterType();

    protected abstract int getStartPage();

    private void onPageResult(int page, HttpResult<ProductInfoSugesstionBean> result) {
        // A null result, null data or unsuccessful flag all count as failure, and the message
        // includes the result's string form.
        if (result == null || result.getData() == null || !result.isSuccess()) {
            onLoadFailed(page, "请求成功但服务器数据异常: " + result);
        } else {
            onLoadSucceeded(page, result.getData().getModels());
        }
    }

    private void onPageError(int page, Throwable throwable) {
        onLoadFailed(page, "请求失败: " + throwable.getMessage());
    }

    private void loadPage(int page) {
        AppLogger.debug("场景 [{0}] 请求第 [{1}] 页", adapterType, page);
        setEnableLoadMore(false);
        if (TextUtils.isEmpty(apiPath)) {
            onLoadFailed(page, "mApiPath 为空");
            return;
        }

        String pagePath;
        // For example, "/x?a=1" becomes "/x?a=1&page=2" and "/x" becomes "/x?page=2".
        if (apiPath.contains("?")) {
            pagePath = apiPath + "&page=" + page;
        } else {
            pagePath = apiPath + "?page=" + page;
        }

        // The request runs on the io scheduler and its callbacks on the main thread, so list
        // changes and adapter notifications happen on the UI thread.
        RetrofitClientManager.getApiService().productOtherSugesstion(AppEnvManager.getInstance().getApiHost() + pagePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(params -> onPageResult(page, params),
                        throwable -> onPageError(page, throwable));
    }

    @CallSuper
    protected void onLoadFailed(int page, String error) {
        setEnableLoadMore(false);
        AppLogger.error("场景 [{0}] 请求失败, 第 [{1}] 页异常: {2}", adapterType, page, error);
    }

    @CallSuper
    protected void onLoadSucceeded(int page, List<ProductListBean> productList) {
        AppLogger.info("场景 [{0}] 请求求成功, 第 [{1}] 页: 共计 {2} 条数据", adapterType, page, CollectionUtils.size(productList));
        // An empty page ends paging, and currentPage stays put.
        if (CollectionUtils.isEmpty(productList)) {
            setEnableLoadMore(false);
        } else {
            // 成功后布置当前 Page 为下一个 Page
            currentPage = page + 1;
            setEnableLoadMore(true);
            // Only items passing ProductListUtils.isValid are added, while the page still advances
            // even if all are filtered out.
            Stream.ofNullable(productList)
                    .filter(ProductListUtils::isValid)
                    .forEach(this.productList::add);
            adapter.notifyDataSetChanged();
        }
    }

    public final void loadFirstPage(){
        // Resets paging to the subclass's start page. Items already in the list are kept.
        currentPage = getStartPage();
        loadPage(currentPage);
    }

    public void setApiPath(final @NonNull String mApiPath) {
        this.apiPath = mApiPath;
    }

    protected final void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        AppLogger.info("场景 [{0}] 设置是否可以加载更多: {1}", adapterType, enabled);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Forwards to the grid rather than this layout. The constructor already turns it off.
        binding.recyclerView.setNestedScrollingEnabled(enabled);
    }

    public void setSourcePath(String sourcePath, String preSourcePage){
        adapter.setSourcePath(sourcePath, preSourcePage);
    }
}
