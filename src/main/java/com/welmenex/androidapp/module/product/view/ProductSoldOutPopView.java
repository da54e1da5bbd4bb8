/*
 * Shows a sold-out overlay with a two-column staggered grid of recommended products and loads more
 * pages as the user scrolls. init stores routing values from the intent and subscribes to the view
 * model's page LiveData. setData shows the first page or hides the overlay, and the scroll
 * listener asks the view model for the next page near the end of the list. hasMore and pageIndex
 * are shared by the scroll listener, setData and the LiveData callback, so a new page request
 * waits for the previous one's result.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductInfoSugesstionBean;
import com.welmenex.androidapp.bean.ProductListBean;
import com.welmenex.androidapp.databinding.ViewProductSoldOutPopBinding;
import com.welmenex.androidapp.module.product.ProductInfoViewMode;
import com.welmenex.androidapp.module.product.adapter.ProductItemAdapterB;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.view.lifecycle.LifecycleFrameLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢光浮层
 */

@SuppressLint("NotifyDataSetChanged")
public final class ProductSoldOutPopView extends LifecycleFrameLayout {

    /**
     * Backing list for the adapter; it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private final List<ProductListBean> products = new ArrayList<>();
    private final ProductItemAdapterB adapter;
    private ProductInfoViewMode viewModel;
    /**
     * Last page number counted as loaded; the next request asks for pageIndex + 1, and a non-empty
     * result increments it.
     */
    private int pageIndex = 1;
    private String productId;
    private String sourceName;
    private String sourceDetail;
    private String filterKey;
    private String filterValue;
    /**
     * Paging gate: cleared when a request is sent or an empty page arrives, and set again when a
     * page with items arrives or setData shows a first page.
     */
    private boolean hasMore = false;

    public ProductSoldOutPopView(@NonNull Context context) {
        this(context, null);
    }

    public ProductSoldOutPopView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSoldOutPopView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewProductSoldOutPopBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_product_sold_out_pop, this, true);
        // Taps on the panel root that reach no clickable child are consumed here and only tracked.
        viewBinding.getRoot().setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));
        viewBinding.closeImage.setOnClickListener(this::onCloseClick);
        viewBinding.maskView.setOnClickListener(this::onOverlayClick);

        adapter = new ProductItemAdapterB(context, "product_out_stock_dialog");
        adapter.setData(products);
        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        viewBinding.recommendList.setHasFixedSize(true);
        viewBinding.recommendList.setLayoutManager(layoutManager);
        viewBinding.recommendList.setNestedScrollingEnabled(false);
        viewBinding.recommendList.setAdapter(adapter);
        viewBinding.recommendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!hasMore) {
                    return;
                }

                // The array is sized for the two spans; only the first span's last visible
                // position is checked.
                final int[] lastItemIdArr = layoutManager.findLastVisibleItemPositions(new int[2]);
                final int lastItemId = lastItemIdArr[0];
                // Loading starts within six items of the end: with 20 items, a first-span position
                // of 14 or more triggers it, while 13 does not.
                if (lastItemId < adapter.getItemCount() - 6) {
                    return;
                }

                // Cleared before the request so later scroll events do not ask for the same page
                // again.
                hasMore = false;
                loadPage(pageIndex + 1);
            }
        });
    }

    /**
     * Must run before setData, which reports with productId and sourceDetail, and before any
     * scrolling, since loadPage does nothing while viewModel is null.
     */
    public void init(Intent intent, @NonNull ProductInfoViewMode viewModel) {
        this.viewModel = viewModel;
        productId = IntentRouter.getProductId(intent);
        sourceName = IntentRouter.getSourcePath(intent);
        sourceDetail = IntentRouter.getSourceSubPath(intent);
        filterKey = IntentRouter.getVfm(intent);
        filterValue = IntentRouter.getSid(intent);

        adapter.setSourcePaths(sourceName, sourceDetail);
        adapter.setVfmAndSid(filterKey, filterValue);
        observeSuggestions();
    }

    /**
     * Hides the overlay when showing is disabled or there are no models; otherwise it replaces the
     * list with these models and re-enables paging.
     */
    public void setData(ProductInfoSugesstionBean sugestionBean, boolean enableShow) {
        if (!enableShow || sugestionBean == null || CollectionUtils.isListEmpty(sugestionBean.getModels())) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        UmStatUtil.Companion.reportProductDetailEvent(productId, "商详页-已抢光浮层", sourceDetail, "ViewFloatingWindow");
        products.clear();
        products.addAll(sugestionBean.getModels());
        adapter.notifyDataSetChanged();
        hasMore = true;
    }

    private void observeSuggestions() {
        // Observed with this view as the lifecycle owner, so page results arrive only while that
        // lifecycle is active.
        viewModel.relatedProductsPageLive.observe(this, this::onSuggestionsLoaded);
    }

    private void onSuggestionsLoaded(ProductInfoSugesstionBean pageBean) {
        // An empty page leaves hasMore cleared, so no further page requests are sent.
        if (pageBean == null || CollectionUtils.isListEmpty(pageBean.getModels())) {
            hasMore = false;
            return;
        }

        // The counter moves only on a non-empty page, so the next request asks for the page after
        // the last one that returned items.
        pageIndex++;
        hasMore = true;
        products.addAll(pageBean.getModels());
        adapter.notifyDataSetChanged();
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The mask acts like the close button: both only hide the overlay and keep the loaded list.
     */
    @SensorsDataInstrumented
    private void onOverlayClick(View v) {
        setVisibility(GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Results come back through relatedProductsPageLive, not through a return value.
     */
    private void loadPage(final int pageIdx) {
        if (viewModel != null) {
            viewModel.requestMoreLikePage(productId, pageIdx);
        }
    }
}
