/*
 * Shows price detail items in centred rows that wrap when the next item would not fit. setData
 * inflates and measures one item view for each non-null bean, then layoutRows packs the views
 * greedily into horizontal rows with 10 dp spacers between them. Row width comes from screen width
 * less 26 dp and this view's padding, not from its own measured size, so rows can be built before
 * layout.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProOnHandPriceDetailBBean;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.view.list.ViewUtils;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格明细展示，按行宽自动换行排列
 */
public final class ProductPriceDetailView extends LinearLayout {

    public ProductPriceDetailView(Context context) {
        this(context, null);
    }

    public ProductPriceDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductPriceDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void layoutRows(final List<View> itemViews) {
        if (itemViews.isEmpty()) {
            return;
        }
        // Row width is taken from the screen because this view may not be measured yet.
        final int outWidth = DensityUtils.getScreenWidthDefault() - DensityUtils.dpToPx(26);
        final int rowMaxWidth = outWidth - getPaddingStart() - getPaddingEnd();
        // Counts rows so that every row after the first gets a spacer.
        int addCount = -1;
        for (int i = 0; i < itemViews.size(); i++) {
            addCount++;

            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_HORIZONTAL);
            row.setLayoutParams(new LayoutParams(rowMaxWidth, LayoutParams.WRAP_CONTENT));

            int curRowWidth = 0;
            boolean added = false;
            // Adds views while the total stays strictly under the row width. With a width of 1000
            // and items of 400, 500 and 300: the first row holds 400 + 500 = 900, and 300 would
            // reach 1200, so it starts the next row.
            for (; i < itemViews.size(); i++) {
                // 加上当前view后仍小于行宽
                if (itemViews.get(i).getMeasuredWidth() + curRowWidth < rowMaxWidth) {
                    added = true;
                    curRowWidth += itemViews.get(i).getMeasuredWidth();
                    row.addView(itemViews.get(i));
                } else {
                    break;
                }
            }
            if (added) {
                // Steps back one so the outer loop's i++ lands on the item that stopped this row,
                // not past it.
                i--;
            }
            // 行放不下且这行没有一个view,则强行显示，这行只有这个view
            if (i < itemViews.size() && curRowWidth == 0
                    && itemViews.get(i).getMeasuredWidth() >= rowMaxWidth) {
                row.addView(itemViews.get(i));
            }
            if (addCount != 0) {
                Space space = new Space(getContext());
                space.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(10)));
                addView(space);
            }
            addView(row);
        }
    }

    @NonNull
    private View createItemView(@NonNull final ProOnHandPriceDetailBBean item, final boolean isLast) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.view_product_price_detail_item, this, false);
        TextView tvPrice = itemView.findViewById(R.id.tvPrice);
        TextView tvPriceSymbol = itemView.findViewById(R.id.tvPriceSymbol);
        TextView tvContent = itemView.findViewById(R.id.tvContent);
        TextView tvSubContent = itemView.findViewById(R.id.tvSubContent);
        TextView tvMinusSymbol = itemView.findViewById(R.id.tvMinusSymbol);

        tvPrice.setText(item.getPrice());
        tvPriceSymbol.setText(ViewUtils.getYenSymbol());
        tvContent.setText(item.getContent());
        tvSubContent.setText(item.getSubContent());
        tvSubContent.setVisibility(TextUtils.isEmpty(item.getSubContent()) ? GONE : VISIBLE);
        // The minus sign separates items and is left off the last one.
        tvMinusSymbol.setVisibility(isLast ? GONE : VISIBLE);

        // Measured here so layoutRows can read getMeasuredWidth before the view is attached.
        measureChild(itemView, -1, -1);
        return itemView;
    }

    @NonNull
    private List<View> buildItemViews(List<ProOnHandPriceDetailBBean> list) {
        List<View> itemViews = new ArrayList<>();
        Stream.ofNullable(list)
                .filterNot(Preconditions::isNull)
                .indexed()
                .forEach(item -> addItemView(list, itemViews, item));
        return itemViews;
    }

    private void addItemView(List list, List itemViews, IntPair item) {
        // isLast compares the stream index with the last index of the list that was passed in.
        boolean isLast = item.getFirst() == list.size() - 1;
        itemViews.add(createItemView((ProOnHandPriceDetailBBean) item.getSecond(), isLast));
    }

    public void setData(List<ProOnHandPriceDetailBBean> priceDetailB) {
        // Clears rows from the previous call; an empty or null list hides the view.
        removeAllViews();
        List<View> mItemViewList = buildItemViews(priceDetailB);
        if (CollectionUtils.isEmpty(mItemViewList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            layoutRows(mItemViewList);
        }
    }

}
