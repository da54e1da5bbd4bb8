/*
 * Lays out a horizontal row of equal-width banner images, reports an exposure for each one and
 * opens its link when tapped. setData hides the view for a null or empty list. Otherwise it clears
 * the old children and rebuilds one rounded ImageView per banner, using a width and height
 * computed from the screen width and the banner count. The track id sent with both the exposure
 * and click reports is read from the track_id query parameter of each banner's link.
 */
package com.welmenex.androidapp.module.mine.view;

import com.annimon.stream.Optional;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineMyDataBannersBean;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class MyBannerView extends LinearLayout {
    public MyBannerView(Context context) {
        this(context, null);
    }

    public MyBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    @SensorsDataInstrumented
    private void onBannerClick(String trackId, String link, View item) {
        // The click report reuses the track id computed when the row was built.
        UmStatUtil.Companion.reportMinePageClick("", "我的页面-banner-" + trackId);

        // 处理点击事件
        IntentRouter.openWebUrlInContext(getContext(), link);

        SensorsDataAutoTrackHelper.trackViewOnClick(item);
    }

    public void setData(List<MineMyDataBannersBean> banners) {
        // 如果没有数据，隐藏视图
        if (CollectionUtils.isListEmpty(banners)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        removeAllViews();

        // 宽度计算，间距5dp
        int screenWidth = DensityUtils.getScreenWidthDefault() - DensityUtils.dpToPx(12) - DensityUtils.dpToPx(5) * (banners.size() - 1);
        // The space left after a 12dp total side margin and a 5dp gap between each pair of banners
        // is split evenly. Example: 1080px screen at density 3 with 3 banners gives 1080 - 36 - 30
        // = 1014, so width = 338.
        int width = screenWidth / banners.size();
        int heightWidth = 365 - DensityUtils.dpToPx(5) * (banners.size() - 1);
        // Uses integer arithmetic throughout. Continuing the example: heightWidth = 365 - 30 =
        // 335, 335 / 3 = 111, height = 60 * 338 / 111 = 182.
        int height = 60 * width / (heightWidth / banners.size());
        for (int i = 0; i < banners.size(); i++) {
            // 遍历添加banner
            ImageView img = new ImageView(getContext());
            // This background color shows until the image loads.
            img.setBackgroundColor(getContext().getColor(R.color.IMAGE_BACK_COLOR));
            LinearLayout.LayoutParams layoutParams = new LayoutParams(width, height);
            // Only the last banner gets no right margin, so there are size - 1 gaps, as the width
            // formula assumes.
            if (i != (banners.size() - 1))
                layoutParams.setMargins(0, 0, DensityUtils.dpToPxWithContext(getContext(), 5), 0);
            img.setLayoutParams(layoutParams);

            // 获取跳转链接
            String link = Optional.ofNullable(CollectionUtils.getListItem(banners, i, null))
                .map(MineMyDataBannersBean::getLink).orElse("");
            // 曝光埋点
            String trackId = UrlUtils.getQueryParam(link, "track_id");
            // One exposure is reported per banner on every setData call that builds the row.
            UmStatUtil.Companion.reportMinePageExposure("", "我的页面-banner-" + trackId);

            // Each listener captures its own banner's track id and link.
            img.setOnClickListener(new DebouncedClickListener(v -> onBannerClick(trackId, link, v)));

            // 加载图片
            GlideImageLoader.loadRoundedCorners(getContext(), img, 8, banners.get(i).getImg());
            // The image loads with an 8 corner radius, and children are appended in list order.
            addView(img);
        }
    }
}
