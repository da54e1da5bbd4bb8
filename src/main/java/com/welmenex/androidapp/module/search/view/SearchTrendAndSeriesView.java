/*
 * One ranking module: a title, a "more" arrow and a vertical list of SearchTrendAndSeriesItem rows
 * separated by 1px lines. setData hides the module when its rank list is empty. Otherwise it
 * rebuilds the rows, numbering them from 1, and reports one exposure event whose value joins every
 * row's setting value. The arrow opens the full hot-search list page for this ranking's id.
 */
package com.welmenex.androidapp.module.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.bean.search.SearchRankBean;
import com.welmenex.androidapp.bean.search.SearchRankListBean;
import com.welmenex.androidapp.databinding.ViewSearchTrendSeriesBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 页面：热搜榜单
 */
public class SearchTrendAndSeriesView extends LinearLayout {
    Context context;

    ViewSearchTrendSeriesBinding binding;

    public SearchTrendAndSeriesView(Context context) {
        this(context, null);
    }

    public SearchTrendAndSeriesView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTrendAndSeriesView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search_trend_series, this, true);
    }

    public void setData(SearchRankBean searchRankBean, String sourcePath, int moduleIndex) {
        // An empty rank list hides the module before anything is rebuilt, so rows from an earlier
        // call stay in the layout but unseen.
        if (CollectionUtils.isEmpty(searchRankBean.getRank_list())) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);

        binding.titleText.setText(searchRankBean.getName());
        binding.arrowText.setOnClickListener(new DebouncedClickListener(view -> onMoreClick(searchRankBean, sourcePath, view)));

        // Rows and dividers from a previous call are cleared before rebuilding.
        binding.layoutView.removeAllViews();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < searchRankBean.getRank_list().size(); i++) {
            SearchTrendAndSeriesItem item = new SearchTrendAndSeriesItem(context);
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            binding.layoutView.addView(item, layoutParams);
            SearchRankListBean listBean = searchRankBean.getRank_list().get(i);
            // Ranks passed to the items are 1-based: index 0 becomes rank 1, which the item shows
            // with the first badge.
            item.setData(i + 1, listBean, sourcePath, searchRankBean.getName(), moduleIndex);
            // Builds the exposure value by joining setting values with "_$_". For example, A, B
            // and C give "A_$_B_$_C", with no trailing separator.
            if (i == searchRankBean.getRank_list().size() - 1) {
                builder.append(listBean.getSetting_value());
            } else {
                builder.append(listBean.getSetting_value());
                builder.append("_$_");
            }
            //线条
            if (i != searchRankBean.getRank_list().size() - 1) {
                LayoutParams dividerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                View view = new View(context);
                view.setBackgroundColor(context.getColor(R.color.F2F2F2));
                binding.layoutView.addView(view, dividerParams);
            }
        }

        //模块曝光
        UmStatUtil.Companion.reportCustomEventWithParams("HotSearchListShow",
                "搜索中间页",
                sourcePath,
                "搜索页",
                "搜索页_热搜榜_" + searchRankBean.getName(),
                "",
                builder.toString(),
                "",
                ""
        );
    }

    @SensorsDataInstrumented
    private void onMoreClick(SearchRankBean searchRankBean, String sourcePath, View view) {
        // The route query carries the ranking id as active, a fixed hot-list title, the incoming
        // source path, a fixed sub-path and a track id that ends with the ranking name.
        String active = searchRankBean.getId();
        String title = "热搜榜";
        String sourceSub = "搜索页";
        String track_id = "搜索页_热搜榜_更多热点_" + searchRankBean.getName();
        IntentRouter.open(context, "/search/hot-search-list?active=" + active + "&$title=" + title + "&sourcePath=" + sourcePath + "&sourceSubPath=" + sourceSub + "&track_id=" + track_id);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
