/*
 * Holds five fixed MyBuyItemView slots from the layout and fills them from the buyer item list,
 * aligned to the right. setData hides the whole section for null data or an empty list. Otherwise
 * it gives the last list item to the fifth slot, the item before it to the fourth slot, and so on,
 * using a null default for missing items. Each slot hides itself when it receives null.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.MineBuyerSellerBean;
import com.welmenex.androidapp.module.mine.MyFragmentV2;
import com.welmenex.androidapp.utils.CollectionUtils;

public class MyBuyView extends LinearLayout {
    MyBuyItemView item1;
    MyBuyItemView item2;
    MyBuyItemView item3;
    MyBuyItemView item4;
    MyBuyItemView item5;
    private final MyBuyItemView[] items = new MyBuyItemView[5];

    public MyBuyView(Context context) {
        this(context, null);
    }

    public MyBuyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBuyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets child views draw beyond this view's bounds.
        setClipChildren(false);  // 防止子控件被裁剪

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_my_buy, this);

        // 初始化子控件
        bindItems();
    }

    // 初始化子项视图
    private void bindItems() {
        // These ids must exist in the inflated layout, or the later setData calls on these fields
        // fail.
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);
        item5 = findViewById(R.id.item5);

        items[0] = item1;
        items[1] = item2;
        items[2] = item3;
        items[3] = item4;
        items[4] = item5;
    }

    // 设置数据
    public void setData(MineBuyerSellerBean buyerData, MyFragmentV2.UrlCallback urlListener) {
        if (buyerData == null || CollectionUtils.isListEmpty(buyerData.getItems())) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Index of the last item. Example: 3 items give index 2, so slots 5, 4 and 3 take items 2,
        // 1 and 0, while slots 2 and 1 get the null default. With 7 items, only items 2 to 6 are
        // shown.
        int index = buyerData.getItems().size() - 1;

        // 从后向前绑定数据，不足五项时前面的项隐藏
        item5.setData(CollectionUtils.getListItem(buyerData.getItems(), index, null), urlListener);

        // 第四个项
        item4.setData(CollectionUtils.getListItem(buyerData.getItems(), index - 1, null), urlListener);

        // 第三个项
        item3.setData(CollectionUtils.getListItem(buyerData.getItems(), index - 2, null), urlListener);

        // 第二个项
        item2.setData(CollectionUtils.getListItem(buyerData.getItems(), index - 3, null), urlListener);

        // 第一个项
        item1.setData(CollectionUtils.getListItem(buyerData.getItems(), index - 4, null), urlListener);
    }
}
