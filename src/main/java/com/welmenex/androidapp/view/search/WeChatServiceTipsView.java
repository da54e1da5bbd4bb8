/*
 * Inflates a tips row with an avatar, a guide text and an advisory button, and binds it from a
 * ProductinfoWechatBean through setData. When the bean is null or not enabled for display, the row
 * hides itself and drops the button's listener. Otherwise it loads the avatar with rounded corners
 * and sets the text. It also wires a debounced click that hands the same bean to the caller's
 * action and reports the click to the analytics auto-track helper.
 */
package com.welmenex.androidapp.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProductinfoWechatBean;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import rx.functions.Action1;

public final class WeChatServiceTipsView extends FrameLayout {

    /**
     * Computed once, at class load, from the application context as 20 dp in pixels. The
     * application must already be available by then. The value is passed to loadRoundedCorners for
     * the avatar.
     */
    public static final int avatarSize = DensityUtils.dpToPxWithContext(AppContextHolder.getApplication(), 20);
    private final ImageView avatarView;
    private final TextView guideTipsView;
    private final ImageView advisoryView;

    public WeChatServiceTipsView(Context context) {
        this(context, null);
    }

    public WeChatServiceTipsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeChatServiceTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_wechat_service_tips, this, true);
        avatarView = findViewById(R.id.img_avatar);
        guideTipsView = findViewById(R.id.tv_guide_tips);
        advisoryView = findViewById(R.id.img_advisory);
    }

    public void setData(final ProductinfoWechatBean bean, final Action1<ProductinfoWechatBean> clickAction) {
        if (bean == null || !bean.isEnableShow()) {
            setVisibility(GONE);
            // Clearing the listener means a hidden row keeps no reference to an earlier bean or
            // action.
            this.advisoryView.setOnClickListener(null);
        } else {
            setVisibility(VISIBLE);
            GlideImageLoader.loadRoundedCorners(getContext(), avatarView, avatarSize, bean.getHeadImg());
            guideTipsView.setText(bean.getText());
            // The lambda captures this call's bean and action, and each setData call replaces it.
            // With a null action, the click is still tracked.
            this.advisoryView.setOnClickListener(new DebouncedClickListener(view -> {
                if (clickAction != null) {
                    clickAction.call(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }));
        }
    }

}
