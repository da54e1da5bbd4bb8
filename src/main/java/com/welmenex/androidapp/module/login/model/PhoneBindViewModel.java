/*
 * Drives the phone-binding screen: sends an SMS verification code and submits the bind request,
 * exposing progress through the inherited loading LiveData and the outcome of code sending through
 * codeSent. A successful bind hands the returned user to the LoginManager singleton along with the
 * caller's LoginRouterData; failures are shown as toasts or a dialog on the given activity. The
 * bind request's subscription is kept so it can be cancelled when the view model is cleared.
 */
package com.welmenex.androidapp.module.login.model;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.CommonDialogBean;
import com.welmenex.androidapp.bean.SnPhoneBean;
import com.welmenex.androidapp.bean.UserBean;
import com.welmenex.androidapp.dialog.CommonDialog;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.NumberUtils;
import com.welmenex.androidapp.utils.NetworkUtils2;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.crypto.AesUtil;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.concurrent.TimeUnit;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class PhoneBindViewModel extends BaseViewModel {

    private final LoginManager loginManager = LoginManager.getInstance();

    /**
     * Starts false and turns true only after the server accepts a code request; every failure or
     * offline attempt posts false.
     */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);

    /**
     * Kept so onCleared can cancel an in-flight bind request.
     */
    private Subscription bindSubscription;

    public void bindPhone(
            final Activity activity,
            final LoginRouterData routerData,
            final String mobile,
            final String code,
            final String encryptData
    ) {
        AppLogger.info("", "[检查是否能绑定手机号] 开始");
        // Uses setValue, so bindPhone must be called on the main thread.
        getLoading().setValue(true);
        // The registration ID comes from shared preferences, with an empty string sent when none
        // is stored.
        SharedPrefsHelper helper = new SharedPrefsHelper("com.plum.jgid");
        String registerID = helper.getString("com.plum.jgid", "");
        // Runs the request on the io scheduler and delivers callbacks on the main thread, which
        // lets them call setValue and show toasts or dialogs.
        bindSubscription = RetrofitClientManager.getApiService().bindPhone(code, mobile, encryptData, "1", registerID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultSubV2<UserBean>() {
                @Override
                public void onFiled(NetException err) {
                    AppLogger.error("", "[检查是否能绑定手机号] 异常，{0}", err);
                    PhoneBindViewModel.this.getLoading().setValue(false);
                    ToastUtils.show("绑定失败");
                }

                @Override
                public void onSuccess(HttpResultV2<UserBean> result) {
                    PhoneBindViewModel.this.getLoading().setValue(false);
                    UserBean userBean = result.getData();
                    // Success needs both a success flag and non-null data; a success response with
                    // no user still takes the failure path.
                    if (result.isSuccess() && userBean != null) {
                        // 成功
                        AppLogger.infoFormat("", "[检查是否能绑定手机号] 成功，{0}", JsonUtils.toJsonString(result));
                        loginManager.onLoginSuccess(routerData, userBean);
                    } else {
                        // 失败
                        AppLogger.error("", "[检查是否能绑定手机号] 失败，{0}", JsonUtils.toJsonString(result));
                        // ret_code is parsed with a fallback of 0, so "400000" shows a toast while
                        // any other code, or an unparsable one such as "abc" becoming 0, shows a
                        // dialog instead.
                        if (NumberUtils.parseInt(result.getRet_code(), 0)
                                == 400000) {
                            ToastUtils.show(result.getRetMessage("绑定失败"));
                        } else {
                            CommonDialogBean dialogBean = new CommonDialogBean("2", "温馨提示",
                                    result.getRetMessage("绑定失败"),
                                    "我知道了", "");
                            CommonDialog commonDialog = new CommonDialog(activity, dialogBean, false,
                                    null);
                            commonDialog.show();
                        }
                    }
                }
            });
    }

    public CharSequence getAgreementText() {
        return loginManager.buildAgreementText(false);
    }

    @Override
    protected void onCleared() {
        // Cancels the bind request if it is still running, so its callbacks no longer touch this
        // view model after clearing.
        if (bindSubscription != null && !bindSubscription.isUnsubscribed()) {
            bindSubscription.unsubscribe();
        }
        super.onCleared();
    }

    /**
     * Uses postValue throughout, so it can be called from any thread; offline, it posts false
     * without contacting the server.
     */
    public void sendVerifyCode(final String mobile) {
        // 没有网络
        if (NetworkUtils2.isDisconnected()) {
            ToastUtils.show("啊哦，网络不太顺畅哦");
            codeSent.postValue(Boolean.FALSE);
            return;
        }

        getLoading().postValue(true);
        SnPhoneBean snAndPhoneBean = new SnPhoneBean();
        snAndPhoneBean.setFromApp("1");
        snAndPhoneBean.setPhone(mobile);
        // The phone and a fromApp flag are serialized to JSON and AES-encrypted, then sent along
        // with the plain mobile number.
        String encryptParams = AesUtil.encrypt(JsonUtils.toJson(snAndPhoneBean));

        // A reply slower than five seconds ends the stream with a timeout error instead of waiting
        // further.
        RetrofitClientManager.getApiService().sendsms(mobile, "1", encryptParams)
            .timeout(5L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ResultSub<String>() {
                @Override
                public void onFiled(NetException t) {
                    AppLogger.error("", "发送验证码异常: {0}", t);
                    PhoneBindViewModel.this.getLoading().postValue(Boolean.FALSE);
                    ToastUtils.showError("发送验证码异常");
                    codeSent
                            .postValue(Boolean.FALSE);

                }

                @Override
                public void onSuccess(HttpResult<String> data) {
                    PhoneBindViewModel.this.getLoading().postValue(Boolean.FALSE);
                    if (data.isSuccess()) {
                        AppLogger.info("", "发送验证码成功");
                        ToastUtils.show("发送验证码成功");
                        codeSent
                                .postValue(Boolean.TRUE);
                    } else {
                        AppLogger.infoFormat("", "发送验证码失败: {0}", data.getData());
                        ToastUtils.show(data.getRetMessage("发送验证码失败"));
                        codeSent
                                .postValue(Boolean.FALSE);
                    }
                }
            });
    }
}
