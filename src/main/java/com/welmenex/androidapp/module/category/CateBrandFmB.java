/*
 * Shows brands grouped under the letters A to Z and #, with an optional header grid of hot brands
 * and a side bar that jumps to a letter. initView wires the retry button, the side bar and the
 * adapter, then asks the view model for data. The observed result reaches showBrands, which
 * flattens it into one list in which the first brand of each letter carries a group title.
 * setCategoryData has to run before initView for the previous and next category paging to appear,
 * because updateLoadState reads categoryBean only once, from initView.
 */
package com.welmenex.androidapp.module.category;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.base.BaseMVVMFragment;
import com.welmenex.androidapp.bean.CateBrandBean;
import com.welmenex.androidapp.bean.CateBrandListBean;
import com.welmenex.androidapp.bean.CateGoryBean;
import com.welmenex.androidapp.databinding.CatebrandFmBBinding;
import com.welmenex.androidapp.databinding.FragmentVpItemContentBrandbBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.cate.CateBrandViewModel;
import com.welmenex.androidapp.module.cate.cateb.SideBarB;
import com.welmenex.androidapp.recyclerview.HeadFootAdapter;
import com.welmenex.androidapp.recyclerview.ViewHolder;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CateBrandFmB extends BaseMVVMFragment<CatebrandFmBBinding, CateBrandViewModel> {
    private CateGoryFragmentB.CategoryCallback categoryListener;
    /**
     * Replaced on each response by the response's hot brands and may be null, in which case no
     * header is shown.
     */
    private ArrayList<CateGoryBean.DatasBean.ItemsBean> hotBrands;
    /**
     * Shared by every hot-brand cell; it opens the URL stored as the clicked view's tag.
     */
    public View.OnClickListener itemClickListener = this::onItemClick;
    private CateGoryBean categoryBean;
    private HeadFootAdapter brandAdapter;
    /**
     * Flattened list that the adapter shows and findLetterPosition searches; it stays null until
     * the first non-null response.
     */
    private ArrayList<CateBrandBean> brandList;


    @Override
    public void initView() {
        ((CatebrandFmBBinding) binding).layoutNetError.btnRetry.setOnClickListener(new DebouncedClickListener(this::onRetryClick));

        // Runs after binding exists, because the side bar is reached through the binding.
        setupSideBar();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((CatebrandFmBBinding) binding).recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is created here but only attached to the RecyclerView in showBrands, once
        // data has arrived.
        brandAdapter = new HeadFootAdapter(getHostActivity());
        brandAdapter.setItemDelegate(new BrandAdapter());

        trackPage();
        // The footer and refresh header depend on categoryBean, so setCategoryData must already
        // have been called.
        updateLoadState();
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // Retry only sends a new request; the error layout is hidden when a non-null response
        // arrives.
        trackPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initObserver() {
        ((CateBrandViewModel) viewModel).getBrandLiveData().observe(this, this::showBrands);
    }

    private void showBrands(CateBrandListBean cateBrandListBean) {
        // A null response only shows the error layout; any other response rebuilds the list from
        // scratch and drops the earlier data.
        if(cateBrandListBean!=null){
            brandList = new ArrayList<>();
            ((CatebrandFmBBinding) binding).layoutNetError.llError.setVisibility(View.GONE);
            try {
                final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
                        "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
                // Walks the letters in fixed order, so groups always appear A to Z and then #,
                // whatever the key order inside category_list.
                for (int i = 0; i < 27; i++) {
                    String key = LETTERS[i];
                    CateBrandBean cateBrandBean = new CateBrandBean();
                    cateBrandBean.setName(key);
                    cateBrandBean.setType(1);
                    // The JSONObject is built from category_list on every pass; if that text is
                    // not a JSON object, the first pass throws and the list stays empty, but the
                    // header and adapter below are still set.
                    String listStr = JsonUtils.getString(new JSONObject(cateBrandListBean.getCategory_list()), key);
                    if (listStr != null && !TextUtils.isEmpty(listStr)) {
                        // This local list hides the field of the same name, which is why the field
                        // is reached through this.brandList.
                        ArrayList<CateBrandBean> brandList = (ArrayList<CateBrandBean>) JsonUtils.parseList(listStr, CateBrandBean.class);
                        // A letter with an empty list adds neither a group nor a title.
                        if (brandList.isEmpty()) {
                            continue;
                        }
                        // The first brand of each letter carries the group title
                        brandList.get(0).setType(1);
                        brandList.get(0).setTitleName(key);
                        this.brandList.addAll(brandList);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            hotBrands = new ArrayList<>();
            // The response's list replaces the fresh empty one, so hotBrands can end up null.
            hotBrands = cateBrandListBean.getHot_brands();
            addHotBrandHeader();
            LogUtils.d("mzc","data:"+brandList);
            ((CatebrandFmBBinding) binding).recyclerView.setAdapter(brandAdapter);
            brandAdapter.setDatas(brandList);
            // The adapter is set again on every response, and the full list is pushed with a full
            // refresh.
            brandAdapter.notifyDataSetChanged();
        } else {
            ((CatebrandFmBBinding) binding).layoutNetError.llError.setVisibility(View.VISIBLE);
        }
    }

    public void trackPage() {
        // Requests brands with the fixed argument "2"; the result comes back through the LiveData
        // observed in initObserver.
        viewModel.loadBrands("2");
    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {

        // The tag is the hot brand's URL, set in addHotBrandHeader.
        IntentRouter.openUrl(getHostActivity(), (String) v.getTag());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void onLoadMore() {
        // Asks the host to switch to the next category, then stops the load-more indicator at once
        // instead of waiting for the switch.
        if (categoryListener != null) {
            categoryListener.loadNextCategory();
        }
        ((CatebrandFmBBinding) binding).refreshLayout.setLoadingMore(false);
    }

    private void onRefresh() {
        // Same as onLoadMore, but for the previous category and the pull-down indicator.
        if (categoryListener != null) {
            categoryListener.loadPreviousCategory();
        }
        ((CatebrandFmBBinding) binding).refreshLayout.setRefreshing(false);
    }

    private void addHotBrandHeader() {
        // The header is rebuilt on every response, so the earlier one is removed first.
        brandAdapter.removeAllHeaderViews();

        if (hotBrands != null && hotBrands.size() > 0) {
            View head = LayoutInflater.from(getHostActivity()).inflate(R.layout.cate_brand_header, null);
            TableLayout item_tlItemContent = head.findViewById(R.id.item_tlItemContent);
            AppContextHolder.checkContext();
            // Hot brands are laid out three per row
            for (int i = 0; i < (int) Math.ceil(hotBrands.size() / 3f); i++) {
                FragmentVpItemContentBrandbBinding fragmentVpItemContentBrandbBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_vp_item_content_brandb, null, false);
                item_tlItemContent.addView(fragmentVpItemContentBrandbBinding.getRoot());
                for (int i1 = 0; i1 < 3; i1++) {
                    // Cell i1 of row i shows brand i*3+i1; with 7 hot brands there are ceil(7/3) =
                    // 3 rows, and the last row fills only its first cell.
                    int index = i * 3 + i1;
                    if (index < hotBrands.size()) {
                        CateGoryBean.DatasBean.ItemsBean itemsBean = ((CateGoryBean.DatasBean.ItemsBean) hotBrands.get(index));
                        ImageView iv_item_content;
                        LinearLayout llContent;
                        TextView tv_item_content;
                        if (i1 == 0) {
                            iv_item_content = fragmentVpItemContentBrandbBinding.ivItemContent1;
                            llContent = fragmentVpItemContentBrandbBinding.llContent1;
                            tv_item_content = fragmentVpItemContentBrandbBinding.tvItemContent1;
                            // Only cells that hold a brand are made visible here; unused cells
                            // keep the visibility the row layout gives them.
                            llContent.setVisibility(View.VISIBLE);
                        } else if (i1 == 1) {
                            iv_item_content = fragmentVpItemContentBrandbBinding.ivItemContent2;
                            llContent = fragmentVpItemContentBrandbBinding.llContent2;
                            tv_item_content = fragmentVpItemContentBrandbBinding.tvItemContent2;
                            llContent.setVisibility(View.VISIBLE);
                        } else if (i1 == 2) {
                            iv_item_content = fragmentVpItemContentBrandbBinding.ivItemContent3;
                            llContent = fragmentVpItemContentBrandbBinding.llContent3;
                            tv_item_content = fragmentVpItemContentBrandbBinding.tvItemContent3;
                            llContent.setVisibility(View.VISIBLE);
                        } else {
                            tv_item_content = null;
                            iv_item_content = null;
                            llContent = null;
                        }
                        // A brand without an image source shows its title text; otherwise it shows
                        // a 48 dp square image loaded through Glide.
                        if (TextUtils.isEmpty(itemsBean.getSrc())) {
                            tv_item_content.setVisibility(View.VISIBLE);
                            tv_item_content.setText(itemsBean.getTitle());
                            iv_item_content.setVisibility(View.GONE);
                        } else {
                            tv_item_content.setVisibility(View.GONE);
                            iv_item_content.setVisibility(View.VISIBLE);
                            iv_item_content.getLayoutParams().width = DimenUtils.dp2px(getContext(), 48);
                            iv_item_content.getLayoutParams().height = DimenUtils.dp2px(getContext(), 48);
                            GlideImageLoader.loadImage(getHostActivity(), iv_item_content, itemsBean.getSrc());
                        }

                        // The URL is stored as the tag so the shared itemClickListener can read it
                        // back.
                        llContent.setTag(itemsBean.getUrl());
                        llContent.setOnClickListener(itemClickListener);
                    }
                }
            }

            // Added only when there is at least one hot brand, after all rows are filled.
            brandAdapter.addHeaderView(head);
        }
    }

    @SuppressLint({"SetTextI18n", "InflateParams"})
    private void updateLoadState() {
        // With no categoryBean or an empty next title, load-more is turned off and no footer is
        // added; otherwise a footer names the next category and spans the screen width minus 85
        // dp.
        if (categoryBean == null || TextUtils.isEmpty(categoryBean.getNextTitle())) {
            ((CatebrandFmBBinding) binding).refreshLayout.setLoadMoreEnabled(false);
        } else {
            ((CatebrandFmBBinding) binding).refreshLayout.setLoadMoreEnabled(true);
            ((CatebrandFmBBinding) binding).refreshLayout.setOnLoadMoreListener(this::onLoadMore);
            View footerView = LayoutInflater.from(getContext()).inflate(R.layout.category_footer, null);
            TextView textView = footerView.findViewById(R.id.text);
            ((LinearLayout) footerView.findViewById(R.id.ll)).getLayoutParams().width = ScreenUtils.getScreenWidth() - DimenUtils.dp2pxGlobal(85);
            textView.setText("上滑继续浏览 " + categoryBean.getNextTitle());
            brandAdapter.addFooterView(footerView);
        }
        // Pull-to-refresh follows the same rule, using the previous category's title for the
        // header text.
        if (categoryBean == null || TextUtils.isEmpty(categoryBean.getPreTitle())) {
            ((CatebrandFmBBinding) binding).refreshLayout.setRefreshEnabled(false);
        } else {
            ((CatebrandFmBBinding) binding).refreshLayout.setRefreshEnabled(true);
            ((CatebrandFmBBinding) binding).refreshLayout.setOnRefreshListener(this::onRefresh);
            ((CatebrandFmBBinding) binding).refreshLayout.setHeaderText("下滑继续浏览 " + categoryBean.getPreTitle());
        }
    }

    /**
     * Linear scan that returns the index of the first brand whose head letter equals c, or -1 when
     * the list is null, empty or has no match.
     */
    public int findLetterPosition(char c) {
        if (brandList != null && brandList.size() > 0) {
            for (int i = 0; i < brandList.size(); i++) {
                if (brandList.get(i).getHeadLetter() == c) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Binds one brand row: it always shows the name, and shows the group title only for type 1
     * brands.
     */
    private class BrandAdapter extends com.welmenex.androidapp.recyclerview.ItemDelegate<CateBrandBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_catebrand_recyclerb;
        }

        @Override
        public void convert(ViewHolder viewHolder, final int i, List<CateBrandBean> list) {
            final CateBrandBean CateBrandBean = list.get(i);
            TextView tv = viewHolder.getView(R.id.item_catebrand_tv);
            tv.setText(CateBrandBean.getName());
            TextView tvTitle = viewHolder.getView(R.id.item_catebrand_group_tv);
            if (CateBrandBean.getType() == 1) {  //有组名
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(CateBrandBean.getTitleName());
            } else {
                tvTitle.setVisibility(View.GONE);
            }

            // A new listener is set on each bind and captures the bean at this position, so reused
            // views open the right brand.
            tv.setOnClickListener(v -> onBrandClick(CateBrandBean, v));
        }

        @SensorsDataInstrumented
        private void onBrandClick(final CateBrandBean CateBrandBean, View v) {
            // A brand without a URL opens nothing, but the click is still tracked.
            if (!TextUtils.isEmpty(CateBrandBean.getUrl())) {
                IntentRouter.openUrl(getHostActivity(), CateBrandBean.getUrl());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Only stores the values; they take effect when initView calls updateLoadState.
     */
    public void setCategoryData(CateGoryBean categoryBean, CateGoryFragmentB.CategoryCallback categoryListener) {
        this.categoryBean = categoryBean;
        this.categoryListener = categoryListener;
    }

    public void setupSideBar() {
        ((CatebrandFmBBinding) binding).hintSideBar.setOnChooseLetterChangedListener(new SideBarB.OnLetterChangeListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Only the first character is matched, and -1 means the letter has no brands, so
                // the list does not move.
                final int position = findLetterPosition(letter.charAt(0));
                if (position == -1) {
                    return;
                }
                ((CatebrandFmBBinding) binding).recyclerView.scrollToPosition(position);
                LinearLayoutManager layoutManager = (LinearLayoutManager) ((CatebrandFmBBinding) binding).recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // An offset of 0 puts the matched row at the top of the list; scrollToPosition
                    // on its own only scrolls until the row is visible.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onTouchReleased() {
            }
        });
    }

}
