/*
 * Builds the category screen: a search bar, a left column of category tabs and a vertical pager
 * holding one page fragment per category. loadCategories shows a loading dialog and fetches the
 * category list. On success it calls buildLeftTabs, which rebuilds the tabs, the page fragments
 * and the adapter. On failure it shows a reload view whose button repeats the request. The tabs
 * and the pager stay in step through two listeners: tapping a tab either opens its link or moves
 * the pager, and each page change restyles the matching tab through selectTab. setSelectedPosition
 * chooses the page shown after the next build.
 */
package com.welmenex.androidapp.fragment;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.base.BaseFm;
import com.welmenex.androidapp.base.BaseIconFragment;
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.androidapp.dialog.LoadingDialog;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.view.VerticalViewPager;
import com.welmenex.androidapp.view.xdRecyclerview.DefaultTransformer;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 分类页面
 */
public class CateGoryFragment extends BaseIconFragment {
    /**
     * Assigned after the search-bar listener is attached. This works because the listener reads
     * the field only when clicked.
     */
    private TextView searchHintView;

    /**
     * Index-aligned with categories and fragments: entry i is the tab for category i and page i.
     */
    private List<LinearLayout> leftItems = new ArrayList<>();

    private VerticalViewPager viewPager;
    private LinearLayout leftTitleLayout;
    private List<BaseFm> fragments = new ArrayList<>();
    /**
     * The tab currently styled as selected. selectTab uses it to restyle the previous tab before
     * switching.
     */
    private int currentTabIndex = 0;
    private LinearLayout allBackground;
    private ArrayList<CateGoryBean> categories;
    /**
     * Page to open when tabs are built. It is only set from outside and is not updated when the
     * user swipes or taps.
     */
    private int selectedPosition;

    LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can stop a request that is still in flight.
     */
    private Subscription categorySubscription;
    public View reloadTag;
    public Button tv_reload;

    @Override
    public View createContentView() {
        return LayoutInflater.from(mContext).inflate(R.layout.fm_category, null);
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBar(mContext, rootView.findViewById(R.id.plumstyle), 0, true);

        allBackground = rootView.findViewById(R.id.category_allbg);
        allBackground.setVisibility(View.GONE);

        rootView.findViewById(R.id.category_ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the currently displayed hint text to the search screen along with the
                // search URL.
                IntentRouter.openSearch(getActivity(), AppEnvManager.getInstance().getWebHost() + UrlConstants.SEARCH_URL + "&vfm=category_search", searchHintView.getText().toString(), "", "", false);
            }
        });

        searchHintView = rootView.findViewById(R.id.category_search_hint);
        reloadTag = rootView.findViewById(R.id.h5_reload);
        tv_reload = rootView.findViewById(R.id.tv_reload_1);
        tv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCategories();
            }
        });

        loadCategories();
    }

    public void loadCategories() {
        // Each call creates a fresh dialog and overwrites the field, so cancel calls always reach
        // the latest one.
        loadingDialog = LoadingDialog.create(getContext());
        loadingDialog.showLoading("");
        categorySubscription = RetrofitClientManager.getApiService().getCateGoryData(null, "6").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ResultSub<ArrayList<CateGoryBean>>() {
                    @Override
                    public void onSuccess(HttpResult<ArrayList<CateGoryBean>> data) {
                        AppLogger.log("data:", "data:" + data);
                        loadingDialog.cancel();
                        // When the response is not successful, its message is toasted and the
                        // reload view keeps whatever visibility it had.
                        if (data.isSuccess()) {
                            reloadTag.setVisibility(View.GONE);

                            categories = data.getData();
                            allBackground.setVisibility(View.VISIBLE);
                            buildLeftTabs();
                        } else {
                            ToastUtils.showShortToast(data.getMessage());
                        }
                    }

                    @Override
                    public void onFiled(NetException ex) {
                        loadingDialog.cancel();
                        // Shows the reload view, whose tv_reload button calls loadCategories
                        // again.
                        reloadTag.setVisibility(View.VISIBLE);
                        AppLogger.log("data:", "data:" + ex.msg);
                    }
                });
    }


    /**
     * Runs once per successful load. Views and fragments from any earlier build are discarded
     * before the new ones are created.
     */
    public void buildLeftTabs() {
        leftTitleLayout = rootView.findViewById(R.id.category_left_title);
        viewPager = rootView.findViewById(R.id.category_vp);

        // Tabs and fragments are rebuilt from scratch on every successful load.
        leftItems.clear();
        fragments.clear();
        leftTitleLayout.removeAllViews();
        // Reset so that selectTab reads a valid previous tab. For example, if tab 5 was selected
        // and the new list has only 3 categories, leftItems.get(5) would throw.
        currentTabIndex = 0;
        for (int i = 0; i < categories.size(); i++) {
            CateGoryBean cat = categories.get(i);
            LinearLayout item = (LinearLayout) getLayoutInflater().inflate(R.layout.item_category_left, leftTitleLayout, false);
            // Each tab captures its own index i, which CategoryClickListener uses for both the
            // link lookup and the pager position.
            item.setOnClickListener(new DebouncedClickListener(new CategoryClickListener(i)));
            TextView tv_title = item.findViewById(R.id.category_item_left_title);
            tv_title.setText(cat.getTitle());
            tv_title.setTextColor(getResources().getColor(R.color.category_tv_gray));
            item.findViewById(R.id.category_item_left_title_line).setVisibility(View.INVISIBLE);
            leftItems.add(item);
            leftTitleLayout.addView(item);
            BaseFm fragment;

            // Categories of type "brand" get a CateBrandFm with no data. Every other type gets a
            // CateCommonFm holding its category bean.
            if (cat.getType().equals("brand")) {
                fragment = new CateBrandFm();

            } else {
                fragment = new CateCommonFm();
                ((CateCommonFm) fragment).setCategoryData(cat);

            }
            fragments.add(fragment);
        }
        viewPager.setPageTransformer(true, new DefaultTransformer());
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Uses the child fragment manager, so the page fragments are attached to this fragment.
        viewPager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), fragments));
        // Keeps up to 7 pages on each side of the current one alive instead of recreating them
        // when swiped back into view.
        viewPager.setOffscreenPageLimit(7);
        viewPager.setOnPageChangeListener(new CategoryPageChangeListener());
        viewPager.setCurrentItem(selectedPosition);
        // Called directly because setCurrentItem to the page that is already current does not fire
        // onPageSelected, which would leave the initial tab unstyled.
        selectTab(selectedPosition);
    }

    /**
     * Clears the previous tab (normal weight, 15sp, transparent background, line hidden), then
     * highlights the new one (bold, 17sp, white, line visible). When index equals currentTabIndex
     * both refer to the same item, so it ends highlighted. For example, selectTab(2) with
     * currentTabIndex 2 resets item 2 and then makes it bold again.
     */
    private void selectTab(int index) {
        LinearLayout lastItem = leftItems.get(currentTabIndex);
        LinearLayout currentItem = leftItems.get(index);
        ((TextView) lastItem.findViewById(R.id.category_item_left_title)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ((TextView) lastItem.findViewById(R.id.category_item_left_title)).setTextSize(15f);
        lastItem.findViewById(R.id.category_item_ll).setBackgroundColor(getResources().getColor(R.color.transparent));
        ((TextView) currentItem.findViewById(R.id.category_item_left_title)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ((TextView) currentItem.findViewById(R.id.category_item_left_title)).setTextSize(17f);
        currentItem.findViewById(R.id.category_item_ll).setBackgroundColor(getResources().getColor(R.color.white));
        lastItem.findViewById(R.id.category_item_left_title_line).setVisibility(View.INVISIBLE);
        currentItem.findViewById(R.id.category_item_left_title_line).setVisibility(View.VISIBLE);
        currentTabIndex = index;
    }

    @Override
    public void onResume() {
        super.onResume();

        UmStatUtil.Companion.startPageViewTimer("分类页面");

        // Re-applies the selected style after layout when a tab other than the first is current.
        // The first tab is skipped.
        if (leftTitleLayout != null && currentTabIndex != 0) {
            leftTitleLayout.post(new Runnable() {
                @Override
                public void run() {
                    selectTab(currentTabIndex);
                }
            });
        }

        refreshSearchHint();
    }

    @Override
    public void onPause() {
        super.onPause();
        UmStatUtil.Companion.endPageViewDuration("分类页面", null, null, null);
    }

    @Override
    public void onDestroy() {
        // Stops a pending category request and dismisses its dialog so neither outlives the
        // fragment.
        if (categorySubscription != null) {
            categorySubscription.unsubscribe();
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
        super.onDestroy();
    }

    class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            // Lets the newly shown page fragment react to becoming visible after its tab has been
            // restyled.
            fragments.get(position).onSelected();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }


    public void refreshSearchHint() {
        if (searchHintView != null) {
            searchHintView.setText(UserSession.getRandomSearchKey());
        }
    }


    /**
     * A tab with a link opens that link and leaves the pager where it is. Only tabs without a link
     * move the pager.
     */
    class CategoryClickListener implements View.OnClickListener {
        private int index;

        public CategoryClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(categories.get(index).getLink())) {
                IntentRouter.openLink(getActivity(), categories.get(index).getLink());
            } else {
                viewPager.setCurrentItem(index);
            }
        }
    }

    /**
     * Returns the prebuilt fragment instances from the shared fragments list instead of creating
     * pages on demand.
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {

        private List<BaseFm> data;


        public CategoryPagerAdapter(FragmentManager fm, List<BaseFm> data) {
            super(fm);
            this.data = data;
        }

        @Override
        public Fragment getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }
    }


    /**
     * Follows the same rule as tapping a tab: it opens the category's link when one exists, and
     * otherwise moves the pager, provided the pager has been built.
     */
    public void jumpToCategory(int offset) {
        if (categories != null && categories.get(offset) != null && !TextUtils.isEmpty(categories.get(offset).getLink())) {
            IntentRouter.openLink(getActivity(), categories.get(offset).getLink());
        } else {
            if (viewPager != null) {
                viewPager.setCurrentItem(offset);
            }
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Takes effect on the next buildLeftTabs call. It does not move a pager that has already been
     * built.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
