/*
 * Provides three kinds of jump (detail, shop and schema URI) through one lazily created instance.
 * Each public jump method wraps its string argument in a parameter object, pairs it with a
 * JumpAction implementation, and passes both to dispatch. The two-argument forms pass null extra
 * data. dispatch applies any extra data to the parameter, calls d_2.a(), then runs the action. A
 * TBAppLinkException is printed and not rethrown, so callers get no failure signal.
 */
package com.alibaba.sdk.android;

import android.content.Context;

import com.taobao.applink.exception.TBAppLinkException;
import com.taobao.applink.param.e_2;
import com.taobao.applink.param.f_2;

import e.e.a.d_2;

import java.util.HashMap;

/**
 * 应用内跳转接口
 */
public class AppLinkService {

    /**
     * 回跳链接名称
     */
    public final static String PARAM_KEY_BACK_URL = "back_url";

    /**
     * 第三方应用ISV code
     */
    public final static String PARAM_KEY_ISV_CODE = "isv_code";

    /**
     * 阿里妈妈pid
     */
    public final static String PARAM_KEY_PID = "pid";

    /**
     * Created on the first getInstance call and reused afterwards; the constructor is private, so
     * getInstance is the only way to obtain one.
     */
    private static AppLinkService instance;

    private AppLinkService() {

    }

    static AppLinkService getInstance() {
        if (instance == null) {
            instance = new AppLinkService();
        }
        return instance;
    }

    /**
     * dispatch calls execute only after back_url and the remaining extra entries have been set on
     * the parameter.
     */
    interface JumpAction<T extends com.taobao.applink.param.b> {
        void execute(Context context, T t) throws TBAppLinkException;
    }

    /**
     * 跳转至淘宝宝贝详情页面
     *
     * @param itemId 宝贝id
     */
    public void jumpDetail(Context context, String itemId) {
        this.jumpDetail(context, itemId, null);
    }

    /**
     * 跳转至淘宝宝贝详情页面
     *
     * @param itemId    宝贝id
     * @param extraData 扩展字段
     */
    public void jumpDetail(Context context, String itemId,
                           HashMap<String, String> extraData) {
        com.taobao.applink.param.c itemParam = new com.taobao.applink.param.c(itemId);
        b detailCallback = new b(this);
        dispatch(itemParam, extraData, context, detailCallback);
    }

    /**
     * 跳转至淘宝店铺页面
     *
     * @param shopId 店铺id
     */
    public void jumpShop(Context context, String shopId) {
        jumpShop(context, shopId, null);
    }

    /**
     * 跳转至淘宝店铺页面
     *
     * @param shopId    店铺id
     * @param extraData 扩展字段
     */
    public void jumpShop(Context context, String shopId,
                         HashMap<String, String> extraData) {
        e_2 itemParam = new e_2(shopId);
        a shopCallback = new a(this);
        dispatch(itemParam, extraData, context, shopCallback);
    }

    /**
     * 使用tbSchema跳转至淘宝对应页面
     *
     * @param tbSchema 淘宝的schema格式
     */
    public void jumpTBURI(Context context, String tbSchema) {
        jumpTBURI(context, tbSchema, null);
    }

    /**
     * 使用tbSchema跳转至淘宝对应页面
     *
     * @param tbSchema  淘宝的schema格式
     * @param extraData 扩展字段
     */
    public void jumpTBURI(Context context, String tbSchema, HashMap<String, String> extraData) {
        f_2 itemParam = new f_2(tbSchema);
        c urlCallback = new c(this);
        dispatch(itemParam, extraData, context, urlCallback);
    }

    private static <T extends com.taobao.applink.param.b> void dispatch(T t, HashMap<String, String> extraData, Context context, JumpAction<T> jumpAction) {
        if (extraData != null) {
            if (extraData.containsKey(PARAM_KEY_BACK_URL)) {
                t.a(extraData.get(PARAM_KEY_BACK_URL));
                // The caller's map is changed in place: back_url goes to t.a and is removed before
                // the rest is passed to t.b, so {back_url=x, pid=1} leaves {pid=1}.
                extraData.remove("back_url");
            }
            t.b(extraData);
        }
        try {
            d_2.a();
            jumpAction.execute(context, t);
        } catch (TBAppLinkException e) {
            e.printStackTrace();
        }
    }
}
