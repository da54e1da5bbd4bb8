/*
 * Shows a product's price block from one ProductInfoBean: the main price, an optional pre-discount
 * price, an original-price row that may be struck through, and an add-to-cart count. setData hides
 * the whole view when the bean is null or has infoLineNewV2 set, and otherwise runs setPrice, then
 * updateOriginalPrice, then updateBuyerCount. The order matters because the buyer label picks its
 * " | " separator from the original-price row's visibility. The main price prefers the on-hand
 * price over discountPrice, and tapping the price area opens a PriceDetailDialog for that same
 * price. The buyer count is kept in a field that addBuyer can raise later.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProOnHandPriceDetailBBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean;
import com.welmenex.androidapp.databinding.ViewProductPriceInfoV2Binding;
import com.welmenex.androidapp.module.product.PriceDetailDialog;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

/**
 * 商品信息-价格信息
 */
@SuppressLint("SetTextI18n")
public final class ProductPriceInfoViewV2 extends FrameLayout {

    private final ViewProductPriceInfoV2Binding binding;

    public ProductPriceInfoViewV2(@NonNull Context context) {
        this(context, null);
    }

    public ProductPriceInfoViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductPriceInfoViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with this view as parent and attachToRoot true, so the layout's root is already
        // a child of this FrameLayout and no addView is needed.
        binding = ViewProductPriceInfoV2Binding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 到手价明细弹窗展示
     */
    @SensorsDataInstrumented
    private void showOnHandPriceDialog(ProductInfoBean bean, String price, View view) {
        // The click is reported before the dialog is built, then the dialog is shown and filled
        // with the price, the bean's price breakdown, description and promotion bar.
        UmStatUtil.Companion.reportPriceDetailClick(bean.productID);
        ProOnHandPriceDetailBBean onHandPriceDetailBBean = new ProOnHandPriceDetailBBean();
        onHandPriceDetailBBean.setPrice(price);
        onHandPriceDetailBBean.setContent("预估到手价");
        PriceDetailDialog priceDetailDialog = new PriceDetailDialog(getContext());
        priceDetailDialog.show();
        priceDetailDialog.bind(onHandPriceDetailBBean, bean.priceInfo, bean.priceDescInfo, bean.onHandPricePromotionBar);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Last count shown. setData replaces it with the server's cartNum, so addBuyer counts on top
     * of that value.
     */
    private int buyerCount;

    /**
     * 暴露给外部：有人加购了
     */
    public void addBuyer() {
        // Ignored while the view is GONE, for example after setData got a null bean or one with
        // infoLineNewV2, so a hidden block never raises its count.
        if (this.getVisibility() != GONE) {
            updateBuyerCount(buyerCount + 1);
        }
    }

    private void updateBuyerCount(int count) {
        buyerCount = count;
        // A count of 0 or less hides the label entirely rather than showing "0人已加购".
        if (count <= 0) {
            binding.tvAddCartNum.setVisibility(GONE);
        } else {
            binding.tvAddCartNum.setVisibility(VISIBLE);
            // When the original-price row is showing, the count gets a leading separator: a count
            // of 3 reads " | 3人已加购", otherwise "3人已加购".
            if (binding.vPublicPrice.getVisibility() == VISIBLE) {
                binding.tvAddCartNum.setText(" | " + count + "人已加购");
            } else {
                binding.tvAddCartNum.setText(count + "人已加购");
            }
        }
    }

    final public void onPriceChanged(final String originPrice, final String discountPrice) {

    }

    private void updateOriginalPrice(@NonNull ProductInfoBean bean) {
        String rateOriginal = bean.rateOriginal;
        String originalPrice = bean.originalPrice;

        if (TextUtils.isEmpty(rateOriginal) && TextUtils.isEmpty(originalPrice)) {
            binding.vPublicPrice.setVisibility(View.GONE);
        } else {
            binding.vPublicPrice.setVisibility(View.VISIBLE);
            binding.tvPublicPrefix.setVisibility(VISIBLE);
            binding.tvOriginalPrice.setVisibility(VISIBLE);

            // Flags are set outright rather than added, so a strike-through left from an earlier
            // bean is cleared when the new one has no discount rate. With a rate, the rate text is
            // shown and the original price is struck through.
            if (TextUtils.isEmpty(rateOriginal)) {
                binding.tvDiscount.setVisibility(View.GONE);
                binding.tvDiscountPostfix.setVisibility(GONE);
                binding.tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            } else {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscountPostfix.setVisibility(VISIBLE);
                binding.tvDiscount.setText(rateOriginal);
                binding.tvOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            binding.tvOriginalPrice.setText(ViewUtils.getYenSymbol() + originalPrice);
        }
    }

    private void setPrice(@NonNull ProductInfoBean bean) {
        // Uses onHandPrice's price only when the on-hand object exists and its price is non-empty.
        // For example, an on-hand price of "" falls back to discountPrice.
        String price = Optional.ofNullable(bean.onHandPrice)
                .map(ProductInfoOnHandPriceBean::getPrice)
                .filterNot(TextUtils::isEmpty)
                .orElse(bean.discountPrice);

        binding.tvPriceSymbol.setText(ViewUtils.getYenSymbol());
        binding.tvPrice.setText(price);

        // Reported on every setPrice call, which happens each time setData is given a visible
        // bean.
        UmStatUtil.Companion.reportPriceDetailModularShow(bean.productID);
        // When shown, the pre-discount line uses salePrice with the yen symbol in front.
        if (bean.hadBeforeDiscountPrice()) {
            binding.tvPreDiscountPrice.setVisibility(View.VISIBLE);
            binding.tvPreDiscountPrefix.setVisibility(VISIBLE);
            binding.tvPreDiscountPrice.setText(ViewUtils.getYenSymbol() + bean.salePrice);
        } else {
            binding.tvPreDiscountPrice.setVisibility(View.GONE);
            binding.tvPreDiscountPrefix.setVisibility(GONE);
        }

        if (bean.showBeltPriceImgTips()) {
            binding.imgTips.setVisibility(VISIBLE);
        } else {
            binding.imgTips.setVisibility(GONE);
        }
        // The listener captures this bean and the resolved price. Each setData replaces it, so the
        // dialog always matches the last data set.
        binding.vPriceLayout.setOnClickListener(new DebouncedClickListener(v -> showOnHandPriceDialog(bean, price, v)));
    }

    public void setData(final ProductInfoBean productInfoBean) {
        if (productInfoBean == null || productInfoBean.infoLineNewV2 != null) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);

        setPrice(productInfoBean);
        updateOriginalPrice(productInfoBean);

        // A missing cartNum gives 0. Otherwise its num text is parsed with 0 passed as the
        // default.
        updateBuyerCount(Optional.ofNullable(productInfoBean.cartNum).mapToInt(cartNumBean -> NumberUtils.parseInt(cartNumBean.getNum(), 0)).orElse(0));
    }

}
