/*
 * Shows a product's flaw video as a tappable card with a cover image and label, and opens a video
 * player when it is tapped. The host calls setData, which fills the inflated binding and installs
 * a click handler that captures the product id and data. Each click first sends an analytics
 * event, then routes to playback only when a video URL exists.
 */
package com.welmenex.androidapp.module.product.infopic;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.FlawFloatVideoBean;
import com.welmenex.androidapp.bean.VideoPlayRouterData;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewFlawFloatVideoBinding;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import kotlin.Pair;


public final class FlawFloatVideoView extends FrameLayout {

    private final ViewFlawFloatVideoBinding binding;

    public FlawFloatVideoView(@NonNull Context context) {
        this(context, null);
    }

    public FlawFloatVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlawFloatVideoView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout into this FrameLayout, so the binding's
        // views render as this view's content.
        binding = ViewFlawFloatVideoBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setData(final String productId, final boolean isInLabGray, final FlawFloatVideoBean data) {
        // A null bean only hides the view; the earlier label, image and click listener stay in
        // place until the next non-null call.
        if (data == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        if (isInLabGray) {
            binding.rootLayout.setBackgroundResource(R.drawable.white_radius_4);
        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.shape_corner_4_f5f5f5);
        }
        binding.label.setText(data.labelDesc);
        ImageLoader.getEngine().loadUrlImage(binding.coverImage, data.coverUrl);
        // Each call replaces the previous listener, so clicks always use the latest productId and
        // data.
        binding.getRoot().setOnClickListener(v -> playVideo(productId, data, v));
    }

    @SensorsDataInstrumented
    private void playVideo(final String productId, final FlawFloatVideoBean data, final View v) {
        // Reporting happens before the URL check, so a click is counted even when no video can
        // play.
        reportVideoClick(productId);
        // A null or empty videoUrl skips navigation but still records the auto-track click before
        // returning.
        if (TextUtils.isEmpty(data.videoUrl)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        final VideoPlayRouterData videoPlayRouterData = new VideoPlayRouterData();
        videoPlayRouterData.setCoverUrl(data.coverUrl);
        videoPlayRouterData.setVideoUrl(data.videoUrl);
        IntentRouter.openVideoPlay(getContext(), videoPlayRouterData, null);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private static void reportVideoClick(final String productID) {
        // The event carries fixed page and element labels plus the given product id, passed
        // through unchanged even if null.
        UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("PageName", "商品详情"),
                new Pair<>("element_name", "商详页_瑕疵视频"), new Pair<>("page_type", "商品详情页"),
                new Pair<>(UmStatUtil.TITLE, "瑕疵视频"), new Pair<>(UmStatUtil.PRODUCT_ID, productID));
    }
}
