/*
 * Backs the phone-number login screen: requests an SMS code, logs in with phone and code, and
 * forwards the other login routes to the LoginManager singleton. Loading state goes through the
 * inherited loading LiveData and code-sending results through codeSent. A successful login passes
 * the user and the caller's LoginRouterData to LoginManager.onLoginSuccess; server code 400045
 * opens an info dialog on the given activity, and other failures show a toast.
 */
package com.welmenex.androidapp.module.login.model;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.welmenex.androidapp.base.BaseViewModel;
import com.welmenex.androidapp.bean.SnPhoneBean;
import com.welmenex.androidapp.bean.UserBean;
import com.welmenex.androidapp.dialog.InfoDialogHelper;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.module.login.LoginRouterData;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.NetworkUtils2;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UserSession;
import com.welmenex.androidapp.utils.crypto.AesUtil;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.util.concurrent.TimeUnit;

import rx.Notification;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 手机号登录
 *
 */

public final class PhoneLoginViewModel extends BaseViewModel {

    private final LoginManager loginManager = LoginManager.getInstance();

    /**
     * Starts false; set true only when the server accepts a code request.
     */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);

    /**
     * Registered with doOnEach, so it clears loading on the first notification of any kind,
     * whether a value, an error or completion.
     */
    private void onRequestComplete(Notification notification) {
        getLoading().setValue(false);
    }

    /**
     * Clears loading on the error path; doOnEach also fires for the same error, so loading is set
     * false twice.
     */
    private void onRequestError(Throwable throwable){
        getLoading()
                .setValue(false);
    }

    /**
     * Hands the whole login to LoginManager's national identity flow with the same router data.
     */
    public void onLoginRequest(final LoginRouterData data) {
        loginManager.startNationalIdentityLogin(data);
    }

    /**
     * Delegates to LoginManager's WeChat SDK login, passing the router data through.
     */
    public void onBindRequest(final LoginRouterData data) {
        loginManager.wechatSdkLogin(data);
    }

    public CharSequence getAgreementText() {
        return loginManager.buildAgreementText(false);
    }

    public void loginByPhone(
            final Activity activity,
            final LoginRouterData routerData,
            final String mobile,
            final String code,
            final String encryptData
    ) {
        // 没有网络
        if (!UserSession.isNetworkAvailable()) {
            // The offline check here uses UserSession rather than NetworkUtils2, and returns
            // before loading is ever set, so no loading reset is needed.
            ToastUtils.show("啊哦，网络不太顺畅哦");
            return;
        }
        // Fixed login type sent to androidAppLogin, marking this as a phone-and-code login.
        String type = "phone";
        SharedPrefsHelper helper = new SharedPrefsHelper("com.plum.jgid");
        String registerID = helper.getString("com.plum.jgid", "");
        AppLogger.infoFormat("", "[手机号登录] 开始，{0}", mobile);
        // setValue requires the main thread, so loginByPhone must be called from it.
        getLoading().setValue(true);

        // doOnEach and doOnError sit after observeOn, so both run on the main thread where their
        // setValue calls are allowed.
        RetrofitClientManager.getApiService().androidAppLogin(code, type, mobile, registerID,
                        encryptData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(this::onRequestComplete)
                .doOnError(this::onRequestError)
                .subscribe(new ResultSubV2<UserBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.error("", "[手机号登录] 异常，{0}", e);
                        ToastUtils.show("登录异常");
                    }

                    @Override
                    public void onSuccess(HttpResultV2<UserBean> result) {
                        // A null result body is handled separately and shown as a plain login
                        // failure toast.
                        if (result != null){
                            UserBean userBean = result.getData();
                            String ret_code = result.getRet_code();
                            if (result.isSuccess() && userBean != null) {
                                // 成功
                                AppLogger.infoFormat("", "[手机号登录] 成功，{0}", JsonUtils.toJsonString(userBean));
                                loginManager.onLoginSuccess(routerData, userBean);
                            } else if (TextUtils.equals(ret_code, String.valueOf(400045))) {
                                AppLogger.warn("", "[手机号登录] 失败，用户已注册开店宝，不再支持登录示例商城");
                                // 弹窗
                                InfoDialogHelper.show(activity, result.getRetMessage("用户已注册开店宝，不再支持登录示例商城"));
                            } else {
                                // 失败
                                AppLogger.error("", "[手机号登录] 失败，{0}", JsonUtils.toJsonString(result));
                                ToastUtils.show(result.getRetMessage("登录失败"));
                            }
                        } else {
                            AppLogger.warn("", "[手机号登录] 失败，服务端数据为空");
                            ToastUtils.show("登录失败");
                        }
                    }
                });
    }


    public void sendVerifyCode(final String mobile) {
        // 没有网络
        if (NetworkUtils2.isDisconnected()) {
            ToastUtils.show("啊哦，网络不太顺畅哦");
            codeSent.postValue(Boolean.FALSE);
            return;
        }
        // Same flow as in PhoneBindViewModel: postValue keeps it callable from any thread, and the
        // encrypted JSON of phone and fromApp goes with the plain number.
        getLoading().postValue(true);
        SnPhoneBean snAndPhoneBean = new SnPhoneBean();
        snAndPhoneBean.setFromApp("1");
        snAndPhoneBean.setPhone(mobile);
        String encryptParams = AesUtil.encrypt(JsonUtils.toJson(snAndPhoneBean));

        // Replies slower than five seconds end in a timeout error; only a success response sets
        // codeSent true.
        RetrofitClientManager.getApiService().sendsms(mobile, "1", encryptParams)
                .timeout(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSub<String>() {
                    @Override
                    public void onFiled(NetException t) {
                        AppLogger.error("", "发送验证码异常: {0}", t);
                        PhoneLoginViewModel.this.getLoading().postValue(Boolean.FALSE);
                        ToastUtils.showError("发送验证码异常");
                        codeSent.postValue(Boolean.FALSE);
                    }

                    @Override
                    public void onSuccess(HttpResult<String> data) {
                        PhoneLoginViewModel.this.getLoading().postValue(Boolean.FALSE);
                        if (data.isSuccess()) {
                            AppLogger.info("", "发送验证码成功");
                            ToastUtils.show("发送验证码成功");
                            codeSent.postValue(Boolean.TRUE);
                        } else {
                            AppLogger.error("", "发送验证码失败: {0}", data.getData());
                            ToastUtils.show(data.getRetMessage("发送验证码失败"));
                            codeSent.postValue(Boolean.FALSE);
                        }
                    }
                });
    }
}
