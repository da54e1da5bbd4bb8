/*
 * Shows a product's current price, currency symbol, pre-discount price, discount labels and
 * add-to-cart count through an inflated data-binding layout. setData must come first: it stores
 * the product, then hides the whole view when there is no product, the product has a v2 info line,
 * or the feature switch hides price info; otherwise it fills price, labels and cart count.
 * updatePriceAndLabels later overwrites the price and rebuilds labels from the stored product, and
 * incrementAddCartCount bumps the stored count. Tapping the price area opens a price-detail
 * dialog, and the tap is wired only when a pre-discount price exists.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProOnHandPriceDetailBBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean;
import com.welmenex.androidapp.bean.cartNumBean;
import com.welmenex.androidapp.databinding.ViewProductPriceInfoBinding;
import com.welmenex.androidapp.module.product.ProductPriceDetailDialog;
import com.welmenex.androidapp.track.event.ProductTracker;
import com.welmenex.androidapp.utils.feature.FeatureSwitch;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.StringUtils;
import com.welmenex.androidapp.view.list.CurrencyHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品价格显示
 */
@SuppressLint("SetTextI18n")
public final class ProductPriceInfoView extends FrameLayout {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private final ViewProductPriceInfoBinding binding;

    /**
     * 加购人数数量
     */
    private int addCartCount;
    /**
     * 当前显示的商品信息
     */
    private ProductInfoBean productInfo;

    /**
     * The shorter constructors chain down to the three-argument one with null attrs and a zero
     * style attribute.
     */
    public ProductPriceInfoView(@NonNull Context context) {
        this(context,null);
    }

    public ProductPriceInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProductPriceInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_product_price_info, this, true);
    }

    public void incrementAddCartCount(){
        // While setData has hidden the view, increments are dropped and the stored count stays
        // unchanged.
        if (getVisibility() == View.GONE) return;
        setAddCartCount( addCartCount+ 1);
    }

    /**
     * 设置加购人数
     * @param num 人数
     */
    public void setAddCartCount(int num) {
        addCartCount = num;
        // Zero or negative hides the text. For example, 3 shows "3人已加购".
        if (num <= 0) {
            binding.tvPurchaseNum.setVisibility(View.GONE);
        } else {
            binding.tvPurchaseNum.setVisibility(View.VISIBLE);
            binding.tvPurchaseNum.setText(String.format(Locale.getDefault(),"%s人已加购",num));
        }
    }

    /**
     * 更新展示的价格：优惠前的价格、一口价的价格、标签显示
     * @param discountPrice 优惠前的价格
     * @param onHandPrice 一口价的价格
     */
    public void updatePriceAndLabels(String discountPrice, String onHandPrice) {
        // An empty onHandPrice leaves the price text from setPrice in place.
        if (!TextUtils.isEmpty(onHandPrice)) {
            binding.tvPrice.setText(onHandPrice);
        }
        // Labels are rebuilt only from the product stored by setData and only when discountPrice
        // is non-empty; otherwise the labels from setLabels stay.
        if (productInfo == null || TextUtils.isEmpty(discountPrice)) return;

        List<String> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(productInfo.getDiscountRateText())) {
            labels.add(productInfo.getDiscountRateText());
        }
        // Unlike setLabels, this always adds the origin-discount entry and puts a space after the
        // currency symbol; a missing name is left out.
        String originDiscountName = productInfo.getOriginDiscountName();
        // With symbol S, name "N", price "9.9" and rate text "R", the text becomes "R | N S 9.9".
        // Because this entry is always added, the label view is always shown below.
        labels.add((TextUtils.isEmpty(originDiscountName) ? "" : originDiscountName + " ") + CurrencyHelper.getSymbol() + " " + discountPrice);
        binding.tvLabelView.setVisibility(View.VISIBLE);
        binding.tvLabelView.setText(StringUtils.join(" | ", labels));
    }

    public void setData(ProductInfoBean productInfo) {
        // Stored before the visibility check, so updatePriceAndLabels works from the latest value,
        // even null.
        this.productInfo = productInfo;

        if (productInfo == null ||
                productInfo.getInfoLineNewV2() != null ||
                FeatureSwitch.isPriceInfoHidden()) {
            setVisibility(GONE);
            return;
        }

        // setPrice also decides whether the price area is clickable, and it captures the shown
        // price for the dialog.
        setVisibility(VISIBLE);
        setPrice(productInfo);
        setLabels(productInfo);
        setAddCartNum(productInfo);
    }

    private void setAddCartNum(@NonNull ProductInfoBean productInfo) {
        // A missing cart bean gives "", which reaches NumberUtils.parseInt with fallback 0 and so
        // hides the count.
        String num = Optional.ofNullable(productInfo.getCartNum())
                .map(cartNumBean::getNum)
                .orElse("");
        setAddCartCount(NumberUtils.parseInt(num, 0));
    }

    private void setLabels(@NonNull ProductInfoBean productInfo) {
        List<String> labels = new ArrayList<>();
        if (!TextUtils.isEmpty(productInfo.getDiscountRateText())) {
            labels.add(productInfo.getDiscountRateText());
        }
        // Unlike updatePriceAndLabels, there is no space after the symbol, and an empty name drops
        // the entry.
        if (!TextUtils.isEmpty(productInfo.getOriginDiscountName()))
            labels.add(productInfo.getOriginDiscountName() + " " + CurrencyHelper.getSymbol() + productInfo.getOriginalPrice());

        // With neither rate text nor origin-discount name, the label view is hidden.
        if (CollectionUtils.isEmpty(labels)){
            binding.tvLabelView.setVisibility(View.GONE);
        } else {
            binding.tvLabelView.setVisibility(View.VISIBLE);
            binding.tvLabelView.setText(StringUtils.join(" | ", labels));
        }
    }

    /**
     * Prefers the on-hand price when present and non-empty, and falls back to the discount price.
     */
    private void setPrice(@NonNull ProductInfoBean productInfo) {
        //一口价的货币价格
        String showPrice = Optional.ofNullable(productInfo.getOnHandPrice())
                .map(ProductInfoOnHandPriceBean::getPrice)
                .filterNot(TextUtils::isEmpty)
                .orElse(productInfo.getDiscountPrice());

        binding.tvPriceSymbol.setText(CurrencyHelper.getSymbol());
        binding.tvPrice.setText(showPrice);
        // Exposure is tracked on every setData call that reaches this point.
        ProductTracker.INSTANCE.trackPriceExposure(productInfo.getProductID());

        if (!productInfo.hadBeforeDiscountPrice()) {
            binding.imgTips.setVisibility(View.GONE);
            binding.tvPreDiscountPrice.setVisibility(GONE);
            // The listener is cleared so that a view rebound to a product without a pre-discount
            // price loses the earlier click handler.
            binding.vPriceLayout.setOnClickListener(null);
        } else {
            binding.imgTips.setVisibility(View.VISIBLE);
            binding.tvPreDiscountPrice.setVisibility(View.VISIBLE);

            binding.tvPreDiscountPrice.setText("优惠前" + CurrencyHelper.getSymbol() + productInfo.getSalePrice());
            // showPrice is fixed at bind time, so a later updatePriceAndLabels changes the text
            // but not the dialog's price.
            binding.vPriceLayout.setOnClickListener(new DebouncedClickListener(v -> {
                onHandPriceClick(productInfo, showPrice, v);
            }));

        }

    }

    @SensorsDataInstrumented
    private void onHandPriceClick(ProductInfoBean productInfo, String showPrice, View v) {
        // The click is tracked even when no price-info entries exist and the dialog is skipped.
        ProductTracker.INSTANCE.trackPriceClick(productInfo.getProductID());
        // 没有一口价信息返回
        if (CollectionUtils.isEmpty(productInfo.getPriceInfo())) {
            // trackViewOnClick runs on both exit paths.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ProOnHandPriceDetailBBean proOnHandPriceDetailBBean = new ProOnHandPriceDetailBBean();
        proOnHandPriceDetailBBean.setPrice(showPrice);
        proOnHandPriceDetailBBean.setContent("预估到手价");
        ProductPriceDetailDialog productPriceDetailDialog = new ProductPriceDetailDialog(getContext());
        // The dialog is shown first, then filled with the bound price labelled "预估到手价" and the
        // product's price-info list.
        productPriceDetailDialog.show();
        productPriceDetailDialog.setPriceDetail(proOnHandPriceDetailBBean, productInfo.getPriceInfo());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
