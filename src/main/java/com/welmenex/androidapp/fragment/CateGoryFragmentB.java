/*
 * Shows a category screen with a left column of tabs, one per category, paired with a ViewPager
 * holding one child fragment per category. initView wires the search bar, close and retry buttons,
 * then calls trackPageView, which asks the view model to load categories. observeData sends each
 * LiveData result to handleCategoryResult, which calls populateTabs on success to rebuild tabs and
 * pages together. A tab tap or a swipe moves the pager, and PageChangeListener then calls
 * selectTab, which uses selectedPosition to restyle the old and new tabs. setPageIndex and
 * setSearchKeyword should be called before data arrives, since populateTabs reads pageIndex and
 * the load request reads searchKeyword.
 */
package com.welmenex.androidapp.fragment;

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
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseFm;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.databinding.FmCategorybBinding;
import com.welmenex.androidapp.databinding.ItemCategoryLeftbBinding;
import com.welmenex.androidapp.module.cate.CateGoryViewModel;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.config.page.CategoryPageConfig;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.xdRecyclerview.DefaultTransformer;
import com.welmenex.retrofit.callback.HttpResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;

public class CateGoryFragmentB
        extends BaseMVVMFragment<FmCategorybBinding, CateGoryViewModel> {

    /**
     * Index i here matches category i in the view model data and page i in the pager; populateTabs
     * rebuilds the list whenever data arrives.
     */
    private List<ItemCategoryLeftbBinding> leftBindings = new ArrayList<>();
    /**
     * The highlighted tab; selectTab reads it as the previous tab before overwriting it.
     */
    private int selectedPosition = 0;
    /**
     * Page and tab shown first after populateTabs builds the pager.
     */
    private int pageIndex;
    /**
     * Sent with the category load request and the analytics events; setSearchKeyword stores null
     * or empty input as "".
     */
    private String searchKeyword;
    public Context context;

    private void trackSearchKeyword(String keyword) {
        UmStatUtil.Companion.reportDefaultKeywordShow(keyword, searchKeyword, "分类页_默认搜索词");
    }

    /**
     * Reports only when the hint view exists and has non-empty text; select(String.class) keeps
     * the text only if it is a String instance, so any other CharSequence type skips the report.
     */
    private void bindSearchInput() {
        Optional.ofNullable(binding.tvSearchHint).map(TextView::getText).filterNot(TextUtils::isEmpty)
                .select(String.class).ifPresent(o -> trackSearchKeyword(o));
    }

    /**
     * Restyles the previous tab as unselected and the tab at index as selected, so category data
     * must be loaded and both indexes must be valid for leftBindings. Text tabs switch weight,
     * size (14sp unselected, 18sp selected) and left margin (15dp vs 13dp); image tabs swap the
     * click_before and click_after images. When index equals selectedPosition, the unselected
     * styling is applied first and then overwritten, so the tab ends up selected.
     */
    private void selectTab(int index) {
        UmStatUtil.Companion.reportCategoryClick(viewModel.getCategoryData().getValue().getData().get(index).getTitle(),
                viewModel.getCategoryData().getValue().getData().get(index).getEventName());
        ItemCategoryLeftbBinding oldHolder = leftBindings.get(selectedPosition);
        ItemCategoryLeftbBinding holder = leftBindings.get(index);
        if (viewModel.getCategoryData().getValue().getData().get(selectedPosition).getClick_type() == 0) {//点击文字
            oldHolder.tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            oldHolder.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) oldHolder.tvCategory.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dip2px(context, 15f);
            oldHolder.tvCategory.setLayoutParams(layoutParams);
        } else {
            GlideImageLoader.loadImage(context, oldHolder.ivCategory, viewModel.getCategoryData().getValue().getData().get(selectedPosition).getClick_before());
        }
        // Background colours change only while the fragment is attached.
        if (isAdded()) {
            oldHolder.llItem.setBackgroundColor(context.getResources().getColor(R.color.N00000000));
        }
        if (viewModel.getCategoryData().getValue().getData().get(index).getClick_type() == 0) {//点击文字
            holder.tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) holder.tvCategory.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dip2px(context, 13f);
            holder.tvCategory.setLayoutParams(layoutParams);
        } else {
            GlideImageLoader.loadImage(context, holder.ivCategory, viewModel.getCategoryData().getValue().getData().get(index).getClick_after());
        }
        if (isAdded()) {
            holder.llItem.setBackgroundColor(context.getResources().getColor(R.color.FFFFFF));
        }

        oldHolder.vIndicator.setVisibility(View.INVISIBLE);
        holder.vIndicator.setVisibility(View.VISIBLE);

        // Updated last so the lookups above still use the previous index.
        selectedPosition = index;
    }

    @Override
    public void initView() {
        // Cached for inflation, image loading and dp conversion in selectTab and populateTabs.
        context = getContext();
        StatusBarUtils.adaptStatusBar(getActivity(), binding.llTitleBar, 0, true);
        // Kept hidden until handleCategoryResult gets a successful response.
        binding.llContent.setVisibility(View.GONE);
        bindSearchInput();
        binding.llSearch.setOnClickListener(new DebouncedClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Opens web search tagged with the category_search source, passing the current
                // hint text and searchKeyword.
                IntentRouter.openSearch(getActivity(), AppEnvManager.getInstance().getWebHost() + UrlConstants.SEARCH_URL + "&vfm=category_search",
                        binding.tvSearchHint.getText().toString(), searchKeyword, "", false);
                UmStatUtil.Companion.reportElementClickWithPosition(binding.tvSearchHint.getText().toString(), -1, "分类页", searchKeyword,
                        "分类页", "点击分类页-搜索框");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }));
        // Retry reruns the category load through onBackClick.
        binding.layoutError.tvRetry.setOnClickListener(new DebouncedClickListener(v -> onBackClick(v)));
        // With the close icon hidden, the search bar gets an 18dp left margin instead of 8dp.
        if (CategoryPageConfig.shouldHideClose()) {
            binding.ivClose.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) binding.llSearch.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(18f);
            binding.llSearch.setLayoutParams(layoutParams);
        } else {
            binding.ivClose.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams
                    = (LinearLayout.LayoutParams) binding.llSearch.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(8f);
            binding.llSearch.setLayoutParams(layoutParams);
        }
        binding.ivClose.setOnClickListener(new DebouncedClickListener(v -> onCloseClick(v)));
        // First category load request; the result arrives through observeData.
        trackPageView();
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        trackPageView();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // Finishes the host activity before applying the close transition; does nothing but
        // tracking if detached.
        if (getActivity() != null) {
            getActivity().finish();
            IntentRouter.applyCloseTransition(getActivity());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void observeData() {
        // Bound to the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.getCategoryData().observe(getViewLifecycleOwner(), this::handleCategoryResult);
    }

    /**
     * A null result shows the error layout. A success hides the error, shows the content and
     * rebuilds the tabs. A failure only shows a toast, leaving the views as they were.
     */
    private void handleCategoryResult(HttpResult<ArrayList<CateGoryBean>> baseResponseBean) {
        if (baseResponseBean != null) {
            if (baseResponseBean.isSuccess()) {
                binding.layoutError.llError.setVisibility(View.GONE);
                binding.llContent.setVisibility(View.VISIBLE);
                populateTabs();
            } else {
                ToastUtils.show(baseResponseBean.getMessage());
            }
        } else {
            binding.layoutError.llError.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Takes effect at the next populateTabs, which moves the pager here and highlights this tab.
     */
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }


    /**
     * Builds one tab view and one child fragment per category in list order. Calling this again
     * clears leftBindings and llLeftTabs first, so indexes stay aligned with the data.
     */
    public void populateTabs() {
        List<Fragment> fragments = new ArrayList<>();
        leftBindings.clear();
        binding.llLeftTabs.removeAllViews();
        // Reset because the old tab views were just removed; a stale index would point selectTab
        // at the wrong binding.
        selectedPosition = 0;
        // With no data, the pager gets an empty adapter and no tabs.
        if (viewModel.getCategoryData().getValue() != null && viewModel.getCategoryData().getValue().getData() != null) {
            for (int i = 0; i < viewModel.getCategoryData().getValue().getData().size(); i++) {
                CateGoryBean categoryBean = viewModel.getCategoryData().getValue().getData().get(i);
                ItemCategoryLeftbBinding holder = DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.item_category_leftb, null, false);
                // Each listener captures its own index i.
                holder.llItem.setOnClickListener(new DebouncedClickListener(new ItemClickListener(i)));
                holder.tvCategory.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Starting size for every tab; selectTab later sets 14sp or 18sp.
                holder.tvCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                LinearLayout.LayoutParams layoutParams
                        = (LinearLayout.LayoutParams) holder.tvCategory.getLayoutParams();
                layoutParams.rightMargin = DensityUtils.dip2px(context, 4f);
                holder.tvCategory.setLayoutParams(layoutParams);
                if (categoryBean.getClick_type() == 0) {//点击文字
                    holder.tvCategory.setVisibility(View.VISIBLE);
                    holder.ivCategory.setVisibility(View.GONE);
                    holder.tvCategory.setText(categoryBean.getTitle());
                } else {
                    holder.tvCategory.setVisibility(View.GONE);
                    holder.ivCategory.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadImage(context, holder.ivCategory, categoryBean.getClick_before());
                }
                holder.tvCategory.setTextColor(getResources().getColor(R.color.N333333));
                holder.vIndicator.setVisibility(View.INVISIBLE);
                leftBindings.add(holder);
                binding.llLeftTabs.addView(holder.llItem);
                BaseFm categoryFragment;
                // A "brand" category gets a brand fragment with no bean passed; any other type
                // gets a common fragment holding its bean.
                if (categoryBean.getType().equals("brand")) {
                    categoryFragment = new CateBrandFmB();
                } else {
                    categoryFragment = new CateCommonFmB();
                    ((CateCommonFmB) categoryFragment).setMData(categoryBean);
                }
                fragments.add(categoryFragment);
            }
        }

        binding.viewPager.setPageTransformer(true, new DefaultTransformer());
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.viewPager.setAdapter(new FragmentsAdapter(getChildFragmentManager(), fragments));
        // Keeps up to seven pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(7);
        // Replaces any earlier listener, so rebuilding does not stack listeners.
        binding.viewPager.setOnPageChangeListener(new PageChangeListener());
        binding.viewPager.setCurrentItem(pageIndex);
        // selectTab reads leftBindings, so it is skipped when no tabs were built.
        if (!leftBindings.isEmpty()) {
            selectTab(pageIndex);
        }
    }

    /**
     * A category with a non-empty link opens that link instead of switching pages; otherwise the
     * pager moves and PageChangeListener highlights the tab.
     */
    public void openItem(int index) {
        if (viewModel.getCategoryData().getValue() != null && viewModel.getCategoryData().getValue().getData() != null && viewModel.getCategoryData().getValue().getData().get(index) != null && !TextUtils.isEmpty(viewModel.getCategoryData().getValue().getData().get(index).getLink())) {
            IntentRouter.openLink(getActivity(), viewModel.getCategoryData().getValue().getData().get(index).getLink());
        } else {
            if (binding.viewPager != null) {
                binding.viewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Serves the fragments prebuilt by populateTabs in list order; position n returns the fragment
     * for category n.
     */
    class FragmentsAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentsAdapter(
                @NonNull FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Only onPageSelected acts, so taps, openItem and swipes all reach selectTab through here.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(
                int position,
                float positionOffset,
                int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Picks a new random hint on each call.
     */
    public void updateSearchHint() {
        if (binding != null && binding.tvSearchHint != null) {
            binding.tvSearchHint.setText(UserSession.getRandomSearchKey());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the highlight after layout by posting to the tab column; skipped when the
        // first tab is selected.
        if (binding.llLeftTabs != null && selectedPosition != 0) {
            binding.llLeftTabs.post(new Runnable() {
                @Override
                public void run() {
                    selectTab(selectedPosition);
                }
            });
        }
        updateSearchHint();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Same link-or-page rule as openItem, but with no null or range checks on the data.
     */
    class ItemClickListener implements View.OnClickListener {
        private int position;

        public ItemClickListener(int position) {
            this.position = position;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(viewModel.getCategoryData().getValue().getData().get(position).getLink())) {
                IntentRouter.openLink(getActivity(), viewModel.getCategoryData().getValue().getData().get(position).getLink());
            } else {
                binding.viewPager.setCurrentItem(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Empty input becomes "" so later requests and reports never get null.
     */
    public void setSearchKeyword(String searchKeyword) {
        if (TextUtils.isEmpty(searchKeyword)) {
            this.searchKeyword = "";
        } else {
            this.searchKeyword = searchKeyword;
        }
    }

    /**
     * Requests the category list with the current keyword and a fixed "7" argument; the observer
     * then rebuilds the screen.
     */
    public void trackPageView() {
        viewModel.loadCategories(searchKeyword, "7");
    }
}
