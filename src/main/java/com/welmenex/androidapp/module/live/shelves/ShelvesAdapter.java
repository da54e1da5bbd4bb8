/*
 * Binds live-room shelf entries to the rows of a RecyclerView shown inside a shelf dialog. Each
 * entry becomes either a full-width banner image or a product card with prices, a status badge,
 * action buttons and up to two countdowns. Rows are recycled, so every bind resets visibility,
 * colours, click listeners and timers from the current entry alone. Clicks go to two callbacks.
 * The dialog listener handles navigation, buying, explain requests, video seeking and login
 * results. The inner ShelvesListener receives pre-buy, video-play and buy hooks. One click
 * timestamp, shared by the whole adapter, debounces the buy buttons across all rows.
 */
package com.welmenex.androidapp.module.live.shelves;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.bean.LiveProductInfoOnHandPriceBean;
import com.ralsavex.welmenex.module.live.bean.LiveShelvesProductBean;
import com.ralsavex.welmenex.module.live.shelves.ShelvesDialog;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.login.AuthCallback;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.product.adapter.AdvancedAdapter;
import com.welmenex.androidapp.utils.TickListener;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.TimeFormatUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.PriceTextView;
import com.welmenex.androidapp.view.PriceTextView2;
import com.ralsavex.welmenex.module.live.utils.LiveReportUtilsKt;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Rows come from getData() of the base adapter, which also supplies the header count used in
 * getAdpPosition.
 */
public class ShelvesAdapter extends AdvancedAdapter<ShelvesAdapter.ProductViewHolder, LiveShelvesProductBean> {

    /**
     * Dialog-side callback used for navigation (intoPager, toProductInfo), userBuy, seekTo,
     * explain and loginResult; several click paths check it for null, but the banner and explain
     * clicks call it directly.
     */
    private ShelvesDialog.ShelvesListener listener;

    private Activity activity;

    /**
     * Secondary hook notified before navigation (onPreBuy), on video play, and with the product on
     * cart or buy clicks; every call site checks it for null.
     */
    private ShelvesListener shelvesListener;


    /**
     * Starts the login flow with the result-returning login type; only when login succeeds is the
     * dialog listener told through loginResult, so the user must tap buy again afterwards.
     */
    private void requestLogin() {
        LoginManager.startLogin(new LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT).build(), activity, new AuthCallback() {
            @Override
            public void onSucceed() {
                if (listener != null) {
                    listener.loginResult();
                }
            }
        });
    }

    /**
     * Both listeners may be null as far as this class goes, but the activity is used for every dp
     * conversion, colour lookup and image load during bind, so it must be present.
     */
    public ShelvesAdapter(Activity activity, ShelvesDialog.ShelvesListener listener, ShelvesListener shelvesListener) {
        this.activity = activity;
        this.listener = listener;
        this.shelvesListener = shelvesListener;
    }

    /**
     * One timestamp for the whole adapter, so a tap on any debounced button in any row blocks taps
     * on every other debounced button for the next second.
     */
    private long mLastClickTime;//忽略1秒内的重复点击

    /**
     * Returns true when less than 1000 ms have passed since the last accepted click, without
     * moving the timestamp; otherwise it records now and returns false. Example: accepted at 5000,
     * a tap at 5600 is rejected (600 < 1000), a tap at 6100 is accepted and resets the mark to
     * 6100. A steady stream of taps every 600 ms is therefore accepted once per second, not
     * blocked forever.
     */
    private boolean isDoubleClick() {
        if (System.currentTimeMillis() - mLastClickTime < 1000) {
            return true;
        }
        mLastClickTime = System.currentTimeMillis();
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent; RecyclerView supplies the item's own layout
        // params when it adds the view. The root view's size is set later during bind, not here.
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shelves_dialog, null, false));
    }


    /**
     * Rebuilds the whole row for one position: the banner or product layout first, then the
     * cart-button visibility and the price-tag priority, which run for banner entries too.
     */
    @Override
    public void onBindAdvanceViewHolder(ProductViewHolder holder, int position) {
        LiveShelvesProductBean product = getData().get(position);
        // The explain button is shown only when expButton is exactly "1"; null or any other value
        // hides it.
        if (TextUtils.equals(product.getExpButton(), "1")) {
            holder.explainText.setVisibility(View.VISIBLE);
        } else {
            holder.explainText.setVisibility(View.GONE);
        }
        // Both the banner and the card span the screen width minus 24 dp; the banner is 150 dp
        // tall and the card 166 dp. The params objects are changed in place.
        ViewGroup.LayoutParams params = holder.bannerImage.getLayoutParams();
        params.width = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(activity, 24.0F);
        params.height = DensityUtils.dpToPx(activity, 150.0F);
        params = holder.rootView.getLayoutParams();
        params.width = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(activity, 24.0F);
        params.height = DensityUtils.dpToPx(activity, 166.0F);
        //直播间疑似同款
        if (product.getLiveSingleInfo() != null && !TextUtils.isEmpty(product.getLiveSingleInfo().getUrl())) {
            // The similar-item image is sized from the entry's own width and height, halved, then
            // converted from dp; a missing info object or an empty url hides it.
            LinearLayout.LayoutParams specImageParams = (LinearLayout.LayoutParams) holder.liveSpecImage.getLayoutParams();
            // Example: a reported width of 80 gives 40 dp, converted to pixels for the current
            // screen density.
            specImageParams.width = DensityUtils.dp2px(activity, product.getLiveSingleInfo().getWidth() / 2);
            specImageParams.height = DensityUtils.dp2px(activity, product.getLiveSingleInfo().getHeight() / 2);
            holder.liveSpecImage.setLayoutParams(specImageParams);
            holder.liveSpecImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(activity, holder.liveSpecImage, product.getLiveSingleInfo().getUrl());
        } else {
            holder.liveSpecImage.setVisibility(View.GONE);
        }
        // Only nodeType "banner" selects the banner layout; null or any other type renders a
        // product card.
        if (product.getNodeType() != null && product.getNodeType().equals("banner")) {
            holder.bannerImage.setVisibility(View.VISIBLE);
            holder.rootView.setVisibility(View.GONE);
            GlideImageLoader.loadRoundedImage(activity, holder.bannerImage, 10, product.getImage());
            // A banner click notifies the pre-buy hook and then opens the page described by pid,
            // vfm, sid and url; it is not debounced and does not require login.
            holder.bannerImage.setOnClickListener(v -> {
                if (shelvesListener != null) {
                    shelvesListener.onPreBuy();
                }
                listener.intoPager(product.getPid(), product.getVfm(), product.getSid(), product.getUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            // Product-card path: fills the text and images, then styles and wires the row by sale
            // status, recommend and live flags, video info and the two countdown deadlines.
            holder.rootView.setVisibility(View.VISIBLE);
            holder.bannerImage.setVisibility(View.GONE);
            GlideImageLoader.loadImage(activity, holder.productImage, product.getImg());
            holder.brandNameText.setText(product.getBname());
            holder.productNameText.setText(product.getPname());
            holder.livepriceText.setText(product.getSname());
            // Html.fromHtml turns the entity into the yen sign, so the string starts with that one
            // character; the span over range 0..1 draws only the sign at 10 dp. Example: sprice
            // "199" gives "¥199" with a small "¥".
            String priceText = Html.fromHtml("&yen") + product.getSprice();
            Spannable spannableStr = new SpannableStringBuilder(priceText);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils.dpToPx(activity, 10.0F));
            spannableStr.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            holder.plumPriceText.setText(spannableStr);
            String marketPriceText = Html.fromHtml("&yen") + product.getMprice();
            holder.marketPriceText.setText(marketPriceText);
            holder.marketPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Hidden by default on every bind; only the running-seckill branch below can show it
            // again.
            holder.seckillIcon.setVisibility(View.GONE);

            // An empty or null rate hides the discount text; later, an active seckill with an icon
            // hides it as well.
            if (TextUtils.isEmpty(product.getRate())) {
                holder.rateText.setVisibility(View.GONE);
            } else {
                holder.rateText.setVisibility(View.VISIBLE);
                holder.rateText.setText(product.getRate());
            }
            holder.marketPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.statusLiveIcon.getLayoutParams();
            // Recommended items (isRecommend == 1) use a 12x12 dp recommend icon and label; all
            // others use a 12x10 dp live icon and the "explaining" label.
            if (product.getIsRecommend() == 1) {
                //设置推荐icon的大小
                layoutParams.width = DensityUtils.dp2px(activity, 12);
                layoutParams.height = DensityUtils.dp2px(activity, 12);
                GlideImageLoader.loadResource(activity, holder.statusLiveIcon, R.mipmap.shelves_dialog_item_livestatus_rec_icon);
                holder.statusNameText.setText("推荐");
            } else {
                //设置直播icon的大小
                layoutParams.width = DensityUtils.dp2px(activity, 12);
                layoutParams.height = DensityUtils.dp2px(activity, 10);
                GlideImageLoader.loadResource(activity, holder.statusLiveIcon, R.mipmap.livelist_item_status_live);
                holder.statusNameText.setText("讲解中");
            }
            holder.statusLiveIcon.setLayoutParams(layoutParams);
            // The video play button is wired for every product card, whatever the sale status.
            holder.videoPlayText.setOnClickListener(v -> {
                if (shelvesListener != null) {
                    shelvesListener.onVideoPlay();
                }
                if (listener != null && product.getVideoInfo() != null && !TextUtils.isEmpty(product.getVideoInfo().getStartSecond())) {
                    // Seeking happens only when the dialog listener and the video info exist and
                    // startSecond is non-empty; startSecond must then parse as an int, or parseInt
                    // throws NumberFormatException.
                    listener.seekTo(Integer.parseInt(product.getVideoInfo().getStartSecond()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Only status "onsale" gets active colours, visible buy actions and click handlers;
            // any other status, null included, takes the greyed sold-out branch.
            if (TextUtils.equals(product.getStatus(), "onsale")) {
                holder.brandNameText.setTextColor(activity.getColor(R.color.N0D0E15));
                holder.productNameText.setTextColor(activity.getColor(R.color.N0D0E15));
                holder.livepriceText.setTextColor(activity.getColor(R.color.FE4D48));
                holder.plumPriceText.setTextColor(activity.getColor(R.color.F20A0A));
                holder.marketPriceText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.rateText.setTextColor(activity.getColor(R.color.F20A0A));
                holder.rateText.setBackgroundResource(R.drawable.shape_item_discount_bg);
                holder.addCartText.setTextColor(activity.getColor(R.color.F20A0A));
                holder.addCartText.setBackgroundResource(R.drawable.shape_item_discount_bg);
                holder.videoAddCartText.setTextColor(activity.getColor(R.color.F20A0A));
                holder.videoAddCartText.setBackgroundResource(R.drawable.shape_item_discount_bg);
                holder.buyNowText.setBackgroundResource(R.drawable.shelves_buynow_bg);
                holder.onHandPriceTag.setBackgroundResource(R.drawable.shelves_handpeice_able_bg);
                holder.videoBuyNowText.setBackgroundResource(R.drawable.shelves_buynow_bg);

                holder.diffIcon.setImageResource(R.mipmap.ic_shelves_diff);
                holder.diffText.setBackgroundResource(R.drawable.shape_item_diff_bg);
                holder.diffText.setTextColor(activity.getColor(R.color.F20A0A));
                holder.soldText.setVisibility(View.GONE);

                // Add-to-cart, live layout: debounced, no login check, and it calls onBuyProduct
                // with isBuy=false to separate it from buy-now. The analytics hook is still called
                // on rejected taps.
                holder.addCartText.setOnClickListener(v -> {
                    if (isDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (listener != null) {
                        listener.userBuy();
                    }
                    if (shelvesListener != null) {
                        shelvesListener.onBuyProduct(product, false);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                // Same behaviour as the live add-to-cart button, for the video button layout.
                holder.videoAddCartText.setOnClickListener(v -> {
                    if (isDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (listener != null) {
                        listener.userBuy();
                    }
                    if (shelvesListener != null) {
                        shelvesListener.onBuyProduct(product, false);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                //视频购物
                holder.videoBuyNowText.setOnClickListener(v -> {
                    // The debounce check runs before the login check, so a tap that triggers the
                    // login prompt still starts the one-second lock.
                    if (isDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Without a session the tap opens login and stops here; the purchase is not
                    // resumed automatically after login.
                    if (!UserSession.isLogin()) {
                        requestLogin();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // For "brandnew" products, video buy-now opens the product detail page instead
                    // of the buy hook. All of that happens only when the dialog listener is set;
                    // otherwise the tap does nothing.
                    if (!TextUtils.isEmpty(product.getProductType()) && product.getProductType().equals("brandnew")) {
                        if (listener != null) {
                            if (shelvesListener != null) {
                                shelvesListener.onPreBuy();
                            }
                            listener.userBuy();
                            Handler shelvesToPidCartHandler = new Handler() {
                            };
                            // Detail navigation is posted 300 ms after userBuy on a new Handler;
                            // the runnable holds this bind's product even if the row is rebound
                            // before it fires.
                            shelvesToPidCartHandler.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.toProductInfo(product.getPid(), product.getVfm(), product.getSid());
                                        }
                                    },
                                    300);
                        }
                    } else {
                        // Other product types go straight to the buy hook with isBuy=true.
                        if (listener != null) {
                            listener.userBuy();
                        }
                        if (shelvesListener != null) {
                            shelvesListener.onBuyProduct(product, true);
                        }

                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                //直播购物
                holder.buyNowText.setOnClickListener(v -> {
                    // Live buy-now: debounced and login-gated like video buy-now, but it always
                    // calls onBuyProduct(product, true) and has no brandnew detour.
                    if (isDoubleClick()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (!UserSession.isLogin()) {
                        requestLogin();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    if (listener != null) {
                        listener.userBuy();
                    }
                    if (shelvesListener != null) {
                        shelvesListener.onBuyProduct(product, true);
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                // Non-sale styling greys every text, swaps the button and tag backgrounds for
                // their disabled variants, and shows the sold-out label.
                holder.brandNameText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.productNameText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.livepriceText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.plumPriceText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.marketPriceText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.rateText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.rateText.setBackgroundResource(R.drawable.shape_item_discount_unable_bg);
                holder.addCartText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.addCartText.setBackgroundResource(R.drawable.shape_item_discount_unable_bg);
                holder.videoAddCartText.setTextColor(activity.getColor(R.color.CCCCCC));
                holder.videoAddCartText.setBackgroundResource(R.drawable.shape_item_discount_unable_bg);
                holder.buyNowText.setBackgroundResource(R.drawable.shelves_buynow_unable_bg);
                holder.onHandPriceTag.setBackgroundResource(R.drawable.shelves_handpeice_unable_bg);
                holder.videoBuyNowText.setBackgroundResource(R.drawable.shelves_buynow_unable_bg);

                holder.diffIcon.setImageResource(R.mipmap.ic_shelves_diff_gray);
                holder.diffText.setBackgroundResource(R.drawable.shape_item_diff_gray_bg);
                holder.diffText.setTextColor(activity.getColor(R.color.CCCCCC));

                holder.soldText.setVisibility(View.VISIBLE);

                // Listeners are cleared because this holder may still carry the handlers from an
                // earlier on-sale product; without this, a sold-out row could still buy that
                // product.
                holder.addCartText.setOnClickListener(null);
                holder.buyNowText.setOnClickListener(null);
                holder.videoAddCartText.setOnClickListener(null);
                holder.videoBuyNowText.setOnClickListener(null);
            }
            // Status badge selection: recommended always shows a red badge with the live part and
            // divider. Otherwise the choice depends on whether sNum is empty and whether isLive is
            // "1" or "0". Empty with "0" hides the badge. Empty with "1" shows red without the
            // divider. Non-empty with "1" shows red with both. Non-empty with "0" shows grey with
            // the number only. Any other isLive value matches no branch, so the badge keeps the
            // state left by the previous bind.
            if (product.getIsRecommend() == 1) {
                //显示推荐状态
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundResource(R.drawable.shelves_item_status_rec_red_bg);
                holder.statusLiveLayout.setVisibility(View.VISIBLE);
                holder.statusLine.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(product.getSNum()) && TextUtils.equals("0", product.getIsLive())) {
                holder.statusLayout.setVisibility(View.GONE);
                holder.statusLine.setVisibility(View.VISIBLE);
            } else if (TextUtils.isEmpty(product.getSNum()) && TextUtils.equals("1", product.getIsLive())) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundResource(R.drawable.shelves_item_status_red_bg);
                holder.statusLine.setVisibility(View.GONE);
                holder.statusLiveLayout.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(product.getSNum()) && TextUtils.equals("1", product.getIsLive())) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundResource(R.drawable.shelves_item_status_red_bg);
                holder.statusLine.setVisibility(View.VISIBLE);
                holder.statusLiveLayout.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(product.getSNum()) && TextUtils.equals("0", product.getIsLive())) {
                holder.statusLayout.setVisibility(View.VISIBLE);
                holder.statusLayout.setBackgroundResource(R.drawable.shelves_item_status_gray_bg);
                holder.statusLine.setVisibility(View.GONE);
                holder.statusLiveLayout.setVisibility(View.GONE);
            }
            // The position text is only written when sNum is non-empty; otherwise the recycled
            // text stays, though in that case the badge hides it or is not configured to show it.
            if (!TextUtils.isEmpty(product.getSNum())) {
                holder.positionText.setText(product.getSNum());
            }
            // Tapping anywhere on the card opens product details through the same pre-buy, userBuy
            // and 300 ms delay sequence as the brandnew video buy; it is not debounced or
            // login-gated.
            holder.rootView.setOnClickListener(v -> {
                if (listener != null) {
                    if (shelvesListener != null) {
                        shelvesListener.onPreBuy();
                    }
                    listener.userBuy();
                    Handler shelvesToPidCartHandler = new Handler() {
                    };

                    shelvesToPidCartHandler.postDelayed(
                            new Runnable() {
                                @Override
                                public void run() {
                                    listener.toProductInfo(product.getPid(), product.getVfm(), product.getSid());
                                }
                            },
                            300);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // showBtn "1" on the video info selects the video button set; without video info or
            // with any other value the live button set is shown.
            if (product.getVideoInfo() != null && TextUtils.equals(product.getVideoInfo().getShowBtn(), "1")) {   //视频直播
                holder.liveButtonLayout.setVisibility(View.GONE);
                holder.videoButtonLayout.setVisibility(View.VISIBLE);
            } else { //普通直播
                holder.liveButtonLayout.setVisibility(View.VISIBLE);
                holder.videoButtonLayout.setVisibility(View.GONE);
            }


            // The explain request is clickable only for on-sale items that are not currently live
            // (isLive "0") and have not already been requested; every other case greys the button
            // and removes its listener.
            if (TextUtils.equals(product.getStatus(), "onsale") && TextUtils.equals(product.getIsLive(), "0") && !product.isExplain()) {
                holder.explainText.setTextColor(activity.getColor(R.color.N2A2A2A));
                holder.explainText.setOnClickListener(v -> {
                    //神策求讲解
                    LiveReportUtilsKt.trackExplainClick(LiveRoomActivity.ROOM_ID, "求讲解", "直播间货架", product.getPid());
                    // Greys the button immediately, since the listener stays attached until the
                    // next bind.
                    holder.explainText.setTextColor(activity.getColor(R.color.CCCCCC));
                    // The flag is stored on the data item, so later binds of this product fall
                    // into the disabled branch.
                    product.setExplain(true);
                    listener.explain(product);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                holder.explainText.setOnClickListener(null);
                holder.explainText.setTextColor(activity.getColor(R.color.CCCCCC));
            }
            // The deadline countdown is shown only while the deadline, in epoch milliseconds, is
            // still in the future at bind time.
            if (product.getRemaindDeadLine() - System.currentTimeMillis() > 0) {
                holder.timeLayout.setVisibility(View.VISIBLE);
                // A recycled holder may still run a timer for the previous product; it is
                // cancelled first so two timers never write into the same text view.
                if (holder.deadlineTimer != null) {
                    holder.deadlineTimer.cancel();
                    holder.deadlineTimer = null;
                }
                // Counts down the remaining time with a 1000 ms tick. Example: a deadline 90 500
                // ms away starts at 90 500 and updates about once per second.
                holder.deadlineTimer =
                        new TimeCount(
                                product.getRemaindDeadLine() - System.currentTimeMillis(), 1000,
                                new TickListener() {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        holder.timeText.setText(
                                                TimeFormatUtils.formatTime(millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // At the end the text is set to a fixed zero in
                                        // minutes:seconds form; the layout stays visible until the
                                        // next bind.
                                        holder.timeText.setText("00:00");
                                    }
                                });

                holder.deadlineTimer.start();

            } else {
                // A deadline that has passed, or a zero deadline, stops any leftover timer and
                // hides the layout.
                if (holder.deadlineTimer != null) {
                    holder.deadlineTimer.cancel();
                    holder.deadlineTimer = null;
                }

                holder.timeLayout.setVisibility(View.GONE);
            }
            // An active seckill deadline replaces the live-price label with a countdown label.
            if (product.getSeckillTimeLine() - System.currentTimeMillis() > 0) {
                holder.livepriceText.setVisibility(View.GONE);
                holder.seckillTimeText.setVisibility(View.VISIBLE);
                // Type "1" is the not-started style: dark text, the no-start background and no
                // icon. Any other type uses the running style, which may show a price icon.
                if (TextUtils.equals(product.getSeckillType(), "1")) {
                    holder.seckillTimeText.setTextColor(activity.getColor(R.color.N0D0E15));
                    holder.seckillTimeText.setBackground(activity.getDrawable(R.drawable.shelves_dialog_item_seckilltime_nostart_bg));
                    holder.seckillIcon.setVisibility(View.GONE);
                } else {
                    holder.seckillTimeText.setTextColor(activity.getColor(R.color.F20A0A));
                    holder.seckillTimeText.setBackground(activity.getDrawable(R.drawable.shelves_dialog_item_seckilltime_bg));
                    if (TextUtils.isEmpty(product.getSeckillPriceIcon())) {
                        holder.seckillIcon.setVisibility(View.GONE);
                    } else {
                        holder.seckillIcon.setVisibility(View.VISIBLE);
                        // A seckill price icon replaces the discount-rate text, so the two never
                        // show together.
                        holder.rateText.setVisibility(View.GONE);
                        GlideImageLoader.loadImage(activity, holder.seckillIcon, product.getSeckillPriceIcon());
                    }
                }

                // As with the deadline timer, the previous product's seckill timer must be stopped
                // before a new one is created.
                if (holder.seckillTimer != null) {
                    holder.seckillTimer.cancel();
                    holder.seckillTimer = null;
                }
                // Each tick rebuilds the label from the seckill type. Type "1" counts down to the
                // start; any other type counts down to the end. Both use the same time formatting
                // as the deadline timer.
                holder.seckillTimer = new TimeCount(product.getSeckillTimeLine() - System.currentTimeMillis(), 1000, new TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (TextUtils.equals(product.getSeckillType(), "1")) {
                            holder.seckillTimeText.setText("距秒杀开始还有" + TimeFormatUtils.formatTime(millisUntilFinished));
                        } else {
                            holder.seckillTimeText.setText("距结束仅剩" + TimeFormatUtils.formatTime(millisUntilFinished));
                        }

                    }

                    @Override
                    public void onFinish() {
                        if (TextUtils.equals(product.getSeckillType(), "1")) {
                            holder.seckillTimeText.setText("距秒杀开始还有" + "00:00:00");
                        } else {
                            holder.seckillTimeText.setText("距结束仅剩" + "00:00:00");
                        }
                    }
                });
                holder.seckillTimer.start();
            } else {
                // Without an active seckill the timer is cleared and the live-price label returns.
                if (holder.seckillTimer != null) {
                    holder.seckillTimer.cancel();
                    holder.seckillTimer = null;
                }
                holder.livepriceText.setVisibility(View.VISIBLE);
                holder.seckillTimeText.setVisibility(View.GONE);
            }
        }

        // This check runs for banner entries too; "brandnew" products never show the live
        // add-to-cart button, though the video add-to-cart button is not hidden here.
        if (!TextUtils.isEmpty(product.getProductType()) && product.getProductType().equals("brandnew")) {
            holder.addCartText.setVisibility(View.GONE);
        } else {
            holder.addCartText.setVisibility(View.VISIBLE);
        }

        //优先显示港杯 -- 港杯>砍价到手价>原价
        if (!TextUtils.isEmpty(product.getDiff())) {
            // A non-empty diff takes priority and hides both the market price and the on-hand
            // price tag.
            holder.marketPriceText.setVisibility(View.GONE);
            holder.onHandPriceTag.setVisibility(View.GONE);
            holder.diffTagLayout.setVisibility(View.VISIBLE);
            holder.diffText.setText("¥" + product.getDiff());
        } else {
            holder.diffTagLayout.setVisibility(View.GONE);
            // 砍价到手价
            LiveProductInfoOnHandPriceBean productInfoOnHandPriceBean = product.getOnHandPrice();
            // The on-hand price tag is used only when the object exists and its price is
            // non-empty; otherwise the struck-through market price is shown.
            if (productInfoOnHandPriceBean != null && !TextUtils.isEmpty(productInfoOnHandPriceBean.getPrice())) {
                holder.marketPriceText.setVisibility(View.GONE);
                holder.onHandPriceTag.setVisibility(View.VISIBLE);
                // Type "1" uses the on-hand label; any other type, null included, uses the
                // after-coupon label, with the same price.
                if (TextUtils.equals("1", productInfoOnHandPriceBean.getType())) {
                    holder.onHandPriceTag.setText("到手价 ¥" + productInfoOnHandPriceBean.getPrice());
                } else {
                    holder.onHandPriceTag.setText("券后价 ¥" + productInfoOnHandPriceBean.getPrice());
                }
            } else {
                // Fallback when neither a diff nor an on-hand price exists: only the market price
                // stays visible.
                holder.marketPriceText.setVisibility(View.VISIBLE);
                holder.onHandPriceTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hooks the dialog host supplies in addition to the ShelvesDialog listener; each is called
     * only after a null check in this adapter.
     */
    public interface ShelvesListener {
        void onVideoPlay();

        void onPreBuy();

        /**
         * isBuy is false for the add-to-cart buttons and true for buy-now.
         */
        void onBuyProduct(LiveShelvesProductBean product, boolean isBuy);
    }

    /**
     * Keeps the row's view references and the two countdown timers, which outlive a single bind
     * and are cancelled when the holder is rebound.
     */
    class ProductViewHolder extends AdvancedAdapter.ViewHolder {

        LinearLayout rootView;

        LinearLayout liveButtonLayout;

        LinearLayout videoButtonLayout;

        //banner
        ImageView bannerImage;
        //商品图片
        ImageView productImage;
        //品牌名
        TextView brandNameText;
        //商品名
        TextView productNameText;
        //直播价
        TextView livepriceText;
        PriceTextView2 plumPriceText;
        //市场价
        TextView marketPriceText;
        //折扣度
        TextView rateText;
        //直播加购按钮
        TextView addCartText;
        //直播立即购买
        TextView buyNowText;
        //直播求讲解
        TextView explainText;
        //视频加购按钮
        TextView videoAddCartText;
        //视频立即购买
        TextView videoBuyNowText;
        //视频播放按钮
        TextView videoPlayText;
        //已被抢空
        TextView soldText;
        //商品编号layout
        LinearLayout statusLayout;
        //商品编号
        TextView positionText;
        //icon和编号中间分割线
        View statusLine;
        //讲解中layout
        LinearLayout statusLiveLayout;
        //讲解中icon
        ImageView statusLiveIcon;
        //状态文字
        TextView statusNameText;
        //直播间疑似同款
        ImageView liveSpecImage;
        //倒计时View
        LinearLayout timeLayout;
        //倒计时时间
        PriceTextView timeText;
        //秒杀
        TextView seckillTimeText;

        //秒杀
        ImageView seckillIcon;

        //计时器
        TimeCount deadlineTimer;

        /**
         * Runs only while the seckill label is visible, and is replaced or cancelled on each bind.
         */
        TimeCount seckillTimer;

        //砍价后到手价标签
        TextView onHandPriceTag;

        //港杯
        LinearLayout diffTagLayout;
        /**
         * Text for the diff price, styled by sale status and filled with the yen sign plus the
         * diff value.
         */
        TextView diffText;
        ImageView diffIcon;


        /**
         * Looks up every view once when the holder is created, so binding never calls
         * findViewById.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(R.id.shelves_dialog_item_rootview);
            bannerImage = itemView.findViewById(R.id.shelves_banner);
            productImage = itemView.findViewById(R.id.shelves_dialog_item_img);
            brandNameText = itemView.findViewById(R.id.shelves_dialog_item_bname);
            productNameText = itemView.findViewById(R.id.shelves_dialog_item_pname);
            livepriceText = itemView.findViewById(R.id.shelves_dialog_item_liveprice);
            plumPriceText = itemView.findViewById(R.id.shelves_dialog_item_plumprice);
            marketPriceText = itemView.findViewById(R.id.shelves_dialog_item_mprice);
            rateText = itemView.findViewById(R.id.shelves_dialog_item_rate);
            liveButtonLayout = itemView.findViewById(R.id.shelves_dialog_livebtn_layout);
            addCartText = itemView.findViewById(R.id.shelves_dialog_item_addcart);
            explainText = itemView.findViewById(R.id.shelves_dialog_item_explain);
            buyNowText = itemView.findViewById(R.id.shelves_dialog_item_buynow);
            videoButtonLayout = itemView.findViewById(R.id.shelves_dialog_vediobtn_layout);
            videoAddCartText = itemView.findViewById(R.id.shelves_dialog_item_vedioaddcart);
            videoBuyNowText = itemView.findViewById(R.id.shelves_dialog_item_vediobuynow);
            videoPlayText = itemView.findViewById(R.id.shelves_dialog_item_vedioplay);
            soldText = itemView.findViewById(R.id.shelves_dialog_item_sold);
            statusLayout = itemView.findViewById(R.id.shelves_dialog_item_status_layout);
            positionText = itemView.findViewById(R.id.shelves_dialog_item_position);
            statusLine = itemView.findViewById(R.id.shelves_dialog_item_status_line);
            statusLiveLayout = itemView.findViewById(R.id.shelves_dialog_item_status_live);
            statusLiveIcon = itemView.findViewById(R.id.shelves_dialog_item_status_live_icon);
            statusNameText = itemView.findViewById(R.id.shelves_dialog_item_status_name);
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

        @Override
        public int getAdpPosition() {
            // Converts the RecyclerView position into an index into the adapter data by skipping
            // header rows. Example: with one header, adapter position 3 maps to data index 2.
            return getAdapterPosition() - getHeaderCount();
        }
    }
}
