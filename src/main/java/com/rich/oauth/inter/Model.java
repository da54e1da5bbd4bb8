/*
 * Forwards login requests to the CmccLoginModel singleton, handing it the ModelCallback given at
 * construction so that SDK results come back through that callback. Only the cmcc methods and
 * setLoginBtn call anything.
 */
package com.rich.oauth.inter;

import android.content.Context;

import com.rich.oauth.bean.InitBean;
import com.rich.oauth.callback.ModelCallback;
import com.rich.oauth.core.UIConfigBuild;
import com.rich.oauth.model.CmccLoginModel;

public class Model implements IModel {

    /**
     * Passed along on each forwarded call instead of being stored in the singleton, so each
     * Model's results reach its own callback through the listeners created for that call.
     */
    private ModelCallback mCallback;

    public Model(ModelCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void cmccPreLogin(Context context, InitBean.Info info) {
        CmccLoginModel.getInstance().cmccPreLogin(context, mCallback,info);
    }

    @Override
    public void cmccGetAccesscode(Context context, InitBean.Info info) {
        CmccLoginModel.getInstance().getAccessCode(context, mCallback,info);
    }

    @Override
    public void cmccLogin(Context context, InitBean.Info info, UIConfigBuild uiConfig) {
        CmccLoginModel.getInstance().cmccLogin(context, mCallback,info, uiConfig);
    }

    @Override
    public void unicomPreLogin(Context context) {

    }

    @Override
    public void unicomGetAccesscode(Context context) {

    }

    @Override
    public void unicomLogin(Context context, UIConfigBuild uiConfig) {

    }

    @Override
    public void telecomPreLogin(Context context) {

    }

    @Override
    public void telecomGetAccesscode(Context context) {

    }

    @Override
    public void telecomLogin(Context context, UIConfigBuild uiConfig) {

    }

    @Override
    public void setLoginBtn(String path) {
        // Does nothing while CmccLoginModel holds no theme builder from an earlier cmccLogin.
        CmccLoginModel.getInstance().setLoginBtn(path);
    }
}
