/*
 * Builds and shows a bottom full-screen voucher dialog: a voucher list whose header holds discount
 * bars and one of two countdown banners. show stores the lists and builds a fresh dialog, adapters
 * and header each time. refreshData and bindNewBorn use views and adapters created there, so show
 * must run before them. bindNewBorn hides both banners, resets the timer and then shows at most
 * one banner, chosen by the bean's type. Dismissing the dialog clears the timer.
 */
package com.welmenex.androidapp.module.product;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.DiscountBar;
import com.welmenex.androidapp.bean.DiscountbarNewBorn;
import com.welmenex.androidapp.bean.VoucherListBean;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginPlaceholder;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.module.login.LoginScene;
import com.welmenex.androidapp.module.login.LoginType;
import com.welmenex.androidapp.module.product.adapter.ProductinfoVoucherAdapterB;
import com.welmenex.androidapp.module.product.adapter.VoucherDiscountBarAdapterB;
import com.welmenex.androidapp.module.product.adapter.VoucherDiscountClickListener;
import com.welmenex.androidapp.module.product.view.BeltTimeCountView;
import com.welmenex.androidapp.utils.AnchoredDialog;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.TimeCount;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.glide.GlideImageLoader;
import com.welmenex.androidapp.view.PriceTextView;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoucherDialogManager implements View.OnClickListener, DialogInterface.OnDismissListener {
    /**
     * May be null; every direct use in this class is null-checked, and it is also passed to the
     * discount bar adapter.
     */
    private final VoucherDiscountClickListener discountClickListener;

    private final Activity activity;
    /**
     * Handed to the voucher adapter when the dialog is built.
     */
    private final LoginPlaceholder callback;

    /**
     * Set by show and read in showDialog through vouchers.size(), so show must receive a non-null
     * voucher list.
     */
    private ArrayList<VoucherListBean> vouchers;
    private ArrayList<DiscountBar> discountBars;

    /**
     * Null until show runs; onClick assumes it has been created.
     */
    private AnchoredDialog voucherDialog;

    private ProductinfoVoucherAdapterB voucherAdapter;
    private VoucherDiscountBarAdapterB discountBarAdapter;

    /**
     * Whenever it is non-null it is cancelled, finished and cleared, both before a new banner is
     * bound and when the dialog is dismissed.
     */
    private TimeCount countDownTimer;

    /**
     * These banner views come from the header inflated in showDialog and are replaced each time it
     * runs; bindNewBorn dereferences them without null checks.
     */
    private RelativeLayout orderReturnLayout;
    private ImageView orderReturnImg;
    private ImageView orderReturnBtn;
    private BeltTimeCountView orderReturnTime;

    private RelativeLayout newBornLayout;
    private PriceTextView newBornAmount;
    private ImageView newBornPop;
    private ImageView newBornBtn;
    private BeltTimeCountView newBornTime;

    public VoucherDialogManager(Activity activity, LoginPlaceholder placeholder, VoucherDiscountClickListener discountClickListener) {
        this.activity = activity;
        this.callback = placeholder;
        this.discountClickListener = discountClickListener;
    }


    /**
     * Each call creates a new dialog, both adapters and a new header, and overwrites the fields
     * that point to them.
     */
    private void showDialog() {
        voucherDialog = new AnchoredDialog(activity, R.style.plum_fullsreen_dialog_buttom);

        voucherDialog.setContentView(R.layout.layout_voucher_dialog);
        voucherDialog.setAnchors(activity.getWindowManager(), activity.getWindow(), null, null);
        voucherDialog.setCancelable(true);
        voucherDialog.setCanceledOnTouchOutside(true);

        //close button
        voucherDialog.findViewById(R.id.voucherdialog_close).setOnClickListener(this);
        // Routes dismissal (close button, back key or outside touch) to onDismiss, which clears
        // the countdown timer.
        voucherDialog.setOnDismissListener(this);

        RecyclerView voucherList = voucherDialog.findViewById(R.id.vocher_recycle);
        voucherList.setLayoutManager(new LinearLayoutManager(activity));
        ProductinfoVoucherAdapterB voucherAdapter = new ProductinfoVoucherAdapterB(activity, callback);
        this.voucherAdapter = voucherAdapter;
        voucherList.setAdapter(voucherAdapter);
        // Inflating with a null parent drops the root's XML layout params, so full width and
        // wrap-content height are set explicitly.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.voucher_dialog_header, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView discountBarList = headerView.findViewById(R.id.discount_recycle);
        discountBarList.setLayoutManager(new LinearLayoutManager(activity));
        VoucherDiscountBarAdapterB discountBarAdapter = new VoucherDiscountBarAdapterB(activity, discountClickListener);
        this.discountBarAdapter = discountBarAdapter;
        discountBarList.setAdapter(discountBarAdapter);

        this.orderReturnLayout = headerView.findViewById(R.id.orderReturnLayout);
        this.orderReturnImg = headerView.findViewById(R.id.orderReturnImg);
        this.orderReturnTime = headerView.findViewById(R.id.orderReturnTime);
        this.orderReturnBtn = headerView.findViewById(R.id.orderReturnBtn);

        this.newBornLayout = headerView.findViewById(R.id.newBornLayout);
        this.newBornAmount = headerView.findViewById(R.id.newBornAmount);
        this.newBornPop = headerView.findViewById(R.id.newBornPop);
        this.newBornBtn = headerView.findViewById(R.id.newBornBtn);
        this.newBornTime = headerView.findViewById(R.id.newBornTime);

        TextView vouchersFullReduceTitle = headerView.findViewById(R.id.voucherAvailableTitle);
        if (vouchers.size() > 0) { //如果有券，展示标题；没有券，不展示
            vouchersFullReduceTitle.setVisibility(View.VISIBLE);
        } else {
            vouchersFullReduceTitle.setVisibility(View.GONE);
        }

        // Because the header is part of the voucher adapter, the discount bars and banners scroll
        // together with the vouchers above them.
        voucherAdapter.addHeaderView(headerView);

        // Runs after both adapters are stored in the fields, because refreshData reads the fields.
        refreshData(vouchers, discountBars);

        UserSession.setDialogFullScreen(voucherDialog, activity);
        voucherDialog.show();
    }


    public void show(ArrayList<VoucherListBean> vouchers, ArrayList<DiscountBar> discountBars) {
        this.vouchers = vouchers;
        this.discountBars = discountBars;

        showDialog();

        voucherDialog.show();
    }


    /**
     * Rebinds both lists in full. It changes neither the stored lists nor the header title's
     * visibility, which were set from the lists at show time.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void refreshData(ArrayList<VoucherListBean> vouchers, ArrayList<DiscountBar> discountBars) {
        voucherAdapter.setData(vouchers);
        voucherAdapter.notifyDataSetChanged();
        discountBarAdapter.setData(discountBars);
        discountBarAdapter.notifyDataSetChanged();
    }

    /**
     * A null bean returns early and leaves the banners as they were. Any other type than the three
     * handled values leaves both banners hidden.
     */
    public void bindNewBorn(DiscountbarNewBorn newbron) {
        if (newbron == null) {
            return;
        }
        newBornLayout.setVisibility(View.GONE);
        orderReturnLayout.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        // "orderReturn" and "expired" share one banner; the click handler later chooses the
        // endpoint from the same type check.
        if (TextUtils.equals(newbron.getType(), "orderReturn") || TextUtils.equals(newbron.getType(), "expired")) {
            orderReturnLayout.setVisibility(View.VISIBLE);
            GlideImageLoader.loadSizedImage(activity, orderReturnImg, newbron.getImg_url());
            // A true status shows the other button image and removes the click handler; false
            // shows the active image and makes the whole banner clickable.
            if (newbron.isStatus()) {
                orderReturnBtn.setImageResource(R.mipmap.discount_orderreturn_btn_b);
                orderReturnLayout.setOnClickListener(null);
            } else {
                orderReturnBtn.setImageResource(R.mipmap.discount_orderreturn_btn_able_b);
                orderReturnLayout.setOnClickListener(view -> {
                    // Logged-out users are sent to login and no request is made; the click is
                    // tracked in both cases.
                    if (!UserSession.isLoggedIn()) {
                        navigateToLogin();
                    } else {
                        (TextUtils.equals(newbron.getType(), "orderReturn")
                                ? RetrofitClientManager.getApiService().newUserReturnDetail()
                                : RetrofitClientManager.getApiService().newUserExpired())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ResultSubV2<String>() {
                                    @Override
                                    public void onSuccess(HttpResultV2<String> data) {
                                        // On success the banner hides and the listener is asked to
                                        // show more. The server's ret_msg is shown as a toast on
                                        // success and on failure, and network failures show
                                        // nothing.
                                        if (data.isSuccess()) {
                                            orderReturnBtn.setImageResource(R.mipmap.discount_orderreturn_btn);
                                            orderReturnLayout.setVisibility(View.GONE);
                                            if (discountClickListener != null) {
                                                discountClickListener.onShowMoreClick();
                                            }
                                        }
                                        ToastUtils.showShortToast(data.getRet_msg());
                                    }

                                    @Override
                                    public void onFiled(NetException e) {
                                    }
                                });
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
            // Long.parseLong throws if count_down is null or not a plain integer, so the server
            // must send a numeric string, e.g. "3600" gives 3600.
            long count_down = Long.parseLong(newbron.getCount_down());
            // The two banners pass the same arguments to setData except the last flag, which is
            // false here and true for the new-born banner.
            orderReturnTime.setData(countDownTimer, count_down, false, 2, false);
        } else if (TextUtils.equals(newbron.getType(), "orderReturn2")) {
            newBornLayout.setVisibility(View.VISIBLE);
            newBornAmount.setText(newbron.getAmount());
            newBornPop.setOnClickListener(view -> {
                // Both dialog listeners are empty, so the popup only informs and closes with no
                // further action.
                CommonDialogBean commonDialogBean = new CommonDialogBean("2",
                        newbron.getPop_title(),
                        newbron.getPop_content(),
                        "知道了", "");
                commonDialogBean.setTextGravity(Gravity.START);
                CommonDialog commonDialog = new CommonDialog(activity, commonDialogBean, new CommonDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                    }

                    @Override
                    public void cancel() {
                    }
                });
                commonDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // The new-born button asks the listener to close, and does nothing but track the click
            // when no listener is set.
            newBornBtn.setOnClickListener(view -> {
                if (discountClickListener != null) {
                    discountClickListener.onCloseClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            long count_down = Long.parseLong(newbron.getCount_down());
            newBornTime.setData(countDownTimer, count_down, false, 2, true);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // In this class only the close button uses this listener. Whichever branch runs first
        // dismisses the dialog, and the later isShowing check then sees it already closed.
        if (v.getId() == R.id.voucherdialog_close) {
            if (voucherDialog.isShowing()) {
                voucherDialog.dismiss();
            }
        }

        if (voucherDialog.isShowing()) {
            voucherDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Same cleanup as in bindNewBorn: cancel, then onFinish, then clearing the field, so a
        // later bind starts without a timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }

    /**
     * Starts login with the type that expects a result and the default scene, passing null as the
     * third argument.
     */
    private void navigateToLogin() {
        LoginManager.startLogin(new LoginRouterData.Builder(LoginType.NEED_LOGIN_RESULT, LoginScene.DEFAULT)
                .build(), activity, null);
    }
}
