/*
 * Keeps a lazily created singleton, guarded by a volatile field and a double-checked lock, whose
 * only state is the logo resource id stored through setLogo, alongside a dp-to-pixel helper.
 */
package com.rich.oauth.model;

import android.content.Context;

public class TelecomLoginModel {


    private volatile static TelecomLoginModel teLoginModel;

    private int mLogoResID;

    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating, e.g.
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    private TelecomLoginModel() {
    }

    public static TelecomLoginModel getInstance() {
        if (teLoginModel == null) {
            synchronized (TelecomLoginModel.class) {
                if (teLoginModel == null) {
                    teLoginModel = new TelecomLoginModel();
                }
            }
        }
        return teLoginModel;
    }

    public void quitActivity() {

    }

    public void setLogo(int logoResID) {
        mLogoResID = logoResID;

    }
}
