/*
 * Pages through a product's media items inside a DetectEdgeViewPager hosted by this FrameLayout.
 * Images get their own photo views, while video items are shown through one shared
 * ProductPictureDetailVideoPlayView. setData fills mediaItems with the valid items, refreshes the
 * inner MediaPagerAdapter and then selects the start page. Every page selection goes through
 * onPageSelected, which informs the host's listener and pauses or restarts the video depending on
 * whether the video page is current. resumeOnShow carries the "play when visible" decision across
 * page changes and the host's pauseVideo, resumeVideo and stopVideo calls.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventFinishLiveShot;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoLiveShotBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.bean.image.ImageScene;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.MediaItemUtils;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.picview.LoadingPhotoView;
import com.welmenex.androidapp.view.picview.PhotoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public final class ProductLiveShotView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ProductPictureDetailVideoPlayView videoPlayView;
    private final List<ProductInfoLiveShotBean.MediaItemBean> mediaItems = new ArrayList<>();
    /**
     * True when the player should start or resume the next time the video page is current. It is
     * set by autoplay or by a pause, and cleared once playback restarts or is stopped.
     */
    private boolean resumeOnShow = false;
    /**
     * Taken from the first video item that is instantiated; getPlayingStateEvent returns null
     * while it is empty.
     */
    private String videoSyncId;
    // 视频分页索引
    private int videoPageIndex = -1;
    private PageSelectedListener pageChangeListener;
    private PageItemClickListener pageItemClickListener;
    private Action1<String> pageItemLongClickListener;
    private final MediaPagerAdapter pagerAdapter = new MediaPagerAdapter();
    private final com.welmenex.androidapp.module.product.view.DetectEdgeViewPager viewPager;
    private ProductFlawBean flawBean;
    private String productId;
    private String sourcePath;
    private String sourceSubPath;
    private String sourceId;

    public ProductLiveShotView(@NonNull Context context) {
        this(context, null);
    }

    public ProductLiveShotView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductLiveShotView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        viewPager = new com.welmenex.androidapp.module.product.view.DetectEdgeViewPager(context);
        viewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(viewPager);

        // Registering this view as the listener routes every page selection through
        // onPageSelected, which drives the video pausing and restarting.
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // 拖动到边缘时，跳转到评测页
        viewPager.setOverDragListener(overDrag -> openEvaluationPage(overDrag));
    }


    /**
     * 拖拽超过图片集合最后一张图片时，打开评测页
     */
    private void openEvaluationPage(boolean overDrag) {
        // Navigation happens only when the edge listener reports false; a true value returns
        // without opening anything.
        if (overDrag) return;
        IntentRouter.openProductFlaw(getContext(), flawBean, 0, 0, productId, "商品详情页商品头图_成色评测页", null);
    }


    /**
     * ViewPager does not report onPageSelected when asked for the page it already shows. That case
     * therefore calls onPageSelected directly, so the listener and video logic still run, and then
     * forces the position. Any other index jumps without animation and lets the pager's own
     * callback do the notifying.
     */
    private void selectPage(int pageIndex) {
        if (pageIndex == viewPager.getCurrentItem()) {
            onPageSelected(pageIndex);
            viewPager.forceSetCurrentItem(pageIndex);
        } else {
            viewPager.setCurrentItem(pageIndex, false);
        }
    }


    /**
     * Does nothing until a player exists. Entering the video page starts playback only if
     * resumeOnShow is set, clearing it so this happens once. Leaving the page while playing pauses
     * and sets the flag, so coming back plays again.
     */
    private void notifyVideoPageChanged(boolean isVideoPage) {
        if (videoPlayView == null) {
            return;
        }
        if (isVideoPage) {
            if (resumeOnShow) {
                AppLogger.d("", "notifyVideoPlayerPageChanged(): 播放页可见，尝试播放");
                resumeOnShow = false;
                videoPlayView.startPlayback();
            }
        } else {
            if (videoPlayView.isPlaying()) {
                AppLogger.d("", "notifyVideoPlayerPageChanged(): 播放页隐藏，暂停播放");
                // 如果正在播放，尝试暂停播放
                resumeOnShow = true;
                videoPlayView.pausePlayback();
            }
        }
    }

    /**
     * 返回正在播放的视频目标
     *
     * @return 视频目标
     */
    public EventFinishLiveShot getPlayingStateEvent() {

        if (TextUtils.isEmpty(videoSyncId) || videoPlayView == null) {
            return null;
        }

        // A finished video reports progress 0 instead of its end position. The pager's current
        // item is reported even when it is not the video page.
        return new EventFinishLiveShot(viewPager.getCurrentItem(), videoSyncId, videoPlayView.isFinished() ? 0 : videoPlayView.getProgress(), videoPlayView.isPrepared(), videoPlayView.isPlaying());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected2(position);
        }
        // videoPageIndex stays -1 until a video page is built, so before that every selection
        // counts as a non-video page.
        notifyVideoPageChanged(videoPageIndex == position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    public void stopVideo() {
        if (null != videoPlayView && videoPlayView.isPlaying()) {
            // Clearing the flag means neither resumeVideo nor a return to the video page restarts
            // playback. Only acts while playing.
            resumeOnShow = false;
            videoPlayView.stopPlayback();
        }
    }

    public void pauseVideo() {
        if (null != videoPlayView && videoPlayView.isPlaying()) {
            // Setting the flag lets resumeVideo, or the next selection of the video page, pick
            // playback up again.
            resumeOnShow = true;
            videoPlayView.pausePlayback();
        }
    }


    public void setData(String productId, ProductFlawBean flawBean, List<ProductInfoLiveShotBean.MediaItemBean> mediaItems2, int initialIndex) {

        // Null or empty input returns early and leaves the previous items, ids and page untouched.
        if (mediaItems2 == null || mediaItems2.isEmpty()) {
            return;
        }
        this.productId = productId;
        this.flawBean = flawBean;
        mediaItems.clear();
        // Invalid items are dropped, so pager positions index the filtered list and can differ
        // from positions in mediaItems2. For example, if item 1 of 3 is invalid, input item 2
        // becomes page 1.
        Stream.of(mediaItems2)
                .filter(MediaItemUtils::isValid)
                .forEach(mediaItems::add);
        pagerAdapter.notifyDataSetChanged();
        // Posting defers the selection to a later pass of the UI thread, after the pager has taken
        // in the data change.
        viewPager.post(() -> selectPage(initialIndex));
    }

    public void setOnPageChangeListener(PageSelectedListener mOnPageChangeListener) {
        this.pageChangeListener = mOnPageChangeListener;
    }

    public void setOnPageItemClickListener(PageItemClickListener mOnPageItemClickListener) {
        this.pageItemClickListener = mOnPageItemClickListener;
    }

    public void setOnPageItemLongClickListener(Action1<String> mOnPageItemLongClickListener) {
        this.pageItemLongClickListener = mOnPageItemLongClickListener;
    }

    public void setSourcePath(String sourcePath, String sourceSubPath, String sourceId) {
        this.sourcePath = sourcePath;
        this.sourceSubPath = sourceSubPath;
        this.sourceId = sourceId;
    }

    public void resumeVideo() {
        if (null != videoPlayView && !videoPlayView.isPlaying()) {
            // Resumes only when an earlier pause asked for it and the video page is current. If
            // the user has paged away, the flag is kept so onPageSelected restarts playback on
            // return.
            if (resumeOnShow && viewPager.getCurrentItem() == videoPageIndex) {
                resumeOnShow = false;
                videoPlayView.resumePlayback();
            }
        }
    }

    public interface PageSelectedListener {
        void onPageSelected2(final int position);
    }

    public interface PageItemClickListener {
        void onItemClick(final int position);
    }

    /**
     * Reads and writes the outer view's state: mediaItems, the shared player, videoPageIndex and
     * resumeOnShow. Building a video page therefore also sets up playback.
     */
    private class MediaPagerAdapter extends PagerAdapter {

        @SensorsDataInstrumented
        private void onItemClick(int pos, View view) {
            if (pageItemClickListener != null) {
                pageItemClickListener.onItemClick(pos);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Returns true to consume the long press. The listener gets the item's big-image URL,
         * which for a video item is the same URL used as its preview image.
         */
        private boolean onItemLongClick(ProductInfoLiveShotBean.MediaItemBean mediaItemBean, View view) {
            if (pageItemLongClickListener != null) {
                pageItemLongClickListener.call(mediaItemBean.getImageUrlBig());
            }
            return true;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return mediaItems.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            // A position outside mediaItems returns the container itself, without adding any page
            // view.
            ProductInfoLiveShotBean.MediaItemBean mediaItemBean = CollectionUtils.elementAtOrDefault(mediaItems, position, null);
            if (mediaItemBean == null) {
                return container;
            }

            View contentView;

            // The player is created and configured only for the first video page built. Later
            // instantiations, including after destroyItem removed it, reuse the same instance with
            // its playback state. An autoplay item both sets resumeOnShow and prepares playback
            // here, so onPageSelected starts it once the page is shown.
            if (mediaItemBean.isVideoItem() && mediaItemBean.getVideoInfo() != null) {
                if (videoPlayView == null) {
                    AppLogger.d("", "instantiateItem() videoPlayer");
                    // 初始化播放器
                    ProductInfoBean.VideoPlaybackInfo videoInfo = mediaItemBean.getVideoInfo();
                    videoSyncId = videoInfo.getVideoSyncId();
                    resumeOnShow = videoInfo.isAutoPlay();
                    videoPlayView = new ProductPictureDetailVideoPlayView(getContext());
                    videoPlayView.setVideoInfo(videoInfo, sourcePath, sourceSubPath, sourceId);
                    videoPlayView.setPreviewImage(mediaItemBean.getImageUrlBig());
                    if (resumeOnShow) {
                        videoPlayView.preparePlayback();
                    }
                    videoPlayView.setStartTime(videoInfo.getVideoStartTime());
                    videoPlayView.setMute(videoInfo.isMute());
                }

                // Overwritten by whichever video item was instantiated last.
                videoPageIndex = position;
                contentView = videoPlayView;
            } else if (mediaItemBean.isImageItem()) {
                // 普通图片;
                LoadingPhotoView imageView = new LoadingPhotoView(getContext());
                contentView = imageView;
                ImageLoader.getEngine().loadUrlImage(ImageScene.DEFAULT, imageView, mediaItemBean.getImageUrlBig(), 0, R.mipmap.productinfo_ic_default, null);
            } else {
                // Items that are neither a video with info nor an image get a plain PhotoView with
                // the default image as its background. They still respond to taps and long
                // presses.
                AppLogger.e("", "暂不支持的媒体类型: {0}", mediaItemBean);
                PhotoView imageView = new PhotoView(getContext());
                contentView = imageView;
                imageView.setBackgroundResource(R.mipmap.productinfo_ic_default);
            }

            // DebouncedClickListener wraps the click, so taps are handled through it rather than
            // directly.
            contentView.setOnClickListener(new DebouncedClickListener(v -> {
                onItemClick(position, v);
            }));

            contentView.setOnLongClickListener(
                    v -> onItemLongClick(mediaItemBean, v)
            );

            container.addView(contentView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return contentView;
        }
    }
}
