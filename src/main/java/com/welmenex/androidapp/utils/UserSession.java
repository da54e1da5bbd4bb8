/*
 * Keeps the logged-in user's session and device state in shared preferences, and keeps cookies,
 * push state and event subscribers in step with it. saveLoginInfo writes the header keys, cookies
 * and zzuid, announces the login through EventBus, and starts device reporting and a user-info
 * fetch whose result fills the store read by getUserInfo. logout removes those header keys, clears
 * cookies and announces the logout. Login state is judged only by a non-empty stored user id. The
 * remaining methods are small preference flags, URL and search-key helpers, and device, permission
 * and dialog utilities, followed by aliases.
 */
package com.welmenex.androidapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.AppDevInfoBean;
import com.welmenex.androidapp.bean.EventSocketLoginLogoutBean;
import com.welmenex.androidapp.bean.LogoutBean;
import com.welmenex.androidapp.bean.SearchKeyBean;
import com.welmenex.androidapp.bean.UserBean;
import com.welmenex.androidapp.bean.UserInfoBean;
import com.welmenex.androidapp.boot.LegoBoot;
import com.welmenex.androidapp.boot.OaidBoot;
import com.welmenex.androidapp.module.common.SharedSingletonModel;
import com.welmenex.androidapp.module.login.LoginManager;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.cookie.HttpCookieMgr;
import com.welmenex.androidapp.cookie.WebCookieMgr;
import com.welmenex.androidapp.wxapi.WeChatApiManager;
import com.welmenex.retrofit.RetrofitClientManager;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.HttpResultV2;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.callback.ResultSubV2;
import com.welmenex.retrofit.exception.NetException;
import com.ralsavex.welmenex.module.logger.AppLogger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * 用户信息管理
 * 设备信息相关
 */

public class UserSession {

    public static void saveUserInfo(String userinfo) {
        // The store name and key are the same string here; getUserInfo reads it back.
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.userinfo");
        sp.putString("com.plum.userinfo", userinfo);
    }

    //dialog全屏显示并靠底部对齐
    public static void setDialogFullScreen(Dialog builder, Activity activity) {
        // A dialog without a window is left untouched.
        Window dialogWindow = builder.getWindow();
        if (dialogWindow == null) {
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.N00000000)));
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics); // 获取屏幕宽高
        dialogWindow.setLayout(metrics.widthPixels, metrics.heightPixels);
        // The height chosen below depends on an exact-equality test of the window's current flags.
        // A window with any extra flag takes the MATCH_PARENT branch; only the bare three-flag
        // combination gets an explicit height equal to the screen height read above.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // 宽度全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // 窗口标志为66816时高度取屏幕高度，否则铺满
        if (dialogWindow.getAttributes().flags != (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)) {
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            lp.height = metrics.heightPixels;
        }
        dialogWindow.setAttributes(lp);
    }

    public static void saveVedioStartTime(float startTime) {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.product.vedio.play.starttime");
        sp.putFloat("com.plum.product.vedio.play.starttime", startTime);
    }

    public static float getVedioStartTime() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.product.vedio.play.starttime");
        return sp.getFloat("com.plum.product.vedio.play.starttime", 0.0F);
    }

    public static void saveBuyerIsSeller(boolean isSeller) {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.buyer_isseller");
        sp.putBoolean("com.plum.buyer_isseller", isSeller);
    }

    public static boolean isBuyerIsSeller() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.buyer_isseller");
        return sp.getBoolean("com.plum.buyer_isseller", false);
    }

    public static void saveVedioPlayedTime(int playTime) {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.vedio.play.time");
        sp.putInt("com.plum.vedio.play.time", playTime);
    }

    public static int getVedioPlayedTime() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.vedio.play.time");
        return sp.getInt("com.plum.vedio.play.time", 0);
    }

    public static void showGuide() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.guide");
        // Only ever writes true; nothing in this class resets the flag, and isGuideShown reads it
        // with false as the default.
        sp.putBoolean("com.plum.guide", true);
    }

    public static boolean isGuideShown() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.guide");
        return sp.getBoolean("com.plum.guide", false);
    }

    public static void showLiveGuide() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.live.guide");
        sp.putBoolean("com.plum.live.guide", true);
    }

    public static void showLiveGuide1() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.live.guide1");
        // Uses a separate store and key from showLiveGuide, so the two live-guide flags are
        // independent.
        sp.putBoolean("com.plum.live.guide1", true);
    }

    public static boolean isLiveGuideShown() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.live.guide");
        return sp.getBoolean("com.plum.live.guide", false);
    }

    public static boolean isLiveGuide1Shown() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.live.guide1");
        return sp.getBoolean("com.plum.live.guide1", false);
    }

    public static void saveZzUid(@Nullable String zzUid) {
        // Null becomes an empty string, so both the stored value and LegoBoot receive a string,
        // never null.
        if (zzUid == null) zzUid = "";
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
        sp.putString("com.plum.zzuid", zzUid);
        LegoBoot.updateZzUid(zzUid);
    }

    public static String getZzUid() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
        return sp.getString("com.plum.zzuid", "");
    }

    public static void saveLoginInfo(UserBean data, Context mContext) {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
        // These writes come before the event post below, so subscribers reacting to the login
        // already see the stored user id, session id, zzuid and cookies.
        sp.putString("com.plum.identity", data.getUser_identity());
        sp.putString("com.plum.phpsessid", data.getSession_id());
        sp.putString("com.plum.userid", data.getUser_id());
        saveZzUid(data.zzuid);
        savePpuCookies(data.ppu, data.ppuCookieUrl);
        EventBusUtils.postSafely(new EventSocketLoginLogoutBean());
        // Both network calls are fire-and-forget: neither blocks this method nor reports back to
        // its caller.
        reportDeviceInfo(mContext);
        fetchUserInfo();
    }

    public static void savePpuCookies(final String ppu, final List<String> urls) {
        // 将PPU分别存储到两套cookie中
        WebCookieMgr.setCookie("PPU", ppu, urls);
        // The same value and URLs go to both the WebView cookie store and the HTTP client store;
        // only the HTTP store is given the 2592000L lifetime argument.
        HttpCookieMgr.setCookie("PPU", ppu, urls, 2592000L);
    }

    /**
     * 上报手机信息
     */
    public static void reportDeviceInfo(Context mContext) {
        AppDevInfoBean reBean = new AppDevInfoBean();
        reBean.setModelV(ScreenUtils.getModel());
        reBean.setSystemVerV(Build.VERSION.RELEASE);
        reBean.setScreenV(ScreenUtils.getScreenSize());
        reBean.setLanguageV(ScreenUtils.getLanguage());
        reBean.setAreaV(ScreenUtils.getArea());
        reBean.setTimeAreaV(ScreenUtils.getTimeZone());
        reBean.setChannelV(ScreenUtils.getChannel());/*++++++++++++当前应用版本+++++++++++++*/
        reBean.setAppVersionV(ScreenUtils.getAppVersion());
        // The bean is sent as a JSON string body on the io scheduler; success is ignored and
        // failures are only logged.
        String requestBody = JsonUtils.toJson(reBean);
        RetrofitClientManager.getApiService().postLoginInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResultSubV2<String>() {
                    @Override
                    public void onFiled(NetException e) {
                        AppLogger.error("", "上报设备信息失败: {0}", e.getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResultV2<String> result) {
                    }
                });
    }

    public static void fetchUserInfo() {
        RetrofitClientManager.getApiService().getUserInfoJc()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ResultSub<UserInfoBean>() {
                    @Override
                    public void onFiled(NetException e) {
                        if (NetworkUtils2.isReportable(e)) {
                            AppLogger.error("", "获取用户信息失败: {0}", e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(HttpResult<UserInfoBean> result) {
                        if (result.isSuccess()) {
                            // The whole data object is stored as JSON, replacing the snapshot that
                            // getUserInfo reads.
                            saveUserInfo(JsonUtils.toJson(result.getData()));
                            // sellerUrl changes only when the response carries a non-empty seller
                            // URL; otherwise the previous value, or the default set by logout,
                            // stays.
                            if (result.getData().getSeller_conf() != null && !TextUtils.isEmpty(result.getData().getSeller_conf().getSeller_url())) {
                                UrlConstants.sellerUrl = result.getData().getSeller_conf().getSeller_url();
                            }
                        }
                    }
                });
    }

    /**
     * 清理用户信息
     */
    public static void logout() {
        AppLogger.info("", "退出登录并清理用户信息");
        // The order is push unbinding, removal of four header keys, cookie clearing, then the
        // events and cart refresh. token1 and the saved user-info snapshot are left in place, so
        // getToken and getUserInfo still return their old values.
        LoginManager.getInstance().unbindPushId();

        JPushInterface.deleteAlias(AppContextHolder.getContext(), 0);
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
        // Removing userid is what makes isLoggedIn return false, and it happens before LogoutBean
        // is posted, so subscribers already see the logged-out state.
        sp.remove("com.plum.userid");
        sp.remove("com.plum.zzuid");
        sp.remove("com.plum.phpsessid");
        sp.remove("com.plum.identity");
        clearCaches();
        // Resets the seller URL that fetchUserInfo may have replaced.
        UrlConstants.sellerUrl = "/seller/intro";
        EventBusUtils.postSafely(new LogoutBean());
        EventBusUtils.postSafely(new EventSocketLoginLogoutBean());
        // The cart count is refreshed after the events, with the session already cleared.
        SharedSingletonModel.refreshCartNum();
    }

    /**
     * 获取该应用的版本号
     */
    public static String getAppVersion() {
        // Returns a constant string rather than reading the installed package's version name;
        // getShrinkVersionName returns the same value.
        return "5.9.5";
    }

    /**
     * 获取登录用户的信息
     */
    public static UserInfoBean getUserInfo() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.userinfo");
        String userInfo = sp.getString("com.plum.userinfo", "");
        // An empty store gives null; otherwise the result is whatever JsonUtils.fromJson makes of
        // the stored JSON.
        if (!TextUtils.isEmpty(userInfo)) {
            return JsonUtils.fromJson(userInfo, UserInfoBean.class);
        }
        return null;
    }


    public static String getDeviceId() {
        // The fallback order is the stored OAID, then the Android ID, then the stored token1 that
        // getToken also returns, and finally an empty string when all three are empty.
        String oaid = OaidBoot.readLocalOaid();
        if (!TextUtils.isEmpty(oaid)) {
            return oaid;
        } else if (!TextUtils.isEmpty(DeviceIdManager.getInstance(AppContextHolder.getContext()).getAndroidId())) {
            return DeviceIdManager.getInstance(AppContextHolder.getContext()).getAndroidId();
        } else {
            SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
            String storeToken1 = sp.getString("com.plum.token1", "");
            if (!TextUtils.isEmpty(storeToken1)) {
                return storeToken1;
            } else {
                return "";
            }
        }
    }

    /**
     * 获取当前用户的token1
     */
    public static String getToken() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
        return sp.getString("com.plum.token1", "");
    }

    /**
     * 获取jgid
     */
    public static String getJgId() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.jgid");
        return sp.getString("com.plum.jgid", "");
    }

    /**
     * 获取当前登录用户的唯一id
     */
    public static String getUserId() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
        return sp.getString("com.plum.userid", "");
    }

    /**
     * 保存搜索词
     */
    public static String appendSearchKeyToUrl(String url) {
        Uri uri = Uri.parse(url);
        // Acts only on URLs whose path contains product/index and that carry a non-empty keyword
        // parameter; other URLs come back unchanged without touching the store.
        if (!TextUtils.isEmpty(uri.getQueryParameter("keyword")) && uri.getPath().contains("product/index")) {
            SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.searchkey.value");
            String storedSearchKey = sp.getString("com.plum.searchkey.value", "");
            String nowSearchKey = uri.getQueryParameter("keyword");
            // The current keyword always replaces the stored one, and the previous one is attached
            // as op. After a search for shoes, a later URL with keyword=bags stores bags and
            // returns the URL with &op=shoes appended in encoded form; the very first search
            // returns the URL unchanged.
            sp.putString("com.plum.searchkey.value", nowSearchKey);
            if (TextUtils.isEmpty(storedSearchKey)) {
                return url;
            }
            Map<String, String> map = new HashMap<>();
            map.put("op", URLEncoder.encode(storedSearchKey));
            return buildUrlWithParams(uri.toString(), map);
        }
        return url;
    }

    /**
     * 在给定的 url 后添加新的参数
     */
    public static String buildUrlWithParams(String url, Map<String, String> params) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String key : params.keySet()) {
            // Values are appended as given, without encoding, so callers encode them first, as
            // appendSearchKeyToUrl does; HashMap iteration decides the pair order.
            stringBuffer.append(key + "=" + params.get(key).toString() + "&");
        }
        String pairs = stringBuffer.toString();
        // Drops the trailing &, which needs a non-empty params map: with none, pairs is empty and
        // substring(0, -1) throws.
        String query = pairs.substring(0, pairs.length() - 1);
        // For example, "a/b?x=1" with {op=k} gives "a/b?x=1&op=k", and "a/b" gives "a/b?op=k".
        if (url.indexOf("?") >= 0) {
            return url += "&" + query;
        } else {
            return url += "?" + query;
        }
    }

    /**
     * 获取本地随机搜索词
     */
    public static String getRandomSearchKey() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
        String historyStr = sp.getString("com.plum.searchkeys", "");
        // Picks one stored search key at random. When the parse yields null, or the list is null
        // or empty, the result is an empty string.
        SearchKeyBean searchKeyBean = JsonUtils.fromJson(historyStr, SearchKeyBean.class);
        String dynamicKey = "";
        if (searchKeyBean != null && searchKeyBean.getKey_all() != null && searchKeyBean.getKey_all().size() > 0) {
            // The bounds 0 and size - 1 are the first and last valid indices of the list.
            int index = RandomUtils.randomInt(0, searchKeyBean.getKey_all().size() - 1);
            dynamicKey = searchKeyBean.getKey_all().get(index);
        }
        if (!TextUtils.isEmpty(dynamicKey)) {
        }
        return dynamicKey;
    }

    /**
     * 获取内容视图高度
     *
     * @return 内容视图高度。
     */
    public static int getContentHeight() {
        // Screen height minus 121dp in pixels: at density 3, 121 * 3 + 0.5 = 363.5 casts to 363,
        // so a 2340px screen gives 1977.
        return AppContextHolder.getScreenHeight() - DensityUtils.dpToPxWithContext(AppContextHolder.getContext(), 121F);
    }

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn() {
        SharedPrefsHelper sp = new SharedPrefsHelper("com.plum.header");
        // Login state rests only on a non-empty stored user id, which saveLoginInfo writes and
        // logout removes; no token or session id is checked.
        String storeToken1 = sp.getString("com.plum.userid", "");
        if (TextUtils.isEmpty(storeToken1)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 检测网络是否可以用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager connMgr = (ConnectivityManager) AppContextHolder.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as unavailable; otherwise
        // NetworkInfo.isAvailable decides.
        if (connMgr == null) {
            return false;
        }
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        } else {
            return networkInfo.isAvailable();
        }
    }

    /**
     * 判断是否安装了微信
     */
    public static boolean isWxInstalled(Context mContext) {

        return WeChatApiManager.getInstance().isWXAppInstalled();
    }

    public static void clearCaches() {
        WebCookieMgr.clearCookies();
        HttpCookieMgr.clearCookies();
    }

    public static String md5(String text) {
        // Null or empty text gives an empty string, not the digest of empty input.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            byte[] tmpArr = text.getBytes();
            byte[] md5 = md.digest(tmpArr);
            for (byte b : md5) {
                // Masking with 0xFF turns the signed byte into a value from 0 to 255, and single
                // digits get a leading zero so each byte gives two hex characters. Byte 10 becomes
                // "0a", and the whole result is 32 lowercase hex characters.
                String tmpStr = Integer.toHexString(0xFF & b);
                if (tmpStr.length() == 1)
                    result += "0" + tmpStr;
                else
                    result += tmpStr;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 处理FinalizerWatchdogDaemon BUG
     */
    public static void fixOppoFinalizerWatchdog() {
        String device = Build.DEVICE;
        // Runs only when Build.DEVICE contains one of the listed device names; on other devices
        // nothing happens.
        if (!TextUtils.isEmpty(device) && (device.contains("OPPO R9") || device.contains("OPPO A5") || device.contains("OPPO R9S PLUS"))) {
            try {
                // Uses reflection to fetch the watchdog daemon's static INSTANCE and call the stop
                // method declared on its superclass. Any failure, such as the class or member
                // being absent on this runtime, is caught and printed.
                Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

                Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                method.setAccessible(true);

                Field field = clazz.getDeclaredField("INSTANCE");
                field.setAccessible(true);

                Object obj = field.get(null);

                method.invoke(obj);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取安装更新包的Intent
     */
    public static Intent getInstallApkIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces all flags, so this branch carries only the read grant and the
            // other branch only FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri;
            File file = new File(context.getFilesDir(), UrlConstants.APK_FILE_NAME);
            contentUri = FileProvider.getUriForFile(AppContextHolder.getContext(), AppContextHolder.getContext().getPackageName() + ".plumfileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            intent.setDataAndType(Uri.fromFile(new File(AppContextHolder.getContext().getFilesDir(), UrlConstants.APK_FILE_NAME)), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static boolean hasPermissions(Activity activity, String[] permissions) {

        // Returns false at the first permission not granted; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // ---- 以下为调用方使用的同义形式 ----

    public static void markGuideShown() {
        showGuide();
    }

    public static void markLiveGuideShown() {
        showLiveGuide();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** 重新拉取登录用户信息 */
    public static void refreshLoginInfo() {
        fetchUserInfo();
    }

    public static String getShrinkVersionName() {
        return getAppVersion();
    }

    public static void adjustDialog(Dialog dialog, Activity activity) {
        setDialogFullScreen(dialog, activity);
    }

    public static void saveVideoStartTime(float startTime) {
        saveVedioStartTime(startTime);
    }

    public static float getVideoStartTime() {
        return getVedioStartTime();
    }

    public static void saveVideoPlayTime(int playTime) {
        saveVedioPlayedTime(playTime);
    }

    public static int getVideoPlayTime() {
        return getVedioPlayedTime();
    }
}
