/*
 * Carries the views, playback info and position of one video page and hands each click on that
 * page's player to the owning adapter's performVideoClick, so the play, resume and open logic
 * stays in the adapter.
 */
package com.welmenex.androidapp.view.carousel;

import android.view.View;
import android.widget.ImageView;

import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.module.product.view.ProductBannerVideoPlayView;

public final class VideoItemClickListener implements View.OnClickListener {
    public final BannerView.BannerPagerAdapter adapter;
    public final ImageView picView;
    public final ImageView actView;
    public final ImageView playIconView;
    public final ProductInfoBean.VideoPlaybackInfo videoInfo;
    public final ProductBannerVideoPlayView videoView;
    public final int position;

    public VideoItemClickListener(BannerView.BannerPagerAdapter adapter, ImageView picView, ImageView actView, ImageView playIconView, ProductInfoBean.VideoPlaybackInfo videoInfo, ProductBannerVideoPlayView videoView, int position) {
        this.adapter = adapter;
        this.picView = picView;
        this.actView = actView;
        this.playIconView = playIconView;
        this.videoInfo = videoInfo;
        this.videoView = videoView;
        this.position = position;
    }

    /**
     * The fields are fixed at construction, so every click acts on the page this listener was
     * built for.
     */
    @Override
    public final void onClick(View view) {
        this.adapter.performVideoClick(this.picView, this.actView, this.playIconView, this.videoInfo, this.videoView, this.position, view);
    }
}
