/*
 * Shows a 70 dp floating ad image on the home page that opens its target URL when tapped. setData
 * stores the ad, loads its image and binds a debounced click, and the stored bean is later read by
 * onViewClick and showContent. As a HomeStateView, its visibility follows the tab page's content
 * state and its scrolling.
 */
package com.welmenex.androidapp.module.homepage.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.annimon.stream.Optional;
import com.welmenex.androidapp.bean.NewUserReturn;
import com.welmenex.androidapp.module.homepage.HomeStateView;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.animal.AnimationUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * <p>悬浮广告图</p>
 *
 */
public final class FloatAdView extends AppCompatImageView implements HomeStateView {

    /**
     * Last ad passed to setData, which may be null or have no image. hideView leaves it in place,
     * so showContent can show the same ad again later.
     */
    private NewUserReturn bean;

    /**
     * Each animator is built on first use and reused after that.
     */
    @Nullable
    private AnimatorSet hideAnimator, showAnimator;

    public FloatAdView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Opens the ad's target URL, then hides the view only when the ad is flagged to hide on click.
     */
    private void onAdClick(NewUserReturn data) {
        IntentRouter.openWebUrlInContext(getContext(), data.getTarget_url());
        if (data.isClick_hide()) {
            this.hideView();
        }
    }

    @SensorsDataInstrumented
    private void onViewClick(View v) {
        // A null bean makes the tap a no-op for the ad, but the tracking call still runs.
        Optional.ofNullable(bean).ifPresent(this::onAdClick);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public boolean setData(final NewUserReturn bean) {
        this.bean = bean;
        // The bean is stored before this check, so a null bean or an empty image URL also makes
        // showContent refuse to show the view; this path hides the view and returns false.
        if (bean == null || TextUtils.isEmpty(bean.getImg_url())) {
            this.hideView();
            return false;
        }
        String img = this.bean.getImg_url();
        // 加载GIF
        if (img.endsWith("gif")) {
            // URLs ending in gif go through the success-callback loader after a sized load with an
            // empty string; other images clear the background first, then use the sized loader.
            GlideImageLoader.loadSizedImage(this.getContext(), this, "");
            GlideImageLoader.loadWithSuccessCallback(getContext(), this, img, null);
        } else {
            setBackground(null);
            GlideImageLoader.loadSizedImage(this.getContext(), this, img);
        }
        // Each accepted ad installs a new debounced listener in place of the previous one.
        this.setOnClickListener(new DebouncedClickListener(this::onViewClick));
        return true;
    }

    public void playShowAnimation() {
        // A running animator is cancelled and restarted, so repeated scroll events restart the
        // same animation instead of creating new ones.
        if (this.showAnimator == null) {
            this.showAnimator = AnimationUtils.statLayerImageAmim(this, true);
        } else {
            this.showAnimator.cancel();
        }
        // Guards against AnimationUtils having returned null.
        if (this.showAnimator != null) {
            this.showAnimator.start();
        }
    }

    public void playHideAnimation() {
        if (this.hideAnimator == null) {
            this.hideAnimator = AnimationUtils.statLayerImageAmim(this, false);
        } else {
            this.hideAnimator.cancel();
        }
        if (this.hideAnimator != null) {
            this.hideAnimator.start();
        }
    }

    /**
     * Clears animations and makes the view gone and unclickable, so the hidden ad cannot take
     * taps.
     */
    public void hideView() {
        this.clearAnimation();
        this.setClickable(false);
        this.setVisibility(GONE);
        this.invalidate();
    }

    public void showView() {
        this.setClickable(true);
        this.setVisibility(VISIBLE);
        this.invalidate();
    }

    /**
     * The tab page reports where its content is: the ad shows over content and hides otherwise;
     * it only shows once setData accepted an ad.
     */
    @Override
    public void showContent() {
        if (bean != null && !TextUtils.isEmpty(bean.getImg_url())) {
            showView();
        }
    }

    @Override
    public void showEmpty() {
        hideView();
    }

    @Override
    public void showError() {
        hideView();
    }

    @Override
    public void hideContent() {
        hideView();
    }

    /** The ad fades out while the page scrolls and back in when it stops. */
    @Override
    public void onScrollStart() {
        playHideAnimation();
    }

    @Override
    public void onScrollStop() {
        playShowAnimation();
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The constructor sets square 70 dp layout params on the view itself.
        int size = DensityUtils.dpToPx(70.0F);
        this.setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }
}
