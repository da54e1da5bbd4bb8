// Stand-in for RichAuth's IModel: the carrier calls a model makes.
package com.rich.oauth.inter;

import android.content.Context;

import com.rich.oauth.bean.InitBean;
import com.rich.oauth.core.UIConfigBuild;

public interface IModel {
    void cmccPreLogin(Context context, InitBean.Info info);
    void cmccGetAccesscode(Context context, InitBean.Info info);
    void cmccLogin(Context context, InitBean.Info info, UIConfigBuild uiConfig);
    void unicomPreLogin(Context context);
    void unicomGetAccesscode(Context context);
    void unicomLogin(Context context, UIConfigBuild uiConfig);
    void telecomPreLogin(Context context);
    void telecomGetAccesscode(Context context);
    void telecomLogin(Context context, UIConfigBuild uiConfig);
    void setLoginBtn(String path);
}
