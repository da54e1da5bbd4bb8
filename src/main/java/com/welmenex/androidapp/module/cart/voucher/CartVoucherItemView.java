/*
 * Renders one voucher card. It sizes the card from the screen width, colours its texts by show
 * type, expands or collapses an explanation panel, and sets the bottom button either to use the
 * voucher through the cart proxy or to open an add-on page. setData is the entry point: it runs
 * updateLayoutParams, applyTextColors and updateExplainView in that order, then fills the texts
 * and click listeners. The expanded state is kept in the bean's viewStatus, so an arrow click
 * flips it on the bean and redraws only the panel. The button listener is replaced on every bind,
 * and cleared when the voucher is already selected.
 */
package com.welmenex.androidapp.module.cart.voucher;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.AvailableVouchersArr;
import com.welmenex.androidapp.bean.CartListBean;
import com.welmenex.androidapp.bean.CartPriceBean;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.databinding.ViewCartVoucherItemBinding;
import com.welmenex.androidapp.module.cart.ICartProxy;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.math.RoundingMode;
import kotlin.Pair;

public class CartVoucherItemView extends FrameLayout {
    protected final Context context;
    protected       boolean initialized;
    protected ViewCartVoucherItemBinding binding;

    public CartVoucherItemView(@NonNull Context context) {
        this(context, null);
    }

    public CartVoucherItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartVoucherItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflates with attachToParent set to true, so the layout becomes this FrameLayout's child
        // and every later view lookup goes through binding.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_cart_voucher_item,
                this, true);


    }


    private void applyTextColors(VoucherListBean voucherListBean) {
        // show_type 0 colours the benefit, currency sign and condition red; any other value
        // colours them orange. The name and time colours are the same for both.
        if (voucherListBean.getShow_type() == 0) {
            binding.benefitYuan.setTextColor(context.getColor(R.color.F20A0A));
            binding.benefit.setTextColor(context.getColor(R.color.F20A0A));
            binding.conditionText.setTextColor(context.getColor(R.color.F20A0A));
        } else {
            binding.benefitYuan.setTextColor(context.getColor(R.color.FF6500));
            binding.benefit.setTextColor(context.getColor(R.color.FF6500));
            binding.conditionText.setTextColor(context.getColor(R.color.FF6500));
        }
        binding.nameText.setTextColor(context.getColor(R.color.N0D0E15));
        binding.timeText.setTextColor(context.getColor(R.color.N7F7F7F));
        // An empty scope_items leaves nothing to expand, so the arrow is hidden and the tag view
        // is shown in its place.
        if (TextUtils.isEmpty(voucherListBean.getScope_items())) {
            binding.arrowLayout.setVisibility(GONE);
            binding.tagView.setVisibility(VISIBLE);
        } else {
            binding.arrowLayout.setVisibility(VISIBLE);
            binding.tagView.setVisibility(GONE);

        }
    }

    private void updateLayoutParams(boolean isCouDan) {
        // Width is the screen width minus 36dp. Height keeps a ratio of 347:111 for add-on
        // vouchers and 347:88 otherwise, with the ratio rounded to two decimals first. For
        // example, 347/88 ≈ 3.943 rounds to 3.94, so a width of 1000px gives 1000/3.94 = 253.8,
        // truncated to 253. For an add-on voucher, 347/111 rounds to 3.13 and gives 319.
        int width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPxWithContext(context, 36);
        BigDecimal bigDecimal = BigDecimal.valueOf(347f / (isCouDan ? 111 : 88));
        int height = (int) (width / bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        // The same LayoutParams object is set on both background and voucherLayout, so the two are
        // always exactly the same size.
        binding.background.setLayoutParams(layoutParams);
        binding.voucherLayout.setLayoutParams(layoutParams);
        //设置说明展示区域的宽度
        LinearLayout.LayoutParams explainParams = (LinearLayout.LayoutParams) binding.explainLayout.getLayoutParams();
        // The explanation panel is made 38dp narrower than the screen. The cast requires its
        // parent to be a LinearLayout.
        explainParams.width = ScreenUtils.getScreenWidth() - DensityUtils.dpToPxWithContext(context, 38);
        binding.explainLayout.setLayoutParams(explainParams);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateExplainView(VoucherListBean data, boolean isCouDan) {
        // viewStatus 0 means collapsed: the arrow shows the open icon and the panel is hidden. Any
        // other value means expanded, and the panel shows scope_items on a background chosen by
        // show_type.
        if (data.getViewStatus() == 0) {
            //点击切换到展开状态
            binding.arrowImage.setImageResource(R.mipmap.hbl_live_voucher_arrow_open);
            //收起状态
            if (data.getShow_type() == 0) {
                binding.background.setImageResource(R.mipmap.item_voucher_red_bg_explain_close);
                binding.explainLayout.setVisibility(GONE);
            } else {
                binding.background.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg_explain_close);
                binding.explainLayout.setVisibility(GONE);
            }
        } else {
            //点击切换到收起状态
            binding.arrowImage.setImageResource(R.mipmap.hbl_live_voucher_arrow_close);
            //显示说明
            if (data.getShow_type() == 0) {
                //展开状态
                binding.background.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg_explain);
                binding.explainLayout.setVisibility(VISIBLE);
                binding.explainLayout.setBackground(context.getDrawable(R.drawable.hbl_live_item_voucher_explain_red_bg));
                binding.explainText.setText(data.getScope_items());
            } else {
                //展开状态
                binding.background.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg_explain);
                binding.explainLayout.setVisibility(VISIBLE);
                binding.explainLayout.setBackground(context.getDrawable(R.drawable.hbl_live_item_voucher_explain_yellow_bg));
                binding.explainText.setText(data.getScope_items());
            }
        }

        // For add-on vouchers, the background image chosen above is replaced by the add-on
        // artwork, again chosen by viewStatus. The panel's visibility and colours set above still
        // apply.
        if (isCouDan) {
            if (data.getViewStatus() == 0) {
                binding.background.setImageResource(R.mipmap.item_voucher_coudan_bg);
            } else {
                binding.background.setImageResource(R.mipmap.item_voucher_coudan_bg_open);
            }
        }
    }


    /**
     * 点击去凑单按钮埋点
     */

    public final void trackCollectClick(CartPriceBean priceBean, String voucherId) {
        // Without a price bean there is no selection to report, so nothing is tracked.
        if (priceBean == null) return;
        // Joins the ids of the selected on-sale products with commas; ids 12 and 34 give "12,34".
        // A null list gives an empty string.
        String productIds = Stream.ofNullable(priceBean.getSelectedOnSaleGoodsList())
                .map(CartListBean.CartProduct::getProduct_id)
                .map(String::valueOf)
                .collect(Collectors.joining(","));
        UmStatUtil.trackWith(UmStatUtil.ELEMENT_CLICK, new Pair<>("PageName", "购物袋"),
                new Pair<>(UmStatUtil.TITLE, "可用优惠券弹层-去凑单按钮"), new Pair<>("voucher_id", voucherId),
                new Pair<>("product_ids", productIds));

    }


    @SuppressLint("SetTextI18n")
    public void setData(CartPriceBean priceBean, AvailableVouchersArr data, ICartProxy proxy,
                        CartVoucherView.EventCallback eventCallback) {
        // data and its voucher must be non-null, because every step below reads from
        // voucherListBean.
        VoucherListBean voucherListBean = data.getVoucher();
        //设置布局大小
        updateLayoutParams(data.is_add_on_voucher());
        //设置文字颜色
        applyTextColors(voucherListBean);
        //设置说明状态
        updateExplainView(voucherListBean, data.is_add_on_voucher());

        //活动图片处理
        if (!TextUtils.isEmpty(voucherListBean.getAct_img())) {
            binding.actImage.setVisibility(VISIBLE);
            GlideImageLoader.loadSizedImage(context,
                    binding.actImage,
                    voucherListBean.getAct_img());
        } else {
            binding.actImage.setVisibility(GONE);
        }
        if (voucherListBean.isBeToExpire()) {
            binding.expireImage.setVisibility(VISIBLE);
        } else {
            binding.expireImage.setVisibility(GONE);
        }
        binding.benefit.setText(String.valueOf(voucherListBean.getBenefit_value()));//金额
        binding.conditionText.setText(voucherListBean.getVoucher_scope());//使用条件
        binding.nameText.setText(voucherListBean.getName());//标题
        binding.timeText.setText(voucherListBean.getTime_range());//有效期

        // The toggle is written to the bean itself, so a later rebind with the same bean keeps the
        // expanded state. Only the explanation views are redrawn, not the whole card.
        binding.arrowImage.setOnClickListener(v -> {
            if (voucherListBean.getViewStatus() == 0) {
                voucherListBean.setViewStatus(1);
            } else {
                voucherListBean.setViewStatus(0);
            }
            updateExplainView(voucherListBean, data.is_add_on_voucher());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //底部按钮
        if (voucherListBean.isSelect()) {//已经选了当前券，显示置灰
            binding.button.setText("已选");
            binding.button.setBackgroundResource(R.drawable.red_radius_4_unable);
            binding.button.setOnClickListener(null);
        } else {//没选当前券正常显示
            binding.button.setBackgroundResource(R.drawable.red_radius_4);
            //跳转
            if (data.is_add_on_voucher()) {
                binding.button.setText("去凑单");
                // Opens the voucher's target URL, records the click, then calls onHide to close
                // the host. When this card comes from CartVoucherView, that callback is
                // setGoneFast, which hides with no animation.
                binding.button.setOnClickListener(new DebouncedClickListener(v -> {
                    IntentRouter.openWebUrlInContext(context, voucherListBean.getTarget_url());
                    //埋点
                    trackCollectClick(priceBean, voucherListBean.getVoucher_id());
                    //去凑单后会关掉购物车相关弹窗
                    if (eventCallback != null) {
                        eventCallback.onHide();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }));

            } else {//直接使用当前券
                binding.button.setText("使用该券");
                // With a null proxy the click is only tracked and the voucher is not applied.
                binding.button.setOnClickListener(new DebouncedClickListener(v -> {
                    if (proxy != null) {
                        proxy.useVoucher(voucherListBean.getVoucher_id());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }));
            }
        }
        //是否最佳优惠券的标记展示
        String bestVoucherId = data.getBest_voucher_id();
        // The best tag shows only when the best id is non-empty and equals this voucher's id, so
        // an empty best id never matches.
        if (!TextUtils.isEmpty(bestVoucherId) && TextUtils.equals(bestVoucherId, voucherListBean.getVoucher_id())) {
            binding.bestVoucherTag.setVisibility(VISIBLE);
        } else {
            binding.bestVoucherTag.setVisibility(GONE);
        }

        //其他可用优惠券去凑单信息
        if (data.is_add_on_voucher() && !TextUtils.isEmpty(voucherListBean.getCondition_value_not_enough())) {
            binding.notEnoughLayout.setVisibility(VISIBLE);
            binding.notEnoughValue.setText("¥" + voucherListBean.getCondition_value_not_enough());
        } else {
            binding.notEnoughLayout.setVisibility(GONE);
        }
    }

}
