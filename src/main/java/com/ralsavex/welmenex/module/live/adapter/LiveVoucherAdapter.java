/*
 * Binds voucher rows, each sized from the screen width. The bean's position value picks one of
 * three row kinds: a plain card, a card under a section title, or an empty placeholder. Cards are
 * skinned red or yellow by show type, then greyed or stamped by status. Tapping the arrow flips
 * the bean's viewStatus and redraws the explanation panel through updateExplainView. Tapping
 * receive checks login, then either offers black-card opening or calls the receive API and writes
 * the outcome to both the holder and the bean. Toggle and status values live on the
 * VoucherListBean objects, so a later bind shows the same state again.
 */
package com.ralsavex.welmenex.module.live.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.bean.LiveReceiveVoucherRst;
import com.ralsavex.welmenex.module.live.bean.VoucherListBean;
import com.ralsavex.welmenex.module.live.config.SdkManager;
import com.ralsavex.welmenex.module.live.dialog.HblLiveOptionDialog;
import com.ralsavex.welmenex.module.live.net.LiveApiException;
import com.ralsavex.welmenex.module.live.net.LiveApiMgr;
import com.ralsavex.welmenex.module.live.net.LiveHttpResultV1;
import com.ralsavex.welmenex.module.live.net.LiveHttpSubscriberV1;
import com.welmenex.androidapp.utils.DensityUtils;
import com.ralsavex.welmenex.module.live.utils.ImageLoader2;
import com.ralsavex.welmenex.module.live.utils.ToastUtils;
import com.ralsavex.welmenex.module.live.view.LivePriceTextView;

import java.math.BigDecimal;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action0;

/**
 * Item data comes from the base class's getData(), and positions passed to bind index into that
 * list.
 */
public class LiveVoucherAdapter extends LiveAdvancedAdapter<LiveVoucherAdapter.Holder, VoucherListBean> {
    /**
     * Used to convert dp, read colors and drawables, build the black-card dialog and open the
     * black-card web page.
     */
    private final Activity activity;

    /**
     * Shown only on rows whose bean position is 1; when null, the all-get button stays hidden on
     * every row.
     */
    private View.OnClickListener allGetClickListener;
    /**
     * Run by requireLogin when receive is tapped while logged out; may be null, in which case the
     * tap does nothing.
     */
    private final Action0 loginAction;

    public LiveVoucherAdapter(Activity activity, Action0 loginAction) {
        this.activity = activity;
        this.loginAction = loginAction;
    }

    /**
     * The listener only reaches rows bound after this call, because the button is wired during
     * bind.
     */
    public void setAllGetClickListener(View.OnClickListener allGetClickListener) {
        this.allGetClickListener = allGetClickListener;
    }

    /**
     * Each step sets every view it touches in both branches, so a recycled holder does not keep
     * the previous voucher's look; the one exception is the early return for the empty
     * placeholder.
     */
    @Override
    public void onBindItemViewHolder(@NonNull Holder holder, int position) {
        VoucherListBean voucherBean = getData().get(position);

        // Example: a 1080px-wide screen at density 3 gives a card width of 1080 - 90 = 990px.
        int voucherItemWidth = DensityUtils.getScreenWidth() - DensityUtils.dip2px(activity, 30);
        // The constant is rounded half-up to two decimals, so the ratio is 3.94; with a 990px
        // width the height becomes (int)(990 / 3.94) = 251px.
        double aspectRatio = new BigDecimal(3.9431817531585693).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        int voucherItemHeight = (int) (voucherItemWidth / aspectRatio);

        // Background image and content layout share one size, so the text sits exactly over the
        // card artwork.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(voucherItemWidth, voucherItemHeight);
        holder.bgImage.setLayoutParams(layoutParams);
        holder.contentLayout.setLayoutParams(layoutParams);
        // The cast requires explainLayout's parent to be a LinearLayout, otherwise it throws
        // ClassCastException; the panel is 32dp narrower than the screen, 2dp narrower than the
        // card.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.explainLayout.getLayoutParams();
        linearParams.width = DensityUtils.getScreenWidth() - DensityUtils.dip2px(activity, 32);
        holder.explainLayout.setLayoutParams(linearParams);

        // Row kind by bean position: 0 gives a card with no title, 1 adds the available title, 2
        // adds the received title with a subtitle, and 3 shows only the empty placeholder. Kind 3
        // returns early, so no card fields are bound. Any other value leaves these three layouts
        // as the holder's previous bind set them.
        if (voucherBean.getPosition() == 0) {
            holder.emptyLayout.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.GONE);
        } else if (voucherBean.getPosition() == 1) {
            holder.emptyLayout.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.primaryTitle.setText("可领取优惠券：");
            holder.secondaryTitle.setText("");
        } else if (voucherBean.getPosition() == 2) {
            holder.emptyLayout.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.primaryTitle.setText("已领取优惠券：");
            holder.secondaryTitle.setText("（满足条件后即可用于当前商品）");
        } else if (voucherBean.getPosition() == 3) {
            holder.emptyLayout.setVisibility(View.VISIBLE);
            holder.rootLayout.setVisibility(View.GONE);
            return;
        }

        // Requires both position 1 and a listener; in every other case the button is hidden, which
        // also clears it on recycled holders.
        if (voucherBean.getPosition() == 1 && allGetClickListener != null) {
            holder.allGetButton.setVisibility(View.VISIBLE);
            holder.allGetButton.setOnClickListener(this.allGetClickListener);
        } else {
            holder.allGetButton.setVisibility(View.GONE);
        }

        // A show_type of 0 selects the red skin; any other value selects the yellow skin.
        if (voucherBean.getShow_type() == 0) {
            // 红色皮肤
            holder.benefitUnit.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
            holder.benefitPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
            holder.conditionText.setTextColor(activity.getColor(R.color.HBL_LIVE_F20A0A));
            holder.nameText.setTextColor(activity.getColor(R.color.HBL_LIVE_N0D0E15));
            holder.timeText.setTextColor(activity.getColor(R.color.HBL_LIVE_N7F7F7F));
            holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg);

            // An empty scope_items means there is no explanation to expand, so the arrow is hidden
            // and the tag is shown instead.
            if (TextUtils.isEmpty(voucherBean.getScope_items())) {
                holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg);

                holder.arrowLayout.setVisibility(View.GONE);
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg_explain_close);
                holder.arrowLayout.setVisibility(View.VISIBLE);
                holder.tagView.setVisibility(View.GONE);
            }
        } else {
            // 黄色皮肤
            holder.benefitUnit.setTextColor(activity.getColor(R.color.HBL_LIVE_FF6500));
            holder.benefitPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_FF6500));
            holder.conditionText.setTextColor(activity.getColor(R.color.HBL_LIVE_FF6500));
            holder.nameText.setTextColor(activity.getColor(R.color.HBL_LIVE_N0D0E15));
            holder.timeText.setTextColor(activity.getColor(R.color.HBL_LIVE_N7F7F7F));

            if (TextUtils.isEmpty(voucherBean.getScope_items())) {
                holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg);
                holder.arrowLayout.setVisibility(View.GONE);
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg_explain_close);
                holder.arrowLayout.setVisibility(View.VISIBLE);
                holder.tagView.setVisibility(View.GONE);
            }

        }

        // This runs after the skin block and sets bgImage again from viewStatus and show_type. The
        // card background therefore comes from here, or from the status greying that follows.
        updateExplainView(holder, voucherBean);
        // The listener is replaced on every bind, so a recycled holder toggles the bean it
        // currently shows rather than an earlier one.
        holder.arrowIcon.setOnClickListener(view -> onArrowClick(voucherBean, holder, view));

        // An empty act_img hides the icon instead of loading an empty URL.
        if (!TextUtils.isEmpty(voucherBean.getAct_img())) {
            holder.newUserIcon.setVisibility(View.VISIBLE);
            ImageLoader2.INSTANCE.loadUrlImage(holder.newUserIcon, voucherBean.getAct_img());
        } else {
            holder.newUserIcon.setVisibility(View.GONE);
        }

        holder.conditionText.setText(voucherBean.getVoucher_scope());
        holder.benefitPrice.setText(String.valueOf(voucherBean.getBenefit_value()));
        holder.timeText.setText(voucherBean.getTime_range());
        holder.nameText.setText(voucherBean.getName());

        // The expiring badge needs both listType 1 and be_to_expire 1; every other combination
        // hides it.
        if (voucherBean.getListType() == 1 && voucherBean.getBe_to_expire() == 1) { // 即将过期
            holder.expireIcon.setVisibility(View.VISIBLE);
        } else {
            holder.expireIcon.setVisibility(View.GONE);
        }

        // Any nonzero blackcard_only value shows the black-card badge.
        if (voucherBean.getBlackcard_only() == 0) {
            // 非黑卡
            holder.blackCardIcon.setVisibility(View.GONE);
        } else {
            holder.blackCardIcon.setVisibility(View.VISIBLE);
        }

        holder.receiveButton.setOnClickListener(view -> onReceiveClick(voucherBean, holder, view));

        // For listType 0, status drives the action area: 0 shows the receive button, 1 stamps it
        // received, 2 and 3 grey the whole card and stamp it empty or expired. INVISIBLE keeps the
        // button's space so the layout does not shift. Status values outside 0 to 3 leave the area
        // as it was. Other list types never show the button or a stamp.
        if (voucherBean.getListType() == 0) {
            switch (voucherBean.getStatus()) {
                case 0: // 未领取
                    holder.receiveButton.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.GONE);
                    break;
                case 1: // 已领取
                    holder.receiveButton.setVisibility(View.INVISIBLE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.hbl_live_voucher_status_received);
                    break;
                // Overrides the skin colors and background chosen above and swaps the black-card
                // tag to its grey image.
                case 2:
                    holder.receiveButton.setVisibility(View.INVISIBLE);
                    holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_g_bg);
                    holder.benefitUnit.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                    holder.benefitPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                    holder.conditionText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                    holder.nameText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                    holder.timeText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));

                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.hbl_live_voucher_status_empty);
                    holder.blackCardIcon.setImageResource(R.mipmap.hbl_live_voucher_item_blackcart_tag_gray);
                    break;
                case 3:
                    holder.receiveButton.setVisibility(View.INVISIBLE);
                    holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_g_bg);
                    holder.benefitUnit.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                    holder.benefitPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                    holder.conditionText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                    holder.nameText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                    holder.timeText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));

                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.hbl_live_voucher_status_expire);
                    holder.blackCardIcon.setImageResource(R.mipmap.hbl_live_voucher_item_blackcart_tag_gray);
                    break;
                default:
                    break;
            }
        } else {
            holder.receiveButton.setVisibility(View.INVISIBLE);
            holder.statusIcon.setVisibility(View.GONE);
        }

        // Every row gets a 15dp left inset, while only rows after the first also get an 11dp top
        // inset.
        if (position == 0) {
            holder.titleLayout.setPadding(DensityUtils.dip2px(activity, 15f), 0, 0, 0);
        } else {
            holder.titleLayout.setPadding(DensityUtils.dip2px(activity, 15), DensityUtils.dip2px(activity, 11), 0, 0);
        }
    }

    /**
     * A viewStatus of 0 means collapsed and any other value means expanded. Expanding shows the
     * panel with a skin-matched background and scope_items text, and collapsing only hides it,
     * leaving the old text in place. Both bind and onArrowClick call this, so a toggle redraws
     * just this holder without notifying the adapter.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void updateExplainView(@NonNull Holder holder, @NonNull VoucherListBean voucherBean) {
        // 已收起
        if (voucherBean.getViewStatus() == 0) {
            holder.arrowIcon.setImageResource(R.mipmap.hbl_live_voucher_arrow_open);
            // 红色皮肤
            if (voucherBean.getShow_type() == 0) {
                holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg_explain_close);
                holder.explainLayout.setVisibility(View.GONE);
            } else { // 黄色皮肤
                holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg_explain_close);
                holder.explainLayout.setVisibility(View.GONE);
            }
        } else { // 已展开
            holder.arrowIcon.setImageResource(R.mipmap.hbl_live_voucher_arrow_close);
            if (voucherBean.getShow_type() == 0) { // 红色皮肤
                holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg_explain);
                holder.explainLayout.setVisibility(View.VISIBLE);

                holder.explainLayout.setBackground(activity.getDrawable(R.drawable.hbl_live_item_voucher_explain_red_bg));
                holder.explainText.setText(voucherBean.getScope_items());
            } else { // 黄色皮肤
                holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg_explain);
                holder.explainLayout.setVisibility(View.VISIBLE);

                holder.explainLayout.setBackground(activity.getDrawable(R.drawable.hbl_live_item_voucher_explain_yellow_bg));
                holder.explainText.setText(voucherBean.getScope_items());
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.hbl_live_item_voucher, parent, false));
    }

    /**
     * Does nothing when no login action was supplied.
     */
    public void requireLogin() {
        if (this.loginAction != null) {
            this.loginAction.call();
        }
    }

    /**
     * Looks up every child view once per inflated item so binds reuse the references.
     */
    public class Holder extends ViewHolder {
        ImageView bgImage;
        LinearLayout contentLayout;
        TextView conditionText;
        LivePriceTextView benefitPrice;
        TextView benefitUnit;
        TextView timeText;
        TextView nameText;
        ImageView expireIcon;
        ImageView blackCardIcon;
        TextView receiveButton;
        ImageView statusIcon;
        ImageView newUserIcon;
        LinearLayout titleLayout;
        TextView primaryTitle;
        TextView secondaryTitle;
        RelativeLayout emptyLayout;
        LinearLayout rootLayout;
        TextView allGetButton;
        LinearLayout explainLayout;
        TextView explainText;
        View tagView;
        LinearLayout arrowLayout;
        ImageView arrowIcon;

        public Holder(View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.item_voucher_all);
            contentLayout = itemView.findViewById(R.id.item_voucher_content_ll);
            conditionText = itemView.findViewById(R.id.item_voucher_condition);
            benefitPrice = itemView.findViewById(R.id.item_voucher_benefit);
            benefitUnit = itemView.findViewById(R.id.item_voucher_benefit_yuan);
            timeText = itemView.findViewById(R.id.item_voucher_time);
            nameText = itemView.findViewById(R.id.item_voucher_nanme);
            expireIcon = itemView.findViewById(R.id.item_voucher_expire);
            blackCardIcon = itemView.findViewById(R.id.item_voucher_balckcard);
            receiveButton = itemView.findViewById(R.id.item_voucher_receive);
            statusIcon = itemView.findViewById(R.id.item_voucher_status);
            newUserIcon = itemView.findViewById(R.id.item_voucher_newuser);
            titleLayout = itemView.findViewById(R.id.item_voucher_titlelayout);
            primaryTitle = itemView.findViewById(R.id.item_voucher_title1);
            secondaryTitle = itemView.findViewById(R.id.item_voucher_title2);
            emptyLayout = itemView.findViewById(R.id.voucher_avaliable_empty);
            rootLayout = itemView.findViewById(R.id.item_voucher_rootview);
            allGetButton = itemView.findViewById(R.id.item_voucher_allget);
            explainLayout = itemView.findViewById(R.id.voucher_item_explain);
            explainText = itemView.findViewById(R.id.voucher_item_explain_txt);
            tagView = itemView.findViewById(R.id.tag_view);
            arrowLayout = itemView.findViewById(R.id.arraow_layout);
            arrowIcon = itemView.findViewById(R.id.arrow_image);
        }

        /**
         * Example: adapter position 3 with one header gives a real position of 2.
         */
        @Override
        public int getRealPosition() {
            return getAdapterPosition() - getHeaderCount();
        }

    }

    /**
     * Any viewStatus other than 0 becomes 0, and 0 becomes 1; the click is reported to the Sensors
     * Data tracker after the panel is redrawn.
     */
    @SensorsDataInstrumented
    private void onArrowClick(@NonNull VoucherListBean voucherBean, @NonNull Holder holder, View v) {
        voucherBean.setViewStatus(voucherBean.getViewStatus() == 0 ? 1 : 0);
        updateExplainView(holder, voucherBean);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onReceiveClick(@NonNull VoucherListBean voucherBean, @NonNull Holder holder, View v) {
        // A logged-out tap only triggers the login action and sends no request.
        if (!SdkManager.INSTANCE.getAbility().isLogin()) {
            requireLogin();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The black card type from the SDK ability is compared with the string "0" below.
        String uid = SdkManager.INSTANCE.getAbility().getBlackCardType();

        // A black-card-only voucher with card type "0" gets a dialog instead of a request. The
        // left button's callback only returns Unit, and the right one opens the black-card page.
        if (voucherBean.getBlackcard_only() != 0 && "0".equals(uid)) {
            // 是黑券
            new HblLiveOptionDialog(activity)
                    .setTitle("开通黑卡会员立领此券，还有更多专属福利等你哦")
                    .setLeftButton("关闭", dialog -> Unit.INSTANCE)
                    .setRightButton("开卡领券", dialog -> openBlackCard(voucherBean, dialog))
                    .show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Sends the voucher code with 1 and "product"; the request runs on the io scheduler and
        // the result is delivered on the main thread so holder views can be changed.
        LiveApiMgr.INSTANCE.getApiService().receiveVoucher(voucherBean.getVoucher_code(), 1, "product")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LiveHttpSubscriberV1<LiveReceiveVoucherRst>() {
                    @Override
                    public void onSucceed(@NonNull LiveHttpResultV1<LiveReceiveVoucherRst> data) {
                        // Marks the row received and stores status 1 on the bean, so the next bind
                        // draws the same state.
                        if (data.getSuccess()) {
                            holder.receiveButton.setVisibility(View.INVISIBLE);
                            holder.statusIcon.setVisibility(View.VISIBLE);
                            holder.statusIcon.setImageResource(R.mipmap.hbl_live_voucher_status_received);

                            voucherBean.setStatus(1);
                        } else {
                            // Without response data the reason is -1. Reasons 1 and 2 grey the
                            // card as empty or expired and store status 2 or 3. Reason 3 treats
                            // the voucher as already received and stores status 1. Any other
                            // reason stores status 0 and leaves the views unchanged.
                            int reasonId = data.getData() == null ? -1 : data.getData().getReason_id();
                            switch (reasonId) {
                                case 1:
                                    holder.receiveButton.setVisibility(View.INVISIBLE);
                                    holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_g_bg);
                                    holder.benefitUnit.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                                    holder.benefitPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                                    holder.conditionText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                                    holder.nameText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                                    holder.timeText.setTextColor(activity.getColor(R.color.HBL_LIVE_N7F7F7F));

                                    holder.statusIcon.setVisibility(View.VISIBLE);
                                    holder.statusIcon.setImageResource(R.mipmap.hbl_live_voucher_status_empty);

                                    voucherBean.setStatus(2);
                                    holder.blackCardIcon.setImageResource(R.mipmap.hbl_live_voucher_item_blackcart_tag_gray);
                                    break;
                                case 2:
                                    holder.receiveButton.setVisibility(View.INVISIBLE);
                                    holder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_g_bg);
                                    holder.benefitUnit.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                                    holder.benefitPrice.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                                    holder.conditionText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                                    holder.nameText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));
                                    holder.timeText.setTextColor(activity.getColor(R.color.HBL_LIVE_AAAAAA));

                                    holder.statusIcon.setVisibility(View.VISIBLE);
                                    holder.statusIcon.setImageResource(R.mipmap.hbl_live_voucher_status_expire);

                                    voucherBean.setStatus(3);
                                    holder.blackCardIcon.setImageResource(R.mipmap.hbl_live_voucher_item_blackcart_tag_gray);
                                    break;
                                case 3:
                                    holder.receiveButton.setVisibility(View.INVISIBLE);
                                    holder.statusIcon.setVisibility(View.VISIBLE);
                                    holder.statusIcon.setImageResource(R.mipmap.hbl_live_voucher_status_received);
                                    voucherBean.setStatus(1);
                                    break;
                                default:
                                    voucherBean.setStatus(0);
                                    break;
                            }
                        }
                        // The server message is toasted after both a successful and a refused
                        // receive.
                        ToastUtils.showShortToast(data.getMessage());
                    }

                    // Request errors change neither the row nor the bean and show no toast.
                    @Override
                    public void onFailure(@NotNull LiveApiException e) {

                    }
                });
        // The click is tracked as soon as the request is subscribed, before any response arrives.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens blackcard_href through the SDK ability; Unit.INSTANCE is returned because the dialog
     * callback expects a Unit result.
     */
    @NonNull
    private Unit openBlackCard(@NonNull VoucherListBean voucherListBean, @NonNull HblLiveOptionDialog liveOptionDialog) {
        SdkManager.INSTANCE.getAbility().jumpWebPage(activity, voucherListBean.getBlackcard_href());
        return Unit.INSTANCE;
    }
}
