/*
 * A full-screen home tab advert that shows the advert from AbTestConfig, counts down its display
 * time and then hides itself. show stores the completion action and rejects a missing, expired,
 * unsupported or zero-length advert. Otherwise it loads the advert image, and the countdown starts
 * only once that image has loaded. Countdown end, skip, advert click, image failure and rejection
 * each hide the view, cancel the timer and call the stored completion action.
 */
package com.welmenex.androidapp.module.hometab.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.AdlBean;
import com.welmenex.androidapp.bean.image.IImageEngine;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewHomeTabAdvertBinding;
import com.welmenex.androidapp.module.homepage.JsPopupManager;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.HashSet;
import java.util.Set;

import rx.functions.Action0;

public final class HomeTabAdvertView extends FrameLayout {
    private final ViewHomeTabAdvertBinding binding;

    /**
     * 支持的广告类型
     */
    private final Set<String> supportedTypes = new HashSet<String>() {{
        add("gif");
        add("image");
    }};

    /**
     * 展示完毕动作
     */
    private Action0 completeAction;
    /**
     * 计时器
     */
    private TimeCount countDownTimer;
    /**
     * 计时总时长
     */
    private long showMillis;

    public HomeTabAdvertView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabAdvertView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTabAdvertView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Being clickable lets the view take taps itself instead of passing them to the views
        // behind it.
        setFocusable(true);
        setClickable(true);
        binding = ViewHomeTabAdvertBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 隐藏广告
     */
    private void hideAdvert() {
        // The timer is cancelled first so a pending tick cannot finish the advert again after it
        // is hidden.
        cancelTimer();
        setVisibility(GONE);
    }

    /**
     * 展示广告
     *
     * @param completeAction 广告展示完毕通知
     */
    public void show(final Action0 completeAction) {
        // Stored before any check so that abortLoad can call it when the advert is rejected.
        this.completeAction = completeAction;
        // 获取广告实体
        AdlBean bean = AbTestConfig.INSTANCE.getAdlBean();
        if (bean == null) {
            abortLoad("广告数据为空");
            return;
        }
        // 过期广告就终止
        if (bean.getValidtime() < System.currentTimeMillis() / 1000f) {
            abortLoad("广告已过期");
            return;
        }
        // 不支持的广告类型就终止
        if (!supportedTypes.contains(bean.getType())) {
            abortLoad("不支持的广告类型: " + bean.getType());
            return;
        }
        // 可展示时长为0就终止
        if (bean.getShowtime() <= 0) {
            abortLoad("可展示时长为0");
            return;
        }

        // 广告展示
        this.showMillis = bean.getShowtime() * 1000L;
        // 可见态
        setVisibility(VISIBLE);
        // 展示广告图
        loadAdImage(bean);
        // The image loads asynchronously, while the jump button is shown right away and its click
        // opens the advert link.
        binding.ivJumpDetail.setVisibility(View.VISIBLE);
        binding.ivJumpDetail.setOnClickListener(new DebouncedClickListener(view -> onAdClick(bean, view)));
        GlideImageLoader.loadWithPlaceholder(
                getContext(), binding.ivJumpDetail, bean.getJumpImg(), R.mipmap.iv_splash_click);
        // 是否广告
        if (TextUtils.equals(bean.getAdTag(), "1")) {
            binding.ivAdvertTag.setVisibility(VISIBLE);
        } else {
            binding.ivAdvertTag.setVisibility(GONE);
        }
        // The skip counter is wired now but made visible only when the image loads.
        binding.tvSkipCounter.setOnClickListener(new DebouncedClickListener(view -> onSkipClick(view)));
    }

    /**
     * 获取广告展示时长
     *
     * @return 广告展示时长, 毫秒
     */
    public long getTotalMills() {
        // Returns 0 until show has accepted an advert.
        return showMillis;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Leaving the window stops the countdown without calling the completion action.
        cancelTimer();
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Cleared even when already null, so startCountdown always begins with no timer.
        countDownTimer = null;
    }

    @SensorsDataInstrumented
    private void onSkipClick(View v) {
        skipAdvert();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onAdClick(AdlBean bean, View v) {
        openJumpUrl(bean.getJumpurl());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 广告展示完毕
     */
    private void onAdFinished() {
        hideAdvert();
        if (completeAction != null) {
            completeAction.call();
        }
    }

    /**
     * 点击广告跳转
     */
    private void openJumpUrl(final String url) {
        AppLogger.debug("", "首页广告-点击跳转");

        IntentRouter.openWebUrlInContext(getContext(), url);

        hideAdvert();
        if (completeAction != null) {
            completeAction.call();
        }
    }

    /**
     * 终止广告加载
     */
    private void abortLoad(final String reason) {
        AppLogger.info("", "首页广告-终止加载, {0}", reason);
        hideAdvert();
        if (completeAction != null) {
            completeAction.call();
        }
    }

    /**
     * 点击跳过广告
     */
    private void skipAdvert() {
        AppLogger.debug("", "首页广告-点击跳过");
        // Skipping resets the popup delay to 0, the same reset the countdown makes when it
        // finishes.
        JsPopupManager.setDelayPopupMills(0L);
        hideAdvert();
        if (completeAction != null) {
            completeAction.call();
        }
    }

    /**
     * 开始展示倒计时
     *
     * @param mills 时长, 毫秒
     */
    private void startCountdown(final long mills) {
        // Prevents two timers running if a countdown is started twice.
        cancelTimer(); // 旧的计时器

        // The popup delay is set to the full countdown length while the advert shows.
        JsPopupManager.setDelayPopupMills(mills);
        countDownTimer = new TimeCount(mills, 1000, new TickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that reports no time left is handled as the finish.
                if (millisUntilFinished == 0L) {
                    onFinish();
                    return;
                }
                // Shows whole seconds plus one. For example, 4200 ms left gives 4200 / 1000 + 1 =
                // 5, and 800 ms gives 1, so the label never reads 0.
                binding.tvSkipCounter.setText((millisUntilFinished / 1000 + 1) + " 跳过");
            }

            @Override
            public void onFinish() {
                JsPopupManager.setDelayPopupMills(0L);
                // 展示完毕
                onAdFinished();
            }
        });
        countDownTimer.start();
    }

    /**
     * 加载广告图
     *
     * @param bean 广告图数据
     */
    private void loadAdImage(@NonNull final AdlBean bean) {
        ImageLoader.getEngine().loadUrlImage(binding.ivAdvert, bean.getUrl(),
                0, 0, new IImageEngine.Callback() {
                    @Override
                    public void onComplete(@Nullable Bitmap resource) {
                        // The advert already ended (hidden) or left the window: no countdown.
                        if (getVisibility() != VISIBLE || !isAttachedToWindow()) {
                            return;
                        }
                        // 广告图展示完毕, 开始展示计时器
                        binding.tvSkipCounter.setVisibility(VISIBLE);
                        // The countdown begins only here, so slow image loading does not use up
                        // display time.
                        startCountdown(bean.getShowtime() * 1000L);
                    }

                    @Override
                    public void onFailed(@Nullable Throwable throwable) {
                        // An advert that already ended has called completeAction.
                        if (getVisibility() != VISIBLE) {
                            return;
                        }
                        // 广告图加载失败, 就不展示广告了
                        abortLoad("加载广告大图失败");
                    }
                });
    }
}
