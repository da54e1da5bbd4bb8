/*
 * Container of ranking modules for the search page. setData hides the container when both the
 * trend and series feature switches are off, or when the bean has no rankings. Otherwise it clears
 * its content and adds one SearchTrendAndSeriesView per SearchRankBean. Each module's width and
 * margins depend on how many modules there are, and its index is passed down for tracking.
 */
package com.welmenex.androidapp.module.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.search.SearchRankBean;
import com.welmenex.androidapp.bean.search.SearchWordBean;
import com.welmenex.androidapp.databinding.LayoutSearchTrendSeriesBinding;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.config.FeatureSwitches;

/**
 * 页面：热搜榜单&系列
 */
public class SearchTrendAndSeriesLayout extends LinearLayout {
    Context context;

    LayoutSearchTrendSeriesBinding binding;

    public SearchTrendAndSeriesLayout(Context context) {
        this(context, null);
    }

    public SearchTrendAndSeriesLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTrendAndSeriesLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_search_trend_series, this, true);
    }

    public void setData(SearchWordBean searchWordBean, String sourcePath) {
        // The container stays visible only when at least one of the two switches is on and the
        // ranking list is non-empty.
        if (!FeatureSwitches.switchState.isTrendEnabled() && !FeatureSwitches.switchState.isSeriesEnabled()) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        if (CollectionUtils.isEmpty(searchWordBean.getSearch_rank())) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        // Module views from a previous call are removed first, so repeated setData calls do not
        // pile up modules.
        binding.contentLayout.removeAllViews();
        for (int i = 0; i < searchWordBean.getSearch_rank().size(); i++) {
            SearchRankBean searchRankBean = searchWordBean.getSearch_rank().get(i);

            SearchTrendAndSeriesView searchTrendAndSeriesView = new SearchTrendAndSeriesView(context);

            int moduleWidth;
            // A single module takes the screen width minus 36dp. With two or more modules, each is
            // fixed at 231dp (213 + 18).
            if (searchWordBean.getSearch_rank().size() == 1) {
                moduleWidth = ScreenUtils.getScreenWidth() - DimenUtils.dpToPx(18 + 18);
            } else {
                moduleWidth = DimenUtils.dpToPx(213 + 18);
            }
            LinearLayout.LayoutParams layoutParams = new LayoutParams(moduleWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            //默认间距
            if (i == 0) {
                // For three modules, the left margins trace as 18, 15 and 15dp and the right
                // margins as 0, 0 and 18dp. Only the outer edges get 18dp.
                layoutParams.leftMargin = DimenUtils.dpToPx(18);
            } else {
                layoutParams.leftMargin = DimenUtils.dpToPx(15);
            }
            //最后的item加间距
            if (i == searchWordBean.getSearch_rank().size() - 1) {
                layoutParams.rightMargin = DimenUtils.dpToPx(18);
            } else {
                layoutParams.rightMargin = 0;
            }

            // The view is added before its setData, which may still hide it when its rank list is
            // empty. The loop index i becomes the module index used in tracking.
            binding.contentLayout.addView(searchTrendAndSeriesView, layoutParams);
            searchTrendAndSeriesView.setData(searchRankBean, sourcePath, i);
        }
    }
}
