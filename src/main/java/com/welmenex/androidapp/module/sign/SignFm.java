/*
 * Runs a daily sign-in screen with a banner, a seven-day streak track and a two-column product
 * grid, each filled by its own Rx request that works on the IO scheduler and delivers results on
 * the main thread. onInit issues the banner, a query-only sign-state request and the product list
 * in that order, but their responses can arrive in any order. The sign-state response sets the
 * streak icons and the sign button's look, and at day 7 or from day 4 it starts the bonus and
 * share flow: checkBonus leads to loadShareCode, which stores singleId and then calls shareSign to
 * open a share dialog. The fields signedDays, bonus_id and taken are written by that response and
 * read later by the click handler.
 */
package com.welmenex.androidapp.module.sign;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.acmenxd.recyclerview.adapter.SimpleAdapter;
import com.acmenxd.recyclerview.delegate.ViewHolder;
import com.welmenex.androidapp.R;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.base.NomalFm;
import com.welmenex.androidapp.bean.BonusCheckBean;
import com.welmenex.androidapp.bean.JsShareBean;
import com.welmenex.androidapp.bean.JsSwitchType;
import com.welmenex.androidapp.bean.ProductInfoBean;
import com.welmenex.androidapp.bean.SignBannerBean;
import com.welmenex.androidapp.bean.SignSignBean;
import com.welmenex.androidapp.bean.UserInfoBean;
import com.welmenex.androidapp.common.AppUrls;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.module.share.SharePanel;
import com.welmenex.androidapp.utils.StatusBarUtils;
import com.welmenex.androidapp.utils.AppUtils;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.utils.DensityUtils;
import com.welmenex.androidapp.utils.EventUtils;
import com.welmenex.androidapp.utils.PlaySettings;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.androidapp.view.xdRecyclerview.FullyGridLayoutManager;
import com.welmenex.androidapp.view.xdRecyclerview.GridLayoutDecoration;
import com.welmenex.retrofit.HttpMethods;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Handles its own clicks for the back arrow, voucher link, sign button, the day-4 and day-7 icons
 * and the activity entry, all dispatched by view id in onClick.
 */
public class SignFm extends NomalFm implements View.OnClickListener {
    private ImageView bannerView;
    private TextView voucherView, titleView;
    private RecyclerView recyclerView;
    private SimpleAdapter adapter;
    private TextView signButton;
    /**
     * bonus_id is filled only from a sign-state response reporting 7 days, and receiveBonus sends
     * it. singleId comes from loadShareCode, and shareSign and the shared links use it.
     */
    private String bonus_id, singleId;
    private UserInfoBean userInfo;
    /**
     * Set from the day-7 response. When true, no bonus dialog is shown, either automatically or
     * from the day-7 icon.
     */
    private boolean taken;
    public View navLeftView;
    private RelativeLayout signLayout;
    private ImageView dayIcon1, dayIcon2, dayIcon3, dayIcon4, dayIcon5, dayIcon6, dayIcon7;
    private View dayLine1, dayLine2, dayLine3, dayLine4, dayLine5, dayLine6;
    private LinearLayout activityView;
    /**
     * signedDays holds the last reported streak length so the day-4 click can check it without a
     * new request.
     */
    private int signedDays, selectedDay;
    /**
     * Both dialogs are rebuilt each time they are shown, so these fields always point to the most
     * recently created one; receiveBonus and the share click act on that instance.
     */
    BonusDialog bonusDialog;
    ShareDialog shareDialog;

    @Override
    public void onInit() {
        StatusBarUtils.setup(getContext(), mView.findViewById(R.id.plumstyle), 0, true);
        super.onInit();
        initView();
        loadBanner();
        // "0" only reads today's state, so opening the screen never signs the user in; signing
        // happens only from the button.
        loadSignState("0");
        loadProducts();
    }

    private void initView() {
        signLayout = (RelativeLayout) mView.findViewById(R.id.sign_rl);
        navLeftView = (View) mView.findViewById(R.id.jm_nav_left);
        navLeftView.setOnClickListener(this);
        bannerView = (ImageView) mView.findViewById(R.id.sign_banner);
        titleView = (TextView) mView.findViewById(R.id.jm_h5_title);
        titleView.setText("每日签到");
        voucherView = (TextView) mView.findViewById(R.id.sign_voucher);
        voucherView.setOnClickListener(this);
        recyclerView = (RecyclerView) mView.findViewById(R.id.sign_recycle);
        recyclerView.setHasFixedSize(true);
        // Turning off nested scrolling lets the surrounding scroll container drive scrolling
        // instead of the grid.
        recyclerView.setNestedScrollingEnabled(false);
        // Two columns, matching the half-screen-width item images set in showProducts.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridLayoutDecoration(getActivity()));
        signButton = (TextView) mView.findViewById(R.id.sign_click_sign);
        signButton.setOnClickListener(this);
        dayIcon1 = (ImageView) mView.findViewById(R.id.sign_day1);
        dayIcon2 = (ImageView) mView.findViewById(R.id.sign_day2);
        dayIcon3 = (ImageView) mView.findViewById(R.id.sign_day3);
        dayIcon4 = (ImageView) mView.findViewById(R.id.sign_day4);
        dayIcon5 = (ImageView) mView.findViewById(R.id.sign_day5);
        dayIcon6 = (ImageView) mView.findViewById(R.id.sign_day6);
        dayIcon7 = (ImageView) mView.findViewById(R.id.sign_day7);
        dayLine1 = mView.findViewById(R.id.sign_line1);
        dayLine2 = mView.findViewById(R.id.sign_line2);
        dayLine3 = mView.findViewById(R.id.sign_line3);
        dayLine4 = mView.findViewById(R.id.sign_line4);
        dayLine5 = mView.findViewById(R.id.sign_line5);
        dayLine6 = mView.findViewById(R.id.sign_line6);
        activityView = (LinearLayout) mView.findViewById(R.id.sign_actid);
        activityView.setOnClickListener(this);
        // Only the day-4 and day-7 icons get click listeners, the two milestones handled in
        // onClick; the other days just show progress.
        dayIcon4.setOnClickListener(this);
        dayIcon7.setOnClickListener(this);
    }

    private void loadShareCode() {
        // User info is read fresh on each call and kept in userInfo because the later share dialog
        // needs the avatar from it.
        userInfo = PlaySettings.getUserInfo();
        HttpMethods.getInstance().createSignShare(userInfo.getHead_img(), userInfo.getNickname()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onSuccsess(HttpResult<String> result) {
                        LogUtils.log("data:", "data:" + result);
                        if (result.isSuccess()) {
                            // singleId has to be stored before shareSign runs, because the report
                            // call and the share links both read it from the field.
                            singleId = result.getData();
                            shareSign("0");
                        }
                    }

                    @Override
                    public void onFilad(NetException e) {
                        LogUtils.log("data:", "data:" + e.msg);
                    }
                });
    }

    private void loadBanner() {
        HttpMethods.getInstance().getSignBanner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSub<SignBannerBean>() {
            @Override
            public void onSuccsess(HttpResult<SignBannerBean> bannerResult) {
                LogUtils.log("data:", "data:" + bannerResult);
                if (bannerResult.isSuccess()) {
                    // The banner keeps a width-to-height ratio of 2.15; on a 1080 px wide screen
                    // the height is 1080 / 2.15 = 502.3, truncated to 502.
                    int heights = (int) (AppUtils.getScreenWidth() / 2.15f);
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(), heights);
                    bannerView.setLayoutParams(linearParams);
                    GlideImageLoader.load(getContext(), bannerView, bannerResult.getData().getImg_url());
                    bannerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click listener captures this response, so the banner always
                            // opens the target URL that belongs to the image just loaded.
                            IntentRouter.openUrl(getActivity(), bannerResult.getData().getTarget_url());
                        }
                    });
                }
            }

            @Override
            public void onFilad(NetException e) {
                LogUtils.log("data:", "data:" + e.msg);
            }
        });
    }

    // signType "0" only queries today's state, "1" signs in
    private void loadSignState(final String signType) {
        HttpMethods.getInstance().sign(signType, "2").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSub<SignSignBean>() {
            @Override
            public void onSuccsess(HttpResult<SignSignBean> result) {
                LogUtils.log("data:", "data:" + result);
                if (result.isSuccess()) {
                    // Stored on both the query and the sign path so the day-4 click check sees the
                    // latest count.
                    signedDays = result.getData().getDays();
                    if (signType.equals("0")) {
                        // A value of 1 means the user has already signed today. The button is then
                        // disabled and shown in the signed colour; otherwise it stays clickable in
                        // the highlight colour.
                        if (result.getData().getIsSignToday() == 1) {
                            signButton.setClickable(false);
                            signButton.setBackgroundColor(getResources().getColor(R.color.sign_btn_select));
                        } else {
                            signButton.setClickable(true);
                            signButton.setBackgroundColor(getResources().getColor(R.color.category_tv_selectred));
                        }
                        highlightDays(result.getData().getDays());
                    } else {
                        // After a successful sign the button is locked right away, without waiting
                        // for another query.
                        highlightDays(result.getData().getDays());
                        signButton.setClickable(false);
                        signButton.setBackgroundColor(getResources().getColor(R.color.sign_btn_select));
                    }
                    // At a 7-day streak the bonus dialog opens automatically unless the bonus is
                    // already taken. The early return also leaves onSuccsess before the day-4
                    // checkBonus below, so no share flow starts in that case.
                    if (result.getData().getDays() == 7) {
                        bonus_id = result.getData().getBonus_id();
                        taken = result.getData().isTaken();
                        if (taken) {
                            return;
                        }
                        bonusDialog = new BonusDialog(getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The main button posts an event asking to switch to the "index"
                                // tab; the grey button claims the bonus through receiveBonus.
                                switch (v.getId()) {
                                    case R.id.dayseven_btn:
                                        JsSwitchType jsSwitchType = new JsSwitchType();
                                        jsSwitchType.setTab("index");
                                        EventUtils.post(jsSwitchType);
                                        break;
                                    case R.id.dayseven_gray:
                                        receiveBonus();
                                        break;
                                }
                            }
                        });
                        bonusDialog.show(signLayout);
                    }
                    // Streaks of 4 to 7 days ask the server whether a bonus is waiting; at 7 days
                    // this is reached only when the bonus is not yet taken.
                    if (result.getData().getDays() >= 4) {
                        checkBonus();
                    }
                }
            }

            @Override
            public void onFilad(NetException e) {
                LogUtils.log("data:", "data:" + e.msg);
            }
        });
    }


    // marks every signed day and the line after it
    private void highlightDays(int day) {
        switch (day) {
            case 1:
                markDay(dayIcon1, null);
                break;
            case 2:
                markDay(dayIcon1, dayLine1);
                markDay(dayIcon2, null);
                break;
            case 3:
                markDay(dayIcon1, dayLine1);
                markDay(dayIcon2, dayLine2);
                markDay(dayIcon3, null);
                break;
            case 4:
                markDay(dayIcon1, dayLine1);
                markDay(dayIcon2, dayLine2);
                markDay(dayIcon3, dayLine3);
                markDay(dayIcon4, null);
                break;
            case 5:
                markDay(dayIcon1, dayLine1);
                markDay(dayIcon2, dayLine2);
                markDay(dayIcon3, dayLine3);
                markDay(dayIcon4, dayLine4);
                markDay(dayIcon5, null);
                break;
            case 6:
                markDay(dayIcon1, dayLine1);
                markDay(dayIcon2, dayLine2);
                markDay(dayIcon3, dayLine3);
                markDay(dayIcon4, dayLine4);
                markDay(dayIcon5, dayLine5);
                markDay(dayIcon6, null);
                break;
            case 7:
                markDay(dayIcon1, dayLine1);
                markDay(dayIcon2, dayLine2);
                markDay(dayIcon3, dayLine3);
                markDay(dayIcon4, dayLine4);
                markDay(dayIcon5, dayLine5);
                markDay(dayIcon6, dayLine6);
                markDay(dayIcon7, null);
                break;
        }
    }

    /**
     * Passing null for the line leaves the connector after the last signed day uncoloured, so the
     * track stops at the current day.
     */
    private void markDay(ImageView day, View line) {
        day.setSelected(true);
        if (line != null) {
            line.setBackgroundColor(getResources().getColor(R.color.category_tv_selectred));
        }
    }

    private void showProducts(final ArrayList<ProductInfoBean> data) {
        // A new adapter is built on every call and bound directly to the list passed in.
        adapter = new SimpleAdapter<ProductInfoBean>(R.layout.item_sign, data) {
            @Override
            public void a(@NonNull ViewHolder holder, @NonNull final ProductInfoBean bean, int posi) {
                LinearLayout layout = (LinearLayout) holder.getView(R.id.sign_item_ll);
                ImageView imageView = (ImageView) holder.getView(R.id.sign_item_pic);
                // Each image is a square half the screen wide, for example 540 by 540 px on a 1080
                // px screen, with 30 dp above and below.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(AppUtils.getScreenWidth() / 2, AppUtils.getScreenWidth() / 2);
                linearParams.setMargins(0, DensityUtils.dip2px(getContext(), 30), 0, DensityUtils.dip2px(getContext(), 30));
                imageView.setLayoutParams(linearParams);
                GlideImageLoader.load(mContext, imageView, bean.getPhoto_url());
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the product page as page type 2 with this item's id and an empty
                        // source; the enter transition runs only after the activity has been
                        // started.
                        Intent i = new Intent(getActivity(), NomalActivity.class);
                        IntentRouter.putPageType(i, 2);
                        IntentRouter.putProductId(i, bean.getId());
                        IntentRouter.putSource(i, "");
                        startActivityForResult(i, 0);
                        IntentRouter.enterTransition(getActivity());
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void loadProducts() {
        HttpMethods.getInstance().getSignProducts().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSub<ArrayList<ProductInfoBean>>() {
            @Override
            public void onSuccsess(HttpResult<ArrayList<ProductInfoBean>> result) {
                LogUtils.log("data:", "data:" + result);
                if (result.isSuccess()) {
                    showProducts(result.getData());
                }
            }

            @Override
            public void onFilad(NetException e) {
                LogUtils.log("data:", "data:" + e.msg);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jm_nav_left:
                onBackPressed();
                break;
            case R.id.sign_voucher:
                IntentRouter.openUrl(getActivity(), AppUrls.SIGN_VOUCHER_URL);
                break;
            case R.id.sign_click_sign:
                loadSignState("1");
                break;
            case R.id.sign_day4:
                // The tap is ignored unless the icon is marked and the stored streak is at least
                // 4, so tapping before the milestone does nothing.
                if (dayIcon4.isSelected() && signedDays >= 4) {
                    checkBonus();
                }
                break;
            case R.id.sign_day7:
                // Reopens the bonus dialog only when day 7 is marked, a bonus id arrived with a
                // 7-day response, and the bonus is not yet taken.
                if (dayIcon7.isSelected() && !(TextUtils.isEmpty(bonus_id) || taken)) {
                    // Builds the same dialog with the same button handling as the automatic day-7
                    // path in loadSignState.
                    bonusDialog = new BonusDialog(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.dayseven_btn:
                                    JsSwitchType jsSwitchType = new JsSwitchType();
                                    jsSwitchType.setTab("index");
                                    EventUtils.post(jsSwitchType);
                                    break;
                                case R.id.dayseven_gray:
                                    receiveBonus();
                                    break;
                            }
                        }
                    });
                    bonusDialog.show(signLayout);
                }
                break;
            case R.id.sign_actid:
                IntentRouter.openUrl(getActivity(), AppUrls.SIGN_ACTIVITY_URL);
                break;
        }
    }

    /**
     * Asks the server how many bonuses are pending. Only a count above zero starts loadShareCode,
     * so a count of zero or a failed request leaves the screen without a share dialog.
     */
    private void checkBonus() {
        HttpMethods.getInstance().checkSignBonus().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSub<BonusCheckBean>() {
            @Override
            public void onSuccsess(HttpResult<BonusCheckBean> result) {
                LogUtils.log("data:", "data:" + result);
                if (result.isSuccess()) {
                    if (result.getData().getBonus_count() > 0) {
                        loadShareCode();
                    }
                }
            }

            @Override
            public void onFilad(NetException e) {
                LogUtils.log("data:", "data:" + e.msg);
            }
        });
    }

    // shareType "0" opens the share dialog, "1" is sent once the user shares
    private void shareSign(final String shareType) {
        HttpMethods.getInstance().reportSignShare(singleId, shareType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSub<String>() {
            @Override
            public void onSuccsess(HttpResult<String> result) {
                LogUtils.log("data:", "data:" + result);
                // Only the "0" report opens the dialog, which keeps the "1" report sent from
                // inside the dialog from opening another one.
                if (result.isSuccess() && shareType.equals("0")) {
                    shareDialog = new ShareDialog(getActivity(), userInfo.getHead_img(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The share is reported as "1" first, then the share payload is built.
                            // The path and the jump link both carry singleId, so the shared page
                            // can identify this sign-in share.
                            shareSign("1");
                            JsShareBean bean = new JsShareBean();
                            bean.setPath("pages/sign/sign?single_id=" + singleId);
                            bean.setUserName("YOUR_MINI_PROGRAM_ID");
                            bean.setJumpToUrl("http://wx.shop.example/sign/sign?single_id=" + singleId );
                            bean.setTitle("Demo时尚二手店每日签到");
                            bean.setImageUrl(Uri.parse("res://" + AppUtils.getApp().getPackageName() + "/" + R.mipmap.share_icon).toString());
                            new SharePanel(getActivity(), false, bean).share();
                            // The dialog is closed after the share panel is launched; the null
                            // check guards the field read.
                            if (shareDialog != null) {
                                shareDialog.close();
                            }
                        }
                    });
                    shareDialog.show(signLayout);
                }
            }

            @Override
            public void onFilad(NetException e) {
                LogUtils.log("data:", "data:" + e.msg);
            }
        });
    }

    private void receiveBonus() {
        // Claims the bonus stored in bonus_id. On success the most recently shown bonus dialog
        // switches to its received state; a failure is only logged and the dialog stays as it was.
        HttpMethods.getInstance().receiveSignBonus(bonus_id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultSub<String>() {
            @Override
            public void onSuccsess(HttpResult<String> result) {
                LogUtils.log("data:", "data:" + result);
                if (result.isSuccess()) {
                    bonusDialog.markReceived();
                }
            }

            @Override
            public void onFilad(NetException e) {
                LogUtils.log("data:", "data:" + e.msg);
            }
        });
    }

    public void onBackPressed() {
        // Closes the hosting activity and then applies the app's exit transition to it.
        getActivity().finish();
        IntentRouter.exitTransition(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_sign;
    }

}
