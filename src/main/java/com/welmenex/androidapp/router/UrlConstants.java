/*
 * Holds fixed page paths and px sizes that are computed once, at class load, from the system
 * display metrics. It also holds mutable static fields that other code sets with server-sent
 * settings, the privacy choice and pending tab switches. The header helpers read the version and
 * token from the session on every call, and getCurrentUrl adds the current web host to that same
 * header map.
 */
package com.welmenex.androidapp.router;

import android.content.res.Resources;
import android.os.Build;

import com.welmenex.androidapp.bean.JsSwitchType;
import com.welmenex.androidapp.bean.env.AppEnvManager;
import com.welmenex.androidapp.utils.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面路径常量与启动时由服务端下发的全局配置
 */
public class UrlConstants {
    /** 推送来源类型 */
    public static final String sourceTypeDefault = "0";
    public static final String sourceTypeRoute = "1";

    /** H5页面路径（相对 web host） */
    public static final String ROOT_PATH = "/m/agreement";
    public static final String HOME_PATH = "/m/privacy";
    public static final String SEARCH_PATH = "/search/index?showtitle=0";
    /**
     * Same value as SEARCH_PATH.
     */
    public static final String SEARCH_URL = "/search/index?showtitle=0";
    public static final String URL_STAFF = "/staff/index";
    public static final String URL_WISHLIST = "/my/wishlist";
    public static final String PATH_INTRO = "/staff/intro";
    public static final String PATH_VOUCHER = "/staff/voucher";
    public static final String WEBCART_RUL = "/cart/index";
    public static final String SELLER_PRODUCT_URL = "/seller/product";
    public static final String SELLER_GO_PAGE = "sellerproduct";
    public static final String BIND_PHONE_PAGE = "bindphone";
    public static final String BIND_PHONE_SUCCESS_URL = "/my/bindphone-success";
    /** 这些页面返回时不触发挽留 */
    public static final String NO_RECALL_URL_FIRST = "/order/pay-success";
    public static final String NO_RECALL_URL_SECOND = "/order/detail";
    public static final String NO_RECALL_URL_THIRD = "/order/list";
    public static final String APK_FILE_NAME = "welmenex.apk";

    /** 实验分组 */
    public static final String EXPERIMENTGROUP = "%A%";
    public static final String EXPERIMENT_GROUP = "A";
    /** 客户端分组下标 */
    public static final int FmType = 0;
    /** 本地首页主题版本 */
    public static final String C = "";

    /** 屏幕与首页头部尺寸（px） */
    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public static final int headerHeight = dp(200);
    public static final int headerScrollRange = dp(100);
    public static final int pullDownAlphaRange = dp(150);
    public static final int BANNER_HEIGHT_PX = dp(180);

    /** 服务端配置（/config/androidapp） */
    public static String appId = "";
    public static String sellerUrl = "/seller/intro";
    public static String loginGuideFirst = "";
    public static String loginGuideSecond = "";
    public static String headBackgroundImg = "";
    public static String guideDesc = "";
    public static String sellerGuiderExpGroup = "";
    public static String experimentGroup = "";
    public static String topNavVersion = "";
    /** 用户是否已同意隐私协议 */
    public static boolean privacyAgreed = false;

    /** 待切换的 tab（推送/JS 桥） */
    public static JsSwitchType jsSwitchType;
    public static JsSwitchType pendingTabSwitch;
    public static JsSwitchType pendingTab3Switch;

    private static int dp(int dp) {
        // Rounds to the nearest px: at density 2.75, dp(150) is 412.5, which is stored as 413.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** 附加在 WebView UA 之后的版本标识 */
    public static String getAppVersionTag() {
        // Read from the session on each call, so the tag follows the stored version.
        return "welmenex/" + UserSession.getAppVersion();
    }

    public static String getUserAgent() {
        // The string has the shape Android <release>; <model>; followed by the version tag.
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; " + getAppVersionTag();
    }

    /** H5 请求附带的请求头 */
    public static Map<String, String> getHeaders(String url) {
        // A new mutable map is built on each call, which lets getCurrentUrl add a key without
        // affecting other callers.
        Map<String, String> headers = new HashMap<>();
        headers.put("Version", UserSession.getAppVersion());
        headers.put("X-UserAgent", getUserAgent());
        // If the session returns a null token, HashMap stores it as a null value.
        headers.put("token", UserSession.getToken());
        return headers;
    }

    /** 当前 web host 的请求头信息，供 H5 获取 */
    public static Map<String, String> getCurrentUrl() {
        Map<String, String> info = getHeaders(AppEnvManager.getInstance().getWebHost());
        // This is the same host that was passed to getHeaders.
        info.put("host", AppEnvManager.getInstance().getWebHost());
        return info;
    }
}
