/*
 * Shows a category screen: a vertical strip of category tabs beside a ViewPager with one child
 * page per category, plus a search bar, a camera button, a back button and a no-network view.
 * initView hides the content and requests categories through the view model. observeData sends
 * each result to onCategoryResult, which on success calls setupPages to rebuild the tabs and pages
 * from the LiveData value. Tab clicks, onTabClick and the PageNavigator given to each page move
 * the pager. The pager's change listener then calls selectTab, which restyles the old and new tab
 * and stores the new index in currentIndex.
 */
package com.welmenex.androidapp.module.category;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseFm;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.androidapp.bean.PicSearchRouterData;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.FmCategorybBinding;
import com.welmenex.androidapp.databinding.ItemCategoryLeftbBinding;
import com.welmenex.androidapp.module.cate.CateGoryViewModel;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.xdRecyclerview.DefaultTransformer;
import com.welmenex.retrofit.callback.HttpResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class CateGoryFragmentB extends BaseMVVMFragment<FmCategorybBinding, CateGoryViewModel> {
    /**
     * Tab row bindings in the order they were added, so index i is the row for pager position i;
     * setupPages clears and refills it.
     */
    private final List<ItemCategoryLeftbBinding> tabBindings = new ArrayList<>();
    CategoryPagerAdapter pagerAdapter;
    /**
     * Set in initView and used for inflation, dp conversion, colours and image loading; it is null
     * until initView runs.
     */
    public Context context;
    /**
     * Index of the highlighted tab. selectTab treats it as the row to un-highlight, and setupPages
     * resets it to 0.
     */
    private int currentIndex = 0;
    /**
     * Analytics source passed to search, keyword reports and the category request. setSourcePath
     * stores an empty string in place of null or empty input.
     */
    private String sourcePath;
    /**
     * Page and tab selected when setupPages finishes. It defaults to 0 and must be below the
     * number of pages.
     */
    private int cateGrayIndex;

    @SensorsDataInstrumented
    private void onSearchClick(View view) {
        // Builds the search URL from the current web host, SEARCH_URL and a fixed vfm parameter,
        // and passes the visible hint as the preset keyword.
        IntentRouter.openSearch(getHostActivity(),
                AppEnvManager.getInstance().getWebHost() + UrlConstants.SEARCH_URL + "&vfm=" + "category_search", binding.categorySearchHint.getText().toString(),
                sourcePath, "", false);
        // Reports the search-box click with the hint text and a list position of -1.
        UmStatUtil.Companion.reportElementClickWithPosition(binding.categorySearchHint.getText().toString(), -1, "分类页", sourcePath, "分类页", "点击分类页-搜索框");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retry sends the category request again; its result arrives through the LiveData observed
        // in observeData.
        trackPageView();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // The host activity may already be gone when the click arrives, so both the finish and the
        // slide-out transition are skipped in that case.
        if (getHostActivity() != null) {
            getHostActivity().finish();
            IntentRouter.overridePendingSlideOut(getHostActivity());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A null result shows the no-network view. A failed result only toasts its message and leaves
     * the views as they are, so the content stays hidden if no earlier request succeeded.
     */
    private void onCategoryResult(HttpResult result) {
        if (result != null) {
            if (result.isSuccess()) {
                binding.categoryNonetWork.noNetworkLayout.setVisibility(View.GONE);
                binding.categoryAllbg.setVisibility(View.VISIBLE);
                // setupPages reads the LiveData's current value, which is this successful result.
                setupPages();
            } else {
                ToastUtils.showShortToast(result.getMessage());
            }
        } else {
            binding.categoryNonetWork.noNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    private void trackDefaultSearch(String s) {
        UmStatUtil.Companion.reportDefaultKeywordShow(s, sourcePath, "分类页_默认搜索词");
    }

    @SensorsDataInstrumented
    private void onPicSearchClick(View view) {
        // Fixed source fields record that the picture search was opened from the category search
        // box.
        PicSearchRouterData data = new PicSearchRouterData();
        data.setSourcePath("category");
        data.setSourceSubPath("搜索框");
        data.setTrackId("category-搜索框");
        IntentRouter.openPicSearch(getHostActivity(), data);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    private void setupPicSearch() {
        binding.ivCamera.setVisibility(View.VISIBLE);
        // The camera entry is always shown, and its click goes through the same debounced listener
        // as the other buttons.
        binding.ivCamera.setOnClickListener(new DebouncedClickListener(this::onPicSearchClick));
    }

    @Override
    public void initView() {
        context = getContext();
        StatusBarUtils.setStatusBarView(getHostActivity(), binding.plumstyle, 0, true);
        // Content stays hidden until a successful category result reaches onCategoryResult.
        binding.categoryAllbg.setVisibility(View.GONE);
        // Reports the hint text currently in the layout as the default keyword shown.
        bindSearchInput();
        binding.searchLayout.setOnClickListener(new DebouncedClickListener(this::onSearchClick));
        binding.categoryNonetWork.retryButton.setOnClickListener(new DebouncedClickListener(this::onRetryClick));
        binding.categoryLlClose.setOnClickListener(new DebouncedClickListener(this::onBackClick));

        setupPicSearch();
        // Listeners are attached before the request, so the retry button already works if this
        // request ends in the no-network view.
        trackPageView();
    }

    public void trackPageView() {
        // Requests categories for sourcePath with the fixed argument "7"; the result is delivered
        // through getCategoryLiveData.
        viewModel.requestCategory(sourcePath, "7");
    }

    @Override
    public void observeData() {
        // Observing with the view's lifecycle stops callbacks once the view is destroyed, so
        // binding is not touched after that.
        viewModel.getCategoryLiveData().observe(getViewLifecycleOwner(), this::onCategoryResult);
    }

    private void bindSearchInput() {
        // trackDefaultSearch is called only when the hint text is non-empty.
        Optional.ofNullable(binding.categorySearchHint)
                .map(TextView::getText)
                .filterNot(TextUtils::isEmpty)
                .select(String.class)
                .ifPresent(this::trackDefaultSearch);
    }

    private void notifyCurrentPage() {
        // Looks up the page at the pager's current position, falling back to null when there is
        // none. That page is asked to scroll to the top if it implements ScrollToTopPage.
        Fragment fragment = CollectionUtils.getListItem(pagerAdapter.fragments,
                binding.target.getCurrentItem(), null);
        if (fragment instanceof ScrollToTopPage) {
            ((ScrollToTopPage) fragment).scrollToTop();
        }
    }

    /**
     * Must be called before setupPages runs, because setupPages is the only reader of this value.
     */
    public void setCateGrayIndex(int cateGrayIndex) {
        this.cateGrayIndex = cateGrayIndex;
    }

    /**
     * Restyles two tab rows from the category data: the row at currentIndex goes back to normal
     * and the row at currIndex becomes selected, then currIndex is stored. Text tabs (click type
     * 0) change weight, size and left margin. Image tabs swap between their click_before and
     * click_after images. Example: with tab 0 selected, swiping to page 2 calls selectTab(2),
     * which resets row 0, highlights row 2 and sets currentIndex to 2.
     */
    private void selectTab(int currIndex) {
        // Every selection, by click or by swipe, reports the new category's title and event name.
        UmStatUtil.Companion.reportCategoryClick(viewModel.getCategoryLiveData().getValue().getData().get(currIndex).getTitle(), viewModel.getCategoryLiveData().getValue().getData().get(currIndex).getEventName());
        ItemCategoryLeftbBinding prevBinding = tabBindings.get(currentIndex);
        ItemCategoryLeftbBinding currBinding = tabBindings.get(currIndex);
        if (viewModel.getCategoryLiveData().getValue().getData().get(currentIndex).getClick_type() == 0) {
            prevBinding.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            prevBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) prevBinding.titleText.getLayoutParams();
            params.leftMargin = DensityUtils.dpToPxWithContext(context, 15);
            prevBinding.titleText.setLayoutParams(params);
        } else {
            GlideImageLoader.loadSizedImage(context, prevBinding.titleImg, viewModel.getCategoryLiveData().getValue().getData().get(currentIndex).getClick_before());
        }
        // Colours are read through context only while the fragment is added.
        if (isAdded()) {
            prevBinding.itemLayout.setBackgroundColor(context.getColor(R.color.N00000000));
        }
        if (viewModel.getCategoryLiveData().getValue().getData().get(currIndex).getClick_type() == 0) {
            currBinding.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            currBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) currBinding.titleText.getLayoutParams();
            params.leftMargin = DensityUtils.dpToPxWithContext(context, 13);
            currBinding.titleText.setLayoutParams(params);
        } else {
            GlideImageLoader.loadSizedImage(context, currBinding.titleImg, viewModel.getCategoryLiveData().getValue().getData().get(currIndex).getClick_after());
        }
        if (isAdded()) {
            currBinding.itemLayout.setBackgroundColor(context.getColor(R.color.FFFFFF));
        }
        // The underline is set last, so when both indexes name the same row it ends up visible.
        prevBinding.titleLine.setVisibility(View.INVISIBLE);
        currBinding.titleLine.setVisibility(View.VISIBLE);
        currentIndex = currIndex;
    }

    /**
     * Builds one tab row and one page per category; calling it again replaces the previous rows,
     * since tabBindings and the tab container are cleared first.
     */
    public void setupPages() {
        List<Fragment> fragments = new ArrayList<>();
        tabBindings.clear();
        binding.categoryLeftTitle.removeAllViews();
        // Reset so the first selectTab call treats row 0 as the previous tab, since the old rows
        // were just removed.
        currentIndex = 0;
        // When the value or its data is missing, no rows or pages are built and the adapter below
        // gets an empty list.
        if (viewModel.getCategoryLiveData().getValue() != null && viewModel.getCategoryLiveData().getValue().getData() != null) {
            ArrayList<CateGoryBean> mDrawerTitles = viewModel.getCategoryLiveData().getValue().getData();
            for (int k = 0; k < mDrawerTitles.size(); k++) {
                // Null entries get neither a tab row nor a page.
                CateGoryBean spils = CollectionUtils.getArrayListItem(mDrawerTitles, k, null);
                if (spils == null) {
                    continue;
                }
                // Neighbour titles are taken only from neighbours without a link. Example: for A
                // (no link), B (link), C, B gets A as its previous title, while C gets no previous
                // title and A gets no next title, because B has a link.
                CateGoryBean front = CollectionUtils.getArrayListItem(mDrawerTitles, k - 1, null);
                if (front != null && TextUtils.isEmpty(front.getLink())) {
                    spils.setPreTitle(front.getTitle());
                }
                CateGoryBean after = CollectionUtils.getArrayListItem(mDrawerTitles, k + 1, null);
                if (after != null && TextUtils.isEmpty(after.getLink())) {
                    spils.setNextTitle(after.getTitle());
                }

                // Inflated without a parent; the row's itemLayout is added to the tab container
                // below.
                final ItemCategoryLeftbBinding tabBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.item_category_leftb,
                        null,
                        false);
                // Each listener keeps its loop index k as its position.
                tabBinding.itemLayout.setOnClickListener(new DebouncedClickListener(new CategoryClickListener(k)));
                tabBinding.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabBinding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabBinding.titleText.getLayoutParams();
                params.rightMargin = DensityUtils.dpToPxWithContext(context, 4);
                tabBinding.titleText.setLayoutParams(params);
                // Click type 0 shows the title as text; any other value shows the click_before
                // image instead.
                if (spils.getClick_type() == 0) {
                    tabBinding.titleText.setVisibility(View.VISIBLE);
                    tabBinding.titleImg.setVisibility(View.GONE);
                    tabBinding.titleText.setText(spils.getTitle());
                } else {
                    tabBinding.titleText.setVisibility(View.GONE);
                    tabBinding.titleImg.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadSizedImage(context, tabBinding.titleImg, spils.getClick_before());
                }

                tabBinding.titleText.setTextColor(context.getColor(R.color.N333333));
                tabBinding.titleLine.setVisibility(View.INVISIBLE);

                tabBindings.add(tabBinding);
                binding.categoryLeftTitle.addView(tabBinding.itemLayout);

                // Navigator given to this category's page so it can move the pager one step either
                // way. Steps outside 0 to count-1 are ignored. Example: on page 0, onPrevious
                // computes -1, fails the bounds check and the pager stays.
                PageNavigator nav = new PageNavigator() {
                    @Override
                    public void onPrevious() {
                        int top = binding.target.getCurrentItem();
                        top--;
                        if (pagerAdapter != null && pagerAdapter.getCount() > 0 &&
                                top >= 0 &&
                                top < pagerAdapter.getCount()) {
                            binding.target.setCurrentItem(top);
                        }
                        // After a backward step, the page that is now current is asked to scroll
                        // to the top.
                        notifyCurrentPage();
                    }

                    @Override
                    public void onNext() {
                        int top = binding.target.getCurrentItem();
                        top++;
                        if (pagerAdapter != null && pagerAdapter.getCount() > 0 &&
                                top >= 0 &&
                                top < pagerAdapter.getCount()) {
                            binding.target.setCurrentItem(top);
                        }
                    }
                };
                BaseFm foryou;
                // Type "brand" gets the brand page and every other type gets the common page; each
                // page receives the category and the navigator.
                if (spils.getType().equals("brand")) {
                    foryou = new CateBrandFragment();
                    ((CateBrandFragment) foryou).setCategoryData(spils, nav);
                } else {
                    foryou = new CateCommonFmB();
                    ((CateCommonFmB) foryou).setupCategory(spils, nav);
                }
                // Every category with a tab row gets its page, brand_new too, so tab positions and
                // pager positions stay equal.
                fragments.add(foryou);
            }

            // The top background image comes from the first category only. It is hidden when that
            // category is missing or has no image URL.
            CateGoryBean cateGoryBean = CollectionUtils.getArrayListItem(mDrawerTitles, 0, null);

            if (cateGoryBean != null && !TextUtils.isEmpty(cateGoryBean.getTopBackground())) {
                binding.topBack.setVisibility(View.VISIBLE);
                ImageLoader.getEngine().loadUrlImage(binding.topBack, cateGoryBean.getTopBackground());
            } else {
                binding.topBack.setVisibility(View.GONE);
            }
        }

        // init Views
        pagerAdapter = new CategoryPagerAdapter(getChildFragmentManager(), fragments);

        binding.target.setPageTransformer(true, new DefaultTransformer());
        binding.target.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.target.setAdapter(pagerAdapter);
        // Keeps up to seven pages on each side of the current one alive instead of recreating
        // them.
        binding.target.setOffscreenPageLimit(7);
        binding.target.addOnPageChangeListener(new PageChangeListener());
        // Moves to the requested start page. selectTab is then called directly, so the tab is
        // highlighted whether or not a page change is reported.
        binding.target.setCurrentItem(cateGrayIndex);
        selectTab(cateGrayIndex);
    }

    /**
     * Lets a child page move the parent pager to a neighbouring page without holding the pager.
     */
    public interface PageNavigator {
        void onNext();

        void onPrevious();
    }

    /**
     * Opens the category's link as a web page when it has one, otherwise shows its page; index
     * must lie within the category list.
     */
    public void onTabClick(int index) {
        if (viewModel.getCategoryLiveData().getValue() != null && viewModel.getCategoryLiveData().getValue().getData() != null && viewModel.getCategoryLiveData().getValue().getData().get(index) != null && !TextUtils.isEmpty(viewModel.getCategoryLiveData().getValue().getData().get(index).getLink())) {
            IntentRouter.openWebUrl(getHostActivity(), viewModel.getCategoryLiveData().getValue().getData().get(index).getLink());
        } else {
            binding.target.setCurrentItem(index);
        }
    }

    public void refreshSearchHint() {
        // Skipped while there is no binding, because the hint view belongs to it.
        if (binding != null) {
            // Each resume shows a random search key taken from the user session.
            binding.categorySearchHint.setText(UserSession.getRandomSearchKey());
        }
    }

    public void setSourcePath(String sourcePath) {
        if (TextUtils.isEmpty(sourcePath)) {
            this.sourcePath = "";
            return;
        }

        this.sourcePath = sourcePath;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSearchHint();
    }

    /**
     * Click handler for one tab row, bound to that row's position when it is created.
     */
    class CategoryClickListener implements View.OnClickListener {
        private final int position;

        public CategoryClickListener(int position) {
            this.position = position;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // Reads the category at this position, yielding null if the LiveData, its value, its
            // data or the item is missing.
            CateGoryBean cateGoryBean = Optional.ofNullable(viewModel.getCategoryLiveData())
                    .map(LiveData::getValue)
                    .map(HttpResult::getData)
                    .map(this::getBean)
                    .orElse(null);
            // Categories with a link report the click and open the web page, and the pager does
            // not move.
            if (cateGoryBean != null && !TextUtils.isEmpty(cateGoryBean.getLink())) {
                UmStatUtil.Companion.reportCategoryClick(cateGoryBean.getTitle(), cateGoryBean.getEventName());
                IntentRouter.openWebUrl(getHostActivity(), cateGoryBean.getLink());
            } else {
                // Clicking the tab that is already selected does nothing. Otherwise the pager
                // moves first, so notifyCurrentPage finds the new page and scrolls it to the top.
                if (binding.target.getCurrentItem() != position) {
                    binding.target.setCurrentItem(position);
                    notifyCurrentPage();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private CateGoryBean getBean(ArrayList<CateGoryBean> list) {
            return CollectionUtils.getArrayListItem(list, position, null);
        }
    }

    /**
     * Serves a fixed list of prebuilt pages; setupPages creates a new adapter each time it
     * rebuilds the list.
     */
    static class CategoryPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;

        public CategoryPagerAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            fragments = data;
        }


        @Override
        @NonNull
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Keeps the tab highlight in step with the pager, whether the page was changed by a swipe, a
     * tab click or a navigator.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }
    }
}
