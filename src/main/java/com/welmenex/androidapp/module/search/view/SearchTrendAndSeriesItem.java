/*
 * One row of a hot-search ranking, inflated through data binding. setData fills the label, an
 * optional tag icon and the rank badge, then installs a debounced click handler. A click opens the
 * row's target URL through IntentRouter and reports the click to the stats tracker and to Sensors
 * Data. The rank, source path, list title and module index passed to setData are captured by the
 * click lambda and reused unchanged in that report.
 */
package com.welmenex.androidapp.module.search.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.bean.search.SearchRankListBean;
import com.welmenex.androidapp.databinding.ViewItemSearchTrendSeriesBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 页面：热搜榜单
 */
public class SearchTrendAndSeriesItem extends LinearLayout {
    Context context;
    ViewItemSearchTrendSeriesBinding binding;

    public SearchTrendAndSeriesItem(Context context) {
        this(context, null);
    }

    public SearchTrendAndSeriesItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchTrendAndSeriesItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating with attachToRoot true adds the bound layout as a child of this LinearLayout,
        // so every binding view lives inside this item.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_item_search_trend_series, this, true);


    }

    @SuppressLint("SetTextI18n")
    public void setData(int position, SearchRankListBean listBean, String sourcePath, String title, int moduleIndex) {
        binding.labelText.setText(listBean.getSetting_value());
        // The tag icon is shown only when a tag URL is present, and it is loaded with the
        // trend-series icon scene. Otherwise it is hidden.
        if (!TextUtils.isEmpty(listBean.getTag_url())) {
            binding.extraIcon.setVisibility(VISIBLE);
            ImageLoader.getEngine().loadUrlImage(ImageScene.SEARCH_TREND_SERIES_ICON, binding.extraIcon, listBean.getTag_url());
        } else {
            binding.extraIcon.setVisibility(GONE);
        }

        // Each setData call replaces the click listener, so a click always reports the latest
        // bean, title and indexes.
        this.setOnClickListener(new DebouncedClickListener(view -> onItemClick(listBean, sourcePath, title, position, moduleIndex, view)));

        // Both rank views are hidden first, then exactly one is shown. Ranks 1 to 3 get an image
        // badge, and any other value appears as text; for example, rank 4 shows "4".
        binding.positionText.setVisibility(GONE);
        binding.positionIcon.setVisibility(GONE);
        if (position == 1) {
            binding.positionIcon.setVisibility(VISIBLE);
            binding.positionIcon.setImageResource(R.mipmap.search_trend_series_num1);
        } else if (position == 2) {
            binding.positionIcon.setVisibility(VISIBLE);
            binding.positionIcon.setImageResource(R.mipmap.search_trend_series_num2);
        } else if (position == 3) {
            binding.positionIcon.setVisibility(VISIBLE);
            binding.positionIcon.setImageResource(R.mipmap.search_trend_series_num3);
        } else {
            binding.positionText.setVisibility(VISIBLE);
            binding.positionText.setText(position + "");
        }
    }

    @SensorsDataInstrumented
    private void onItemClick(SearchRankListBean listBean, String sourcePath, String title, int rank, int moduleIndex, View view) {
        // Navigation runs first, using the bean's target URL as the route, and the tracking calls
        // follow.
        IntentRouter.open(context, listBean.getTarget_url());

        // The tracker receives rank as is and moduleIndex + 1. Since the caller already passes a
        // 1-based rank, the first item is reported as 1, and the first module is reported as 1.
        UmStatUtil.Companion.reportCustomEventWithParams("ElementClick",
                "搜索中间页",
                sourcePath,
                "搜索页",
                "搜索页_热搜榜_" + title + "_" + listBean.getSetting_value(),
                "",
                listBean.getSetting_value(),
                rank + "",
                (moduleIndex + 1) + ""
        );

        //神策
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
