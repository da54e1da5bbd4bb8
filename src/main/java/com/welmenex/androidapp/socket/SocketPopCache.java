/*
 * Stores popups received over the socket as a JSON list in one SharedPreferences entry and gives
 * each to the first page whose path matches. savePop appends and keeps at most five entries,
 * dropping the oldest. takePopForPage searches from the newest entry, removes the first match and
 * writes the list back.
 */
package com.welmenex.androidapp.socket;

import android.text.TextUtils;

import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.SharedPrefsHelper;
import com.ralsavex.welmenex.module.live.bean.SocketPopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据页面路径缓存WS获取的弹层数据缓存
 */
public class SocketPopCache {

    /**
     * 首页
     */
    public static final String siteIndexPath = "/site/index";
    /**
     * 分类
     */
    public static final String siteCategoryPath = "/site/category";
    /**
     * 购物车
     */
    public static final String cartIndexPath = "/cart/index";
    /**
     * 用户中心-买家
     */
    public static final String myBuyerPath = "/my/buyer";
    /**
     * 用户中心-卖家
     */
    public static final String mySellerPath = "/my/seller";

    /**
     * 商品详情
     */
    public static final String productDetailPath = "/product/detail";

    /**
     * 搜索-热搜页
     */
    public static final String searchHomePath = "/search/home";

    /**
     * 搜索-结果页
     */
    public static final String searchResultPath = "/search/result";


    /**
     * 从SP缓存中取出并移除对应页面的WS弹层数据
     *
     * @param pageTag 页面路径标识
     * @return 返回对应页面的SocketPopBean
     */
    public static SocketPopBean takePopForPage(String pageTag) {
        // The file name and the key are the same string, and both methods must use it to share one
        // list.
        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper("com.plum.socketpopdata");
        String value = sharedPrefsHelper.getString("com.plum.socketpopdata", "");
        List<SocketPopBean> pops = JsonUtils.parseList(value, SocketPopBean.class);
        // A missing or unreadable value parses to null, and then no popup is returned.
        if (pops == null) {
            return null;
        }
        // Searches newest first. A match is an equal path or a popupPath that contains pageTag, so
        // pageTag "/search" would match both "/search/home" and "/search/result" entries, and the
        // newest of them is taken.
        for (int i = pops.size() - 1; i >= 0; i--) {
            SocketPopBean popBean = pops.get(i);
            if (TextUtils.equals(popBean.getPopupPath(), pageTag) ||
                    popBean.getPopupPath().contains(pageTag)) {
                // Only the matched entry is removed before saving, so each popup is delivered at
                // most once.
                pops.remove(pops.get(i));
                sharedPrefsHelper.putString2("com.plum.socketpopdata", JsonUtils.toJson(pops));
                return popBean;
            }
        }

        return null;
    }

    /**
     * 保存WS弹框数据到SP缓存中
     *
     * @param popBean WS接收的数据（没有进行页面标识筛选）
     */
    public static void savePop(SocketPopBean popBean) {
        if (popBean == null) {
            return;
        }

        SharedPrefsHelper sharedPrefsHelper = new SharedPrefsHelper("com.plum.socketpopdata");
        String value = sharedPrefsHelper.getString("com.plum.socketpopdata", "");
        List<SocketPopBean> pops = JsonUtils.parseList(value, SocketPopBean.class);
        if (pops == null) {
            pops = new ArrayList<>();
        }
        // With five stored, subList(1, 5) keeps the last four and the new bean makes five again;
        // for example, [A,B,C,D,E] plus F becomes [B,C,D,E,F].
        if (pops.size() >= 5) {
            // 只保留最近的4条，加上新数据共5条
            pops = new ArrayList<>(pops.subList(pops.size() - 4, pops.size()));
        }
        pops.add(popBean);
        sharedPrefsHelper.putString2("com.plum.socketpopdata", JsonUtils.toJson(pops));
    }


}
