/*
 * Binds LiveShelvesProductBean items into shelf rows for a RecyclerView, and forwards taps to two
 * listeners. A row is either a full-width banner image or a product card. The card gets its
 * prices, sale-status colors, status badge, countdown timers and price tags from the bean.
 * onBindItemViewHolder does all the binding and sets up each button's click lambda. Most buy
 * handlers share one debounce timestamp, and the buy-now and explain paths check login through
 * SdkManager first. Each Holder keeps its own two TimeCountTimer instances, and a bind cancels a
 * holder's timer before replacing it, so a reused row never runs two timers on one TextView.
 */
package com.ralsavex.welmenex.module.live.shelves;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.adapter.LiveAdvancedAdapter;
import com.ralsavex.welmenex.module.live.bean.LiveProductInfoOnHandPriceBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.LiveDeviceUtils;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.ralsavex.welmenex.module.live.utils.TimeCountListener;
import com.ralsavex.welmenex.module.live.utils.TimeCountTimer;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.ralsavex.welmenex.module.live.view.LivePriceTextView;

import kotlin.Unit;

/**
 * Adapter over LiveAdvancedAdapter, with Holder as the view holder type and LiveShelvesProductBean
 * as the item type; rows read their bean from getData() by position.
 */
public class ShelvesAdapter extends LiveAdvancedAdapter<ShelvesAdapter.Holder, LiveShelvesProductBean> {

    /**
     * Used for dp-to-px conversion, color and drawable lookups, and as the context for the login
     * jump.
     */
    private final Activity activity;
    /**
     * Receives product navigation, buy, explain, seek and login-result calls. The card, buy and
     * video handlers check it for null before use.
     */
    private final ShelvesDialog.ShelvesListener productListener;
    /**
     * Receives buy actions, the pre-navigation callback and the video-play callback. Every use is
     * null-checked.
     */
    private final ShelvesActionListener shelvesListener;

    public ShelvesAdapter(Activity activity, ShelvesDialog.ShelvesListener listener, ShelvesActionListener shelvesListener) {
        this.activity = activity;
        this.productListener = listener;
        this.shelvesListener = shelvesListener;
    }

    /**
     * Holders are recycled, so each branch below sets every visibility, color, listener and timer
     * it owns in both its true and false arms. Setting a property on one side only would leave
     * values from the previously bound bean. The banner/card split decides which block runs. The
     * productType and diff/on-hand price sections at the end run for both kinds of row.
     */
    @Override
    public void onBindItemViewHolder(Holder holder, int position) {

        LiveShelvesProductBean bean = getData().get(position);

        // TextUtils.equals is null-safe, so a null getExpButton hides the explain button just as
        // any value other than "1" does.
        if (TextUtils.equals(bean.getExpButton(), "1")){
            holder.explainButton.setVisibility(View.VISIBLE);
        } else {
            holder.explainButton.setVisibility(View.GONE);
        }

        // Banner and card share one width: the app screen width minus 24dp. For example, a 1080px
        // screen at density 3 gives 1080 - 72 = 1008px. Only the heights differ: 150dp for the
        // banner and 166dp for the card.
        holder.bannerImage.getLayoutParams().width = LiveDeviceUtils.getAppScreenWidth() - DensityUtils.dpToPx(activity, 24f);
        holder.bannerImage.getLayoutParams().height = DensityUtils.dpToPx(activity, 150f);


        holder.rootView.getLayoutParams().width = LiveDeviceUtils.getAppScreenWidth() - DensityUtils.dpToPx(activity, 24f);
        holder.rootView.getLayoutParams().height = DensityUtils.dpToPx(activity, 166f);

        // The spec image is shown only when getLiveSingleInfo has a non-empty URL. It is sized to
        // half of the reported width and height, treated as dp. The cast needs the image's parent
        // to be a LinearLayout; any other parent type throws ClassCastException here.
        if (bean.getLiveSingleInfo() != null && !TextUtils.isEmpty(bean.getLiveSingleInfo().getUrl())){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.liveSpecImage.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(activity, bean.getLiveSingleInfo().getWidth() / 2);
            layoutParams.height = DensityUtils.dp2px(activity, bean.getLiveSingleInfo().getHeight() / 2);
            holder.liveSpecImage.setLayoutParams(layoutParams);
            holder.liveSpecImage.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadUrlImage(holder.liveSpecImage, bean.getLiveSingleInfo().getUrl());
        } else {
            holder.liveSpecImage.setVisibility(View.GONE);
        }


        // The null check comes first so that a missing node type falls through to the card layout.
        // A banner row hides rootView, loads getImage into bannerImage and wires only the banner
        // click. None of the card binding in the else branch runs for it.
        if (bean.getNodeType() != null && bean.getNodeType().equals("banner")){
            holder.bannerImage.setVisibility(View.VISIBLE);
            holder.rootView.setVisibility(View.GONE);
            ImageLoader2.INSTANCE.loadUrlImage(holder.bannerImage, bean.getImage());
            holder.bannerImage.setOnClickListener(view -> onBannerClick(bean, view));
        } else {
            holder.rootView.setVisibility(View.VISIBLE);
            holder.bannerImage.setVisibility(View.GONE);

            // Card branch: show rootView, hide the banner, then fill the image, the
            // getBname/getPname text and the getSname text.
            ImageLoader2.INSTANCE.loadUrlImage(holder.productImage, bean.getImg());
            holder.brandName.setText(bean.getBname());
            holder.productName.setText(bean.getPname());
            holder.livePrice.setText(bean.getSname());

            // The price string is the converted entity followed by getSprice. The span covers only
            // index 0, so the single leading character is drawn at 10dp while the digits keep the
            // view's own text size. For example, "¥99" shows a small "¥" before a normal-size
            // "99".
            String salePrice = Html.fromHtml("&yen") + bean.getSprice();
            Spannable spannable = new SpannableStringBuilder(salePrice);
            spannable.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(activity, 10f)), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.plumPrice.setText(spannable);

            // Market price uses the same converted prefix as the sale price but gets no size span.
            String marketPrice = Html.fromHtml("&yen") + bean.getMprice();
            holder.marketPrice.setText(marketPrice);
            holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Reset for recycling. The icon comes back only in the seckill branch below, when the
            // type is not "1" and an icon URL is present.
            holder.seckillIcon.setVisibility(View.GONE);

            // An empty or null rate hides the tag. The seckill branch may hide it again even when
            // a rate is set.
            if (TextUtils.isEmpty(bean.getRate())) {
                holder.rateText.setVisibility(View.GONE);
            } else {
                holder.rateText.setVisibility(View.VISIBLE);
                holder.rateText.setText(bean.getRate());
            }

            // setFlags replaces the whole flag set, so this call overwrites the one above. The
            // market price ends up struck through and anti-aliased.
            holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // The icon size depends on the recommend flag: 12x12dp for recommended items and
            // 12x10dp otherwise. The params are reassigned afterwards so the new size is applied.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.statusLiveIcon.getLayoutParams();

            // The icon and label pair is chosen only by getIsRecommend == 1. Every other value
            // gets the live icon and its label.
            if (bean.getIsRecommend() == 1) {
                layoutParams.width = DensityUtils.dp2px(activity, 12);
                layoutParams.height = DensityUtils.dp2px(activity, 12);
                holder.statusLiveIcon.setImageResource(R.mipmap.hbl_live_shelves_dialog_item_livestatus_rec_icon);
                holder.statusName.setText("推荐");
            } else {
                layoutParams.width = DensityUtils.dp2px(activity, 12);
                layoutParams.height = DensityUtils.dp2px(activity, 10);
                holder.statusLiveIcon.setImageResource(R.mipmap.hbl_live_livelist_item_status_bg_live);
                holder.statusName.setText("讲解中");
            }
            holder.statusLiveIcon.setLayoutParams(layoutParams);

            // The video play button is wired whatever the sale status is. This differs from the
            // buy buttons below.
            holder.videoPlayButton.setOnClickListener(view -> onVideoPlayClick(bean, view));

            // Only the status "onsale" gets the active palette and working buy buttons. Any other
            // value, including null, gets gray styling, the sold text and null listeners.
            if (TextUtils.equals(bean.getStatus(), "onsale")) {
                holder.brandName.setTextColor(activity.getColor(R.color.HBL_LIVE_N0D0E15));
                holder.productName.setTextColor(activity.getColor(R.color.HBL_LIVE_N0D0E15));
                holder.livePrice.setTextColor(activity.getColor(R.color.HBL_LIVE_FE4D48));
                holder.plumPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
                holder.marketPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.rateText.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
                holder.rateText.setBackgroundResource(R.drawable.hbl_live_shape_item_discount_bg);

                holder.addCartButton.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
                holder.addCartButton.setBackgroundResource(R.drawable.hbl_live_shape_item_discount_bg);

                holder.videoAddCartButton.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
                holder.videoAddCartButton.setBackgroundResource(R.drawable.hbl_live_shape_item_discount_bg);
                holder.buyNowButton.setBackgroundResource(R.drawable.hbl_live_shelves_buynow_bg);
                holder.onHandPriceTag.setBackgroundResource(R.drawable.hbl_live_shelves_handpeice_able_bg);
                holder.videoBuyNowButton.setBackgroundResource(R.drawable.hbl_live_shelves_buynow_bg);

                holder.diffIcon.setImageResource(R.mipmap.hbl_live_ic_shelves_diff);
                holder.diffText.setBackgroundResource(R.drawable.hbl_live_shape_item_diff_bg);
                holder.diffText.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));

                // 隐藏已售罄
                holder.soldText.setVisibility(View.GONE);

                // Four buttons, four handlers. addCart goes to onAddCartClick, videoAddCart to
                // onBuyClick, videoBuyNow to onBrandNewBuyClick and buyNow to onBuyNowClick.
                holder.addCartButton.setOnClickListener(view -> onAddCartClick(bean, view));
                holder.videoAddCartButton.setOnClickListener(view -> onBuyClick(bean, view));
                holder.videoBuyNowButton.setOnClickListener(view -> onBrandNewBuyClick(bean, view));
                holder.buyNowButton.setOnClickListener(view -> onBuyNowClick(bean, view));
            } else {
                holder.brandName.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.productName.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.livePrice.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.plumPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.marketPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.rateText.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.rateText.setBackgroundResource(R.drawable.hbl_live_shape_item_discount_unable_bg);

                holder.addCartButton.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.addCartButton.setBackgroundResource(R.drawable.hbl_live_shape_item_discount_unable_bg);

                holder.videoAddCartButton.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
                holder.videoAddCartButton.setBackgroundResource(R.drawable.hbl_live_shape_item_discount_unable_bg);
                holder.buyNowButton.setBackgroundResource(R.drawable.hbl_live_shelves_buynow_unable_bg);
                holder.onHandPriceTag.setBackgroundResource(R.drawable.hbl_live_shelves_handpeice_unable_bg);
                holder.videoBuyNowButton.setBackgroundResource(R.drawable.hbl_live_shelves_buynow_unable_bg);

                holder.diffIcon.setImageResource(R.mipmap.hbl_live_ic_shelves_diff_gray);
                holder.diffText.setBackgroundResource(R.drawable.hbl_live_shape_item_diff_gray_bg);
                holder.diffText.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));

                // 展示已售罄
                holder.soldText.setVisibility(View.VISIBLE);

                // The listeners are cleared so that a recycled holder does not keep the buy
                // handlers bound to an earlier on-sale bean.
                holder.addCartButton.setOnClickListener(null);
                holder.buyNowButton.setOnClickListener(null);
                holder.videoAddCartButton.setOnClickListener(null);
                holder.videoBuyNowButton.setOnClickListener(null);
            }

            // Decision table for the status badge. A recommended item wins first. The next four
            // arms combine an empty or non-empty getSNum with getIsLive "0" or "1". If getIsLive
            // is anything else, no arm runs and the badge keeps whatever visibility this holder
            // had before.
            if (bean.getIsRecommend() == 1){
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundResource(R.drawable.hbl_live_shelves_item_status_rec_red_bg);
                holder.statusLiveLayout.setVisibility(View.VISIBLE);
                holder.statusLine.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(bean.getSNum()) && TextUtils.equals("0", bean.getIsLive())) {
                holder.statusLayout.setVisibility(View.GONE);
                holder.statusLine.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(bean.getSNum()) && TextUtils.equals("1", bean.getIsLive())) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundResource(R.drawable.hbl_live_shelves_item_status_red_bg);
                holder.statusLine.setVisibility(View.GONE);
                holder.statusLiveLayout.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.getSNum()) && TextUtils.equals("1", bean.getIsLive())) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundResource(R.drawable.hbl_live_shelves_item_status_red_bg);
                holder.statusLine.setVisibility(View.VISIBLE);
                holder.statusLiveLayout.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.getSNum()) && TextUtils.equals("0", bean.getIsLive())) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundResource(R.drawable.hbl_live_shelves_item_status_gray_bg);
                holder.statusLine.setVisibility(View.GONE);
                holder.statusLiveLayout.setVisibility(View.GONE);
            }

            // The text is written only when getSNum is non-empty, so otherwise positionText keeps
            // whatever text it last held.
            if (!TextUtils.isEmpty(bean.getSNum())) {
                holder.positionText.setText(bean.getSNum());
            }

            // Card tap, only when productListener is set. It calls onPreBuy, then userBuy, then
            // opens product details 300ms later. The bean is captured by the closure, so the
            // delayed call uses this row's pid, vfm and sid even if the row is rebound during the
            // delay.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    if (productListener != null) {
                        if (shelvesListener != null) {
                            shelvesListener.onPreBuy();
                        }
                        productListener.userBuy();
                        /**
                         * 卡片点击，延时进入商详
                         */
                        new Handler() {
                        }.postDelayed(new Runnable() {
                            // The Handler is created inside a click callback, so it posts to the
                            // looper of the thread handling the click.
                            @Override
                            public void run() {
                                productListener.toProductInfo(bean.getPid(), bean.getVfm(), bean.getSid());
                            }
                        }, 300);
                    }
                    // Tracking is reported on every card tap, including when productListener is
                    // null.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            // With video info whose getShowBtn is "1", the video button row replaces the live
            // button row. A null getVideoInfo always shows the live row.
            if ((bean.getVideoInfo() != null) && (TextUtils.equals(bean.getVideoInfo().getShowBtn(), "1"))) {
                holder.liveBtnLayout.setVisibility(View.GONE);
                holder.videoBtnLayout.setVisibility(View.VISIBLE);
            } else {
                holder.liveBtnLayout.setVisibility(View.VISIBLE);
                holder.videoBtnLayout.setVisibility(View.GONE);
            }

            // Explain is active only for an on-sale item with isLive "0" that has not been
            // explained yet. onExplainClick sets the explain flag on the bean, so later binds of
            // that bean keep the button gray with no listener.
            if (TextUtils.equals(bean.getStatus(), "onsale") && TextUtils.equals(bean.getIsLive(), "0") && !bean.isExplain()) {
                holder.explainButton.setTextColor(activity.getColor(R.color.HBL_LIVE_N2A2A2A));
                holder.explainButton.setOnClickListener(view -> onExplainClick(bean, holder, view));
            } else {
                holder.explainButton.setOnClickListener(null);
                holder.explainButton.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
            }

            // Remaining time is the deadline minus now. For example, a deadline 90000ms ahead
            // starts a 90000ms timer ticking every 1000ms. Any earlier timer on this holder is
            // cancelled first, because its ticks would otherwise keep writing another bean's time
            // into timeText.
            if (bean.getRemaindDeadLine() - System.currentTimeMillis() > 0) {
                holder.timeLayout.setVisibility(View.VISIBLE);
                if (holder.timeCountDown != null) {
                    holder.timeCountDown.cancel();
                    holder.timeCountDown = null;
                }
                holder.timeCountDown = new TimeCountTimer(bean.getRemaindDeadLine() - System.currentTimeMillis(), 1000, new TimeCountListener() {
                    @Override
                    public void onTick(long millUntilFinished) {
                        // Each tick formats the remaining milliseconds with
                        // TimeFormatUtils.formatCountDown.
                        holder.timeText.setText(TimeFormatUtils.formatCountDown(millUntilFinished));
                    }

                    @Override
                    public void onFinish() {

                        // onFinish writes a fixed minutes:seconds zero rather than calling the
                        // formatter.
                        holder.timeText.setText("00:00");
                    }
                });
                holder.timeCountDown.start();

            } else {
                // A deadline at or before now cancels any running timer and hides the layout, so a
                // reused row stops counting.
                if (holder.timeCountDown != null) {
                    holder.timeCountDown.cancel();
                    holder.timeCountDown = null;
                }
                holder.timeLayout.setVisibility(View.GONE);
            }

            // While the seckill deadline is in the future, the countdown text takes livePrice's
            // place. Type "1" uses dark text on the nostart background. Any other type uses red
            // text on the seckill background and may show the price icon.
            if (bean.getSeckillTimeLine() - System.currentTimeMillis() > 0) {
                holder.livePrice.setVisibility(View.GONE);
                holder.seckillTimeText.setVisibility(View.VISIBLE);

                if (TextUtils.equals(bean.getSeckillType(), "1")) {
                    holder.seckillTimeText.setTextColor(activity.getColor(R.color.HBL_LIVE_N0D0E15));
                    holder.seckillTimeText.setBackground(activity.getDrawable(R.drawable.hbl_live_shelves_dialog_item_seckilltime_nostart_bg));
                    holder.seckillIcon.setVisibility(View.GONE);
                } else {
                    holder.seckillTimeText.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
                    holder.seckillTimeText.setBackground(activity.getDrawable(R.drawable.hbl_live_shelves_dialog_item_seckilltime_bg));
                    // The seckill icon, when present, also hides the rate tag, overriding the rate
                    // visibility set earlier in this bind.
                    if (TextUtils.isEmpty(bean.getSeckillPriceIcon())) {
                        holder.seckillIcon.setVisibility(View.GONE);
                    } else {
                        holder.seckillIcon.setVisibility(View.VISIBLE);
                        holder.rateText.setVisibility(View.GONE);
                        ImageLoader2.INSTANCE.loadUrlImage(holder.seckillIcon, bean.getSeckillPriceIcon());
                    }
                }

                // Same cancel-then-replace order as the time countdown, for the same reason: a
                // recycled holder must own at most one seckill timer.
                if (holder.seckillCountDown != null) {
                    holder.seckillCountDown.cancel();
                    holder.seckillCountDown = null;
                }
                holder.seckillCountDown = new TimeCountTimer(bean.getSeckillTimeLine() - System.currentTimeMillis(), 1000, new TimeCountListener() {
                    @Override
                    public void onTick(long millUntilFinished) {
                        // The prefix is chosen again on every tick from the bean's seckill type.
                        // The formatted remaining time is appended to one of two fixed Chinese
                        // prefixes.
                        if (TextUtils.equals(bean.getSeckillType(), "1")) {
                            holder.seckillTimeText.setText("距秒杀开始还有" + TimeFormatUtils.formatCountDown(millUntilFinished));
                        } else {
                            holder.seckillTimeText.setText("距结束仅剩" + TimeFormatUtils.formatCountDown(millUntilFinished));
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish keeps the same prefix choice and appends a fixed
                        // hours:minutes:seconds zero.
                        if (TextUtils.equals(bean.getSeckillType(), "1")) {
                            holder.seckillTimeText.setText("距秒杀开始还有00:00:00");
                        } else {
                            holder.seckillTimeText.setText("距结束仅剩00:00:00");
                        }
                    }
                });

                holder.seckillCountDown.start();

            } else {
                // Deadline passed or unset: stop any timer, then restore livePrice and hide the
                // countdown text.
                if (holder.seckillCountDown != null) {
                    holder.seckillCountDown.cancel();
                    holder.seckillCountDown = null;
                }
                holder.livePrice.setVisibility(View.VISIBLE);
                holder.seckillTimeText.setVisibility(View.GONE);
            }
        }

        // This runs for banner rows too. A "brandnew" product type hides the add-cart button, and
        // any other value, including null or empty, shows it.
        if (!TextUtils.isEmpty(bean.getProductType()) && bean.getProductType().equals("brandnew")){
            holder.addCartButton.setVisibility(View.GONE);
        } else {
            holder.addCartButton.setVisibility(View.VISIBLE);
        }

        // A non-empty diff takes precedence over the on-hand price. It hides both marketPrice and
        // the on-hand tag and shows the diff tag. For example, a diff of "20" is shown as "¥20".
        if (!TextUtils.isEmpty(bean.getDiff())) {
            holder.marketPrice.setVisibility(View.GONE);
            holder.onHandPriceTag.setVisibility(View.GONE);
            holder.diffTagLayout.setVisibility(View.VISIBLE);
            holder.diffText.setText("\u00A5" + bean.getDiff());

        } else {
            holder.diffTagLayout.setVisibility(View.GONE);

            // With no diff, a non-null on-hand price with a non-empty price replaces marketPrice
            // with a tag. Type "1" picks one fixed label prefix and any other type picks the
            // other, each followed by "¥" and the price.
            LiveProductInfoOnHandPriceBean onHandPrice = bean.getOnHandPrice();
            if (onHandPrice != null && !TextUtils.isEmpty(onHandPrice.getPrice())) {
                holder.marketPrice.setVisibility(View.GONE);
                holder.onHandPriceTag.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", onHandPrice.getType())) {
                    holder.onHandPriceTag.setText("到手价 \u00A5" + onHandPrice.getPrice());
                } else {
                    holder.onHandPriceTag.setText("券后价 \u00A5" + onHandPrice.getPrice());
                }
            } else {
                // Neither diff nor on-hand price: the market price shows again and the tag is
                // hidden.
                holder.marketPrice.setVisibility(View.VISIBLE);
                holder.onHandPriceTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handler for the video add-cart button. It is debounced, reports userBuy and forwards the
     * bean with brandNewStatus false. A rejected double click still records the tracking event
     * before returning.
     */
    @SensorsDataInstrumented
    private void onBuyClick(LiveShelvesProductBean bean, View view) {
        if (isDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (productListener != null) {
            productListener.userBuy();
        }
        if (shelvesListener != null) {
            shelvesListener.onBuyAction(bean, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * One timestamp shared by every row and by all four debounced buttons. A tap on one row can
     * therefore block a tap on another within a second. It starts at 0, so the first tap always
     * passes.
     */
    private long lastClickTime;

    /**
     * A click is accepted only when at least 1000ms have passed since the last accepted click, and
     * only accepted clicks update the timestamp. Example: accepted at 5000 → a click at 5600
     * (600ms) is rejected → a click at 6100 (1100ms) is accepted.
     */
    private boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        } else {
            lastClickTime = now;
        }
        return false;
    }

    /**
     * Inflating with a null root drops the XML root's layout parameters, and RecyclerView supplies
     * defaults when the view is attached. The inner sizes are set during bind instead.
     */
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new ShelvesAdapter.Holder(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.hbl_live_item_shelves_dialog, null, false)
        );
    }

    /**
     * Calls productListener without a null check. Its caller invokes it only inside a
     * productListener != null block.
     */
    private void jumpToProductInfo(LiveShelvesProductBean bean){
        productListener.toProductInfo(bean.getPid(), bean.getVfm(), bean.getSid());
    }

    /**
     * 视频区立即购买，全新商品延时进入商详
     */
    @SensorsDataInstrumented
    private void onBrandNewBuyClick(LiveShelvesProductBean liveShelvesProductBean, View view) {
        // The debounce runs before the login check, so a tap that ends in the login screen still
        // starts the one-second window.
        if (isDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // When the user is not logged in, this opens login and returns. The buy is not retried
        // afterwards; onLoginResult only notifies productListener.
        if (!SdkManager.INSTANCE.getAbility().isLogin()) {
            requestLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // A "brandnew" product follows the card-tap flow: onPreBuy, userBuy, then product details
        // 300ms later. Any other type falls back to onBuyAction with brandNewStatus true.
        if (!TextUtils.isEmpty(liveShelvesProductBean.getProductType()) && liveShelvesProductBean.getProductType().equals("brandnew")){
            if (productListener != null) {
                if (shelvesListener != null) {
                    shelvesListener.onPreBuy();
                }
                productListener.userBuy();
                new Handler().postDelayed(() -> jumpToProductInfo(liveShelvesProductBean), 300);
            }
        } else {
            if (productListener != null) {
                productListener.userBuy();
            }
            if (shelvesListener != null) {
                shelvesListener.onBuyAction(liveShelvesProductBean, true);
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for the live-row buy-now button: debounce, login check, userBuy, then onBuyAction
     * with brandNewStatus true.
     */
    @SensorsDataInstrumented
    private void onBuyNowClick(LiveShelvesProductBean bean, View view) {
        if (isDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (!SdkManager.INSTANCE.getAbility().isLogin()) {
            requestLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (productListener != null) {
            productListener.userBuy();
        }
        if (shelvesListener != null) {
            shelvesListener.onBuyAction(bean, true);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Not debounced. After the login check it reports the explain tap with the room id and pid,
     * grays the button and sets the bean's explain flag. The flag is what keeps later binds from
     * re-enabling the button.
     */
    @SensorsDataInstrumented
    private void onExplainClick(LiveShelvesProductBean liveShelvesProductBean, Holder holder, View view) {

        if (!SdkManager.INSTANCE.getAbility().isLogin()) {
            requestLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        LiveReportUtilsKt.trackExplainClick(LiveRoomActivity.ROOM_ID, "求讲解", "直播间货架", liveShelvesProductBean.getPid());
        holder.explainButton.setTextColor(activity.getColor(R.color.HBL_LIVE_CCCCCC));
        liveShelvesProductBean.setExplain(true);

        productListener.explain(liveShelvesProductBean);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Banner tap: onPreBuy, then intoPager with the bean's pid, vfm, sid and getUrl. There is no
     * debounce or login check.
     */
    @SensorsDataInstrumented
    private void onBannerClick(LiveShelvesProductBean liveShelvesProductBean, View view) {
        if (shelvesListener != null) {
            shelvesListener.onPreBuy();
        }
        productListener.intoPager(liveShelvesProductBean.getPid(), liveShelvesProductBean.getVfm(), liveShelvesProductBean.getSid(), liveShelvesProductBean.getUrl());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * onVideoClick is always fired first. A seek happens only when productListener and video info
     * exist and getStartSecond is non-empty. That value must be a decimal integer string, since
     * Integer.parseInt throws NumberFormatException otherwise.
     */
    @SensorsDataInstrumented
    private void onVideoPlayClick(LiveShelvesProductBean liveShelvesProductBean, View view) {
        if (shelvesListener != null) {
            shelvesListener.onVideoClick();
        }
        if (productListener != null && liveShelvesProductBean.getVideoInfo() != null) {
            if (!TextUtils.isEmpty(liveShelvesProductBean.getVideoInfo().getStartSecond()))
                productListener.seekTo(Integer.parseInt(liveShelvesProductBean.getVideoInfo().getStartSecond()));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Handler for the live-row add-cart button. Its flow matches onBuyClick: debounce, userBuy,
     * then onBuyAction with brandNewStatus false.
     */
    @SensorsDataInstrumented
    private void onAddCartClick(LiveShelvesProductBean bean, View view) {
        if (isDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (productListener != null) {
            productListener.userBuy();
        }
        if (shelvesListener != null) {
            shelvesListener.onBuyAction(bean, false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Passes onLoginResult as the callback that jumpLogin receives along with the activity.
     */
    private void requestLogin() {
        SdkManager.INSTANCE.getAbility().jumpLogin(activity, () -> onLoginResult());
    }

    /**
     * Returns Unit so that it can serve as the Kotlin function callback passed in requestLogin.
     */
    private Unit onLoginResult() {
        if (productListener != null) {
            productListener.loginResult();
        }
        return Unit.INSTANCE;
    }

    /**
     * Caches every row view once in the constructor, and carries the two countdown timers that
     * onBindItemViewHolder cancels and replaces.
     */
    public class Holder extends LiveAdvancedAdapter.ViewHolder {

        LinearLayout rootView;
        ImageView bannerImage;
        ImageView productImage;
        TextView brandName, productName;
        TextView livePrice;
        LivePriceTextView plumPrice;
        TextView marketPrice;
        TextView rateText;
        LinearLayout liveBtnLayout;
        TextView addCartButton, explainButton, buyNowButton;
        LinearLayout videoBtnLayout;
        TextView videoAddCartButton, videoBuyNowButton, videoPlayButton;
        TextView soldText;
        LinearLayout statusLayout;
        TextView positionText;
        View statusLine;
        LinearLayout statusLiveLayout;
        ImageView statusLiveIcon;
        TextView statusName;
        ImageView liveSpecImage;
        LinearLayout timeLayout;
        LivePriceTextView timeText;
        TextView seckillTimeText;
        ImageView seckillIcon;
        TextView onHandPriceTag;
        LinearLayout diffTagLayout;
        TextView diffText;
        ImageView diffIcon;
        /**
         * Null when no countdown is running for this row. The bind code cancels the existing timer
         * before assigning a new one or clearing the field.
         */
        TimeCountTimer timeCountDown, seckillCountDown;

        /**
         * Each lookup expects its id in hbl_live_item_shelves_dialog. A missing id leaves the
         * field null, and the bind would then fail on first use.
         */
        public Holder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.shelves_dialog_item_rootview);
            bannerImage = itemView.findViewById(R.id.shelves_banner);
            productImage = itemView.findViewById(R.id.shelves_dialog_item_img);
            brandName = itemView.findViewById(R.id.shelves_dialog_item_bname);
            productName = itemView.findViewById(R.id.shelves_dialog_item_pname);
            livePrice = itemView.findViewById(R.id.shelves_dialog_item_liveprice);
            plumPrice = itemView.findViewById(R.id.shelves_dialog_item_plumprice);
            marketPrice = itemView.findViewById(R.id.shelves_dialog_item_mprice);
            rateText = itemView.findViewById(R.id.shelves_dialog_item_rate);
            liveBtnLayout = itemView.findViewById(R.id.shelves_dialog_livebtn_layout);
            addCartButton = itemView.findViewById(R.id.shelves_dialog_item_addcart);
            explainButton = itemView.findViewById(R.id.shelves_dialog_item_explain);
            buyNowButton = itemView.findViewById(R.id.shelves_dialog_item_buynow);
            videoBtnLayout = itemView.findViewById(R.id.shelves_dialog_vediobtn_layout);
            videoAddCartButton = itemView.findViewById(R.id.shelves_dialog_item_vedioaddcart);
            videoBuyNowButton = itemView.findViewById(R.id.shelves_dialog_item_vediobuynow);
            videoPlayButton = itemView.findViewById(R.id.shelves_dialog_item_vedioplay);
            soldText = itemView.findViewById(R.id.shelves_dialog_item_sold);
            statusLayout = itemView.findViewById(R.id.shelves_dialog_item_status_layout);
            positionText = itemView.findViewById(R.id.shelves_dialog_item_position);
            statusLine = itemView.findViewById(R.id.shelves_dialog_item_status_line);
            statusLiveLayout = itemView.findViewById(R.id.shelves_dialog_item_status_live);
            statusLiveIcon = itemView.findViewById(R.id.shelves_dialog_item_status_live_icon);
            statusName = itemView.findViewById(R.id.shelves_dialog_item_status_name);
            liveSpecImage = itemView.findViewById(R.id.shelves_dialog_item_livespec);
            timeLayout = itemView.findViewById(R.id.shelves_dialog_item_timeLayout);
            timeText = itemView.findViewById(R.id.shelves_dialog_item_time);
            seckillTimeText = itemView.findViewById(R.id.shelves_dialog_item_seckilltime);
            seckillIcon = itemView.findViewById(R.id.shelves_dialog_item_seckillicon);
            onHandPriceTag = itemView.findViewById(R.id.shelves_dialog_item_onhandprice_tag);
            diffTagLayout = itemView.findViewById(R.id.shelves_dialog_item_diff_tag);
            diffText = itemView.findViewById(R.id.shelves_dialog_item_diff_txt);
            diffIcon = itemView.findViewById(R.id.shelves_dialog_item_diff_iv);
        }

        /**
         * Position among the items, excluding headers. For example, adapter position 3 with one
         * header gives 2. When the holder is unbound, getAdapterPosition returns -1, so the result
         * is negative.
         */
        @Override
        public int getRealPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }

    /**
     * Callbacks raised by the row buttons. onBuyAction gets true from the buy-now paths and false
     * from the add-cart paths. onPreBuy fires before card, banner and brandnew navigation.
     * onVideoClick fires before any seek.
     */
    public interface ShelvesActionListener {
        /**
         * 点击加购或立即购买
         */
        void onBuyAction(LiveShelvesProductBean liveShelvesProductBean, boolean brandNewStatus);

        /**
         * 跳转商详或活动页前回调
         */
        void onPreBuy();

        /**
         * 点击视频播放
         */
        void onVideoClick();
    }

}
