/*
 * Shows a product's condition grade, its description and an optional link to a condition explainer
 * page. setData hides the view for a null ProductInfoBean; otherwise it fills the grade area and
 * then sets up the link arrow. The arrow is hidden for brand-new items or when no URL exists;
 * otherwise an animated GIF hint is shown while a boolean stored through SharedPrefsHelper is
 * unset, and that flag is set once the hint has been shown.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.FaqDefectsBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.databinding.ViewProductConditionBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 描述: 商品详情-成色 View
 *
 */
public final class ProductConditionView extends FrameLayout {
    private final ViewProductConditionBinding binding;

    public ProductConditionView(@NonNull Context context) {
        this(context, null);
    }

    public ProductConditionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductConditionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewProductConditionBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 绑定数据并设置交互监听
     */
    public void setData(final ProductInfoBean bean) {
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        setupConditionLevel(bean);
        setupConditionArrow(bean);
    }

    private void setupConditionLevel(@NonNull final ProductInfoBean bean) {
        final String conditionLevel = bean.conditionLevel;
        // 显示样式与隐藏状态
        if (bean.conditionLevelType == 1) {
            binding.tvLevel.setText(conditionLevel);
            binding.tvLevel.setVisibility(VISIBLE);

            binding.tvLevelNum.setVisibility(GONE);
            binding.tvLevelNumUnit.setVisibility(GONE);

        } else {
            binding.tvLevel.setVisibility(GONE);
            binding.tvLevelNumUnit.setVisibility(VISIBLE);
            if (TextUtils.isEmpty(conditionLevel)) {
                binding.tvLevelNum.setVisibility(GONE);
            } else {
                binding.tvLevelNum.setVisibility(VISIBLE);
                // Drops the last character of the grade and shows the rest next to the unit label;
                // for example "95X" is shown as "95", and a one-character value leaves the number
                // empty.
                binding.tvLevelNum.setText(conditionLevel.substring(0, conditionLevel.length() - 1));
            }
        }

        // 成色描述
        String conditionLevelDesc = bean.conditionLevelDesc;
        // An empty description hides the divider; otherwise the divider is shown and the text
        // filled.
        if (TextUtils.isEmpty(conditionLevelDesc)) {
            binding.vDivider.setVisibility(GONE);
        } else {
            binding.vDivider.setVisibility(VISIBLE);
            binding.tvLevelDesc.setText(conditionLevelDesc);
        }
    }

    @SensorsDataInstrumented
    private void onConditionUrlClick(String conditionUrl, View v) {
        IntentRouter.openWebUrlInContext(getContext(), conditionUrl);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setupConditionArrow(@NonNull final ProductInfoBean bean) {
        // A missing faqDefectsV7 and a null URL both end up as an empty string, which the check
        // below treats as no link.
        final String conditionUrl = Optional.ofNullable(bean.faqDefectsV7)
                .map(FaqDefectsBean::getConditionUrl)
                .orElse("");
        // The listener is set before the visibility checks, but the arrow is hidden whenever the
        // link is empty.
        binding.tvDetailArrow.setOnClickListener(new DebouncedClickListener(v -> onConditionUrlClick(conditionUrl, v)));
        if (bean.isBrandNew() || TextUtils.isEmpty(conditionUrl)) {
            binding.ivTipsGif.setVisibility(GONE);
            // INVISIBLE rather than GONE keeps the arrow's space in the layout.
            binding.tvDetailArrow.setVisibility(INVISIBLE);
            return;
        }

        binding.tvDetailArrow.setVisibility(VISIBLE);

        // 判断是否显示 GIF 动画
        final SharedPrefsHelper prefs = new SharedPrefsHelper("com.plum.chengse_tip");
        final boolean isTipsShown = prefs.getBoolean(
                "com.plum.chengse_tip", false
        );
        // Snapshot mode skips the hint without setting the flag, so the hint can still appear on a
        // later non-snapshot bind.
        if (bean.snapShotMode || isTipsShown) {
            binding.ivTipsGif.setVisibility(GONE);
            return;
        }
        // Any failure while creating the GIF is printed, and the hint keeps its current
        // visibility.
        try {
            final GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.chengse_tips_gif);
            binding.ivTipsGif.setImageDrawable(gifDrawable);
            binding.ivTipsGif.setVisibility(VISIBLE);
            // The flag is written only after the GIF is in place, so a failed load leaves it unset
            // and the hint is tried again on the next bind.
            prefs.putBoolean("com.plum.chengse_tip", true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
