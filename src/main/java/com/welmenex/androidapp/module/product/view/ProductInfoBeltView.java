/*
 * Fills a product-detail price banner from a ProductInfoBean. The view inflates its own layout
 * once, when it is built, and keeps references to its child views. setData then reads the bean's
 * ProductNewStruct and sets the banner's background, colour scheme, prices, discount line,
 * countdown or tips, and cart count. If that struct is null, the whole banner is hidden. Tapping
 * the left price area opens the estimated-price dialog, and tapping the right area follows the
 * list link; both taps are reported to Sensors analytics.
 */
package com.welmenex.androidapp.module.product.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.ProOnHandPriceDetailBBean;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean;
import com.welmenex.androidapp.bean.ProductNewStruct;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.track.product.ProductTracker;
import com.welmenex.androidapp.module.product.OnHandPriceDialog;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.welmenex.androidapp.utils.PriceInfoUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;
import com.welmenex.androidapp.utils.TimeSource;
import com.welmenex.androidapp.view.BeltActTitleTextView;
import com.welmenex.androidapp.view.PriceTextView2;
import com.bumptech.glide.Priority;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

/**
 * 商品详情页
 */
public class ProductInfoBeltView extends LinearLayout {

    /**
     * Held for inflating the layout, loading the background image, resolving colours, and routing
     * from the list link.
     */
    private final Context context;

    /**
     * Child views found once in initViews; setData uses them without null checks.
     */
    BeltActTitleTextView leftBigText;
    TextView leftSmallText;
    TextView headerStructHandPrice;
    TextView handpriceTitle;
    TextView discountAndOriginPrice;
    PriceTextView2 headerStructPayprice;
    ImageView headerStructBg;
    LinearLayout layoutLeft, layoutRight;
    RelativeLayout headerStructLayout;
    LinearLayout handpriceLayout;
    TextView headerStructPaypriceLeft;
    TextView tips;
    BeltActTitleTextView listText;
    TextView addCartNum;
    ImageView priceIcon;


    // 限时的倒计时
    BeltTimeCountView beltTimeCountView;


    public ProductInfoBeltView(Context context) {
        this(context, null);
    }

    public ProductInfoBeltView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain into this one, so every instance inflates its layout
     * exactly once.
     */
    public ProductInfoBeltView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the inflated layout directly as children of this
        // LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_productinfo_belt, this);
        layoutLeft = view.findViewById(R.id.layoutLeft);
        layoutRight = view.findViewById(R.id.layoutRight);
        handpriceLayout = view.findViewById(R.id.handpriceLayout);


        leftBigText = view.findViewById(R.id.leftBigText);
        leftSmallText = view.findViewById(R.id.leftSmallText);
        headerStructLayout = view.findViewById(R.id.headerStructLayout);
        headerStructBg = view.findViewById(R.id.headerStructBg);
        headerStructHandPrice = view.findViewById(R.id.headerStructHandPrice);
        handpriceTitle = view.findViewById(R.id.handpriceTitle);
        discountAndOriginPrice = view.findViewById(R.id.discountAndOriginPrice);
        priceIcon = view.findViewById(R.id.priceIcon);
        headerStructPayprice = view.findViewById(R.id.headerStructPayprice);
        headerStructPaypriceLeft = view.findViewById(R.id.headerStructPaypriceLeft);
        listText = view.findViewById(R.id.listText);
        tips = view.findViewById(R.id.tips);
        addCartNum = view.findViewById(R.id.addCartNum);
        beltTimeCountView = view.findViewById(R.id.beltTimeCountView);

    }

    @SuppressLint("SetTextI18n")
    public void setAddCartNum(String num) {
        if (addCartNum == null) {
            return;
        }

        // Both an empty count and "0" hide the label; for example, "12" shows as "12人已加购".
        if (!TextUtils.isEmpty(num) && !TextUtils.equals("0", num)) {
            addCartNum.setVisibility(VISIBLE);
            addCartNum.setText(num + "人已加购");
        } else {
            addCartNum.setVisibility(GONE);
        }
    }


    @SuppressLint("SetTextI18n")
    public void setData(final ProductInfoBean productInfoBean, TimeSource sysTime, boolean isSketch) {
        ProductNewStruct infolineNewBean = productInfoBean.getInfoLineNewV2();

        final String productId = productInfoBean.getProductID();

        // The product id is read before this check, but nothing else runs when the banner struct
        // is absent.
        if (infolineNewBean == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);

        // The banner spans the screen width minus 10dp, with an 88:365 aspect ratio using integer
        // division; a width of 1070px gives a height of 1070*88/365 = 257px.
        int width = AppContextHolder.getScreenWidth() - DimenUtils.dp2px(10f);
        headerStructLayout.getLayoutParams().width = width;
        headerStructLayout.getLayoutParams().height = width * 88 / 365;
        headerStructLayout.setVisibility(VISIBLE);


        if (!TextUtils.isEmpty(infolineNewBean.getCustomize_url())) {
            GlideImageLoader.load(context,
                    headerStructBg,
                    infolineNewBean.getCustomize_url(),
                    Priority.HIGH);
        }

        int color;
        // Only the "vip_discount" type uses the dark text colour and the black icon; every other
        // type, including null, uses white.
        if (TextUtils.equals(infolineNewBean.getType(), "vip_discount")) {
            color = context.getColor(R.color.N0D0E15);
            priceIcon.setImageResource(R.mipmap.belt_price_icon_black);

        } else {
            color = context.getColor(R.color.FFFFFF);
            priceIcon.setImageResource(R.mipmap.belt_price_icon_white);
        }

        leftBigText.setTextColor(color);
        leftSmallText.setTextColor(color);
        headerStructPayprice.setTextColor(color);
        headerStructPaypriceLeft.setTextColor(color);
        headerStructHandPrice.setTextColor(color);
        handpriceTitle.setTextColor(color);
        discountAndOriginPrice.setTextColor(color);

        leftBigText.setText(infolineNewBean.getLeft_big_txt());
        leftSmallText.setText(infolineNewBean.getLeft_small_txt());
        // The on-hand price takes priority, and the pay price is shown only when the on-hand price
        // is empty.
        if (!TextUtils.isEmpty(infolineNewBean.getOn_hand_price())) {
            headerStructPayprice.setText(infolineNewBean.getOn_hand_price());
        } else {
            headerStructPayprice.setText(infolineNewBean.getPay_price());
        }

        String payprice = headerStructPayprice.getText().toString();
        // Longer prices get a smaller font, so "199.00" (6 characters) is drawn at 18dip and
        // "99.00" at 22dip.
        if (!TextUtils.isEmpty(payprice) && payprice.length() >= 6) {
            headerStructPayprice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        } else {
            headerStructPayprice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
        }

        // This reads whatever text the hand-price view holds at this point; 7 or more characters
        // shrink both the title and the value.
        String onhandprice = headerStructHandPrice.getText().toString();
        if (!TextUtils.isEmpty(onhandprice) && onhandprice.length() >= 7) {
            handpriceTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            headerStructHandPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        } else {
            handpriceTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            headerStructHandPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        }

        // A non-empty sale price shows the hand-price block, records an exposure event, and makes
        // the left area open the estimated-price dialog.
        if (!TextUtils.isEmpty(infolineNewBean.getSale_price())) {
            ProductTracker.INSTANCE.trackOnHandPriceExposure(productId);

            handpriceLayout.setVisibility(VISIBLE);


            // The price icon appears only when there is price-breakdown info for the dialog to
            // show.
            if (PriceInfoUtils.isEmpty(productInfoBean.getPriceInfo())) {
                priceIcon.setVisibility(GONE);
            } else {
                priceIcon.setVisibility(VISIBLE);
            }


            // The sale price is prefixed with the text that Html.fromHtml produces for the yen
            // entity.
            headerStructHandPrice.setText(Html.fromHtml("&yen") + infolineNewBean.getSale_price());

            DebouncedClickListener onClickHandListener =
                    new DebouncedClickListener(view -> showOnHandPriceDialog(productId, productInfoBean, view));
            layoutLeft.setOnClickListener(onClickHandListener);
        } else {
            handpriceLayout.setVisibility(GONE);
            priceIcon.setVisibility(GONE);
        }

        // This builds text such as "8折丨原价￥100"; the separator and origin price are added only when
        // an origin discount name exists.
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(productInfoBean.getDiscountRateText())) {
            stringBuilder.append(productInfoBean.getDiscountRateText());
        }

        if (!TextUtils.isEmpty(productInfoBean.getOriginDiscountName())) {
            stringBuilder.append("丨").append(productInfoBean.getOriginDiscountName())
                    .append("￥").append(infolineNewBean.getOrigin_price());
        }

        discountAndOriginPrice.setText(stringBuilder.toString());

        DebouncedClickListener onClickListetListener = new DebouncedClickListener(view -> openListLink(infolineNewBean, view));
        // In sketch mode the right area gets a null listener, so tapping it does nothing.
        layoutRight.setOnClickListener(isSketch ? null : onClickListetListener);


        if (!TextUtils.isEmpty(infolineNewBean.getList_text())) {
            listText.setText(infolineNewBean.getList_text());
        }


        // An empty or "0" end time means no deadline, so the static tips replace the countdown.
        if (TextUtils.isEmpty(infolineNewBean.getOn_hand_price_end_time()) ||
                TextUtils.equals(infolineNewBean.getOn_hand_price_end_time(), "0")) {
            beltTimeCountView.setVisibility(GONE);
            tips.setVisibility(VISIBLE);
        } else {
            // The end time is parsed as whole seconds, and Long.parseLong throws
            // NumberFormatException on non-numeric text.
            long endTimeSecond = Long.parseLong(infolineNewBean.getOn_hand_price_end_time());
            beltTimeCountView.setVisibility(VISIBLE);
            tips.setVisibility(GONE);
            beltTimeCountView.setData(sysTime, endTimeSecond,
                    true, 1, false);
        }


        // Without cart info the count label is hidden directly instead of going through
        // setAddCartNum.
        if (productInfoBean.getCartNum() != null) {
            setAddCartNum(productInfoBean.getCartNum().getNum());
        } else {
            addCartNum.setVisibility(GONE);
        }
    }

    /**
     * The click is reported to Sensors even when there is no link and no navigation takes place.
     */
    @SensorsDataInstrumented
    private void openListLink(ProductNewStruct infolineNewBean, View v) {
        if (!TextUtils.isEmpty(infolineNewBean.getList_href())) {
            IntentRouter.start(context, infolineNewBean.getList_href());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 显示手价专享
    @SensorsDataInstrumented
    private void showOnHandPriceDialog(String productId, final ProductInfoBean productInfoBean, View view) {

        // 预估到手价埋点
        ProductTracker.INSTANCE.trackOnHandPriceClick(productId);

        // The on-hand price is used when it is present and non-empty; otherwise the product's
        // discount price is used.
        String price = Optional.ofNullable(productInfoBean.getOnHandPrice())
                .map(ProductInfoOnHandPriceBean::getPrice)
                .filterNot(TextUtils::isEmpty)
                .orElse(productInfoBean.getDiscountPrice());

        final ProOnHandPriceDetailBBean bean = new ProOnHandPriceDetailBBean();
        bean.setPrice(price);            //价格

        bean.setContent("预估到手价");

        // The dialog is shown before setData, so its content is filled after it is already on
        // screen.
        OnHandPriceDialog dialog = new OnHandPriceDialog(getContext());
        dialog.show();
        dialog.setData(bean, productInfoBean.getPriceInfo());

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
