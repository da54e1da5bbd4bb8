/*
 * Renders a user level card with a background, a level image, an upgrade tip, an optional jump
 * button image and a row of gift views. setData caches the level bean for the header tap, which
 * opens the bean's button link. It then loads the images, colors the tip, shows or hides the jump
 * button, and rebuilds the equity row with one MineUserLevelEquityView for each non-null gift.
 * Each gift view gets an equal share of the row width.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.MineUserLevelV2Bean;
import com.welmenex.androidapp.bean.MineUserLevelV2GiftBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewMineUserLevelBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Stream;

public class MineUserLevelView extends FrameLayout {
    private final ViewMineUserLevelBinding binding;
    /**
     * Set by each non-null setData and read by onButtonClick at tap time. It is null until the
     * first non-null setData.
     */
    private MineUserLevelV2Bean bean;

    public MineUserLevelView(@NonNull Context context) {
        this(context, null);
    }

    public MineUserLevelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserLevelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = ViewMineUserLevelBinding.inflate(LayoutInflater.from(context), this, true);

        // Attached once here. The link comes from the cached bean when the tap happens, not when
        // the listener is attached.
        binding.header.setOnClickListener(new DebouncedClickListener(this::onButtonClick));
    }

    @SensorsDataInstrumented
    private void onButtonClick(View headerView) {
        // Before any non-null setData, a header tap is only tracked.
        if (bean != null) {
            // 处理按钮点击事件
            IntentRouter.openWebUrlInContext(getContext(), bean.getButtonLink());
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(headerView);
    }

    private void addEquityView(
        MineUserLevelV2Bean levelBean,
        LinearLayout.LayoutParams layoutParams,
        MineUserLevelV2GiftBean giftBean
    ) {
        // Builds a new child view on every call. Children are not reused across setData calls.
        MineUserLevelEquityView view = new MineUserLevelEquityView(getContext());
        view.setData(levelBean, giftBean);
        binding.equity.addView(view, layoutParams);
    }

    private void setupEquities(@NonNull MineUserLevelV2Bean levelBean) {
        // 添加权益视图
        binding.equity.removeAllViews();
        // Earlier children were removed first, so repeated setData calls do not stack duplicates.
        // A width of 0 with weight 1 splits the row evenly; for example, three gifts each take a
        // third.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // A null list yields an empty stream and null entries are skipped, so the row can end up
        // empty. Children keep list order.
        Stream.ofNullable(levelBean.getGiftList())
            .filterNot(Preconditions::isNull)
            .forEach(bean -> addEquityView(levelBean, layoutParams, bean)); // 添加视图
    }

    private void setupJumpButton(@NonNull MineUserLevelV2Bean levelBean) {
        // 加载跳转按钮图片
        String btnUrl = levelBean.getButtonImg();
        // A null or empty button image URL hides the jump button.
        if (TextUtils.isEmpty(btnUrl)) {
            binding.jumpBtn.setVisibility(View.GONE);
            return;
        }
        binding.jumpBtn.setVisibility(View.VISIBLE);
        ImageLoader.getEngine().loadUrlImage(binding.jumpBtn, btnUrl);
    }

    public void setData(MineUserLevelV2Bean levelBean) {
        if (levelBean == null) {
            setVisibility(View.GONE);
            return;
        }
        bean = levelBean;
        setVisibility(View.VISIBLE);

        // 加载背景图片
        ImageLoader.getEngine().loadUrlImage(binding.background, levelBean.getBgImg());

        // 加载等级图片
        ImageLoader.getEngine().loadUrlImage(binding.level, levelBean.getAppNameImg());

        // 设置升级提示文本
        binding.levelTips.setText(levelBean.getUpgradeTip());
        ViewUtils.setTextViewColor(binding.levelTips, levelBean.getReceiveColor());

        // The jump button and the equity row are refreshed on every non-null setData.
        setupJumpButton(levelBean);

        setupEquities(levelBean);
    }

}
