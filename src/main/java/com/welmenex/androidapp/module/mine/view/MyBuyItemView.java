/*
 * One entry of the buyer section, made of an icon, a name and a count badge. A tap either opens
 * the item's link or, when the item needs login and the user is logged out, hands the link to the
 * page's UrlCallback instead. setData hides the view for a null item. Otherwise it fills the views
 * and binds a debounced listener to that item and callback.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineBuyerSellerItemBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MyBuyItemView extends LinearLayout {
    ImageView image;
    TextView title;
    TextView num;
    /**
     * Kept for opening links from the tap handler.
     */
    Context context;

    public MyBuyItemView(Context context) {
        this(context, null);
    }

    public MyBuyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBuyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_my_buy_item, this);

        // 初始化控件
        bindViews();
    }

    // 初始化子控件
    private void bindViews() {
        // Runs after inflation, so the layout must provide these three ids.
        image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        num = findViewById(R.id.num);
    }

    @SensorsDataInstrumented
    private void onItemClick(MineBuyerSellerItemBean item, MyFragmentV2.UrlCallback urlListener, View view) {
        // Reported on every tap, before the login check.
        UmStatUtil.Companion.reportMinePageClick("", "我的页面-我买的-" + item.getName());

        // When an item needs login and the user is logged out, the link goes to the callback
        // instead of being opened. With no callback, such a tap is only reported and tracked.
        if (item.isLoginRequired() && !UserSession.isLoggedIn()) {
            // 需要登录但未登录
            if (urlListener != null) {
                urlListener.onUrlSelected(item.getLink());
            }
            // Tracking is repeated here because this path returns early.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // 已登录或不需要登录：直接跳转
        IntentRouter.openWebUrlInContext(context, item.getLink());

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setData(MineBuyerSellerItemBean item, MyFragmentV2.UrlCallback urlListener) {
        if (item == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // 加载图标
        ImageLoader.getEngine().loadUrlImage(image, item.getImg());

        // 设置标题
        title.setText(item.getName());

        // 显示提醒数量状态
        num.setVisibility(item.getNum() > 0 ? VISIBLE : INVISIBLE);
        // The badge is INVISIBLE, still taking its space, when the count is 0 or less. The text is
        // capped, so 150 shows "99+" and 7 shows "7".
        num.setText(item.getNum() > 99 ? "99+" : String.valueOf(item.getNum()));

        // 点击处理
        setOnClickListener(new DebouncedClickListener(v -> onItemClick(item, urlListener, v)));
    }
}
