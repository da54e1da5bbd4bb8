/*
 * Shows the wallet row of the user center: balance, coupons and red beans, each a bold value over
 * a grey label with its own link. setData rebuilds the row from scratch on each call. A tap opens
 * the link at once for a logged-in user and otherwise hands it to the page's callback.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.MineUserBean;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.UserSession;

/**
 * 我的页面-钱包：余额、优惠券、红豆，各自点击打开对应链接
 */
public final class MyWalletView extends LinearLayout {

    public MyWalletView(Context context) {
        this(context, null);
    }

    public MyWalletView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(MineUserBean user, MyFragmentV2.UrlCallback urlCallback) {
        // Old items are removed first, so repeated calls never stack duplicates; a null user hides
        // the row.
        removeAllViews();
        if (user == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        addItem(user.getBalance(), "余额", user.getBalanceLink(), urlCallback);
        addItem(user.getVoucherNum(), "优惠券", user.getVoucherLink(), urlCallback);
        addItem(user.getRedBeans(), "红豆", user.getRedBeansLink(), urlCallback);
    }

    private void addItem(String value, String label, final String link, final MyFragmentV2.UrlCallback urlCallback) {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        TextView valueView = new TextView(getContext());
        // An empty or null value shows as 0.
        valueView.setText(TextUtils.isEmpty(value) ? "0" : value);
        valueView.setTextSize(16);
        valueView.setTypeface(Typeface.DEFAULT_BOLD);
        valueView.setTextColor(Color.parseColor("#0D0E15"));
        TextView labelView = new TextView(getContext());
        labelView.setText(label);
        labelView.setTextSize(12);
        labelView.setTextColor(Color.parseColor("#999999"));
        item.addView(valueView);
        item.addView(labelView);
        item.setOnClickListener(v -> {
            // Logged-in users open the link directly; otherwise the link goes to the callback, and
            // only when it is non-empty and a callback was given.
            if (UserSession.isLoggedIn()) {
                IntentRouter.openWebUrlInContext(getContext(), link);
            } else if (urlCallback != null && !TextUtils.isEmpty(link)) {
                urlCallback.onUrlSelected(link);
            }
        });
        // Zero width with weight 1 splits the row into three equal columns.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
