/*
 * Bind page on the shared phone and code form: send and submit go to PhoneBindViewModel, and
 * leaving without a result posts EventBindCanceled.
 */
package com.welmenex.androidapp.module.login.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.EventBindCanceled;
import com.welmenex.androidapp.module.login.model.PhoneBindViewModel;
import com.welmenex.androidapp.utils.EventBusUtils;

/**
 * 绑定手机号页（验证码）
 */
public class PhoneBindActivity extends BaseAuthActivity {

    private PhoneBindViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, which has already set the layout that initForm fills.
        viewModel = new ViewModelProvider(this).get(PhoneBindViewModel.class);
        initForm("绑定手机号", "绑定", viewModel.getAgreementText(), viewModel, viewModel.codeSent);
        // The other-ways row is hidden on this page.
        findViewById(R.id.auth_other_ways).setVisibility(View.GONE);
    }

    @Override
    protected void onSendCode(String phone) {
        viewModel.sendVerifyCode(phone);
    }

    @Override
    protected void onSubmit(String phone, String code) {
        // Passes the router data's encryptParams, or null when the page was opened without router
        // data.
        viewModel.bindPhone(this, routerData, phone, code, routerData == null ? null : routerData.encryptParams);
    }

    @Override
    protected void onCanceled(boolean backPressed) {
        // A back press and a tap on the close button are reported as different scenes.
        EventBusUtils.postSafely(EventBindCanceled.create(EventBindCanceled.Page.PHONE_BIND,
                backPressed ? EventBindCanceled.Scene.BACK_PRESSED : EventBindCanceled.Scene.CLICK_CLOSED));
    }
}
