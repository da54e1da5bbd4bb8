/*
 * Renders a product price belt: the estimated final price, a share-earning price, the original
 * price with an optional discount, an add-to-cart count, and on the right either an activity tip
 * or a countdown. setData is the entry point. It hides the view when there is no infoLineNewV2,
 * and otherwise binds clicks, background, prices, the right side, server colors and the cart count
 * in a fixed order. The countdown runs on a TimeCount ticking each second. The absolute end time
 * is kept in endTimeMillis, so detaching cancels the timer and re-attaching restarts it from the
 * real remaining time.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProOnHandPriceDetailBBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean;
import com.welmenex.androidapp.bean.ProductNewStruct;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ViewProductBeltBinding;
import com.welmenex.androidapp.module.product.PriceDetailDialog;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TextLengthUtils;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.view.list.ViewUtils;
import com.welmenex.androidapp.router.IntentRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

/**
 * 腰带视图
 */
@SuppressLint("SetTextI18n")
public final class ProductBeltView extends FrameLayout {
    
    /**
     * One day is 86400 s and two days 172800 s; the day count shown is capped at 99.
     */
    private static final long ONE_DAY_SECONDS = 24 * 60 * 60;
    private static final long TWO_DAYS_SECONDS = 2 * ONE_DAY_SECONDS;
    private static final int MAX_DAYS_SHOWN = 99;
    
    /**
     * At most one timer exists; startCountDown and cancelCountDown always cancel the previous one
     * first.
     */
    private TimeCount countDownTimer;
    // 保存结束时间用于onAttachedToWindow时重新启动倒计时
    private long endTimeMillis;
    
    private final ViewProductBeltBinding binding;
    /**
     * Last count shown, kept even when hidden so incrementPurchaseCount can add to it.
     */
    private int purchaseCount;
    
    /**
     * Created on the first price click and reused afterwards.
     */
    private PriceDetailDialog priceDialog;
    
    /**
     * Both shorter constructors chain to the three-argument one, which inflates the binding
     * attached to this view.
     */
    public ProductBeltView(@NonNull Context context) {
        this(context, null);
    }
    
    public ProductBeltView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public ProductBeltView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewProductBeltBinding.inflate(inflater, this, true);
    }
    
    /** 绑定点击监听 */
    private void bindClickListeners(@NonNull ProductInfoBean product,
                                    @NonNull ProductNewStruct newStruct,
                                    boolean snapShotMode) {
        // The left price area is clickable even in snapshot mode; the right side gets no listener
        // in snapshot mode. Both use debounced listeners.
        binding.vLeftContent.setOnClickListener(
                new DebouncedClickListener(view -> onHandPriceClick(product, view))
        );
        binding.vRightContent.setOnClickListener(
                snapShotMode
                        ? null
                        : new DebouncedClickListener(view -> onListHrefClick(newStruct, view))
        );
    }
    
    /** 取消之前的倒计时 */
    private void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
    
    /** 给单个数字加前导0： 9 -> "09"; 10 -> "10" */
    @NonNull
    private String padTwo(long number) {
        // Only adds a zero below 10, so larger values stay as they are, e.g. an hours value of 47
        // is shown as "47".
        return number < 10 ? ("0" + number) : String.valueOf(number);
    }
    
    /** 解析结束时间 */
    private long parseEndTime(@NonNull ProductNewStruct newStruct) {
        // The field holds remaining seconds counted from now, not a timestamp; text that cannot be
        // parsed gives 0, which means no countdown.
        return NumberUtils.parseLong(newStruct.getOn_hand_price_end_time(), 0L);
    }
    
    /** 点击预估到手价 */
    @SensorsDataInstrumented
    private void onHandPriceClick(ProductInfoBean product, View view) {
        //【关键指标】******************************************
        UmStatUtil.Companion.reportPriceDetailClick(product.productID);
        
        // Uses the on-hand price when it exists and is non-empty, else falls back to
        // discountPrice.
        String price = Optional.ofNullable(product.onHandPrice)
                .map(ProductInfoOnHandPriceBean::getPrice)
                .filterNot(TextUtils::isEmpty)
                .orElse(product.discountPrice);
        
        ProOnHandPriceDetailBBean priceDetailBBean = new ProOnHandPriceDetailBBean();
        priceDetailBBean.setPrice(price);
        priceDetailBBean.setContent("预估到手价");
        
        // 弹窗什么的也创建一个复用
        if (priceDialog == null) {
            priceDialog = new PriceDetailDialog(getContext());
        } else {
            // An already open dialog is dismissed before being shown again with the new content,
            // which is bound after show.
            priceDialog.dismiss();
        }
        
        priceDialog.show();
        priceDialog.bind(
                priceDetailBBean,
                product.priceInfo,
                product.priceDescInfo,
                product.onHandPricePromotionBar
        );
        
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    /** 点击右边内容跳转 */
    @SensorsDataInstrumented
    private void onListHrefClick(ProductNewStruct newStruct, View view) {
        // An empty link opens nothing, but the click is still tracked.
        if (!TextUtils.isEmpty(newStruct.getList_href())) {
            IntentRouter.openWebUrlInContext(getContext(), newStruct.getList_href());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    
    /** 开始倒计时 */
    private void startCountDown(long leftSeconds) {
        // The text is drawn at once, so zero or negative input shows 00:00:00 and starts no timer.
        cancelCountDown();
        
        updateCountDownText(leftSeconds);
        if (leftSeconds <= 0) {
            return;
        }
        
        // Counts down leftSeconds * 1000 ms in 1000 ms steps; each tick truncates the remaining
        // milliseconds to whole seconds.
        countDownTimer = new TimeCount(leftSeconds * 1000, 1_000, new TickListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDownText(millisUntilFinished / 1000);
            }
            
            @Override
            public void onFinish() {
                // 结束时关联清零变量
                endTimeMillis = 0;
                // Clearing endTimeMillis keeps a later re-attach from starting a finished
                // countdown.
                updateCountDownText(0);
            }
        });
        countDownTimer.start();
    }
    
    /**
     * 更新倒计时文字
     *
     * @param leftSeconds 剩余的秒数
     */
    private void updateCountDownText(long leftSeconds) {
        // 确保秒总数不小于0
        long totalSeconds = Math.max(0, leftSeconds);
        // 最终得到0-99表示的天数
        long days = Math.min(totalSeconds / ONE_DAY_SECONDS, MAX_DAYS_SHOWN);
        // 小于两天，则天数计入小时数：秒直接总数/3600
        String hours = padTwo((totalSeconds < TWO_DAYS_SECONDS)
                ? totalSeconds / 3600
                : totalSeconds % ONE_DAY_SECONDS / 3600);
        String minutes = padTwo(totalSeconds % 3600 / 60);
        String seconds = padTwo(totalSeconds % 60);
        // Under two days the days are folded into hours: 90061 s shows "距结束 25:01:01". From two
        // days on, days are shown apart: 200000 s gives 2 days, 27200 s left, so "距结束 2天07:33:20".
        // 100 days or more still shows 99天.
        if (totalSeconds < TWO_DAYS_SECONDS) {
            binding.vActTimer.setText(String.format("距结束 %s:%s:%s", hours, minutes, seconds));
        } else {
            binding.vActTimer.setText(String.format("距结束 %s天%s:%s:%s", days, hours, minutes, seconds));
        }
    }
    
    /** 更新加购人数 */
    private void updatePurchaseCount(int num) {
        // Zero or negative hides the label but is still stored.
        purchaseCount = num;
        
        if (num <= 0) {
            binding.tvAddCartNum.setVisibility(View.GONE);
        } else {
            binding.tvAddCartNum.setVisibility(View.VISIBLE);
            // 带上管道符
            if (binding.vPublicPrice.getVisibility() == View.VISIBLE) {
                // Whether the pipe is added depends on the public-price block's visibility, which
                // setData sets earlier in bindOriginalPrice.
                binding.tvAddCartNum.setText(" | " + num + "人已加购");
            } else {
                binding.tvAddCartNum.setText(num + "人已加购");
            }
        }
    }
    
    /** 加载自定义背景图 */
    private void loadCustomizeImage(@NonNull ProductNewStruct newStruct) {
        // An empty URL leaves whatever background was loaded before.
        String customizeUrl = newStruct.getCustomize_url();
        if (!TextUtils.isEmpty(customizeUrl)) {
            ImageLoader.getEngine().loadUrlImage(binding.ivBackground, customizeUrl);
        }
    }
    
    /** 绑定原价 */
    private void bindOriginalPrice(@NonNull ProductInfoBean product) {
        String discountText = product.rateOriginal;
        String originPrice = product.originalPrice;
        
        // 折扣和原价都没有就隐藏价格块
        if (TextUtils.isEmpty(discountText) && TextUtils.isEmpty(originPrice)) {
            binding.vPublicPrice.setVisibility(View.GONE);
            return;
        }
        
        binding.vPublicPrice.setVisibility(View.VISIBLE);
        binding.tvPublicPrefix.setVisibility(View.VISIBLE);
        binding.tvOriginalPrice.setVisibility(View.VISIBLE);
        // 有折扣则显示折扣，并将原价划掉
        if (!TextUtils.isEmpty(discountText)) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscountPostfix.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(discountText);
            // 删除线并抗锯齿
            TextPaint paint = binding.tvOriginalPrice.getPaint();
            // setFlags replaces all paint flags, so each branch sets the full set it wants, with
            // or without strikethrough.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            binding.tvDiscount.setVisibility(View.GONE);
            binding.tvDiscountPostfix.setVisibility(View.GONE);
            // 去除删除线，仅保留抗锯齿
            TextPaint paint = binding.tvOriginalPrice.getPaint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        }
        // 显示原价
        binding.tvOriginalPrice.setText(ViewUtils.getYenSymbol() + originPrice);
    }
    
    /** 绑定预估到手价 */
    private void bindOnHandPrice(@NonNull ProductNewStruct newStruct) {
        // on_hand_price 为空时使用 pay_price
        String onHandPrice = !TextUtils.isEmpty(newStruct.getOn_hand_price())
                ? newStruct.getOn_hand_price()
                : newStruct.getPay_price();
        // Falls back to pay_price when on_hand_price is empty. Values parsed as 100000 or more get
        // 18sp instead of 21sp; unparsable text counts as 0.
        binding.tvPayPrice.setText(onHandPrice);
        // 超过10万时字号调小
        if (NumberUtils.parseLong(onHandPrice, 0L) >= 100_000) {
            binding.tvPayPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        } else {
            binding.tvPayPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f);
        }
    }
    
    /** 绑定分享赚价 */
    private void bindSalePrice(@NonNull ProductInfoBean product,
                               @NonNull ProductNewStruct newStruct) {
        String salePrice = newStruct.getSale_price();
        // This visibility can be overridden by applyStyle, which setData runs later and which
        // decides from the style's icon URL.
        if (product.showBeltPriceImgTips()) {
            binding.ivSalePriceIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivSalePriceIcon.setVisibility(View.GONE);
        }
        // 至少要价格本身是有数据的才显示
        if (TextUtils.isEmpty(salePrice)) {
            binding.tvSalePricePrefix.setVisibility(View.GONE);
            binding.tvSalePrice.setVisibility(View.GONE);
        } else {
            //【关键指标】价格模块展示******************************************
            UmStatUtil.Companion.reportPriceDetailModularShow(product.productID);
            
            binding.tvSalePricePrefix.setVisibility(View.VISIBLE);
            binding.tvSalePrice.setVisibility(View.VISIBLE);
            // The prefix text comes from left_small_txt; the price gets the yen symbol.
            binding.tvSalePricePrefix.setText(newStruct.getLeft_small_txt());
            binding.tvSalePrice.setText(ViewUtils.getYenSymbol() + salePrice);
            
            // 超过10万时字号调小
            if (NumberUtils.parseLong(salePrice, 0L) >= 100_000) {
                binding.tvSalePricePrefix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
                binding.tvSalePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            } else {
                binding.tvSalePricePrefix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                binding.tvSalePrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
            }
        }
    }
    
    /** 绑定右边列表标题和部分样式 */
    private void bindListText(@NonNull ProductNewStruct newStruct) {
        String listText = newStruct.getList_text();
        // 字太多（超过4个字）的字体需要调小
        float tvSize = TextLengthUtils.getTextLength(listText) >= 5 ? 15f : 16f;
        binding.tvActTitle.setText(listText);
        binding.tvActTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, tvSize);
        // 有结束时间的才显示时间，否则显示活动信息
        long endTime = parseEndTime(newStruct);
        // Only a positive remaining time shows the timer. For example, 3600 stores now + 3,600,000
        // ms as the end and counts down one hour.
        if (endTime > 0) {
            binding.tvActTips.setVisibility(View.GONE);
            binding.vActTimer.setVisibility(View.VISIBLE);
            // 当前时间加上endTime计算出结束时间点
            endTimeMillis = System.currentTimeMillis() + endTime * 1000;
            startCountDown(endTime);
        } else {
            // Rebinding without an end time stops any countdown left from earlier data.
            cancelCountDown();
            // 没有倒计时则清零结束时间
            endTimeMillis = 0;
            binding.tvActTips.setVisibility(View.VISIBLE);
            binding.vActTimer.setVisibility(View.GONE);
        }
    }
    
    /** 应用后台各种颜色 */
    private void applyStyle(@NonNull ProductNewStruct newStruct) {
        ProductNewStruct.Style style = newStruct.getStyle();
        // Without a style, colors and icons keep their earlier state.
        if (style == null) {
            return;
        }
        
        // 价格相关文字
        String priceColor = style.getPrice_color();
        // One price color is applied to every price-related text, including the discount and the
        // cart count.
        ViewUtils.setTextViewColor(binding.tvPriceSymbol, priceColor);
        ViewUtils.setTextViewColor(binding.tvPayPrice, priceColor);
        ViewUtils.setTextViewColor(binding.tvSalePricePrefix, priceColor);
        ViewUtils.setTextViewColor(binding.tvSalePrice, priceColor);
        ViewUtils.setTextViewColor(binding.tvPublicPrefix, priceColor);
        ViewUtils.setTextViewColor(binding.tvDiscount, priceColor);
        ViewUtils.setTextViewColor(binding.tvDiscountPostfix, priceColor);
        ViewUtils.setTextViewColor(binding.tvOriginalPrice, priceColor);
        ViewUtils.setTextViewColor(binding.tvAddCartNum, priceColor);
        
        // 红包图标
        String priceIcon = style.getPrice_icon();
        if (TextUtils.isEmpty(priceIcon)) {
            binding.ivSalePriceIcon.setVisibility(View.GONE);
        } else {
            binding.ivSalePriceIcon.setVisibility(View.VISIBLE);
            ImageLoader.getEngine().loadUrlImage(binding.ivSalePriceIcon, priceIcon, 0, 0, null);
        }
        
        // 标题、倒计时
        String textColor = style.getText_color();
        ViewUtils.setTextViewColor(binding.tvActTitle, textColor);
        ViewUtils.setTextViewColor(binding.tvActTips, textColor);
        ViewUtils.setTextViewColor(binding.vActTimer, textColor);
        
        // 箭头
        String arrowIcon = style.getArrow_icon();
        if (TextUtils.isEmpty(arrowIcon)) {
            binding.ivActTitle.setVisibility(View.GONE);
            binding.ivRightArrow.setVisibility(View.GONE);
        } else {
            // 有倒计时结束时间时将右箭头换成活动文字之后的图标(使用ivActTitle控件)
            if (parseEndTime(newStruct) > 0) {
                binding.ivRightArrow.setVisibility(View.GONE);
                binding.ivActTitle.setVisibility(View.VISIBLE);
                ImageLoader.getEngine().loadUrlImage(binding.ivActTitle, arrowIcon, 0, 0, null);
            } else {
                binding.ivActTitle.setVisibility(View.GONE);
                binding.ivRightArrow.setVisibility(View.VISIBLE);
                ImageLoader.getEngine().loadUrlImage(binding.ivRightArrow, arrowIcon, 0, 0, null);
            }
        }
    }
    
    /** 加购人数加一 */
    public void incrementPurchaseCount() {
        // Counts only while the belt is shown, that is after setData found belt data.
        if (getVisibility() != GONE) {
            updatePurchaseCount(purchaseCount + 1);
        }
    }
    
    /** 重新附加到窗口时恢复之前的倒计时 */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 结束时间无效则不启动倒计时
        if (endTimeMillis <= 0) {
            return;
        }
        // 剩余秒数向上取整
        long endSeconds = (endTimeMillis - System.currentTimeMillis() + 999) / 1000;
        updateCountDownText(endSeconds);
        // An end already in the past shows 00:00:00 and starts nothing.
        if (endSeconds <= 0) {
            return;
        }
        // 秒为单位
        startCountDown(endSeconds);
    }
    
    /** 从窗口移除时取消倒计时 */
    @Override
    protected void onDetachedFromWindow() {
        // Cancelled so no tick updates a detached view; endTimeMillis is kept for the next attach.
        cancelCountDown();
        super.onDetachedFromWindow();
    }
    
    /** 设置各种点击事件和数据 */
    public void setData(ProductInfoBean data, boolean snapShotMode) {
        // Null data and data without belt info both hide the view and skip all binding.
        ProductNewStruct newStruct = Optional.ofNullable(data).map(d -> d.infoLineNewV2).orElse(null);
        if (newStruct == null) {
            setVisibility(View.GONE);
            return;
        }
        
        // The bind order matters: original price before the cart count, since the pipe depends on
        // its visibility, and styles after the sale price, since they override the icon.
        setVisibility(View.VISIBLE);
        
        // 相关点击事件
        bindClickListeners(data, newStruct, snapShotMode);
        // 自定义背景图
        loadCustomizeImage(newStruct);
        // 预估到手价
        bindOnHandPrice(newStruct);
        // 分享赚价
        bindSalePrice(data, newStruct);
        // 原价
        bindOriginalPrice(data);
        // 列表文本，即右边倒计时或活动
        bindListText(newStruct);
        // 应用后台返回的样式
        applyStyle(newStruct);
        // 加购人数
        updatePurchaseCount(Optional.ofNullable(data.cartNum)
                .mapToInt(p -> NumberUtils.parseInt(p.getNum(), 0)).orElse(0));
    }
}
