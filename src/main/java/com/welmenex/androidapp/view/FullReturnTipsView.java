/*
 * Renders a promotion tip strip with three parts: a left label from the bean's "image" or "icon"
 * entry, a description built from the remaining entries, and an optional tail arrow or warning
 * icon that makes the whole view clickable. setData drives everything in a fixed order. It resets
 * the countdown state, builds the label, then builds the description, which also sets up the tail
 * and starts the countdown, and finally applies padding, sizes and background for the given Scene.
 * A countdown entry is kept in two fields and redrawn once a second through a main-looper Handler,
 * and attach, detach and visibility changes start or stop that loop.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.FullReturnTipsBean;
import com.welmenex.androidapp.bean.FullReturnTipsBean.ContentBean;
import com.welmenex.androidapp.bean.LeftTime;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewFullReturnTipsBinding;
import com.welmenex.androidapp.dialog.ReturnRulesDialog;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.mpt.android.stv.b_2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

/**
 * 满返提示
 */
public final class FullReturnTipsView extends FrameLayout {
    private static final int WHAT_REFRESH = 100;
    private static final int TEXT_COLOR_DARK = Color.parseColor("#333333");
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#FA5E5E");
    /**
     * Bound to the main looper, so each delayed WHAT_REFRESH tick calls refreshCountdown on the UI
     * thread, where the views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_REFRESH) {
                refreshCountdown();
            }
        }
    };

    private final ViewFullReturnTipsBinding binding;
    private b_2 countdownText = null; // 倒计时文案
    private ContentBean countdownContent; // 倒计时文本对应的内容数据
    private ReturnRulesDialog exclamationDialog;

    public FullReturnTipsView(@NonNull Context context) {
        this(context, null);
    }

    public FullReturnTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullReturnTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewFullReturnTipsBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Scene must not be null when the bean has content, because applySceneStyle switches on it. A
     * null bean or an empty contentList hides the view and cancels any pending tick; the old
     * content is left in place, not cleared.
     */
    public void setData(final Scene scene, final FullReturnTipsBean bean) {
        if (bean == null || CollectionUtils.isListEmpty(bean.contentList)) {
            setVisibility(GONE);
            stopCountdown();
            return;
        }
        setVisibility(VISIBLE);
        // Both countdown fields are cleared before rebuilding so a tick never rewrites text that
        // belonged to the previous bean. setupRightContent sets them again only if the new list
        // has a countdown entry.
        countdownContent = null; // 清空倒计时文本内容
        countdownText = null;  // 清空倒计时文本
        // 设置左侧的标签(优先显示图片，如果图片不存在，则显示文字标签)
        setupLeftLabel(bean);
        // 设置右侧描述
        setupRightContent(bean);
        applySceneStyle(scene, bean); // 应用场景样式
    }

    /**
     * 设置左侧标签
     *
     * @param tipsBean 满返提示bean
     */
    private void setupLeftLabel(@NonNull FullReturnTipsBean tipsBean) {
        // 提取图片和文字
        ContentBean txtContent = Stream.ofNullable(tipsBean.contentList).filter(Preconditions::isNotNull).filter(e -> TextUtils.equals(e.type, "icon")).findFirstOrElse(null);
        // The text label comes from the first non-null entry of type "icon" and the picture from
        // the first of type "image"; when both exist, the image wins.
        ContentBean imageContent = Stream.ofNullable(tipsBean.contentList).filter(Preconditions::isNotNull).filter(e -> TextUtils.equals(e.type, "image")).findFirstOrElse(null);

        // 根据图片和文字来决定是否显示
        binding.ivLabel.setVisibility(GONE);
        // Both are hidden first so that a reused view does not keep an earlier bean's label when
        // the new bean has neither entry.
        binding.tvLabel.setVisibility(GONE);

        if (imageContent != null) {
            binding.ivLabel.setVisibility(VISIBLE);
            // Width is the entry's width divided by 3, taken as dp; for example, width 108 gives
            // 36dp converted to pixels. The height is set later by applySceneStyle.
            binding.ivLabel.getLayoutParams().width = DensityUtils.dpToPx(imageContent.width / 3f);
            // 确定好宽度后，再加载图片
            ImageLoader.getEngine().loadUrlImage(binding.ivLabel, imageContent.content);
        } else if (txtContent != null && !TextUtils.isEmpty(txtContent.content)) {
            binding.tvLabel.setVisibility(VISIBLE);
            binding.tvLabel.setText(txtContent.content);
        }
    }

    /**
     * 设置右侧提示内容
     */
    private void setupRightContent(@NonNull FullReturnTipsBean tipsBean) {
        binding.tvDesc.j();

        List<ContentBean> contentList = tipsBean.contentList;
        // contentList is non-null here because setData returns early on an empty list. Entries are
        // appended in list order, skipping null entries and "icon" entries, which the left label
        // has already used.
        for (int i = 0; i < contentList.size(); i++) {
            ContentBean contentBean = contentList.get(i);
            if (contentBean == null || TextUtils.equals(contentBean.type, "icon")) {
                continue;
            }
            // 默认 text 类型
            String type = TextUtils.isEmpty(contentBean.type) ? "text" : contentBean.type;
            String text = contentBean.content;
            b_2 labelSpan = null;
            switch (type) {
                case "highlight":
                    if (TextUtils.isEmpty(text))
                        continue;
                    // highlightTxtColor is parsed with HIGHLIGHT_COLOR passed as the fallback
                    // color.
                    int color = ViewUtils.parseColor(contentBean.highlightTxtColor, HIGHLIGHT_COLOR);
                    labelSpan = new b_2.a_2(text)
                            .z(color)
                            .A(DensityUtils.dpToPx(11f))
                            .q();
                    break;
                case "icon":
                case "text":
                    if (TextUtils.isEmpty(text))
                        continue;
                    labelSpan = new b_2.a_2(text)
                            .z(TEXT_COLOR_DARK)
                            .w(0)
                            .A(DensityUtils.dpToPx(11f))
                            .q();
                    break;
                // The countdown entry gets its first text at once, whatever its content, and is
                // remembered in countdownContent and countdownText so refreshCountdown can rewrite
                // it later. With several countdown entries, only the last one is kept.
                case "countdown":
                    labelSpan = new b_2.a_2(formatLeftTime(contentBean.getLeftSeconds()))
                            .z(TEXT_COLOR_DARK)
                            .w(0)
                            .A(DensityUtils.dpToPx(11f))
                            .q();
                    countdownContent = contentBean;
                    countdownText = labelSpan;
                    break;
                // Types not listed here add nothing to the description.
                default:
                    break;
            }
            if (labelSpan != null)
                binding.tvDesc.a(labelSpan);
        }
        binding.tvDesc.e();

        // 设置尾部的箭头/感叹号
        setupTailDrawable(tipsBean);

        // Starts the one-second loop if a countdown entry was found; otherwise countdownText is
        // null and the call returns at once.
        refreshCountdown();
    }

    /**
     * 设置尾部的箭头/感叹号
     * <pre>
     *     1. 要么显示跳转的箭头
     *     2. 要么显示说明的感叹号
     *     3. 都没有
     * </pre>
     *
     * @param tipsBean 满返提示bean
     */
    private void setupTailDrawable(@NonNull FullReturnTipsBean tipsBean) {
        // Hidden by default so that a reused view drops an arrow shown for an earlier bean.
        binding.ivRightArrow.setVisibility(GONE);

        Drawable tailDrawable;
        int gravity = 0;  // 0: 无偏移 1: 向下偏移0.5dp

        // targetUrl takes precedence: when it is set, the warning icon is not shown even if
        // exclamationPoint has rules.
        if (!TextUtils.isEmpty(tipsBean.targetUrl)) {
            // url 不为空则显示一个向右的箭头
            binding.ivRightArrow.setVisibility(VISIBLE);
            // 跳转目标页面
            setOnClickListener(new DebouncedClickListener(v -> openTargetUrl(tipsBean, v)));
            // The arrow is a separate ImageView, so no compound drawable is attached to tvDesc in
            // this case.
            tailDrawable = null;
        } else if (CollectionUtils.isNotEmpty(tipsBean.exclamationPoint)) {
            // exclamation 不为空则显示一个注意！
            gravity = 1;
            tailDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_full_return_tips_warning);
            // 显示弹框
            setOnClickListener(new DebouncedClickListener(v -> showExclamationDialog(tipsBean, v)));
        } else {
            tailDrawable = null;
            // Clearing the listener stops a reused view from still opening an earlier bean's link
            // or rules.
            setOnClickListener(null);
        }

        if (tailDrawable == null) {
            binding.tvDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tailDrawable.setBounds(0, 0, tailDrawable.getMinimumWidth(), tailDrawable.getMinimumHeight());
            // gravity 1 adds a 0.5dp top inset, shifting the warning icon down; gravity 0 adds no
            // inset.
            tailDrawable = new InsetDrawable(tailDrawable, 0, gravity == 0 ? 0 : DensityUtils.dpToPx(0.5f), 0, 0);
            binding.tvDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, tailDrawable, null);
        }
    }

    /**
     * 应用特定场景下的提示控件样式
     *
     * @param scene   类型
     * @param tipsBean 满返提示bean
     */
    private void applySceneStyle(@NonNull Scene scene, @NonNull FullReturnTipsBean tipsBean) {
        // In the two product detail scenes, promoNameType 1 selects the taller variant: 24dp label
        // image and description height, a left-corner label background and a 6dp corner radius.
        // Any other value uses a 16dp label image and a 4dp radius. CART ignores promoNameType.
        final boolean sTip = (tipsBean.promoNameType == 1);

        switch (scene) {
            case PRODUCT_DETAIL: // 商品详情的按钮下
            case PRODUCT_PRICE_DETAIL: // 商品详情上的价格块下
                if (sTip) {
                    binding.vRoot.setPadding(0, 0, DensityUtils.dpToPx(6f), 0);
                    binding.tvLabel.setPadding(DensityUtils.dpToPx(5f), DensityUtils.dpToPx(6f), DensityUtils.dpToPx(5f), DensityUtils.dpToPx(4.5f));
                    binding.tvLabel.setBackgroundResource(R.drawable.shape_fa5e5e_left_corner_6);
                    binding.ivLabel.getLayoutParams().height = DensityUtils.dpToPx(24f);
                    binding.tvDesc.getLayoutParams().height = DensityUtils.dpToPx(24f);
                    applyBackground(tipsBean, binding.vRoot, R.drawable.shape_corner_6_fff3f3, 6);
                } else {
                    binding.vRoot.setPadding(DensityUtils.dpToPx(5f), DensityUtils.dpToPx(5f), DensityUtils.dpToPx(5f), DensityUtils.dpToPx(5f));
                    binding.tvLabel.setBackgroundResource(R.drawable.shape_fa5e5e_corner_2);
                    binding.tvLabel.setPadding(DensityUtils.dpToPx(4f),DensityUtils.dpToPx(2.5f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(2f));
                    binding.ivLabel.getLayoutParams().height = DensityUtils.dpToPx(16f);
                    applyBackground(tipsBean, binding.vRoot, R.drawable.shape_corner_4_fff3f3, 4);
                }
                break;

            case CART:
                binding.vRoot.setPadding(DensityUtils.dpToPx(13f), DensityUtils.dpToPx(10f), DensityUtils.dpToPx(13f), DensityUtils.dpToPx(10f));
                binding.tvLabel.setBackgroundResource(R.drawable.shape_fa5e5e_corner_2);
                binding.tvLabel.setPadding(DensityUtils.dpToPx(4f), DensityUtils.dpToPx(3f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(1.5f));
                binding.ivLabel.getLayoutParams().height = DensityUtils.dpToPx(16f);
                applyBackground(tipsBean, binding.vRoot, R.drawable.shape_corner_8_white, 8);
                break;

            // Any Scene without a case here only logs an error, leaving padding and background as
            // they were.
            default:
                AppLogger.error("", "暂不支持的类型: {0}", scene);
                break;
        }
    }

    /**
     * 根据背景色，设置View的背景
     *
     * @param bean       bean
     * @param v          要设置背景的View
     * @param defResId   默认背景
     * @param cornerSize 圆角
     */
    private void applyBackground(@NonNull FullReturnTipsBean bean, @NonNull View v, @DrawableRes int defResId, float cornerSize) {
        try {
            // A parsed backgroundColor wins over defResId and is drawn with cornerSize dp rounded
            // corners, for example 6 for the tall detail variant. A null result, or any exception
            // while parsing or building the drawable, falls through to defResId.
            Integer color = ViewUtils.parseColorOrNull(bean.backgroundColor);
            if (color != null) {
                RoundedColorDrawable drawable = new RoundedColorDrawable(color);
                drawable.setRadius(DensityUtils.dpToPx(cornerSize));
                v.setBackground(drawable);
                return;
            }
        } catch (Exception e) {
            AppLogger.warn("", "设置满返条底色异常");
        }
        v.setBackgroundResource(defResId);
    }

    /**
     * Returns early while a tick is pending, so setData, attach and visibility calls cannot start
     * a second loop running alongside the first. Inside handleMessage the message being handled
     * has already left the queue, so the tick itself passes this check. If a tick from an earlier
     * bean is still queued, the new countdown text appears at that tick, within a second.
     */
    private void refreshCountdown() {
        if (countdownText == null)
            return;
        // 获取剩余时间，刷新文本
        if (handler.hasMessages(WHAT_REFRESH))
            return;
        // A missing countdownContent counts as 0 seconds, which shows the ended text and stops the
        // loop.
        long leftS = Optional.ofNullable(countdownContent).mapToLong(ContentBean::getLeftSeconds).orElse(0L);
        countdownText.p(formatLeftTime(leftS));
        binding.tvDesc.e();
        // The next tick is scheduled only while time remains, so at 0 the text stays in its ended
        // form and the loop ends.
        if (leftS > 0) {
            // Handler防爆处理
            handler.removeMessages(WHAT_REFRESH);
            handler.sendEmptyMessageDelayed(WHAT_REFRESH, 1000);
        }
    }

    @NonNull
    private String formatLeftTime(long leftTimeSeconds) {
        final LeftTime time = new LeftTime();
        // Zero or negative time shows the fixed ended text.
        if (leftTimeSeconds <= 0) return "00:00:00结束";
        long h = leftTimeSeconds / 3600; // 小时数量
        int d = (int) (h / 24); // 整天数量
        // One full day or more shows only whole days; for example, 90061 s gives h = 25, d = 1 and
        // "1天结束", dropping the remaining hours, minutes and seconds.
        if (d > 0) return d + "天结束";
        // Below one day the time is split into parts; for example, 3725 s gives 1 hour, 2 minutes
        // and 5 seconds, which LeftTime.getPrefixHMS turns into the text.
        time.setHours(h);
        time.setMinutes((leftTimeSeconds % 3600) / 60);
        time.setSeconds(leftTimeSeconds % 60);
        return time.getPrefixHMS() + "结束";
    }

    private void stopCountdown() {
        // Passing null removes every callback and message queued on this handler, not only
        // WHAT_REFRESH.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the countdown after reattachment, since detaching cancels any pending tick.
        refreshCountdown();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks so that a detached view is not refreshed every second.
        stopCountdown();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be this view or one of its ancestors. Any state other than VISIBLE stops
        // the loop, and becoming visible restarts it.
        if (visibility == VISIBLE) {
            refreshCountdown();
        } else {
            stopCountdown();
        }
    }

    @SensorsDataInstrumented
    private void openTargetUrl(FullReturnTipsBean tipsBean, View v) {
        // Opens targetUrl, then reports the click to the Sensors analytics SDK.
        IntentRouter.openWebUrlInContext(getContext(), tipsBean.targetUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void showExclamationDialog(FullReturnTipsBean bean, View v) {
        // The dialog is created once per view and reused; each click replaces its rules with the
        // current bean's exclamationPoint.
        if (exclamationDialog == null) {
            exclamationDialog = new ReturnRulesDialog(getContext());
        }
        exclamationDialog.setRules(bean.exclamationPoint);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public enum Scene {
        // 商品详情的按钮下
        PRODUCT_DETAIL,
        // 商品详情上的价格块下
        PRODUCT_PRICE_DETAIL,
        // 购物车界面
        CART,
    }
}
