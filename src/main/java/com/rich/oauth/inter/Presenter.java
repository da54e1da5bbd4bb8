/*
 * Sits between a LoginListener and Model: each request method passes straight to the Model built
 * in the constructor, and Model results come back into this class as a ModelCallback. Each result
 * method forwards its string and operatorType unchanged to the matching LoginListener method,
 * changing only the method name. Requests go from the caller through Presenter, Model and
 * CmccLoginModel to the SDK, and each SDK GenTokenListener result returns through these result
 * methods to the listener.
 */
package com.rich.oauth.inter;

import android.content.Context;

import com.rich.oauth.bean.InitBean;
import com.rich.oauth.callback.LoginListener;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;

public class Presenter implements IPresenter, ModelCallback {

    private Model mModel;
    private LoginListener mListener;

    public Presenter(LoginListener loginListener) {
        this.mListener = loginListener;
        // Passing this makes the Presenter the Model's callback, so the results of every call it
        // forwards land in the on...Result methods below.
        mModel = new Model(this);
    }

    @Override
    public void cmccPreLogin(Context context, InitBean.Info info) {
        mModel.cmccPreLogin(context, info);
    }

    @Override
    public void cmccGetAccesscode(Context context, InitBean.Info info) {
        mModel.cmccGetAccesscode(context, info);
    }

    @Override
    public void cmccLogin(Context context, InitBean.Info info,UIConfigBuild uiConfig) {
        mModel.cmccLogin(context,info, uiConfig);
    }

    @Override
    public void unicomPreLogin(Context context) {
        mModel.unicomPreLogin(context);
    }

    @Override
    public void unicomGetAccesscode(Context context) {
        mModel.unicomGetAccesscode(context);
    }

    @Override
    public void unicomLogin(Context context, UIConfigBuild uiConfig) {
        mModel.unicomLogin(context, uiConfig);
    }

    @Override
    public void telecomPreLogin(Context context) {
        mModel.telecomPreLogin(context);
    }

    @Override
    public void telecomGetAccesscode(Context context) {
        mModel.telecomGetAccesscode(context);
    }

    @Override
    public void telecomLogin(Context context, UIConfigBuild uiConfig) {
        mModel.telecomLogin(context, uiConfig);
    }

    @Override
    public void setLoginBtn(String path) {
        mModel.setLoginBtn(path);
    }

    @Override
    public void onPreLoginSuccessResult(String json, int operatorType) {
        // A null listener drops the result silently; the SDK call it came from has already run.
        if (mListener != null) {
            mListener.onPreLoginSuccessListener(json,operatorType);
        }
    }

    @Override
    public void onPreLoginFailuresResult(String json, int operatorType) {
        // operatorType here can be 0, 1, 2 or 3 as set by cmccPreLogin, for example 0 when the SDK
        // returned no JSON at all.
        if (mListener != null) {
            mListener.onPreLoginFailureListener(json,operatorType);
        }
    }

    @Override
    public void onSuccessResult(String json,int operatorType) {
        if (mListener != null) {
            mListener.onLoginSuccessListener(json,operatorType);
        }
    }

    @Override
    public void onFailureResult(String json, int operatorType) {
        if (mListener != null) {
            mListener.onLoginFailureListener(json,operatorType);
        }
    }

    @Override
    public void onGetAccessCodeSuccessResult(String accesscode, int operatorType) {
        // The success value is the bare token string from the SDK, while the failure value passed
        // below is JSON built by JsonBuildUtil.
        if (mListener != null) {
            mListener.onAccesscodeSuccessListener(accesscode,operatorType);
        }
    }

    @Override
    public void onGetAccessCodeFailureResult(String json, int operatorType) {
        if (mListener != null) {
            mListener.onAccesscodeFailureListener(json,operatorType);
        }
    }

}
