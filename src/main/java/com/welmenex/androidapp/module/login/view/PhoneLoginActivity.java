/*
 * Login page on the shared phone and code form: send and submit go to PhoneLoginViewModel, two
 * extra buttons start other login flows after the terms check, and leaving without a result posts
 * EventLoginCanceled.
 */
package com.welmenex.androidapp.module.login.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventLoginCanceled;
import com.welmenex.androidapp.module.login.model.PhoneLoginViewModel;
import com.welmenex.androidapp.utils.EventBusUtils;

/**
 * 手机号验证码登录页，也提供微信登录和国家网络身份认证登录
 */
public class PhoneLoginActivity extends BaseAuthActivity {

    private PhoneLoginViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PhoneLoginViewModel.class);
        initForm("手机号登录", "登录", viewModel.getAgreementText(), viewModel, viewModel.codeSent);
        // The WeChat button calls onBindRequest and the identity button onLoginRequest, each with
        // the router data and only once the terms are accepted.
        findViewById(R.id.auth_wechat).setOnClickListener(v -> checkAgreement(() -> viewModel.onBindRequest(routerData)));
        findViewById(R.id.auth_cyber_identity).setOnClickListener(v -> checkAgreement(() -> viewModel.onLoginRequest(routerData)));
    }

    @Override
    protected void onSendCode(String phone) {
        viewModel.sendVerifyCode(phone);
    }

    @Override
    protected void onSubmit(String phone, String code) {
        // Passes the router data's encryptData, or null without router data.
        viewModel.loginByPhone(this, routerData, phone, code, routerData == null ? null : routerData.encryptData);
    }

    @Override
    protected void onCanceled(boolean backPressed) {
        // A back press and a tap on the close button are reported as different scenes.
        EventBusUtils.postSafely(EventLoginCanceled.create(EventLoginCanceled.Page.PHONE_LOGIN,
                backPressed ? EventLoginCanceled.Scene.BACK_PRESSED : EventLoginCanceled.Scene.CLICK_CLOSED));
    }
}
