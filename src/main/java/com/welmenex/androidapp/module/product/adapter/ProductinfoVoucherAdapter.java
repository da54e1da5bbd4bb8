/*
 * Binds VoucherListBean items into coupon rows on a product page, each sized from the screen
 * width. Each bind picks a header section from the item's position field, a red or yellow look
 * from show_type, an expandable explanation from scope_items and viewStatus, and a state from
 * listType and status. The receive button gets a VoucherClickListener, which either calls
 * startLogin or sends the receive request; ReceiveVoucherCallback then restyles the same holder
 * and writes the new status back into the item. Because the arrow click and that callback change
 * the item itself, the expanded and received states come back on the next bind.
 */
package com.welmenex.androidapp.module.product.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.UserInfoBean;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginPlaceholder;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.ralsavex.welmenex.module.logger.AppLogger;
import com.welmenex.androidapp.view.PriceTextView;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.math.BigDecimal;

import rx.schedulers.Schedulers;

public class ProductinfoVoucherAdapter extends AdvancedAdapter<ProductinfoVoucherAdapter.VoucherViewHolder, VoucherListBean> {

    /**
     * Package-visible so the click listener and both callbacks can reach it for colors, intents
     * and the dialog; it is also the context passed to login.
     */
    Activity activity;
    /**
     * Handed to LoginManager when a logged-out user taps receive.
     */
    private LoginPlaceholder loginCallback;

    /**
     * Set by setItemButtonClickListener; while it is null, the receive-all button stays hidden
     * even on rows whose position field is 1.
     */
    private View.OnClickListener itemButtonClickListener;
    /**
     * Replaced on every bind by a refresher that captures the holder of the row bound most
     * recently.
     */
    private UserInfoRefresher userInfoRefresher;

    /**
     * The activity is kept for resources, intents and dialogs; the callback is passed on by
     * startLogin.
     */
    public ProductinfoVoucherAdapter(
            Activity activity, LoginPlaceholder callback
    ) {
        this.activity = activity;
        this.loginCallback = callback;
    }

    @Override
    public VoucherViewHolder onCreateAdvanceViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_voucher with attachToRoot false, as list rows require; the holder looks up
        // all its child views once, in its constructor.
        return new VoucherViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voucher, parent, false));
    }

    /**
     * Sets the arrow icon, background and explanation panel from viewStatus and show_type: 0
     * collapses (panel gone, explain_close background), any other value expands (panel shown on a
     * red or yellow drawable and filled with scope_items). It is called both from bind and from
     * the arrow's click, and works only from the holder and item it is given.
     */
    private void updateExpandState(VoucherViewHolder viewHolder, VoucherListBean item) {
        if (item.getViewStatus() == 0) {
            viewHolder.arrowImage.setImageResource(R.mipmap.voucher_arrow_open);
            if (item.getShow_type() == 0) {
                viewHolder.background.setImageResource(R.mipmap.item_voucher_red_bg_explain_close);//收起状态
                viewHolder.explainLayout.setVisibility(View.GONE);
            } else {
                viewHolder.background.setImageResource(R.mipmap.item_voucher_y_bg_explain_close);
                viewHolder.explainLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.arrowImage.setImageResource(R.mipmap.voucher_arrow_close);
            if (item.getShow_type() == 0) {
                viewHolder.background.setImageResource(R.mipmap.item_voucher_red_bg_explain);//展开状态
                viewHolder.explainLayout.setVisibility(View.VISIBLE);
                viewHolder.explainLayout.setBackground(activity.getDrawable(R.drawable.item_voucher_explain_red_bg));
                viewHolder.explainText.setText(item.getScope_items());
            } else {
                viewHolder.background.setImageResource(R.mipmap.item_voucher_y_bg_explain);
                viewHolder.explainLayout.setVisibility(View.VISIBLE);
                viewHolder.explainLayout.setBackground(activity.getDrawable(R.drawable.item_voucher_explain_yellow_bg));
                viewHolder.explainText.setText(item.getScope_items());
            }
        }
    }

    /**
     * Starts login with type NEED_LOGIN_RESULT and scene DEFAULT; VoucherClickListener calls this
     * when UserSession reports no login, and LoginManager receives the callback given to the
     * constructor.
     */
    public void startLogin() {
        LoginRouterData loginData = new LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT)
                .build();
        LoginManager.startLogin(loginData, activity, loginCallback);
    }

    /**
     * Holders are recycled, so most settings below are made in both branches (visible and gone,
     * colored and gray) to overwrite whatever a previous item left on the row.
     */
    @Override
    public void onBindAdvanceViewHolder(VoucherViewHolder viewHolder, int position) {
        VoucherListBean item = getData().get(position);
        // The row is the screen width minus 30dp, and its height keeps the background image's
        // ratio. The ratio 3.943... is rounded to 2 places (3.94), so on a 1080px screen with 90px
        // of margin: (1080-90)/3.94 ≈ 251px tall.
        int width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(activity, 30.0F);
        BigDecimal ratio = new BigDecimal(3.9431817531585693);
        // The int cast truncates, so a fraction of a pixel is dropped rather than rounded.
        int height = (int) (width / ratio.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // One params object is shared by the background and the content layer, so the content sits
        // exactly over the image.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        viewHolder.background.setLayoutParams(lp);
        viewHolder.contentLayout.setLayoutParams(lp);
        // The explanation panel is 2dp narrower than the card (32dp margin against 30dp); the cast
        // throws unless the panel's parent is a LinearLayout.
        LinearLayout.LayoutParams explainLayoutParams = (LinearLayout.LayoutParams) viewHolder.explainLayout.getLayoutParams();
        explainLayoutParams.width = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(activity, 32.0F);
        viewHolder.explainLayout.setLayoutParams(explainLayoutParams);
        //设置主标题
        if (item.getPosition() == 0) {//不显示标题
            viewHolder.emptyLayout.setVisibility(View.GONE);
            viewHolder.rootLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.GONE);
        } else if (item.getPosition() == 1) {//可用优惠券
            viewHolder.emptyLayout.setVisibility(View.GONE);
            viewHolder.rootLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.titleText1.setText("可领取优惠券：");
            viewHolder.titleText2.setText("");
        } else if (item.getPosition() == 2) {//下面是已领取
            viewHolder.emptyLayout.setVisibility(View.GONE);
            viewHolder.rootLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.titleText1.setText("已领取优惠券：");
            viewHolder.titleText2.setText("（满足条件后即可用于当前商品）");
        } else if (item.getPosition() == 3) {//无优惠券，显示空状态
            viewHolder.emptyLayout.setVisibility(View.VISIBLE);
            viewHolder.rootLayout.setVisibility(View.GONE);
            // Returning early leaves rootLayout hidden and updates nothing else on the row for
            // this item.
            return;
        }
        //设置领取全部按钮
        if (item.getPosition() == 1 && itemButtonClickListener != null) {//显示领取全部按钮
            viewHolder.getAllButton.setVisibility(View.VISIBLE);
            viewHolder.getAllButton.setOnClickListener(itemButtonClickListener);
        } else {
            viewHolder.getAllButton.setVisibility(View.GONE);
        }
        //设置背景
        if (item.getShow_type() == 0) {//显示红券
            viewHolder.benefitUnitText.setTextColor(activity.getColor(R.color.F20A0A));
            viewHolder.benefitText.setTextColor(activity.getColor(R.color.F20A0A));
            viewHolder.conditionText.setTextColor(activity.getColor(R.color.F20A0A));
            viewHolder.nameText.setTextColor(activity.getColor(R.color.N0D0E15));
            viewHolder.timeText.setTextColor(activity.getColor(R.color.N7F7F7F));
            viewHolder.background.setImageResource(R.mipmap.item_voucher_red_bg);
            // Without scope_items the arrow layout is hidden and tagView is shown; with them the
            // arrow layout appears so the user can expand the explanation.
            if (TextUtils.isEmpty(item.getScope_items())) {
                viewHolder.background.setImageResource(R.mipmap.item_voucher_red_bg);//无使用范围
                viewHolder.arrowLayout.setVisibility(View.GONE);
                viewHolder.tagView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.background.setImageResource(R.mipmap.item_voucher_red_bg_explain_close);//收起状态
                viewHolder.arrowLayout.setVisibility(View.VISIBLE);
                viewHolder.tagView.setVisibility(View.GONE);
            }
        } else {//显示黄券
            viewHolder.benefitUnitText.setTextColor(activity.getColor(R.color.FF6500));
            viewHolder.benefitText.setTextColor(activity.getColor(R.color.FF6500));
            viewHolder.conditionText.setTextColor(activity.getColor(R.color.FF6500));
            viewHolder.nameText.setTextColor(activity.getColor(R.color.N0D0E15));
            viewHolder.timeText.setTextColor(activity.getColor(R.color.N7F7F7F));
            if (TextUtils.isEmpty(item.getScope_items())) {//无使用范围
                viewHolder.background.setImageResource(R.mipmap.item_voucher_y_bg);
                viewHolder.arrowLayout.setVisibility(View.GONE);
                viewHolder.tagView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.background.setImageResource(R.mipmap.item_voucher_y_bg_explain_close);//收起状态
                viewHolder.arrowLayout.setVisibility(View.VISIBLE);
                viewHolder.tagView.setVisibility(View.GONE);
            }
        }
        //设置箭头
        updateExpandState(viewHolder, item);
        //箭头点击事件
        viewHolder.arrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Flips viewStatus between 0 and 1 on the item itself, so the expanded state is
                // restored when the row is bound again.
                item.setViewStatus(item.getViewStatus() == 0 ? 1 : 0);
                updateExpandState(viewHolder, item);
                // Reports the click to the analytics auto-tracking helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //设置新人专享
        if (!TextUtils.isEmpty(item.getAct_img())) {
            viewHolder.newUserImage.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImage(activity, viewHolder.newUserImage, item.getAct_img());
        } else {
            viewHolder.newUserImage.setVisibility(View.GONE);
        }
        //设置条件
        viewHolder.conditionText.setText(item.getVoucher_scope());
        //设置优惠金额
        viewHolder.benefitText.setText(String.valueOf(item.getBenefit_value()));
        //设置时间
        viewHolder.timeText.setText(item.getTime_range());
        //设置名称
        viewHolder.nameText.setText(item.getName());
        //设置即将过期标识
        if (item.getListType() == 1 && item.getBe_to_expire() == 1) {
            viewHolder.expireImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.expireImage.setVisibility(View.GONE);
        }
        // Any blackcard_only other than 0 shows the black card tag; the same flag decides in
        // VoucherClickListener whether a dialog replaces the request.
        if (item.getBlackcard_only() == 0) {
            viewHolder.blackCardImage.setVisibility(View.GONE);
        } else {
            viewHolder.blackCardImage.setVisibility(View.VISIBLE);
        }
        /**设置点击事件
         * 这个接口已设置了登录态判断，未登录先引导登录。
         */
        viewHolder.receiveButton.setOnClickListener(new VoucherClickListener(this, item, viewHolder));
        //设置状态
        if (item.getListType() == 0) {//可领取
            switch (item.getStatus()) {
                case 0://可领取
                    viewHolder.receiveButton.setVisibility(View.VISIBLE);
                    viewHolder.statusImage.setVisibility(View.GONE);
                    break;
                case 1://已领取
                    // INVISIBLE rather than GONE keeps the button's space, so the card's layout
                    // does not shift.
                    viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                    viewHolder.statusImage.setVisibility(View.VISIBLE);
                    viewHolder.statusImage.setImageResource(R.mipmap.voucher_status_received);
                    break;
                case 2://领完
                    viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                    viewHolder.background.setImageResource(R.mipmap.item_voucher_g_bg);//置灰
                    viewHolder.benefitUnitText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.benefitText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.conditionText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.nameText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.timeText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.statusImage.setVisibility(View.VISIBLE);
                    viewHolder.statusImage.setImageResource(R.mipmap.voucher_status_empty);
                    viewHolder.blackCardImage.setImageResource(R.mipmap.voucher_item_blackcart_tag_gray);//黑卡置灰
                    break;
                case 3://已过期
                    viewHolder.receiveButton.setVisibility(View.INVISIBLE);
                    viewHolder.background.setImageResource(R.mipmap.item_voucher_g_bg);
                    viewHolder.benefitUnitText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.benefitText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.conditionText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.nameText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.timeText.setTextColor(activity.getColor(R.color.AAAAAA));
                    viewHolder.statusImage.setVisibility(View.VISIBLE);
                    viewHolder.statusImage.setImageResource(R.mipmap.voucher_status_expire);
                    viewHolder.blackCardImage.setImageResource(R.mipmap.voucher_item_blackcart_tag_gray);//黑卡置灰
                    break;
            }
        } else {//已领取
            viewHolder.receiveButton.setVisibility(View.INVISIBLE);
            viewHolder.statusImage.setVisibility(View.GONE);
        }
        //这里当用户刷新数据成功后，直接执行相应点击，相当于一次性的
        userInfoRefresher = () -> RetrofitClientManager.getApiService().getUserInfoJc()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResultSub<UserInfoBean>() {
                    @Override
                    public void onSuccess(HttpResult<UserInfoBean> data) {
                        AppLogger.d("data:", "data:" + data);
                        if (data.isSuccess()) {
                            UserSession.saveUserInfo(JsonUtils.toJson(data.getData()));
                            // Only a successful result triggers the click; a failed result or a
                            // network error leaves the button untouched.
                            viewHolder.receiveButton.performClick();
                        }
                    }

                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.d("data:", "data:" + e.msg);
                    }
                });
        //设置上边距，完全显示角标
        if (position == 0) {//第一个，不加上边距
            viewHolder.titleLayout.setPadding(DensityUtils.dp2px(activity, 15), 0, 0, 0);
        } else {//非第一个，增加上边距
            viewHolder.titleLayout.setPadding(DensityUtils.dp2px(activity, 15), DensityUtils.dp2px(activity, 11), 0, 0);
        }
    }

    /**
     * Must be set before binding for the receive-all button to appear; rows already bound keep
     * their old state until they are rebound.
     */
    public void setItemButtonClickListener(View.OnClickListener listener) {
        this.itemButtonClickListener = listener;
    }

    /**
     * Holds every view the bind logic touches; the fields are package-visible so
     * ReceiveVoucherCallback can restyle the row after a request.
     */
    class VoucherViewHolder extends AdvancedAdapter.ViewHolder {
        ImageView background;//背景
        LinearLayout contentLayout;//内容容器
        TextView conditionText, timeText, nameText, receiveButton,
                benefitUnitText;//条件，时间，名称，按钮，金额单位
        PriceTextView benefitText;//金额
        ImageView statusImage, expireImage, blackCardImage,
                newUserImage;//状态图，过期图，黑卡图，新人图
        LinearLayout titleLayout;//主标题容器
        TextView titleText1, titleText2;//主标题文字
        RelativeLayout emptyLayout;//无优惠券
        LinearLayout rootLayout;//整体容器
        TextView getAllButton;//领取全部按钮
        LinearLayout explainLayout;
        TextView explainText;
        View tagView;
        LinearLayout arrowLayout;
        ImageView arrowImage;

        public VoucherViewHolder(View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.item_voucher_all);
            contentLayout = itemView.findViewById(R.id.item_voucher_content_ll);
            conditionText = itemView.findViewById(R.id.item_voucher_condition);
            benefitText = itemView.findViewById(R.id.item_voucher_benefit);
            benefitUnitText = itemView.findViewById(R.id.item_voucher_benefit_yuan);
            timeText = itemView.findViewById(R.id.item_voucher_time);
            nameText = itemView.findViewById(R.id.item_voucher_nanme);
            expireImage = itemView.findViewById(R.id.item_voucher_expire);
            blackCardImage = itemView.findViewById(R.id.item_voucher_balckcard);
            receiveButton = itemView.findViewById(R.id.item_voucher_receive);
            statusImage = itemView.findViewById(R.id.item_voucher_status);
            newUserImage = itemView.findViewById(R.id.item_voucher_newuser);
            titleLayout = itemView.findViewById(R.id.item_voucher_titlelayout);
            titleText1 = itemView.findViewById(R.id.item_voucher_title1);
            titleText2 = itemView.findViewById(R.id.item_voucher_title2);
            emptyLayout = itemView.findViewById(R.id.voucher_avaliable_empty);
            rootLayout = itemView.findViewById(R.id.item_voucher_rootview);
            getAllButton = itemView.findViewById(R.id.item_voucher_allget);
            explainLayout = itemView.findViewById(R.id.voucher_item_explain);
            explainText = itemView.findViewById(R.id.voucher_item_explain_txt);
            tagView = itemView.findViewById(R.id.tag_view);
            arrowLayout = itemView.findViewById(R.id.arraow_layout);
            arrowImage = itemView.findViewById(R.id.arrow_image);
        }

        /**
         * Subtracts getHeaderCount() from the adapter position, e.g. adapter position 3 with a
         * count of 1 gives 2.
         */
        @Override
        public int getAdpPosition() {
            return getAdapterPosition() - getHeaderCount();
        }
    }

    /**
     * Single-method interface so that bind can assign a lambda to userInfoRefresher.
     */
    public interface UserInfoRefresher {
        void refresh();
    }
}
