/*
 * Drives the brand page. initView wires the retry button, the letter sidebar and the main list,
 * then requests data and sets up paging to the neighbouring categories. When the view model's
 * brand list emits, showBrandList stores the hot brands and groups, rebuilds the hot-brand header,
 * fills the adapter and pushes the index letters to the sidebar. The sidebar and the scroll
 * listener both map between group indices and adapter positions by offsetting with the adapter's
 * header count. setCategoryData must run before initView, because the previous/next paging is set
 * up from cateGoryBean only once, during initView.
 */
package com.welmenex.androidapp.module.category;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.CateBrandBean;
import com.welmenex.androidapp.bean.CateBrandListBean;
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.androidapp.databinding.CatebrandFmBBinding;
import com.welmenex.androidapp.module.cate.CateBrandViewModel;
import com.welmenex.androidapp.module.category.view.BrandHeaderView;
import com.welmenex.androidapp.recyclerview.swipetoloadlayout.RefreshTrigger;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.sidebar.AbcIndexView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 品牌分类子页面
 */
public class CateBrandFragment extends BaseMVVMFragment<CatebrandFmBBinding, CateBrandViewModel> implements ICategoryController {

     // 品牌分类适配器
    private CateBrandAdapter brandAdapter;
    // 品牌分类数据
    private CateGoryBean cateGoryBean;
    // 品牌分类接口
    private CateGoryFragmentB.PageNavigator pageNavigatorListener;
    // 品牌列表数据
    private List<CateBrandBean> cateBrandBeans;
    // 热门品牌分类数据
    private List<CateGoryBean.DatasBean.ItemsBean> hot_brands;

    /**
     * 加载品牌数据
     */
    public void loadData() {
        // The result is shown when getBrandListData emits, through the observer registered in
        // observeViewModel.
        viewModel.loadBrandList();
    }

    /**
     * 根据品牌分类索引字符查找品牌数据在品牌列表中的位置索引信息
     * @param index 品牌分类索引
     * @return 索引信息
     */
    public int findPositionByIndex(String index) {
        // 列表为空处理
        if (cateBrandBeans == null || cateBrandBeans.size() <= 0) {
            // A result of -1 means no match; the sidebar listener ignores it.
            return -1;
        }
        // 查询索引
        for (int i = 0; i < cateBrandBeans.size(); i++) {
            // Objects.equals tolerates a null index. The first match wins, so when two groups
            // share an index string only the earlier one can be reached. The returned value is a
            // data index, without header rows.
            if (Objects.equals(cateBrandBeans.get(i).getIndex(), index)) {
                return i;
            }
        }
        // 查询失败处理
        return -1;
    }

    /**
     * 根据品牌分类索引更新品牌索引数据
     */
    private void updateIndexLetters() {
        // With an empty or null list the sidebar keeps whatever letters it already had.
        if (!CollectionUtils.isListEmpty(cateBrandBeans)) {
            List<String> letters = new ArrayList<>();
            Stream.ofNullable(cateBrandBeans).forEach(cateBrandBean -> {
                // Groups with an empty index get no letter, so the sidebar can have fewer letters
                // than there are groups; lookups still go by string through findPositionByIndex.
                if (!TextUtils.isEmpty(cateBrandBean.getIndex())) {
                    letters.add(cateBrandBean.getIndex());
                }
            });
            // 根据品牌分类数据更新品牌索引数据
            binding.hintSideBar.setLetters(letters.toArray(new String[0]));
        }
    }

    /**
     * 右侧品牌索引横条点击事件
     */
    public void setupLetterSidebar() {
        // 设置索引字母选择监听
        binding.hintSideBar.setOnChooseLetterChangedListener(new AbcIndexView.OnLetterChangedListener() {
            @Override
            public void onChooseLetter(String s, float positionY) {
                // This is the group's index in the data list; it must be shifted by the header
                // count before scrolling.
                int position = findPositionByIndex(s);
                if (position == -1) {
                    return;
                }
                // 滚动到所选索引对应的品牌分组
                LinearLayoutManager mUpLinearLayoutManager = (LinearLayoutManager) binding.contentRecyclerView.getLayoutManager();
                if (mUpLinearLayoutManager != null) {
                    // Group 0 scrolls to adapter position 0, so the hot-brand header stays in
                    // view. Other groups are shifted past the header, e.g. group 2 with one header
                    // scrolls to position 3, aligned to the top.
                    if (position ==0) {
                        // 第一个分组直接滚动到顶部
                        mUpLinearLayoutManager.scrollToPositionWithOffset(0, 0);
                    } else {
                        // 点击索引字符横条后滚动到相应的位置
                        mUpLinearLayoutManager.scrollToPositionWithOffset(position + brandAdapter.getHeaderCount(), 0);
                    }
                }

            }

            @Override
            public void onChooseLetterReleased() {
                // 手指松开回调
            }
        });
    }

    /**
     * 数据加载失败重试点击事件
     * @param view 重试view
     */
    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // 重新获取品牌分类数据
        loadData();
        // The click is reported to analytics after the reload has been requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void scrollToTop() {
        // Scrolls to the first adapter position, which is the hot-brand header when one is
        // present.
        Optional.ofNullable(binding.contentRecyclerView).ifPresent(contentRecyclerView -> contentRecyclerView.scrollToPosition(0));
    }

    /**
     * 显示品牌数据
     * @param cateBrandListBean 品牌分类数据
     */
    private void showBrandList(CateBrandListBean cateBrandListBean) {
        // 数据为空处理
        if (cateBrandListBean != null) {
            // 数据获取成功处理
            binding.noNetworkLayout.emptyView.setVisibility(View.GONE);
            // 设置数据
            hot_brands = new ArrayList<>();
            // May be null; addHotBrandHeader then adds no header.
            hot_brands = cateBrandListBean.getHot_brands();
            // The same list is later read by the index lookup and by the scroll listener.
            cateBrandBeans = cateBrandListBean.getCateBrandBeans();
            // 添加热门品牌信息
            addHotBrandHeader();
            // 设置品牌适配器数据
            brandAdapter.setData(cateBrandBeans);
            // The header is rebuilt before the data is set, so header offsets are already current
            // when the list redraws and the sidebar updates.
            brandAdapter.notifyDataSetChanged();
            // 添加索引字符信息
            updateIndexLetters();
        } else {
            // 数据获取失败处理
            binding.noNetworkLayout.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 进行品牌页面的加载
     */
    @Override
    public void initView() {
        // The debounced listener keeps repeated taps from firing several reloads at once.
        binding.noNetworkLayout.retryButton.setOnClickListener(new DebouncedClickListener(this::onRetryClick));
        setupLetterSidebar();
        // This local manager is also captured by the scroll listener below.
        LinearLayoutManager mUpLinearLayoutManager = new LinearLayoutManager(getContext());
        mUpLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.contentRecyclerView.setLayoutManager(mUpLinearLayoutManager);
        brandAdapter = new CateBrandAdapter(getContext());
        // The adapter must exist before loadData and setupRefreshAndLoadMore run, since the footer
        // is added to it and showBrandList fills it.
        binding.contentRecyclerView.setAdapter(brandAdapter);
        // 加载品牌页面数据
        loadData();
        // 设置上下翻页到相邻分类
        setupRefreshAndLoadMore();
        // 添加滚动监听事件
        binding.contentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (CollectionUtils.isListEmpty(cateBrandBeans)) {
                    return;
                }
                // Picks the first completely visible row. When no row is fully visible, for
                // example a group taller than the screen, it falls back to the last visible row.
                int find = mUpLinearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (find == -1) {
                    find = mUpLinearLayoutManager.findLastVisibleItemPosition();
                }
                int titlePosition;
                // Positions below the header count belong to header rows and map to group 0.
                int maxFindPosition = brandAdapter.getHeaderCount();
                int lastFindPosition = mUpLinearLayoutManager.findLastVisibleItemPosition();
                // Sum of the group, header and footer counts; when the last visible position
                // equals it, the last group is selected.
                int upMaxFindPosition = cateBrandBeans.size() + brandAdapter.getHeaderCount() + brandAdapter.getFooterCount();
                if (find < maxFindPosition) {
                    titlePosition = 0;
                } else if (lastFindPosition == upMaxFindPosition) {
                    titlePosition = cateBrandBeans.size() - 1;
                } else {
                    // Removes the header offset, e.g. row 4 with one header selects group 3.
                    titlePosition = find - brandAdapter.getHeaderCount();
                }

                // A null default is passed; when no group comes back, an empty letter is sent to
                // selectIndex.
                CateBrandBean hotHistoryBean = CollectionUtils.getListItem(cateBrandBeans, titlePosition, null);
                String letter = hotHistoryBean != null ? hotHistoryBean.getIndex() : "";
                binding.hintSideBar.selectIndex(letter);

            }
        });
    }

    /**
     * Runs once from initView and reads cateGoryBean, so the category must already be set through
     * setCategoryData.
     */
    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void setupRefreshAndLoadMore() {
        // 添加底部“上滑继续浏览 XXXX”
        if (cateGoryBean != null && !TextUtils.isEmpty(cateGoryBean.getNextTitle())) {
            // Loading more is enabled only when a next category title exists, and it leads to that
            // category.
            binding.swipeToLoadLayout.setLoadMoreEnabled(true);
            binding.swipeToLoadLayout.setOnLoadMoreListener(this::onLoadMore);
            View footView = LayoutInflater.from(getContext()).inflate(R.layout.category_footer, null);
            TextView text = footView.findViewById(R.id.text);
            LinearLayout rootLayout = footView.findViewById(R.id.root);
            ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
            // The footer width is the screen width minus 85dp, e.g. 1080px at density 3 gives 1080
            // − 255 = 825px.
            layoutParams.width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPx(85.0F);
            text.setText("上滑继续浏览 " + cateGoryBean.getNextTitle());
            // The footer adds to getFooterCount, which the scroll listener uses.
            brandAdapter.addFooterView(footView);
        } else {
            binding.swipeToLoadLayout.setLoadMoreEnabled(false);
        }

        // 下拉切换到上一页。顶部“下滑继续浏览 XXXX”
        if (cateGoryBean != null && !TextUtils.isEmpty(cateGoryBean.getPreTitle())) {
            binding.swipeToLoadLayout.setRefreshEnabled(true);
            binding.swipeToLoadLayout.setOnRefreshListener(new RefreshTrigger() {
                @Override
                public void onRefresh() {
                    if (pageNavigatorListener != null) {
                        pageNavigatorListener.onPrevious();
                    }
                    // The refreshing state is cleared right after delegating, since the pull only
                    // switches categories and loads nothing here.
                    binding.swipeToLoadLayout.setRefreshing(false);
                }

                @Override
                public void onPullProgress(int y, boolean isComplete, boolean automatic) {
                }
            });
            // The pull header names the previous category that the pull will open.
            binding.swipeToLoadLayout.setHeaderText("下滑继续浏览 " + cateGoryBean.getPreTitle());
        } else {
            binding.swipeToLoadLayout.setRefreshEnabled(false);
        }
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore() {
        // 跳转到下一页
        if (pageNavigatorListener != null) {
            // Switching to the next category is delegated to the parent page's navigator.
            pageNavigatorListener.onNext();
        }
        // Clears the loading state at once, as nothing is loaded in this fragment.
        binding.swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 添加热门品牌数据
     */
    private void addHotBrandHeader() {
        // 移除页眉视图
        brandAdapter.removeAllHeaderViews();
        // 热门品牌数据是否为空
        if (hot_brands == null || hot_brands.size() <= 0 || getContext() == null) {
            // Existing headers were removed first, so repeated loads never stack headers. No
            // header is added when there are no hot brands or the fragment has no context.
            return;
        }
        // 创建页眉视图
        BrandHeaderView headerView = new BrandHeaderView(getContext());
        // 设置热门品牌数据
        headerView.setData(hot_brands);
        // 添加页眉视图
        brandAdapter.addHeaderView(headerView);
    }

    /**
     * Only stores the values; they take effect when setupRefreshAndLoadMore reads them during
     * initView.
     */
    public void setCategoryData(CateGoryBean cateGoryBean, CateGoryFragmentB.PageNavigator pageNavigatorListener) {
        this.cateGoryBean = cateGoryBean;
        this.pageNavigatorListener = pageNavigatorListener;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        // The fragment is the lifecycle owner, so updates arrive only while it is active.
        viewModel.getBrandListData().observe(this, this::showBrandList);
    }
}
