/*
 * Holds the inputs for one login request: the Activity to start from, the AuthCallback that gets
 * the result, text shown under the logo, a JsJumpSaData payload, an integer type, a string
 * parameter and the IntoLoginScene. It is a plain mutable holder with no checks; the caller fills
 * it through setters and login code reads it back through getters.
 */
package com.welmenex.androidapp.bean;

import android.app.Activity;
import android.text.TextUtils;

import com.welmenex.androidapp.module.login.AuthCallback;
import com.welmenex.androidapp.utils.constant.IntoLoginScene;

/**
 * 描述：登录参数实体bean
 */
public class JPLoginBean {
    private Activity activity;
    private AuthCallback callback;
    private String logoBottomTips;
    private JsJumpSaData saData;
    private int nType;
    private String strParam;
    /**
     * Starts at IntoLoginScene.DEFAULT, so a bean whose setScene is never called still reports a
     * scene; an explicit setScene(null) does store null.
     */
    private IntoLoginScene scene = IntoLoginScene.DEFAULT;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public AuthCallback getCallback() {
        return callback;
    }

    public void setCallback(AuthCallback callback) {
        this.callback = callback;
    }

    public String getLogoBottomTips() {
        return logoBottomTips;
    }

    public void setLogoBottomTips(String logoBottomTips) {
        this.logoBottomTips = logoBottomTips;
    }

    public JsJumpSaData getSaData() {
        return saData;
    }

    public void setSaData(JsJumpSaData saData) {
        this.saData = saData;
    }

    public IntoLoginScene getScene() {
        return scene;
    }

    public void setScene(IntoLoginScene scene) {
        this.scene = scene;
    }

    public void setStrParam(String strParam) {
        this.strParam = strParam;
    }

    public String getStrParam() {
        // Turns both null and "" into "", so callers can use the result without a null check; e.g.
        // after setStrParam(null) this returns "".
        return TextUtils.isEmpty(strParam) ? "" : strParam;
    }

    public int getnType() {
        return nType;
    }

    public void setnType(int nType) {
        this.nType = nType;
    }
}
