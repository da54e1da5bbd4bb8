/*
 * Shows a product's header media as a swipeable pager of images and video pages, with a bottom
 * gradient and a type indicator drawn over it. setData copies the non-null child items into
 * childImages, resets the position state and installs a fresh adapter and page listener. The
 * adapter inflates one page per item and, for video items, builds a ProductBannerVideoPlayView
 * that it stores in the shared videoView field. Page changes go through onPageSelected, which
 * updates currentPosition, syncs the indicator, pauses or resumes the player and reports an
 * exposure. A tap on a page copies the player state into the item's video info and opens the full
 * media view.
 */
package com.welmenex.androidapp.view.carousel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductFlawBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductMediaViewBean;
import com.welmenex.androidapp.bean.ProductMediaViewInfoBean;
import com.welmenex.androidapp.bean.ProductMediaViewRouterData;
import com.welmenex.androidapp.bean.ProductinfoChildImagesBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.play.VideoPlayCallback;
import com.welmenex.androidapp.module.product.view.DetectEdgeViewPager;
import com.welmenex.androidapp.module.product.view.ProductBannerIndicatorViewV2;
import com.welmenex.androidapp.module.product.view.ProductBannerRecommendView;
import com.welmenex.androidapp.module.product.view.ProductBannerTagView;
import com.welmenex.androidapp.module.product.view.ProductBannerVideoPlayView;
import com.welmenex.androidapp.module.product.view.ProductBannerView;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public final class BannerView extends RelativeLayout {

    private final Context context;
    private final DetectEdgeViewPager viewPager;
    private final ImageView gradientView;

    /**
     * Replaced by a new instance on every successful setData; its pages read childImages directly,
     * so the list is only changed together with a new adapter.
     */
    private BannerPagerAdapter pagerAdapter;
    /**
     * Holds only non-null items, as filtered in setData; an index here equals the pager position
     * and the tag set on that page's layout.
     */
    private final List<ProductinfoChildImagesBean> childImages = new ArrayList<>();

    /**
     * Set each time a video page is instantiated, so it points to the player of the most recently
     * built video page; it is null before that, which is why each public video method checks it
     * first.
     */
    private ProductBannerVideoPlayView videoView;

    private ProductBannerView indicatorView;

    /**
     * A deferred jump target: while pendingSelect is true, the pager moves to pendingPosition once
     * scrolling goes idle, and any page selection cancels it.
     */
    private int pendingPosition;
    private boolean pendingSelect;
    /**
     * Index of the selected page, 0 after setData; it also decides which page getItemPosition
     * reports as changed and whether an auto-played video is paused.
     */
    private int currentPosition;
    /**
     * -1 means no page has been selected since the last setData.
     */
    private int lastSelected = -1;
    /**
     * These three values are handed to each video player when its page is instantiated, and sid
     * also goes to the indicator in setData, so setSourcePath should run before setData.
     */
    private String sourcePath;
    private String sourceSubPath;
    private String sid;
    /**
     * Together with useDefectsStyle, this gates trackGradeClick: the condition page opens only
     * when both are true.
     */
    private boolean hasDefectPhotos = false;
    private boolean useDefectsStyle = false;

    private ProductInfoBean productInfo;

    private String productId;
    private ProductFlawBean productFlaw;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        gradientView = new ImageView(getContext());

        // Children are added in the order pager, gradient, indicator, so the gradient and the
        // indicator draw over the pages.
        viewPager = new DetectEdgeViewPager(context);
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(viewPager);
        // The pager reports over-drags to onOverDrag.
        viewPager.setOverDragListener(this::onOverDrag);

        initGradient();
        initIndicator();
    }

    /**
     * 同步指示器，以传入索引所在的元素内容为准更新
     *
     * @param position 索引
     */
    private void syncIndicator(final int position) {
        ProductinfoChildImagesBean item = CollectionUtils.getListItem(childImages, position, null);
        // A position with no item, or a missing indicator, leaves the indicator as it is.
        if (indicatorView == null || item == null) {
            return;
        }

        indicatorView.selectItem(item.getItemType(), position);
    }

    private void initIndicator() {
        indicatorView = new ProductBannerIndicatorViewV2(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_END);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // Places the indicator 10dp from the end edge and 29dp above the bottom.
        params.rightMargin = DensityUtils.dpToPx(10.0F);
        params.bottomMargin = DensityUtils.dpToPx(29.0F);
        addView(indicatorView.getView(), params);

        indicatorView.setOnIndicatorClickListener(new ProductBannerView.OnIndicatorClickListener() {
            @Override
            public void onIndicatorClick(@NonNull ProductinfoChildImagesBean.ItemType type, boolean selected) {
                // Jumps without animation to the first item whose type matches the tapped
                // indicator; if none matches, the pager stays where it is. The selected flag is
                // not read.
                for (int i = 0; i < childImages.size(); i++) {
                    ProductinfoChildImagesBean item = childImages.get(i);
                    if (item != null && item.getItemType() == type) {
                        viewPager.setCurrentItem(i, false);
                        break;
                    }
                }
            }

            @Override
            public void onIndicatorReset() {
                // A reset tap opens the condition page through the same gate as an over-drag.
                trackGradeClick();
            }
        });
    }

    private void initGradient() {
        // A 40dp strip pinned to the bottom, drawn over the pages.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(40.0F));
        params.addRule(ALIGN_PARENT_BOTTOM);
        gradientView.setImageResource(R.drawable.shape_product_banner_bottom_gradient);
        addView(gradientView, params);
    }

    private void trackGradeClick() {
        // Both flags come from the last setData; if either is false, the call does nothing.
        if (useDefectsStyle && hasDefectPhotos) {
            IntentRouter.openProductCondition(getContext(), productFlaw, 0, 0, productId, "商品详情页商品头图_成色评测页", null);
        }
    }

    private void onOverDrag(boolean edgeReached) {
        // Only a callback with edgeReached false opens the condition page; true is ignored.
        if (!edgeReached) {
            trackGradeClick();
        }
    }

    /**
     * Each public player control here does nothing until a video page has been instantiated.
     */
    public void releaseVideo() {
        if (videoView != null) {
            videoView.resetPlayer();
        }
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.pauseAndReport();
        }
    }

    public void playCurrentVideo() {
        // Resumes only when the selected item is a video, so calling this while an image page is
        // shown does nothing.
        ProductinfoChildImagesBean item = CollectionUtils.getListItem(childImages, currentPosition, null);
        if (videoView == null || item == null || item.getItemType() != ProductinfoChildImagesBean.ItemType.VIDEO) {
            return;
        }
        videoView.resumePlayback();
    }

    public void seekVideo(float progress) {
        if (videoView != null) {
            videoView.seekTo(progress);
        }
    }

    public void setData(@NonNull final ProductInfoBean productInfoBean) {
        // Null items are dropped first; a null or empty list returns here and keeps the previous
        // product, pages and position.
        List<ProductinfoChildImagesBean> newData = Stream.ofNullable(productInfoBean.getChildImageBeanList()).filter(Preconditions::isNotNull).collect(Collectors.toList());
        if (CollectionUtils.isListEmpty(newData)) {
            return;
        }

        this.productInfo = productInfoBean;
        productId = productInfoBean.productID;
        productFlaw = productInfoBean.productFlawBean;

        // Position state goes back to the first page, so a new product starts at index 0 with no
        // pending jump.
        pendingSelect = false;
        pendingPosition = 0;
        lastSelected = -1;
        currentPosition = 0;
        useDefectsStyle = productInfoBean.useDefectsStyle;
        // hasDefectsPhotos is asked only when a flaw bean exists; a null flaw gives false.
        hasDefectPhotos = productFlaw != null && productFlaw.hasDefectsPhotos();

        // Clearing first stops repeated setData calls from stacking page listeners that would fire
        // twice; attachEdgeListener runs only after the clear.
        viewPager.clearOnPageChangeListeners();
        viewPager.attachEdgeListener();

        // The list is refilled in place because the adapter and the listeners read this field
        // directly.
        childImages.clear();
        childImages.addAll(newData);

        if (indicatorView != null) {
            // The indicator gets whatever sid setSourcePath last stored.
            indicatorView.setVideoInfo(productId, sid, productInfo.getShowImagesTrackingId());
            indicatorView.setData(newData);
            indicatorView.setConditionIndicatorVisible(useDefectsStyle);
        }

        // A fresh adapter makes the pager rebuild every page from the new list.
        pagerAdapter = new BannerPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive, so a video page and its player are not destroyed when swiped
        // away; for example, 5 items give a limit of 4. With one item the value is 0, which
        // ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(childImages.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any selection, by swipe or by code, cancels a deferred jump.
                pendingSelect = false;
                currentPosition = position;
                syncIndicator(position);

                if (position != lastSelected) {
                    lastSelected = position;
                }

                // Pauses the player when moving to an image page and resumes a paused one on a
                // video page.
                updateVideoPlayback(position);
                // Every selection reports an exposure for the newly selected item and index.
                ProductinfoChildImagesBean imageBean = CollectionUtils.getListItem(childImages, currentPosition, null);
                if (imageBean != null) {
                    UmStatUtil.Companion.reportProductRotationImgShow("商品详情页", productId, imageBean.getImageUrl(),
                            String.valueOf(currentPosition), "商品详情页_商品头图曝光", null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Applying the deferred jump only when idle avoids cutting into a drag or a
                // settle; the jump itself is not animated.
                if (state == ViewPager.SCROLL_STATE_IDLE && pendingSelect) {
                    pendingSelect = false;
                    viewPager.setCurrentItem(pendingPosition, false);
                }
            }
        });

        // The listener is added after setAdapter, so the first page gets no onPageSelected; its
        // indicator sync and exposure report are done here by hand.
        syncIndicator(currentPosition);
        ProductinfoChildImagesBean imageBean = CollectionUtils.getListItem(childImages, currentPosition, null);
        if (imageBean != null) {
            UmStatUtil.Companion.reportProductRotationImgShow("商品详情页", productId, imageBean.getImageUrl(),
                    String.valueOf(currentPosition), "商品详情页_商品头图曝光", null);
        }
    }

    /**
     * The stored values are read later: sid by setData, and all three when a video page is
     * instantiated, so a call made after that does not reach existing players.
     */
    public void setSourcePath(String sourcePath, String sourceSubPath, String sid) {
        this.sourcePath = sourcePath;
        this.sourceSubPath = sourceSubPath;
        this.sid = sid;
    }

    private void updateVideoPlayback(final int position) {
        ProductinfoChildImagesBean imageBean = CollectionUtils.getListItem(childImages, position, null);
        if (videoView == null || imageBean == null) {
            return;
        }

        // Resumes only a paused player; a player that was never started stays idle
        // until tapped.
        if (imageBean.isVideoType() && videoView.isPaused()) {
            videoView.resumePlayback();
        }

        // Moving to a non-video page pauses a playing video; a video page leaves a playing player
        // alone.
        if (!imageBean.isVideoType() && videoView.isVideoPlaying()) {
            videoView.pauseAndReport();
        }
    }

    private void openProductMedia(final int position) {
        // This config may be null, and then no top-banner view info is passed on.
        ProductMediaViewInfoBean mediaViewInfoBean = AbTestConfig.getProductMediaViewInfo(productId);

        ProductinfoChildImagesBean childImagesBean = CollectionUtils.getListItem(childImages, position, null);
        String imageUniqueId = childImagesBean == null ? null : childImagesBean.imageUniqueId;

        ProductMediaViewBean mediaViewBean = mediaViewInfoBean == null ? null : mediaViewInfoBean.getTopBanner();
        // The video info comes from the first video item in the list, whichever page was tapped;
        // the tapped item only supplies the image id the media view opens on.
        ProductInfoBean.VideoPlaybackInfo videoInfo = Stream.ofNullable(childImages)
                .filter(ProductinfoChildImagesBean::isVideoType)
                .findFirst()
                .map(ProductinfoChildImagesBean::getVideoInfo)
                .orElse(null);

        ProductMediaViewRouterData routerData = new ProductMediaViewRouterData(ProductMediaViewRouterData.From.PRODUCT_TOP_BANNER);
        routerData.setProductId(productId);
        routerData.setVideoInfo(videoInfo);
        routerData.setMediaViewInfo(mediaViewBean);
        routerData.setDefImgUniqueId(imageUniqueId);

        IntentRouter.openProductMediaView(getContext(), routerData, null);
    }

    class BannerPagerAdapter extends PagerAdapter {

        /**
         * A destroy request for the view referenced here is ignored, so that view stays in the
         * container.
         */
        public View currentItemView;

        private void bindClick(@NonNull View view, final int position) {
            // position is fixed when the page is built and matches the item's index in
            // childImages.
            view.setOnClickListener(new DebouncedClickListener(v -> {
                ProductinfoChildImagesBean childImagesBean = CollectionUtils.getListItem(childImages, position, null);
                ProductInfoBean.VideoPlaybackInfo videoPlaybackInfo = null;
                if (childImagesBean != null) {
                    videoPlaybackInfo = childImagesBean.getVideoInfo();
                }

                // Copies the shared player's state (whether it plays, the current time and mute)
                // into the tapped item's video info; this is skipped when either the info or the
                // player is missing.
                if (videoPlaybackInfo != null && videoView != null) {
                    videoPlaybackInfo.autoPlay = videoView.isVideoPlaying();
                    videoPlaybackInfo.videoStartTime = videoView.getCurrentPlayTime();
                    videoPlaybackInfo.isMute = videoView.isMute();
                    videoPlaybackInfo.videoSyncId = productId;
                }
                openProductMedia(position);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }));
        }

        @SensorsDataInstrumented
        private void onVideoClick(ImageView picView, ImageView actImgView, ImageView ivPlay, ProductInfoBean.VideoPlaybackInfo videoPlaybackInfo, ProductBannerVideoPlayView videoView, int position, View view) {
            // The play and resume decisions use the current videoView field, while the else branch
            // reads its captured state from the player passed in for this page.
            if (!BannerView.this.videoView.isVideoPlaying()) {
                // A paused player only resumes; otherwise the cover images and play icon are hidden
                // before the first start.
                if (BannerView.this.videoView.isPaused()) {
                    BannerView.this.videoView.resumePlayback();
                } else {
                    picView.setVisibility(GONE);
                    actImgView.setVisibility(GONE);
                    BannerView.this.videoView.playVideo();
                    ivPlay.setVisibility(GONE);
                }
            } else {
                // A tap on a playing video hands its state to the media view instead of pausing
                // it.
                videoPlaybackInfo.autoPlay = videoView.isVideoPlaying();
                videoPlaybackInfo.videoStartTime = videoView.getCurrentPlayTime();
                videoPlaybackInfo.isMute = videoView.isMute();
                videoPlaybackInfo.videoSyncId = productId;
                openProductMedia(position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @SensorsDataInstrumented
        private void onPlayButtonClick(View view) {
            // Starts only a player that is not already playing, so repeated taps do not restart
            // it.
            if (!videoView.isVideoPlaying()) {
                videoView.playVideo();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        private void autoPlayVideo(ImageView view, int position) {
            // Simulates a tap on the play icon, which runs onPlayButtonClick; if the user left
            // this page during the one-second delay, the video that just started is paused at
            // once.
            view.performClick();
            if (currentPosition != position) {
                videoView.pauseAndReport();
            }
        }

        @Override
        public int getCount() {
            return childImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object obj) {
            // Each page object is the view itself, as returned from instantiateItem.
            return view == obj;
        }

        @SuppressLint("NotifyDataSetChanged")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ProductinfoChildImagesBean childImagesBean = childImages.get(position);
            // Inflated without a parent; the container adds it at the end of this method.
            RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.carousel_item_banner, null);
            // getItemPosition reads this tag back as the page's position.
            layout.setTag(position);

            TextView descView = layout.findViewById(R.id.carousel_desc);
            // The condition text shows only when the item has a non-empty description.
            if (!TextUtils.isEmpty(childImagesBean.getConditionDesc())) {
                descView.setVisibility(VISIBLE);
                descView.setText(childImagesBean.getConditionDesc());
            } else {
                descView.setVisibility(GONE);
            }
            ImageView picView = layout.findViewById(R.id.ivPic);
            // Images are fitted whole by default and cropped to fill only when the item asks for
            // it.
            ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
            if (childImagesBean.shouldCropImage()) {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }
            picView.setScaleType(scaleType);
            ImageLoader.getEngine().loadUrlImage(picView, childImagesBean.getImageUrl(), R.mipmap.ic_product_header_placeholder, R.mipmap.ic_product_header_placeholder, null);

            //运营活动图
            ImageView actImgView = layout.findViewById(R.id.ivAct);
            if (!TextUtils.isEmpty(childImagesBean.getActImgUrl())) {
                actImgView.setVisibility(VISIBLE);
                GlideImageLoader.loadSizedImage(context, actImgView, childImagesBean.getActImgUrl());
                // Only if the layout params are margin params, the activity image is moved below
                // the top by 45dp plus the status bar height; for example, at density 3 with a
                // 72px bar, that is 135 + 72 = 207px.
                Optional.ofNullable(actImgView.getLayoutParams())
                        .select(ViewGroup.MarginLayoutParams.class)
                        .ifPresent(lp -> lp.topMargin = DensityUtils.dpToPx(45.0F) + ScreenUtils.getStatusBarHeight());
            }

            //视频
            if (childImagesBean.getItemType() == ProductinfoChildImagesBean.ItemType.VIDEO
                    && childImagesBean.getVideoInfo() != null) {

                final ProductInfoBean.VideoPlaybackInfo videoPlaybackInfo = childImagesBean.getVideoInfo();

                ImageView ivPlay = new ImageView(context);
                // A 53dp play icon centred on the page; the centre rule is added after
                // setLayoutParams, but on the same params object, so it still takes effect.
                RelativeLayout.LayoutParams videoPlayParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(53.0F), DensityUtils.dpToPx(53.0F));
                ivPlay.setLayoutParams(videoPlayParams);
                videoPlayParams.addRule(CENTER_IN_PARENT);
                ivPlay.setImageResource(R.mipmap.banner_video_play);
                layout.addView(ivPlay);

                ProductBannerVideoPlayView realVideoView = new ProductBannerVideoPlayView(context);
                realVideoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                if (indicatorView != null) {
                    indicatorView.setVideoPlayView(realVideoView);
                }
                // Overwrites the shared field, so with several video items the last one
                // instantiated is the player that the public controls act on.
                videoView = realVideoView;
                videoView.setSourcePath(sourcePath, sourceSubPath, sid);
                // The cover, activity image and play icon hide when playback starts and come back
                // when it ends, and the end also reports a playback event.
                videoView.setVideoInfo(videoPlaybackInfo, new VideoPlayCallback() {
                    @Override
                    public void onPlayStart() {
                        picView.setVisibility(GONE);
                        actImgView.setVisibility(GONE);
                        ivPlay.setVisibility(GONE);
                    }

                    @Override
                    public void onPlayEnd() {
                        picView.setVisibility(VISIBLE);
                        actImgView.setVisibility(VISIBLE);
                        ivPlay.setVisibility(VISIBLE);
                        UmStatUtil.Companion.reportProductVideoEvent("ProductVideoplay", videoPlaybackInfo.productId, sourcePath, sourceSubPath, videoPlaybackInfo.duration, "1", videoPlaybackInfo.videoUrl, "商品详情首图视频播放时长", sid);
                    }
                });

                // Taps on the player are debounced and go through VideoItemClickListener to
                // onVideoClick.
                videoView.setOnClickListener(new DebouncedClickListener(new VideoItemClickListener(this, picView, actImgView, ivPlay, videoPlaybackInfo, realVideoView, position)));
                ivPlay.setOnClickListener(BannerView.BannerPagerAdapter.this::onPlayButtonClick);
                // Index 0 puts the player beneath the cover image, the play icon and every overlay
                // added later, so the cover shows until playback hides it.
                layout.addView(realVideoView, 0);
                if (videoPlaybackInfo.autoPlay) {
                    // Auto-play waits one second after the page is built before running
                    // autoPlayVideo.
                    ivPlay.postDelayed(() -> autoPlayVideo(ivPlay, position), 1000L);
                }
            }

            //商品tag
            if (CollectionUtils.containsNonNull(childImagesBean.getProductTags())) {
                ProductBannerTagView productBannerTagView = new ProductBannerTagView(context);
                productBannerTagView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                productBannerTagView.setData(childImagesBean.getProductTags());
                layout.addView(productBannerTagView);
            }
            if (childImagesBean.getRecommend() != null) {
                ProductBannerRecommendView recommendView = new ProductBannerRecommendView(context);
                recommendView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                recommendView.setData(childImagesBean.getRecommend());
                layout.addView(recommendView);
            }

            // The click listener is bound before the page is attached; from here the container
            // holds the view until destroyItem removes it.
            bindClick(layout, position);
            container.addView(layout);
            return layout;
        }

        /**
         * Public entry that lets VideoItemClickListener, which is outside this adapter, reach the
         * private onVideoClick.
         */
        public void performVideoClick(ImageView picView, ImageView actImgView, ImageView ivPlay, ProductInfoBean.VideoPlaybackInfo videoPlaybackInfo, ProductBannerVideoPlayView videoView, int position, View view) {
            onVideoClick(picView, actImgView, ivPlay, videoPlaybackInfo, videoView, position, view);
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object != currentItemView) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            View view = (View) object;
            // Reads back the position tag set in instantiateItem.
            int id = (int) view.getTag();
            // On notifyDataSetChanged only the page at currentPosition is reported as gone and
            // rebuilt; for example, with currentPosition 2 only the page tagged 2 is recreated,
            // and the others are kept.
            if (currentPosition == id) {
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }
    }
}
