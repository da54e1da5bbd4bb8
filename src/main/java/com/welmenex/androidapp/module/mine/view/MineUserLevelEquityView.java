/*
 * Displays one level gift as an icon, title and subtitle, and opens the gift's link when tapped.
 * setData hides the view for a null gift. Otherwise it shows the view, fills it, colors both texts
 * with the level bean's receive or to-receive color depending on whether the gift is real, and
 * binds a debounced tap listener to that gift.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.MineUserLevelV2Bean;
import com.welmenex.androidapp.bean.MineUserLevelV2GiftBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewMineUserLevelEquityBinding;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MineUserLevelEquityView extends FrameLayout {

    private final ViewMineUserLevelEquityBinding binding;

    public MineUserLevelEquityView(@NonNull Context context) {
        this(context, null);
    }

    public MineUserLevelEquityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineUserLevelEquityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated and attached to this FrameLayout in a single step.
        binding = ViewMineUserLevelEquityBinding.inflate(LayoutInflater.from(context), this, true);
    }

    @SensorsDataInstrumented
    private void onGiftClick(MineUserLevelV2GiftBean giftBean, View giftView) {
        // 处理点击事件

        IntentRouter.openWebUrlInContext(getContext(), giftBean.getLink());
        // Tracking runs after the web page is requested.
        SensorsDataAutoTrackHelper.trackViewOnClick(giftView);
    }

    public void setData(@NonNull MineUserLevelV2Bean levelBean, MineUserLevelV2GiftBean giftBean) {
        // A null gift hides the whole view and returns before any field or listener is set.
        if (giftBean == null) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);
        // 设置礼品图标、标题和子标题
        ImageLoader.getEngine().loadUrlImage(binding.icon, giftBean.getGiftImg());
        binding.title.setText(giftBean.getTitle());
        binding.subTitle.setText(giftBean.getSubTitle());
        // Example: isRealGift true gives the receive color to both title and subtitle, and false
        // gives the to-receive color to both.
        if(giftBean.isRealGift()){
            ViewUtils.setTextViewRgbaColor(binding.title, levelBean.getReceiveColor());
            ViewUtils.setTextViewRgbaColor(binding.subTitle, levelBean.getReceiveColor());
        }else{
            ViewUtils.setTextViewRgbaColor(binding.title, levelBean.getToReceiveColor());
            ViewUtils.setTextViewRgbaColor(binding.subTitle, levelBean.getToReceiveColor());
        }

        // The lambda captures this giftBean, and each setData call replaces the listener, so a tap
        // always opens the latest gift's link.
        setOnClickListener(new DebouncedClickListener(v -> onGiftClick(giftBean, v)));
    }
}
