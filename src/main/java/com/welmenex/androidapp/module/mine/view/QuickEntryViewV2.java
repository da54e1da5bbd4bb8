/*
 * Builds the quick entry row of the user center from a list of items, each an icon over a name
 * with its count. setData rebuilds the row on each call and hides it for a null or empty list. A
 * tap opens the item's link directly, or passes it to the page's callback when the item needs
 * login and the user is logged out.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.MineMyDataItemsBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.UserSession;

import java.util.List;

/**
 * 我的页面-快捷入口：一行图标加名称（有数量时带数量），点击打开入口链接
 */
public final class QuickEntryViewV2 extends LinearLayout {

    public QuickEntryViewV2(Context context) {
        this(context, null);
    }

    public QuickEntryViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<MineMyDataItemsBean> items, MyFragmentV2.UrlCallback urlCallback) {
        removeAllViews();
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // 28 dp in pixels, truncated; e.g. density 2.75 gives 77.
        int iconSize = (int) (28 * getResources().getDisplayMetrics().density);
        for (final MineMyDataItemsBean bean : items) {
            // Null entries are skipped; a list holding only nulls leaves the row visible but
            // empty.
            if (bean == null) {
                continue;
            }
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView icon = new ImageView(getContext());
            // Prefers the icon image and falls back to the plain image when it is empty.
            ImageLoader.getEngine().loadUrlImage(icon, TextUtils.isEmpty(bean.getIconImg()) ? bean.getImg() : bean.getIconImg());
            TextView name = new TextView(getContext());
            String title = TextUtils.isEmpty(bean.getName()) ? bean.getTitle() : bean.getName();
            // A positive count is appended after a space, e.g. count 3 gives the title, a space
            // and 3; zero or less shows the title alone.
            name.setText(bean.getNum() > 0 ? title + " " + bean.getNum() : title);
            name.setTextSize(12);
            name.setTextColor(Color.parseColor("#0D0E15"));
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            item.addView(name);
            item.setOnClickListener(v -> {
                // Items without a link ignore taps.
                if (TextUtils.isEmpty(bean.getLink())) {
                    return;
                }
                // the callback logs in first, then opens the link; without a need for it the link opens now
                if (!bean.isLoginRequired() || UserSession.isLoggedIn()) {
                    IntentRouter.openWebUrlInContext(getContext(), bean.getLink());
                } else if (urlCallback != null) {
                    urlCallback.onUrlSelected(bean.getLink());
                }
            });
            // Equal weights give every item the same width.
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
