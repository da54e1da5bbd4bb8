package com.chinaums.pppay.sdk;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySdkManager {
    private static final String TAG = "SdkManager";
    /**
     * Created lazily under lock. release() sets it back to null, so the next getInstance call
     * builds a new manager.
     */
    private static PaySdkManager instance;
    private static Object lock = new Object();
    /**
     * A weak reference does not stop the context from being garbage collected, so every use calls
     * get() again and handles null.
     */
    private WeakReference<Context> contextRef;
    private IWXAPI wxApi;
    private PayHelper helper;
    private PayCallback callback;
    private String scheme;

    private PaySdkManager(Context context) {
        contextRef = new WeakReference<Context>(context);
        wxApi = WXAPIFactory.createWXAPI(context, null);
        // Only the constructor's context is held weakly; PayHelper receives the application
        // context instead.
        helper = new PayHelper(context.getApplicationContext());
    }

    /**
     * Double-checked creation: once an instance exists, later calls ignore their context argument
     * and return it until release() clears it.
     */
    public static PaySdkManager getInstance(Context context) {

        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PaySdkManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Maps result codes to messages. Several known codes, and any unknown or null code, return an
     * empty string, because equals is called on the literal.
     */
    public static String getResultMessage(String code) {
        if ("0000".equals(code)) {
            return "支付请求发送成功，商户订单是否成功支付应该以商户后台收到支付结果";
        }
        if ("9999".equals(code)) {
            return "其他支付错误";
        }
        if ("1001".equals(code)) {
            return "";
        }
        if ("1003".equals(code)) {
            return "";
        }
        if ("2001".equals(code)) {
            return "订单处理中，支付结果未知(有可能已经支付成功)，请通过后台接口查询订单状态";
        }
        if ("2002".equals(code)) {
            return "";
        }
        if ("2003".equals(code)) {
            return "";
        }
        if ("005".equals(code)) {
            return "";
        }
        if ("1000".equals(code)) {
            return "用户取消支付";
        }
        if ("1002".equals(code)) {
            return "";
        }
        if ("006".equals(code)) {
            return "";
        }
        if ("007".equals(code)) {
            return "被屏蔽所有操作，可能由于签名不正确或无权限";
        }
        return "";
    }

    private void startQrPay(String payOrder) {
        PayRequest request = new PayRequest();
        request.payType = "02";
        request.payParams = payOrder;
        // getInstance returns the existing singleton when one is set, so the request goes through
        // the shared manager.
        getInstance(contextRef.get()).dispatchRequest(request);
    }

    private void startAlipayPay(String payOrder) {
        PayRequest request = new PayRequest();
        // openPay's query type 03 becomes payload type 04, which dispatchRequest sends on to
        // jumpToAlipayMiniProgram.
        request.payType = "04";
        request.payParams = payOrder;
        getInstance(contextRef.get()).dispatchRequest(request);
    }

    private String parseJsonField(String payOrder) {
        String result = "";
        try {
            JSONObject obj = new JSONObject(payOrder);
            // A missing key or invalid JSON throws JSONException, which is caught, leaving the
            // empty result.
            result = obj.getString("");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    private void startWechatPay(String payOrder) {
        PayRequest request = new PayRequest();
        request.payType = "01";
        request.payParams = payOrder;
        getInstance(contextRef.get()).dispatchRequest(request);
    }

    private void showToast(String text) {
        Context context = contextRef.get();
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 回收资源
     */
    public void release() {
        // Nulling wxApi after detach means a second release() skips it; helper is released but its
        // reference is kept.
        if (wxApi != null) {
            wxApi.detach();
            wxApi = null;
        }
        if (helper != null) {
            helper.release();
        }

        // Clearing instance lets getInstance build a fresh manager. This object's contextRef
        // becomes null, so no method that reads contextRef may be called on it afterwards.
        instance = null;
        contextRef = null;
        System.gc();
    }

    String urlEncode(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        try {
            // The string is turned into default-charset bytes and read back as UTF-8, then
            // form-encoded, so "a b&c" gives "a+b%26c". Empty input, or any exception, gives an
            // empty string.
            return URLEncoder.encode(new String(str.getBytes(), "UTF-8"),
                    "UTF-8");
        } catch (Exception e) {
        }

        return "";
    }

    public String getScheme() {
        return scheme;
    }

    public PayCallback getCallback() {
        return callback;
    }

    /**
     * @param srcScheme 原始链接
     * @return 正常链接
     */
    public String normalizeScheme(String srcScheme) {
        if (TextUtils.isEmpty(srcScheme)) {
            return srcScheme;
        }
        String newScheme = srcScheme;
        String[] arr = srcScheme.split(";");
        if (arr.length > 1 || arr[0].contains(":")) {
            newScheme = "";
            for (String s : arr) {
                if (s == null || s.equals("")) {
                    continue;
                }
                s = s.trim();
                if (s.startsWith("Android:")) {
                    newScheme = s.replace("Android:", "");
                } else if (s.startsWith("android:")) {
                    newScheme = s.replace("android:", "");
                }
            }
            if (!newScheme.contains("://")) {
                newScheme = newScheme + "://";
            }
        } else {
            newScheme = arr[0];
            if (!newScheme.contains("://")) {
                newScheme = newScheme + "://";
            }
        }
        return newScheme;
    }

    public PayHelperBase getHelper() {
        return helper;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void jumpToAlipayMiniProgram(Context context, String appid, String scheme, String path, String json) {
        try {
            String intentFullUrl = "";
            // The page value is path, then '?', then the URL-encoded "appPayRequest=" + json, and
            // query carries an encoded ap_framework_sceneId=1300. scheme and appid are inserted
            // without encoding.
            intentFullUrl = "alipays://platformapi/startapp?"
                    + "thirdPartSchema=" + scheme
                    + "&"
                    + "ap_framework_sceneId=1300"
                    + "&"
                    + "chInfo=ch_outerUrl"
                    + "&"
                    + "appId=" + appid
                    + "&"
                    + "page=" + path + "?"
                    + urlEncode("appPayRequest=" + json)
                    + "&"
                    + "query="
                    + urlEncode("ap_framework_sceneId=1300");
            // URI_INTENT_SCHEME parsing turns the URI into an Intent, and BROWSABLE is added
            // before it is started. Any failure, including no activity to handle it, is only
            // printed.
            Intent intent = Intent.parseUri(intentFullUrl, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //为01时进行微信小程序支付
    public void dispatchRequest(PayRequest input) {
        try {
            // payParams must be a JSON object. Otherwise the JSONException is caught at the end,
            // and nothing is launched or reported to the callback.
            JSONObject obj = new JSONObject(input.payParams);
            if ("01".equals(input.payType)) {
                String uid = "";
                String path = "pages/appPay/index?appPayRequest=";
                String appid = uid;
                try {
                    appid = obj.getString("appid");
                    String inputPath = obj.optString("minipath");
                    String inputuser = obj.optString("miniuser");
                    // Both minipath and miniuser must be present, or a toast is shown and nothing
                    // is launched. Past this check both are non-empty, so they replace the
                    // defaults for uid and path.
                    if (TextUtils.isEmpty(inputPath) || TextUtils.isEmpty(inputuser)) {
                        showToast("");
                        return;
                    }
                    if (!TextUtils.isEmpty(inputuser)) {
                        uid = inputuser;
                    }
                    if (!TextUtils.isEmpty(inputPath)) {
                        path = inputPath + "?appPayRequest=";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Context context = contextRef.get();
                if (context == null) {
                    if (callback != null) {
                        // With no live context a WXAPI cannot be created, so the failure goes to
                        // the callback instead.
                        callback.onResult("9999", ResultCodeHelper.formatResult("传入的上下文环境不能为空", "", null));
                    }
                    return;
                }
                IWXAPI miniProgramApi = WXAPIFactory.createWXAPI(context, appid);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                //userName为小程序的原始id
                req.userName = uid;
                // The path carries the whole payParams JSON, URL-encoded after "appPayRequest=". A
                // minipath of pages/pay gives "pages/pay?appPayRequest=%7B...%7D".
                req.path = (path + urlEncode(input.payParams));
                //正式版:0;测试版:1;体验版:2
                req.miniprogramType = 0;
                miniProgramApi.sendReq(req);
            } else if ("02".equals(input.payType)) {
                String qrString = obj.getString("qrCode");
                // Only the text after the last '/' is passed on, so "a/b/XYZ" gives "XYZ", and a
                // code with no '/' is passed whole. A missing qrCode throws, and the outer catch
                // ends the dispatch.
                String[] qrStrs = qrString.split("/");
                Context context = contextRef.get();
                if (context != null) {
                    // When ResultCodeHelper reports QR payment unavailable, the callback gets code
                    // 1003 with the message from getResultMessage.
                    if (ResultCodeHelper.isQrPayAvailable(context)) {
                        ResultCodeHelper.openQrPay(context, qrStrs[qrStrs.length - 1]);
                    } else {
                        if (callback != null) {
                            callback.onResult("1003", ResultCodeHelper.formatResult(getResultMessage("1003"), null, null));
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("9999", ResultCodeHelper.formatResult("传入的上下文环境不能为空", "", null));
                    }
                }
            } else if ("04".equals(input.payType)) {
                String miniuser = obj.optString("miniuser");
                String minipath = obj.optString("minipath");
                String appScheme = obj.optString("appScheme");
                // normalizeScheme makes sure the scheme ends with "://" before it goes into the
                // URI.
                appScheme = normalizeScheme(appScheme);

                // An empty scheme only shows a toast. Unlike a missing miniuser or minipath, it
                // does not stop the jump.
                if (TextUtils.isEmpty(appScheme)) {
                    showToast("");
                }
                if (TextUtils.isEmpty(miniuser) || TextUtils.isEmpty(minipath)) {
                    showToast("");
                    return;
                }
                Context context = contextRef.get();
                if (context != null)
                    jumpToAlipayMiniProgram(context, miniuser, appScheme, minipath, input.payParams);
                else {
                    if (callback != null) {
                        callback.onResult("9999",
                                ResultCodeHelper.formatResult("传入的上下文环境不能为空", "", null));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Methods with this annotation can be called from JavaScript when the object is added to a
     * WebView. queryType must not be null, since equals is called on it, and unknown types are
     * ignored.
     */
    @JavascriptInterface
    public void openPay(String queryType, String payParams) {
        Context context = contextRef.get();
        if (context == null) {
            if (callback != null) {
                callback.onResult("9999", ResultCodeHelper.formatResult("传入的上下文环境不能为空", "", null));
            }
            return;
        }

        if (queryType.equals("01")) {
            startWechatPay(payParams);
        } else if (queryType.equals("02")) {
            startQrPay(payParams);
        } else if (queryType.equals("03")) {
            startAlipayPay(payParams);
        }
    }

    /**
     * Returns this so calls can be chained. The callback receives the 9999 and 1003 results, and
     * while it is null those results are dropped.
     */
    public PaySdkManager setCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }
}
