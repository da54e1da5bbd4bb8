/*
 * Buy button that shows a main label and a sub label, where the sub label appears one second after
 * it is set. refreshState and updateBuyState pick the texts from controlConfig: "preSale" shows
 * the deposit, and every other value uses the normal buy texts. Those are chosen by A/B group, by
 * whether a coupon exists and by whether a before-discount price exists. After that, a non-empty
 * buyBtnDesc replaces the sub label. setTexts shares a single Runnable for the delayed show, so
 * each new sub label cancels the pending show and starts the delay again.
 */
package com.welmenex.androidapp.module.product;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.BestVoucher;
import com.welmenex.androidapp.bean.PreSaleBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean;
import com.welmenex.androidapp.utils.SettingsHelper.AbTestConfig;

import com.annimon.stream.Optional;

/**
 * description  商品详情页购买View，用于展示商品状态（普通/秒杀/预售）
 */
public final class ProductInfoBuyView extends FrameLayout {
    /**
     * 纯文本（正常“立即购买”）
     */
    private final TextView mainText;
    /**
     * 领劵购买+优惠金额/到手价
     */
    private final TextView subText;

    public ProductInfoBuyView(@NonNull Context context) {
        this(context, null);
    }

    public ProductInfoBuyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInfoBuyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_product_info_buy, this, true);
        // Sets the default background at construction; setBackgroundStyle can replace it later.
        setBackgroundStyle(R.drawable.shape_product_buttom_red_bgb);
        this.mainText = findViewById(R.id.tvText);
        this.subText = findViewById(R.id.tvSubText);
    }

    /**
     * 构造预估到手价文案
     */
    private String buildOnHandPriceText(final ProductInfoBean bean) {
        if (bean == null) {
            return "";
        }
        // Uses discountPrice when there is no onHandPrice or its price is empty. For example, an
        // on-hand price of "89" gives "预估到手价¥89", a missing one with discountPrice "99" gives
        // "预估到手价¥99", and both empty or null give "".
        final String price = Optional.ofNullable(bean)
                .map(b -> b.onHandPrice)
                .map(ProductInfoOnHandPriceBean::getPrice)
                .filterNot(TextUtils::isEmpty)
                .orElse(bean.discountPrice);
        return TextUtils.isEmpty(price) ? "" : "预估到手价¥" + price;
    }

    private void updateSubText(final ProductInfoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.buyBtnDesc)) {
            return;
        }
        // Keeps the current main label and replaces the sub label with buyBtnDesc, so it wins over
        // any sub label chosen by updateBuyButton and restarts the one-second delay.
        setTexts(String.valueOf(this.mainText.getText()), bean.buyBtnDesc);
    }

    /**
     * 设置主/副文本，副文本延迟一秒后显示。
     *
     * @param text    要设置的主文本
     * @param subText 要设置的副文本
     */
    private void setTexts(final String text, final String subText) {
        // An empty main text leaves the previous label in place.
        if (!TextUtils.isEmpty(text)) {
            mainText.setText(text);
        }
        if (TextUtils.isEmpty(subText)) {
            // Cancelling the pending show keeps an earlier post from making the label visible
            // again after it is hidden.
            this.subText.removeCallbacks(this.showSubTextTask);
            this.subText.setVisibility(GONE);
        } else {
            this.subText.setText(subText);
            this.subText.removeCallbacks(this.showSubTextTask);
            // The text changes at once; if the label is already visible it stays visible, and if
            // it is hidden it appears after one second.
            this.subText.postDelayed(this.showSubTextTask, 1000L);
        }
    }

    /**
     * 重置购买按钮。
     *
     * @param goodsInfo 商品详情页数据对象
     * @param vouchers  优惠券信息
     */
    private void updateBuyButton(final ProductInfoBean goodsInfo, final BestVoucher vouchers, final String controlMode) {
        // refreshState routes "preSale" directly, so this branch matters when the caller is
        // updateBuyState.
        if (TextUtils.equals(controlMode, "preSale")) {
            setPresaleState(goodsInfo);
        } else {
            // 秒杀商品、其它商品，执行正常购买模式
            final boolean hasCoupon = vouchers != null && vouchers.hasCounpon();
            final boolean hasPrice = goodsInfo != null && goodsInfo.hadBeforeDiscountPrice();
            final String onHandPriceText = this.buildOnHandPriceText(goodsInfo);

            // Coupon group: price with coupon gives "领券购买" plus voucher scope. On-hand group: any
            // price gives the on-hand text. Other users: price with coupon gives the voucher scope
            // and price alone gives the on-hand text. Without a price, every group shows "立即购买"
            // with no sub label.
            if (AbTestConfig.isCouponBuyGroup()) {
                if (hasPrice && hasCoupon) {
                    setTexts("领券购买", vouchers.getVoucherScope());
                } else if (hasPrice) {
                    setTexts("立即购买", onHandPriceText);
                } else {
                    setTexts("立即购买", "");
                }
            } else if (AbTestConfig.isOnHandPriceGroup()) {
                if (hasPrice && hasCoupon) {
                    setTexts("立即购买", onHandPriceText);
                } else if (hasPrice) {
                    setTexts("立即购买", onHandPriceText);
                } else {
                    setTexts("立即购买", "");
                }
            } else {
                if (hasPrice && hasCoupon) {
                    setTexts("立即购买", vouchers.getVoucherScope());
                } else if (hasPrice) {
                    setTexts("立即购买", onHandPriceText);
                } else {
                    setTexts("立即购买", "");
                }
            }
        }
    }

    /**
     * 预售模式，重绘购买按钮。
     *
     * @param goodsInfo 商品信息。
     */
    private void setPresaleState(final ProductInfoBean goodsInfo) {
        if (goodsInfo == null) {
            return;
        }
        final String deposit = Optional.ofNullable(goodsInfo)
                .map(g -> g.preSale)
                .map(PreSaleBean::getDeposit)
                .orElse("");
        // The main label spans two lines, with the deposit after the fromHtml result; the empty
        // sub label hides the second text.
        setTexts("立即付定金\n" + Html.fromHtml("&yen") + deposit, "");
    }

    /**
     * 刷新购买按钮状态。
     *
     * @param goodsInfo      商品详情
     * @param vouchers       优惠券信息。
     * @param controlConfig  当前的配置参数
     */
    public void refreshState(final ProductInfoBean goodsInfo, final BestVoucher vouchers, final String controlConfig) {
        // The "on_sec_kill" branch and the default branch both run the normal buy flow.
        if (TextUtils.equals(controlConfig, "on_sec_kill")) {
            updateBuyButton(goodsInfo, vouchers, controlConfig);
        } else if (TextUtils.equals(controlConfig, "preSale")) {
            setPresaleState(goodsInfo);
        } else {
            // 其余状态统一走“正常购买”模式
            updateBuyButton(goodsInfo, vouchers, controlConfig);
        }
        // Runs after either branch, so a non-empty buyBtnDesc also replaces the sub label in
        // presale mode.
        updateSubText(goodsInfo);
    }

    /**
     * A single shared instance lets removeCallbacks in setTexts cancel a pending show.
     */
    private final Runnable showSubTextTask = new Runnable() {
        @Override
        public void run() {
            if (subText != null) {
                subText.setVisibility(VISIBLE);
            }
        }
    };

    /**
     * 更新当前按钮的样式。
     *
     * @param goodsInfo 商品信息。
     * @param vouchers  优惠券信息。
     */
    public void updateBuyState(final ProductInfoBean goodsInfo, final BestVoucher vouchers, final String controlConfig) {
        updateBuyButton(goodsInfo, vouchers, controlConfig);
        updateSubText(goodsInfo);
    }

    public void setBackgroundStyle(@DrawableRes int resId) {
        setBackgroundResource(resId);
    }
}
