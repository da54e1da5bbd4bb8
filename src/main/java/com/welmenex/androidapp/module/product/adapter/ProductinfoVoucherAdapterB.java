/*
 * Renders voucher rows for a product page and lets the user claim each voucher from its row.
 * onBindAdvanceViewHolder sizes each row from the screen's short side and picks red or orange
 * styling from show_type. It hands the usage-explanation panel to updateExplain, then shows either
 * the claim button or a status badge based on listType and status. A claim click runs its checks
 * in a fixed order: login, then the black-card dialog, then the receiveVoucher request. The
 * request's reply writes a new status back into the VoucherListBean, so the bean's status and
 * viewStatus fields are the state that click handlers and later binds share.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.ReceiveVoucherRst;
import com.welmenex.androidapp.bean.UserInfoBean;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginPlaceholder;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.androidapp.view.PriceTextView;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductinfoVoucherAdapterB extends AdvancedAdapter<ProductinfoVoucherAdapterB.VoucherViewHolder, VoucherListBean> {

    /**
     * Serves as the context for colors, drawables, the login flow, the black-card dialog and
     * starting the web page activity.
     */
    Activity activity;

    private View.OnClickListener clickListener;
    /**
     * Reassigned at the end of every bind, so it always holds the callback built for the most
     * recently bound row.
     */
    private RefreshCallback refreshCallback;
    /**
     * Handed to LoginManager.startLogin in login() so the caller receives the login result.
     */
    private LoginPlaceholder loginCallback;

    public ProductinfoVoucherAdapterB(Activity context, LoginPlaceholder callback) {
        activity = context;
        loginCallback = callback;
    }

    /**
     * Draws the usage-explanation panel from the bean's viewStatus (0 means collapsed, anything
     * else means expanded) and its show_type (0 means red artwork, anything else means yellow). It
     * also replaces bgImage, so its choice overrides the background picked earlier in the bind
     * unless a status 2 or 3 branch sets it again afterwards.
     */
    private void updateExplain(VoucherViewHolder viewHolder, VoucherListBean voucher) {
        if (voucher.getViewStatus() == 0) {
            viewHolder.arrowImage.setImageResource(R.mipmap.hbl_live_voucher_arrow_open);
            if (voucher.getShow_type() == 0) {
                viewHolder.bgImage.setImageResource(R.mipmap.item_voucher_red_bg_explain_close);
                viewHolder.explainLayout.setVisibility(View.GONE);
            } else {
                viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg_explain_close);
                viewHolder.explainLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.arrowImage.setImageResource(R.mipmap.hbl_live_voucher_arrow_close);
            if (voucher.getShow_type() == 0) {
                viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg_explain);
                viewHolder.explainLayout.setVisibility(View.VISIBLE);
                viewHolder.explainLayout.setBackground(activity.getDrawable(R.drawable.hbl_live_item_voucher_explain_red_bg));
                // The explanation text is written only when expanding; a collapsed row keeps
                // whatever text it had, hidden under GONE.
                viewHolder.explainText.setText(voucher.getScope_items());
            } else {
                viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg_explain);
                viewHolder.explainLayout.setVisibility(View.VISIBLE);
                viewHolder.explainLayout.setBackground(activity.getDrawable(R.drawable.hbl_live_item_voucher_explain_yellow_bg));
                viewHolder.explainText.setText(voucher.getScope_items());
            }
        }
    }

    /**
     * Asks for a login whose result is delivered to loginCallback; the claim click calls this when
     * no user is logged in.
     */
    public void login() {
        LoginManager.startLogin(new LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT).build(), activity, loginCallback);
    }

    @Override
    public void onBindAdvanceViewHolder(VoucherViewHolder viewHolder, int position) {
        VoucherListBean voucher = getData().get(position);
        // 动态计算多大
        int itemWidth = AppContextHolder.getShortSide() - DensityUtils.dpToPxWithContext(activity, 36);
        // The ratio constant is first rounded to 3.94 and the height is truncated to an int. For
        // example, a 1080 px short side at density 3 gives 1080 - 108 = 972 px wide and 972 / 3.94
        // = 246.7, so the row is 246 px high.
        int itemHeight = (int) (itemWidth / new BigDecimal(3.9431817531585693).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        // bgImage and contentLayout share one params object, so the content sits exactly over the
        // background artwork.
        viewHolder.bgImage.setLayoutParams(params);
        viewHolder.contentLayout.setLayoutParams(params);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.explainLayout.getLayoutParams();
        // The explanation panel is 2 dp narrower than the voucher body; with the numbers above it
        // is 1080 - 114 = 966 px.
        layoutParams.width = AppContextHolder.getShortSide() - DensityUtils.dpToPxWithContext(activity, 38);
        viewHolder.explainLayout.setLayoutParams(layoutParams);

        // A bean whose getPosition() is 3 renders only the empty placeholder and returns early.
        // The sizing above still runs for it, but none of the listeners or texts below are set.
        if (voucher.getPosition() == 3) {

            viewHolder.availableEmptyLayout.setVisibility(View.VISIBLE);
            viewHolder.rootLayout.setVisibility(View.GONE);
            return;

        } else {

            viewHolder.availableEmptyLayout.setVisibility(View.GONE);
            viewHolder.rootLayout.setVisibility(View.VISIBLE);

            // 可用红包 区分 红包或券,
            if (voucher.getShow_type() == 0) {//红包

                // Colors are reset on every bind, which undoes the gray that a status 2 or 3 row
                // may have left on a recycled holder.
                viewHolder.benefitYuanText.setTextColor(activity.getColor(R.color.F20A0A));
                viewHolder.benefitText.setTextColor(activity.getColor(R.color.F20A0A));
                viewHolder.conditionText.setTextColor(activity.getColor(R.color.F20A0A));
                viewHolder.nameText.setTextColor(activity.getColor(R.color.N0D0E15));
                viewHolder.timeText.setTextColor(activity.getColor(R.color.N7F7F7F));

                viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg);

                // With no scope text there is nothing to expand, so the arrow is hidden and the
                // tag shows instead; otherwise the arrow shows and the tag hides.
                if (TextUtils.isEmpty(voucher.getScope_items())) {

                    viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_red_bg);

                    viewHolder.arrowLayout.setVisibility(View.GONE);
                    viewHolder.tagView.setVisibility(View.VISIBLE);

                } else {

                    viewHolder.bgImage.setImageResource(R.mipmap.item_voucher_red_bg_explain_close);

                    viewHolder.arrowLayout.setVisibility(View.VISIBLE);
                    viewHolder.tagView.setVisibility(View.GONE);

                }

            } else {//券

                viewHolder.benefitYuanText.setTextColor(activity.getColor(R.color.FF6500));
                viewHolder.benefitText.setTextColor(activity.getColor(R.color.FF6500));
                viewHolder.conditionText.setTextColor(activity.getColor(R.color.FF6500));
                viewHolder.nameText.setTextColor(activity.getColor(R.color.N0D0E15));
                viewHolder.timeText.setTextColor(activity.getColor(R.color.N7F7F7F));

                if (TextUtils.isEmpty(voucher.getScope_items())) {

                    viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg);

                    viewHolder.arrowLayout.setVisibility(View.GONE);
                    viewHolder.tagView.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_y_bg_explain_close);
                    viewHolder.arrowLayout.setVisibility(View.VISIBLE);
                    viewHolder.tagView.setVisibility(View.GONE);
                }

            }

            // 使用说明
            updateExplain(viewHolder, voucher);

            // updateExplain has already drawn the current expand state. The listener is replaced
            // on every bind, so it always toggles the bean now shown in this holder.
            viewHolder.arrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Flipping viewStatus on the bean, not just the views, keeps a row expanded or
                    // collapsed when it is scrolled away and rebound.
                    voucher.setViewStatus(voucher.getViewStatus() == 0 ? 1 : 0);
                    updateExplain(viewHolder, voucher);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // 新人图片
            if (!TextUtils.isEmpty(voucher.getAct_img())) {
                // The optional activity image shows only when act_img is non-empty and is loaded
                // through Glide at the view's size.
                viewHolder.newUserImage.setVisibility(View.VISIBLE);
                GlideImageLoader.loadSizedImage(activity, viewHolder.newUserImage, voucher.getAct_img());
            } else {
                viewHolder.newUserImage.setVisibility(View.GONE);
            }

            viewHolder.conditionText.setText(voucher.getVoucher_scope());
            // The benefit value is converted to text by string concatenation, whatever its numeric
            // type.
            viewHolder.benefitText.setText(voucher.getBenefit_value() + "");
            viewHolder.timeText.setText(voucher.getTime_range());
            viewHolder.nameText.setText(voucher.getName());

            // 即将过期
            if (voucher.getListType() == 1 && voucher.getBe_to_expire() == 1) {
                // The expiring-soon badge needs both listType 1 and be_to_expire 1; in every other
                // case it is hidden.
                viewHolder.expireImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.expireImage.setVisibility(View.GONE);
            }
            // 黑卡专享
            if (voucher.getBlackcard_only() == 0) {
                // Any nonzero blackcard_only shows the badge. Its image is switched to the gray
                // tag only in the status 2 and 3 branches below.
                viewHolder.blackCardImage.setVisibility(View.GONE);
            } else {
                viewHolder.blackCardImage.setVisibility(View.VISIBLE);
            }

            // 领取
            viewHolder.receiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // Claim checks run in order, and each one that stops the flow records the
                    // click for tracking before returning. A logged-out user goes to login. A
                    // voucher with nonzero blackcard_only, for a user whose hasBlackCard is "0",
                    // opens the upsell dialog. Only when both checks pass is the receive request
                    // sent.
                    if (!UserSession.isLoggedIn()){
                        login();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    //黑卡专享
                    if (voucher.getBlackcard_only() != 0 && "0".equals(UserSession.getUserInfo().getBlackCard().getHasBlackCard())) {

                        // 显示 开卡的 弹框
                        CommonDialog dialog = new CommonDialog(activity, new CommonDialogBean("2", "", "开通黑卡会员立领此券，还有更多专属福利等你哦", "开卡领券", "关闭"), new CommonDialog.DialogClickListener() {
                            // Confirm opens the black-card page only when the voucher carries an
                            // href; if it has none, confirming just closes the dialog.
                            @Override
                            public void onConfirm() {
                                if (!TextUtils.isEmpty(voucher.getBlackcard_href())) {
                                    Intent intent = new Intent(activity, NomalActivity.class);
                                    IntentRouter.putJmSubType(intent, 1);
                                    // The href is appended directly to the environment's web host,
                                    // so it is expected to be a path relative to that host.
                                    IntentRouter.putUrl(intent, AppEnvManager.getInstance().getWebHost() + voucher.getBlackcard_href());
                                    activity.startActivity(intent);
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        // The dialog replaces the claim request for this click; cancel does
                        // nothing, so no request is ever sent from this branch.
                        dialog.show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    // 调用领券接口
                    RetrofitClientManager.getApiService()
                            .receiveVoucher(voucher.getVoucher_code(), 1, "product")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ResultSub<ReceiveVoucherRst>(){

                                // The request passes the voucher code, 1 and "product", and runs
                                // on the io scheduler. Its result is delivered on the main thread,
                                // so the view updates below may touch the holder directly.
                                @Override
                                public void onSuccess(HttpResult<ReceiveVoucherRst> result) {

                                    // A success marks the row as received and stores status 1, so
                                    // the next bind goes through the received case of the status
                                    // switch.
                                    if (result.isSuccess()) {
                                        viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                                        viewHolder.statusImage.setVisibility(View.VISIBLE);
                                        viewHolder.statusImage.setImageResource(R.mipmap.hbl_live_voucher_status_received);
                                        voucher.setStatus(1);
                                    } else {
                                        // 领取失败
                                        switch (result.getData().getReason_id()){
                                            // Reason 1 grays the row into the all-claimed look and
                                            // stores status 2. Unlike the status 2 branch in the
                                            // bind, it leaves the time text in its normal gray.
                                            case 1:{
                                                viewHolder.receiveButton.setVisibility(View.INVISIBLE);

                                                viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_g_bg);


                                                viewHolder.benefitYuanText.setTextColor(activity.getColor(R.color.AAAAAA));
                                                viewHolder.benefitText.setTextColor(activity.getColor(R.color.AAAAAA));
                                                viewHolder.conditionText.setTextColor(activity.getColor(R.color.AAAAAA));
                                                viewHolder.nameText.setTextColor(activity.getColor(R.color.AAAAAA));
                                                viewHolder.timeText.setTextColor(activity.getColor(R.color.N7F7F7F));

                                                viewHolder.statusImage.setVisibility(View.VISIBLE);
                                                viewHolder.statusImage.setImageResource(R.mipmap.hbl_live_voucher_status_empty);

                                                voucher.setStatus(2);

                                                viewHolder.blackCardImage.setImageResource(R.mipmap.hbl_live_voucher_item_blackcart_tag_gray);

                                                break;
                                            }
                                            // Reason 2 grays the whole row into the expired look
                                            // and stores status 3.
                                            case 2: {
                                                viewHolder.receiveButton.setVisibility(View.INVISIBLE);

                                                viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_g_bg);


                                                viewHolder.benefitYuanText.setTextColor(activity.getColor(R.color.AAAAAA));
                                                viewHolder.benefitText.setTextColor(activity.getColor(R.color.AAAAAA));
                                                viewHolder.conditionText.setTextColor(activity.getColor(R.color.AAAAAA));
                                                viewHolder.nameText.setTextColor(activity.getColor(R.color.AAAAAA));
                                                viewHolder.timeText.setTextColor(activity.getColor(R.color.AAAAAA));

                                                viewHolder.statusImage.setVisibility(View.VISIBLE);
                                                viewHolder.statusImage.setImageResource(R.mipmap.hbl_live_voucher_status_expire);

                                                voucher.setStatus(3);

                                                viewHolder.blackCardImage.setImageResource(R.mipmap.hbl_live_voucher_item_blackcart_tag_gray);
                                                break;
                                            }
                                            // Reason 3 shows the received look and stores status
                                            // 1, the same as a success.
                                            case 3: {

                                                viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                                                viewHolder.statusImage.setVisibility(View.VISIBLE);
                                                viewHolder.statusImage.setImageResource(R.mipmap.hbl_live_voucher_status_received);

                                                voucher.setStatus(1);

                                                break;
                                            }
                                            // Any other reason resets the stored status to 0 and
                                            // leaves the views as they are, so the claim button
                                            // stays visible.
                                            default: {
                                                voucher.setStatus(0);
                                                break;
                                            }
                                        }

                                    }

                                    // The server message is toasted for successes and refusals
                                    // alike; a network failure reaches onFiled instead and shows
                                    // nothing.
                                    ToastUtils.showShortToast(result.getMessage());



                                }

                                @Override
                                public void onFiled(NetException ex) {

                                }
                            });
                    // The request is asynchronous, so this tracking call fires before the reply
                    // arrives.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            // 设置领取按钮的状态
            if (voucher.getListType() == 0) {
                // The status drives the button and badge only when listType is 0. Status 0 shows
                // the button, 1 shows the received badge, 2 grays the row as all claimed and 3
                // grays it as expired; any other value leaves the views as already bound.
                switch (voucher.getStatus()) {
                    case 0: {
                        // 未领取
                        viewHolder.receiveButton.setVisibility(View.VISIBLE);
                        viewHolder.statusImage.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        // 已领取
                        viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                        viewHolder.statusImage.setVisibility(View.VISIBLE);
                        viewHolder.statusImage.setImageResource(R.mipmap.hbl_live_voucher_status_received);
                        break;
                    }
                    case 2: {
                        // 已领完
                        viewHolder.receiveButton.setVisibility(View.INVISIBLE);

                        // This gray background replaces the one chosen by show_type and
                        // updateExplain earlier in the bind.
                        viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_g_bg);

                        viewHolder.benefitYuanText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.benefitText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.conditionText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.nameText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.timeText.setTextColor(activity.getColor(R.color.AAAAAA));

                        viewHolder.statusImage.setVisibility(View.VISIBLE);
                        viewHolder.statusImage.setImageResource(R.mipmap.hbl_live_voucher_status_empty);

                        viewHolder.blackCardImage.setImageResource(R.mipmap.hbl_live_voucher_item_blackcart_tag_gray);
                        break;
                    }
                    case 3: {
                        // 已过期
                        viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                        viewHolder.bgImage.setImageResource(R.mipmap.hbl_live_item_voucher_g_bg);


                        viewHolder.benefitYuanText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.benefitText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.conditionText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.nameText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.timeText.setTextColor(activity.getColor(R.color.AAAAAA));
                        viewHolder.statusImage.setVisibility(View.VISIBLE);
                        viewHolder.statusImage.setImageResource(R.mipmap.hbl_live_voucher_status_expire);
                        viewHolder.blackCardImage.setImageResource(R.mipmap.hbl_live_voucher_item_blackcart_tag_gray);
                        break;
                    }
                }

            } else {
                // 已领取
                viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                // Any listType other than 0 is always drawn as already received, whatever its
                // status.
                viewHolder.statusImage.setVisibility(View.VISIBLE);
                viewHolder.statusImage.setImageResource(R.mipmap.hbl_live_voucher_status_received);
            }

        }


        // Builds a callback that re-fetches the user info and then replays this row's claim click,
        // so the black-card check runs again against the updated profile. Only the holder from the
        // latest bind is kept.
        refreshCallback = new RefreshCallback() {
            @Override
            public void refresh() {

                // Both subscribe and observe use the io scheduler, so onSuccess and onFiled run
                // off the main thread.
                RetrofitClientManager.getApiService()
                        .getUserInfoJc()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new ResultSub<UserInfoBean>() {
                            @Override
                            public void onSuccess(HttpResult<UserInfoBean> ret) {

                                LogUtils.d("data:", "data:" + ret);
                                if (ret.isSuccess()) {
                                    UserSession.saveUserInfo(JsonUtils.toJson(ret.getData()));
                                    // Replays the receive button's click, which reruns the full
                                    // login, black-card and request sequence.
                                    viewHolder.receiveButton.performClick();
                                }
                            }

                            @Override
                            public void onFiled(NetException ex) {
                                LogUtils.d("data:", "data:" + ex.msg);
                            }
                        });
            }
        };


    }

    @Override
    public VoucherViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_voucher_b without attaching it, leaving the RecyclerView to add the row.
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher_b, parent, false));
    }


    public void setItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Implemented only inside onBindAdvanceViewHolder; its one method re-fetches the user info and
     * then replays the claim click.
     */
    public interface RefreshCallback {
        void refresh();
    }

    /**
     * Looks up every view once at creation so binds can reuse the references. availableEmptyLayout
     * and rootLayout are shown alternately, as are tagView and arrowLayout.
     */
    class VoucherViewHolder extends ViewHolder {

        ImageView bgImage;

        LinearLayout contentLayout;

        TextView conditionText;

        PriceTextView benefitText;

        TextView benefitYuanText;

        TextView timeText;

        TextView nameText;

        ImageView expireImage;

        ImageView blackCardImage;

        TextView receiveButton;

        ImageView statusImage;

        ImageView newUserImage;

        RelativeLayout availableEmptyLayout;

        LinearLayout rootLayout;

        LinearLayout explainLayout;

        TextView explainText;

        View tagView;

        LinearLayout arrowLayout;

        ImageView arrowImage;

        public VoucherViewHolder(View itemView) {
            super(itemView);

            bgImage = itemView.findViewById(R.id.item_voucher_all);

            contentLayout = itemView.findViewById(R.id.item_voucher_content_ll);

            conditionText = itemView.findViewById(R.id.item_voucher_condition);
            benefitText = itemView.findViewById(R.id.item_voucher_benefit);
            benefitYuanText = itemView.findViewById(R.id.item_voucher_benefit_yuan);
            timeText = itemView.findViewById(R.id.item_voucher_time);
            nameText = itemView.findViewById(R.id.item_voucher_nanme);

            expireImage = itemView.findViewById(R.id.item_voucher_expire);
            blackCardImage = itemView.findViewById(R.id.item_voucher_balckcard);

            receiveButton = itemView.findViewById(R.id.item_voucher_receive);
            statusImage = itemView.findViewById(R.id.item_voucher_status);
            newUserImage = itemView.findViewById(R.id.item_voucher_newuser);

            availableEmptyLayout = itemView.findViewById(R.id.voucher_avaliable_empty);
            rootLayout = itemView.findViewById(R.id.item_voucher_rootview);

            explainLayout = itemView.findViewById(R.id.voucher_item_explain);
            explainText = itemView.findViewById(R.id.voucher_item_explain_txt);
            tagView = itemView.findViewById(R.id.tag_view);
            arrowLayout = itemView.findViewById(R.id.arraow_layout);
            arrowImage = itemView.findViewById(R.id.arrow_image);
        }

        @Override
        public int getAdpPosition() {
            // Subtracts the header count so the position indexes the data list; for example, with
            // one header, adapter position 3 maps to data index 2.
            return getAdapterPosition() - ProductinfoVoucherAdapterB.this.getHeaderCount();
        }
    }
}
