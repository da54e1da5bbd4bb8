/*
 * ViewPager adapter over product image URLs. When video info is given, page 0 shows a single
 * reused ProductPictureDetailVideoPlayView instead of the first image. The host calls
 * notifyPageChanged on page switches and resumeVideo, pauseVideo and playVideoIfVisible on its own
 * lifecycle. These share the autoPlay flag, which records that the video should start or resume
 * the next time its page is current. Tapping an image finishes the hosting activity, a long press
 * passes the URL to a listener, and buildLiveShotEvent packages the video state when the page is
 * closed.
 */
package com.welmenex.androidapp.module.product;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventFinishLiveShot;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.product.view.ProductPictureDetailVideoPlayView;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.view.picview.LoadingPhotoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * description  商品图片适配器，兼容图片和视频两种类型
 */
public class PictureAdapter extends PagerAdapter {
    /**
     * The page count is this list's size, so with video info the video takes slot 0 and the first
     * URL is never shown as an image; an empty list shows no pages at all, even with a video.
     */
    private final ArrayList<String> urls = new ArrayList<>();
    private final Context context;
    private final ViewPager viewPager;
    /**
     * 视频所在页的位置，无视频时为-1
     */
    private int videoPosition = -1;
    /**
     * 视频View
     */
    private ProductPictureDetailVideoPlayView videoView;
    /**
     * 视频信息
     */
    private final ProductInfoBean.VideoPlaybackInfo videoInfo;
    /**
     * 是否自动播放标志位。
     */
    private boolean autoPlay = false;
    /**
     * 直播视频的syncId
     */
    private String videoSyncId;
    /**
     * 图片长按事件
     */
    private Action1<String> longClickListener;
    /**
     * 页面名称
     */
    private final String sourcePath;
    private final String sourceSubPath;
    private final String sourceId;

    public PictureAdapter(Context context, ViewPager viewPager, ArrayList<String> urls, ProductInfoBean.VideoPlaybackInfo videoInfo,
                          String sourcePath, String sourceSubPath, String sourceId) {
        this.context = context;
        this.sourcePath = sourcePath;
        this.sourceSubPath = sourceSubPath;
        this.sourceId = sourceId;
        this.viewPager = viewPager;
        this.videoInfo = videoInfo;
        this.urls.clear();
        // Accepts a null list and drops null entries, so [a, null, b] becomes [a, b].
        Stream.ofNullable(urls)
                .filterNot(Preconditions::isNull)
                .forEach(this.urls::add);
        if (videoInfo != null) {
            videoPosition = 0;
            this.videoSyncId = videoInfo.videoSyncId;
            this.autoPlay = this.videoInfo.autoPlay;
        }
    }

    private void finishActivity() {
        // Finishes only when the context is an Activity; otherwise nothing happens.
        Optional.ofNullable(context)
                .select(Activity.class)
                .ifPresent(Activity::finish);
    }


    private boolean onImageLongClick(String url, View view) {
        if (longClickListener != null) {
            longClickListener.call(url);
        }
        // Returning true consumes the long press even when no listener is set.
        return true;
    }

    /**
     * 当商品详情页退出时，如果是视频，则需要传递视频进度。
     */
    public EventFinishLiveShot buildLiveShotEvent() {
        EventFinishLiveShot end = null;
        // Returns null unless the video has a non-empty syncId and its page has been instantiated
        // at least once.
        if (!TextUtils.isEmpty(this.videoSyncId) && this.videoView != null) {
            end = new EventFinishLiveShot(
                    viewPager.getCurrentItem(),
                    videoSyncId,
                    videoView.isPaused() ? 0f : videoView.getProgress(),
                    videoView.isMute(),
                    videoView.isPlaying());
        }
        return end;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull ViewGroup container, int position) {
        // The video view is built once and reused: when the pager destroys page 0, destroyItem
        // removes it, and the same instance is added again later, so playback state survives
        // paging.
        if (position == 0 && this.videoInfo != null) {
            if (videoView == null) {
                videoView = new ProductPictureDetailVideoPlayView(container.getContext());
                videoView.setVideoInfo(videoInfo, sourcePath, sourceSubPath, sourceId);
                videoView.setPreviewImage(videoInfo.imageUrl);
                // With autoPlay, the preview is hidden from the start; playback itself begins
                // later in notifyPageChanged or playVideoIfVisible.
                if (autoPlay) {
                    videoView.hidePreview();
                }
                videoView.setStartTime(videoInfo.videoStartTime);
                videoView.setMute(videoInfo.isMute);
                videoView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }
            videoPosition = position;
            container.addView(videoView);

            return videoView;
        }

        String path = CollectionUtils.getArrayListItem(urls, position, "");
        final LoadingPhotoView photoView = new LoadingPhotoView(container.getContext());
        photoView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        ImageLoader.getEngine().loadUrlImage(photoView, path, 0, R.mipmap.productinfo_ic_default, null);
        container.addView(photoView);
        // A single tap on any image page closes the activity.
        photoView.setOnClickListener((view) -> this.onPageClick(view));
        photoView.setOnLongClickListener(view -> onImageLongClick(path, view));

        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 当页面切换时，Page变为Visible/gone，如果存在视频则通过Adapter
     * 通知相关View信息。
     */
    public void notifyPageChanged(int position) {
        if (this.videoView == null) {
            // 当前页面无视频
            return;
        }
        // For example, with the video at 0: coming back to page 0 with autoPlay set plays once and
        // clears the flag, while moving to page 2 during playback pauses it and sets autoPlay, so
        // returning to page 0 plays it again.
        if (position == this.videoPosition) {
            // 当前页面有视频且当前页面可见，则需要通知相关视频View
            if (this.autoPlay) {
                AppLogger.log("", "notifyVideoPlayerPageChanged(): 播放页可见，尝试播放");
                this.autoPlay = false;
                this.videoView.playOrResume();
            }
        } else if (this.videoView.isPlaying()) {
            AppLogger.log("", "notifyVideoPlayerPageChanged(): 播放页隐藏，暂停播放");
            this.autoPlay = true;
            this.videoView.pause();
        }
    }

    public void resumeVideo() {
        // Acts only when the video view reports playing and its page is the current item; it
        // clears autoPlay so page changes do not start it again.
        if (this.videoView != null && this.videoView.isPlaying()
                && viewPager.getCurrentItem() == videoPosition) {
            this.autoPlay = false;
            this.videoView.resume();
        }
    }

    public void pauseVideo() {
        if (this.videoView != null && this.videoView.isPlaying()) {
            // Setting autoPlay lets the next visibility check start the paused video again.
            this.autoPlay = true;
            this.videoView.pause();
        }
    }

    /**
     * This covers a video that is not playing. It starts once, only if its page is currently
     * showing, and clears autoPlay so it will not start again.
     */
    public void playVideoIfVisible() {
        if (this.videoView != null
                && !this.videoView.isPlaying()
                && this.autoPlay
                && viewPager.getCurrentItem() == videoPosition) {
            this.autoPlay = false;
            this.videoView.resume();
        }
    }

    @SensorsDataInstrumented
    private void onPageClick(View view) {
        finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 设置长按监听器。
     */
    public void setLongClickListener(Action1<String> listener) {
        this.longClickListener = listener;
    }
}
