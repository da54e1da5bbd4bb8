package com.ralsavex.welmenex.module.live.utils;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.ralsavex.welmenex.module.live.R;
import com.ralsavex.welmenex.module.live.config.SdkManager;

public class ToastUtils {

    /**
     * A single shared Toast, so a new message replaces the text of the current one.
     */
    private static Toast toast;
    private static TextView toastText;

    private static Application getAppContext() {
        return SdkManager.INSTANCE.getApplication();
    }

    private static void showToast(final Toast t) {
        if (t == null) {
            return;
        }
        try {
            // Failures from show are swallowed and only printed.
            t.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Toast
     */
    public static void initToast(){
        toast = new Toast(getAppContext());
        // Inflated without a parent, so root layout params from the XML are not applied.
        View view = LayoutInflater.from(getAppContext()).inflate(R.layout.hbl_live_toast_bg, null);
        toastText = view.findViewById(R.id.toast_tv);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
    }

    /**
     * 显示长toast
     */
    public static void showLongToast(String msg) {
        // Null or empty messages show nothing.
        if(!TextUtils.isEmpty(msg)){

            if(toast == null){
                initToast();
            }

            if (toastText!= null) {
                toastText.setText(msg);
            }

            if(toast!= null){
                toast.setDuration(Toast.LENGTH_LONG);
                showToast(toast);
            }
        }
    }

    public static void showToastRes(@StringRes int resId){
        if(toast == null){
            initToast();
        }

        if (toastText!= null) {
            toastText.setText(resId);
        }

        // The duration is whatever the last call set; it is the default on first use.
        showToast(toast);
    }

    /**
     * 显示短toast
     */
    public static void showShortToast(final String msg) {

        if(!TextUtils.isEmpty(msg)){
            if(toast == null){
                initToast();
            }

            if (toastText!= null) {
                toastText.setText(msg);
            }

            if(toast!= null){
                toast.setDuration(Toast.LENGTH_SHORT);
                showToast(toast);
            }
        }
    }
}
