/*
 * Renders the product title line. setData joins an optional label and the title into one string
 * and draws the label as a gradient tag span at its start. It also shows the label in a separate
 * condition view. Tapping the title opens the brand page URL, and tapping the condition view opens
 * the FAQ link; either falls back to an empty URL when its data is missing. getProductTitle
 * returns the text currently shown, label included.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.FaqDefectsBean;
import com.welmenex.androidapp.bean.ProductBrandBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.NetworkTextView;
import com.welmenex.androidapp.view.span.GradientTagSpan;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

/**
 *         商品详情页 Title View
 */

public class ProductInfoNameViewB extends LinearLayout {

    /**
     * Shows the combined label and title text and opens the brand page when tapped.
     */
    private NetworkTextView brandNameView;
    private TextView conditionView;

    public ProductInfoNameViewB(Context context) {
        this(context, null);
    }


    public ProductInfoNameViewB(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInfoNameViewB(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context ctx) {
        // Inflated with this view as parent and attached, so root is this view and lookups search
        // the inflated children.
        View root = LayoutInflater.from(ctx).inflate(R.layout.view_productinfo_name_b, this);
        brandNameView = root.findViewById(R.id.headerBrandName);
        conditionView = root.findViewById(R.id.conditionClickView);
        brandNameView.setMediaBold();
    }

    /**
     * Returns an empty string, never null, when the view or its text is missing.
     */
    @NonNull
    public String getProductTitle() {
        final CharSequence title = Optional.ofNullable(brandNameView)
                .map(TextView::getText)
                .orElse(null);
        return title == null ? "" : title.toString();
    }

    /**
     * A null bean leaves the previous text and listeners in place, and an empty label leaves
     * conditionView's old text. Example: label "A" (length 1) and title "Bag" build "A Bag", and
     * the tag span covers index 0 to 1, while the space stays outside it.
     */
    public void setData(ProductInfoBean data) {
        if (data == null) {
            return;
        }

        final StringBuilder sb = new StringBuilder();
        int beforeNameLabelLength = 0;
        if (!TextUtils.isEmpty(data.beforeNameLabel)) {
            beforeNameLabelLength = data.beforeNameLabel.length();
            sb.append(data.beforeNameLabel).append(" ");
            conditionView.setText(data.beforeNameLabel);
        }
        if (!TextUtils.isEmpty(data.titleNew)) {
            sb.append(data.titleNew);
        }

        SpannableString spannableString = new SpannableString(sb.toString());
        if (beforeNameLabelLength > 0) {
            // 设置span前后空格的宽度
            int spanPadding = DensityUtils.dpToPx(4f);
            // 起始位置
            int index = sb.indexOf(data.beforeNameLabel);
            int titleTextSize = DensityUtils.dpToPx(11f);
            GradientTagSpan tagSpan = new GradientTagSpan()
                    .setTextColor(Color.WHITE)
                    .setTextSize(titleTextSize)
                    .setGradientColors(Color.parseColor("#666666"), Color.parseColor("#0D0E15"))
                    .setCornerRadius(DensityUtils.dpToPx(2f))
                    .setHeight(DensityUtils.dpToPx(15f));
            tagSpan.setVerticalPadding(0, 0);
            // 4dp on each side of the tag keeps it apart from the title text without relying on
            // the literal space.
            tagSpan.setHorizontalPaddingAndBaseline(spanPadding, spanPadding, 0);
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at either end of
            // the label.
            spannableString.setSpan(tagSpan, index, index + beforeNameLabelLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        brandNameView.setText(spannableString);

        // Both listeners capture this data, so each setData replaces them with handlers for the
        // new bean.
        brandNameView.setOnClickListener(new DebouncedClickListener(v -> onBrandClick(data, v)));
        conditionView.setOnClickListener(new DebouncedClickListener(v -> onFaqClick(data, v)));
    }

    /**
     * A missing brand gives an empty URL, which is still passed to the router and still recorded
     * as a click.
     */
    @SensorsDataInstrumented
    private void onBrandClick(@NonNull final ProductInfoBean data, @NonNull final View v) {
        final String url = Optional.ofNullable(data.brand)
                .map(ProductBrandBean::getBrandPageTitleTargetUrl)
                .orElse("");
        IntentRouter.openWebUrlInContext(getContext(), url);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * As with the brand click, a missing faqDefectsV7 gives an empty URL that is still passed on
     * and tracked.
     */
    @SensorsDataInstrumented
    private void onFaqClick(@NonNull final ProductInfoBean data, @NonNull final View v) {
        // 成色点击跳转到 H5 展示对应的内容
        final String url = Optional.ofNullable(data.faqDefectsV7)
                .map(FaqDefectsBean::getLink)
                .orElse("");
        IntentRouter.openWebUrlInContext(getContext(), url);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
