/*
 * Routes a launch intent to an in-app screen and reports where the launch came from.
 * handleLaunchIntent checks the intent's data first and then its extras, reading push payload JSON
 * into MessagePushBean or MessageSchemeBean and reporting push clicks through reportPush. It then
 * hands a URL and a type to jumpTo, which opens a web page or, for native routes, picks a screen
 * by the URI host and reports the scheme source. Tab routes store the request in a UrlConstants
 * pending field and announce it with a local broadcast. resolveSourceType walks the same branches
 * without navigating, only to classify the source.
 */
package com.welmenex.androidapp.module.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welmenex.androidapp.PlumApplication;
import com.welmenex.androidapp.activity.NomalActivity;
import com.welmenex.androidapp.bean.JsJumpSaData;
import com.welmenex.androidapp.bean.JsSwitchType;
import com.welmenex.androidapp.bean.MessagePushBean;
import com.welmenex.androidapp.bean.MessageSchemeBean;
import com.welmenex.androidapp.bean.PicSearchRouterData;
import com.welmenex.androidapp.bean.ProductInfoRouterData;
import com.welmenex.androidapp.bean.SellerRouterData;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.router.UrlConstants;
import com.welmenex.androidapp.utils.ActivityStack;
import com.welmenex.androidapp.utils.AppContextHolder;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.ToastUtils;
import com.welmenex.androidapp.utils.UrlUtils;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.ralsavex.welmenex.module.core.utils.FileUtils;
import com.ralsavex.welmenex.module.core.utils.MediaUtils;
import com.ralsavex.welmenex.module.live.LiveRoomActivity;
import com.ralsavex.welmenex.module.live.bean.LiveRoomRouterData;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Optional;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;

public class PushJump {

    public static void reportPush(MessagePushBean messagePushBean, int appShow){
        if(appShow==-1){
            appShow = PlumApplication.isAppShow()?1:0;
        }
            // Missing extras or an empty URL fall through to the report with an empty push id.
            if(messagePushBean.getN_extras()!=null&&!TextUtils.isEmpty(messagePushBean.getN_extras().getUrl())){
                Uri uri = Uri.parse(messagePushBean.getN_extras().getUrl());
                if(TextUtils.isEmpty(uri.getPath())){
                    UmStatUtil.Companion.reportPushClick(messagePushBean.getN_title(), messagePushBean.getN_content(), messagePushBean.getMsg_id(),"", appShow);
                }else {
                    String push_id = uri.getQueryParameter("push_id");
                    UmStatUtil.Companion.reportPushClick(messagePushBean.getN_title(), messagePushBean.getN_content(), messagePushBean.getMsg_id(), push_id, appShow);
                }
            }else {
                UmStatUtil.Companion.reportPushClick(messagePushBean.getN_title(), messagePushBean.getN_content(), messagePushBean.getMsg_id(),"", appShow);
            }


    }

    /**
     * Returns false only when the action is not ACTION_SEND, which lets the caller try its next
     * branch. Every ACTION_SEND intent counts as handled and returns true, even when an error
     * toast is shown instead of the search. The shared stream is copied to a local file, and
     * picture search opens in the current activity using that file's absolute path.
     */
    private static boolean handleSharedImage(@NonNull Intent data) {
        if(!TextUtils.equals(Intent.ACTION_SEND, data.getAction())){
            return false;
        }

        Uri imageUri = IntentRouter.getParcelableStream(data, Uri.class);
        String mimeType = FileUtils.getMimiType(imageUri);

        if (imageUri != null && MediaUtils.isImage(mimeType)) {
            File file = FileUtils.copyUriToFile(imageUri);
            // The copy must be a regular file with a length above zero, otherwise the search is
            // not opened and a long toast is shown.
            if(file != null && file.isFile() && file.length() > 0){
                PicSearchRouterData picSearchRouterData = new PicSearchRouterData();
                picSearchRouterData.setSharedImgPath(file.getAbsolutePath());
                IntentRouter.openPicSearch(ActivityStack.instance.getCurrentActivity(), picSearchRouterData);
            }else{
                ToastUtils.showLongToast( "识图搜同款失败，图片读取失败");
            }
        } else {
            // A missing stream or a MIME type that is not an image ends with a short toast.
            ToastUtils.showShortToast( "识图搜同款失败，当前仅支持图片类型");
        }
        return true;
    }

    /**
     * Extras key holding the push payload JSON, read by both handleLaunchIntent and
     * resolveSourceType.
     */
    public static final String pushExtraKey = "JMessageExtra";
    /**
     * The order of checks decides the route. Intent data wins over extras. Within extras the order
     * is push JSON under pushExtraKey, then scheme JSON under "cn.jpush.android.EXTRA", then a
     * shared image. Anything else is reported as a user-initiated launch. isForeground is passed
     * on to jumpTo and also chooses the appShow value for the report.
     */
    public static void handleLaunchIntent(Intent intent, Activity mContext, boolean isForeground) {

        if(intent==null){
            return;
        }

        logRawAndDecodedData(intent, isForeground);
        // True only when the extras hold non-empty push JSON whose msg_id is non-empty. It is
        // forwarded as isFromPush for data-based launches.
        boolean isPushMessage = intent.getExtras() != null && !TextUtils.isEmpty(intent.getExtras().getString(pushExtraKey))&&!TextUtils.isEmpty(JsonUtils.fromJson(intent.getExtras().getString(pushExtraKey), MessagePushBean.class).getMsg_id());

        if (intent.getData() != null) {
            LogUtils.debug("data");
            if (intent.getData().toString().startsWith("welmenex://")) {

                jumpTo(intent.getData().toString(), "native", mContext, isForeground,isPushMessage);

            } else {
                // Other data is tried as push JSON. If it does not parse, the whole data string is
                // opened as a web page.
                MessagePushBean messagePushBean = JsonUtils.fromJson(intent.getData().toString(), MessagePushBean.class);
                if (messagePushBean != null) {

                    // Background launches report appShow 0. Foreground launches pass -1, so
                    // reportPush asks PlumApplication instead.
                    if(!isForeground){
                        reportPush(messagePushBean, 0);
                    }else {
                        reportPush(messagePushBean, -1);
                    }
                    // If n_extras is missing, both url and type are null, so jumpTo opens nothing
                    // and only writes the push source report.
                    jumpTo(messagePushBean.getN_extras() != null ? messagePushBean.getN_extras().getUrl() : null, messagePushBean.getN_extras() != null ? messagePushBean.getN_extras().getType() : null, mContext, isForeground,isPushMessage);
                } else {
                    jumpTo(intent.getData().toString(), "webview", mContext, isForeground,isPushMessage);
                }
            }
        } else if (intent.getExtras() != null) {

            LogUtils.debug("extras:" + intent.getExtras().getString(pushExtraKey));
            if ((intent.getExtras().getString(pushExtraKey) != null) && (!TextUtils.isEmpty(intent.getExtras().getString(pushExtraKey)))) {
                MessagePushBean messagePushBean = JsonUtils.fromJson(intent.getExtras().getString(pushExtraKey), MessagePushBean.class);
                if (messagePushBean != null) {

                    if(!isForeground){
                        reportPush(messagePushBean, 0);
                    }else {
                        reportPush(messagePushBean, -1);
                    }
                    // A payload under pushExtraKey is always treated as coming from a push.
                    jumpTo(messagePushBean.getN_extras() != null ? messagePushBean.getN_extras().getUrl() : null, messagePushBean.getN_extras() != null ? messagePushBean.getN_extras().getType() : null, mContext, isForeground,true);
                }
            } else if(intent.getExtras().getString("cn.jpush.android.EXTRA") != null){
                String extra = intent.getExtras().getString("cn.jpush.android.EXTRA");
                LogUtils.debug("data:");

                MessageSchemeBean messageSchemeBean = JsonUtils.fromJson(extra, MessageSchemeBean.class);
                if (messageSchemeBean != null) {
                    jumpTo(messageSchemeBean.getUrl(), messageSchemeBean.getType(), mContext, isForeground,true);
                }

            }else if(handleSharedImage(intent)){
                AppLogger.log("","命中通过图片分享触发的图搜场景");
            }else{
                    // Reported as a user-initiated launch, with every other field empty.
                    UmStatUtil.Companion.reportAppSchemeSource("用户自主", "", "", "", "", "");
            }
        } else {
                UmStatUtil.Companion.reportAppSchemeSource("用户自主", "", "", "", "", "");
        }


    }

    /**
     * Navigation and the detailed source report happen only when both type and url are non-null.
     * An unknown type opens nothing but is still reported. If either value is null, only push
     * launches are reported, and they are marked as not sent by the push workflow.
     */
    public static void jumpTo(String url, String type, Context mContext, boolean isForeground,boolean isFromPush) {
        AppLogger.logFormat("", "路由跳转, url={0}, type={1}, isForeground={2}, isFromPush={3}", url, type, isForeground, isFromPush);
        if (type != null && url != null) {
            if (type.equals("webview")) {
                if (isForeground) {
                    IntentRouter.openWebViewNewTask(mContext, url);
                } else {
                    IntentRouter.openWebView(mContext, url);
                }
            } else if (type.equals("native")) {
                Uri uri = UrlUtils.parseUri(url);

                String impath = Optional.ofNullable(uri).map(Uri::getHost).orElse("");
                if(TextUtils.isEmpty(impath)){
                    return;
                }

                // Carries the full route URL; only the tab cases below use it.
                JsSwitchType jsSwitchType = new JsSwitchType();
                jsSwitchType.setRouterUrl(url);
                switch (impath) {
                    case "product":
                        //详情/product&id=1&
                        String productId = UrlUtils.getQueryParam(uri, "id");
                        String vfm = UrlUtils.getQueryParam(uri, "vfm");
                        String viewFrom = UrlUtils.getQueryParam(uri, "view_from");

                        ProductInfoRouterData productInfoRouterData = new ProductInfoRouterData();
                        productInfoRouterData.setProductId(productId);
                        productInfoRouterData.setVfm(vfm);
                        productInfoRouterData.setViewFrom(viewFrom);
                        productInfoRouterData.setSourcePath(UrlUtils.getQueryParam(uri, "sourcePath"));
                        productInfoRouterData.setSourceSubPath(UrlUtils.getQueryParam(uri, "sourceSubPath"));
                        productInfoRouterData.setTrackId(UrlUtils.getQueryParam(uri, "track_id"));

                        JsJumpSaData jsJumpSaData = new JsJumpSaData();
                        jsJumpSaData.setShareUserID(UrlUtils.getQueryParam(uri, "shareUserID"));

                        IntentRouter.openProductInfo(mContext, productInfoRouterData, null);
                        break;
                    case "sell":
                    case "my":
                    case "cart":
                    case "index":

                        // The page view is reported before the tab switch. setTab returns the same
                        // JsSwitchType, so it can be passed straight on.
                        reportPageView(uri, url, impath);
                        broadcastTabSwitch(jsSwitchType.setTab(impath));

                        break;
                    case "category":
                        //分类相关
                        Intent mIntent = new Intent(mContext, NomalActivity.class);
                        if (isForeground) {
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        IntentRouter.putPageType(mIntent, 2);
                        mContext.startActivity(mIntent);
                        break;
                    case "webview":
                        // The nested "url" parameter is URL-decoded before it is opened. If it is
                        // missing, nothing opens, but the source report still runs.
                        String deepUrl = uri.getQueryParameter("url");
                        if (deepUrl == null) {
                            break;
                        }
                        if (isForeground) {
                            IntentRouter.openWebViewNewTask(mContext, URLDecoder.decode(deepUrl));
                        } else {
                            IntentRouter.openWebView(mContext, URLDecoder.decode(deepUrl));
                        }

                        break;  
                        case "qadetail":
                            // Opens the Q&A detail screen with qaId and the tracking parameters.
                            IntentRouter.openQaDetail(mContext, UrlUtils.getQueryParam(uri, "qaId"),UrlUtils.getQueryParam(uri, "sourcePath"),UrlUtils.getQueryParam(uri, "sourceSubPath"),UrlUtils.getQueryParam(uri, "track_id"));
                            break;
                    case "tablive":
                        reportPageView(uri, url, impath);
                        broadcastTabSwitch(jsSwitchType.setTab(impath));
                        break;
                    case "liveroom":
                        // Opens only when room_id is present. The whole raw query string is stored
                        // as the room track id; for "room_id=5&push_id=9" that is the full
                        // "room_id=5&push_id=9".
                        String roomId = uri.getQueryParameter("room_id");
                        String pushId = uri.getQueryParameter("push_id");
                        String trackId = uri.getQuery();
                        if (roomId != null) {
                            LiveRoomRouterData data = new LiveRoomRouterData();
                            data.setSourcePath(UrlUtils.getQueryParam(uri, "sourcePath"));
                            data.setSourceSubPath(UrlUtils.getQueryParam(uri, "sourceSubPath"));
                            data.setTrackId(UrlUtils.getQueryParam(uri, "track_id"));
                            data.setPushId(pushId);
                            data.setRoomId(roomId);
                            data.setRoomTrackId(trackId);
                            LiveRoomActivity.start(mContext, data, null);
                        }
                        break;
                    case "seller":
                        // The source path is fixed and no query parameters are read. The seller
                        // screen opens from the activity on top of ActivityStack.
                        SellerRouterData sellerRouterData = new SellerRouterData();
                        sellerRouterData.setSourcePath("短链");
                        IntentRouter.openSeller(ActivityStack.instance.getCurrentActivity(), sellerRouterData, null);
                        break;
                }
            }

             // If push_id is empty, push_event is reported in its place and the launch is marked
             // as not from the push workflow. For example, "?push_event=e1" reports "e1" as
             // non-workflow, and "?push_id=7" reports "7" as workflow. Non-push launches are
             // reported as "deeplink" with the full URL.
             if(isFromPush){
                Uri uri = Uri.parse(url);
                String push_id = uri.getQueryParameter("push_id");
                String push_batch_id = uri.getQueryParameter("push_batch_id");
                String push_time = uri.getQueryParameter("push_time");
                String push_event = uri.getQueryParameter("push_event");
                String push_from = "非push工作流下发";
                if(TextUtils.isEmpty(push_id)){
                   push_id= push_event;
                }else {
                    push_from = "push工作流下发";
                }
                 UmStatUtil.Companion.reportAppSchemeSource("PUSH", "", push_id, push_batch_id, push_time, push_from);
            }else {
                 UmStatUtil.Companion.reportAppSchemeSource("deeplink", url, "", "", "", "");
             }
        }else {
            if(isFromPush){
                UmStatUtil.Companion.reportAppSchemeSource("PUSH", "", "", "", "", "非push工作流下发");
            }
        }
    }

    /**
     * The title is "PLUM" for index, "cart" for cart, and otherwise the "title" query parameter.
     * It is sent with the tracking parameters and the full URL as a $pageview event.
     */
    private static void reportPageView(final Uri uri, final String url, String impath) {
        String title = "PLUM";
        if (TextUtils.equals(impath, "index")) {
            title = "PLUM";
        } else if (TextUtils.equals(impath, "cart")) {
            title = "cart";
        } else {
            title = UrlUtils.getQueryParam(uri, "title");
        }
        // The anonymous HashMap subclass below captures the title, so it must be held in a final
        // local.
        final String finalTitle = title;
        UmStatUtil.reportCustomEvent("$pageview", new HashMap<String, Object>() {{
            put("$title", finalTitle);
            put("sourcePath", UrlUtils.getQueryParam(uri, "sourcePath"));
            put("sourceSubPath", UrlUtils.getQueryParam(uri, "sourceSubPath"));
            put("track_id", UrlUtils.getQueryParam(uri, "track_id"));
            put("$url", url);
            put("ShareBy", UrlUtils.getQueryParam(uri, "shareUserID"));
        }});
    }

    /**
     * Tab index 3 has its own pending slot; every other index uses the general slot. Each call
     * overwrites the earlier pending value in its slot. The value is stored before the broadcast
     * goes out, and the broadcast carries only the tab index.
     */
    public static void broadcastTabSwitch(JsSwitchType jsSwitchType) {
        if(jsSwitchType.getTabIndex() == 3){
            UrlConstants.pendingTab3Switch = jsSwitchType;
        }else {
            UrlConstants.pendingTabSwitch = jsSwitchType;
        }

        final String RESULT_DATA_KEY = "com.welmenex.android.swtich";
        // The same string serves as the broadcast action and as the extra key.
        Intent intent = new Intent(RESULT_DATA_KEY);
        intent.putExtra(RESULT_DATA_KEY,jsSwitchType.getTabIndex());

        // LocalBroadcastManager delivers only within this app's process.
        LocalBroadcastManager.getInstance(AppContextHolder.getApplication()).sendBroadcast(intent);
    }

    public static String resolveSourceType(Intent intent) {
        String pushType = UrlConstants.sourceTypeDefault;
        if (intent.getData() != null) {
            LogUtils.debug("data");
            if (intent.getData().toString().startsWith("welmenex://")) {
                if (intent.getData().toString() != null ) {
                    pushType =UrlConstants.sourceTypeRoute;
                }
            } else {
                MessagePushBean messagePushBean = JsonUtils.fromJson(intent.getData().toString(), MessagePushBean.class);
                if (messagePushBean != null) {
                    if (intent.getData().toString() != null && messagePushBean.getN_extras() != null && messagePushBean.getN_extras().getType() != null) {
                        pushType = UrlConstants.sourceTypeRoute;
                    }
                } else {
                    if (intent.getData().toString() != null ) {
                        pushType = UrlConstants.sourceTypeRoute;
                    }
                }
            }
        } else if (intent.getExtras() != null) {

            LogUtils.debug("extras:" + intent.getExtras().getString(pushExtraKey));
            if ((intent.getExtras().getString(pushExtraKey) != null) && (!TextUtils.isEmpty(intent.getExtras().getString(pushExtraKey)))) {
                MessagePushBean messagePushBean = JsonUtils.fromJson(intent.getExtras().getString(pushExtraKey), MessagePushBean.class);
                if (messagePushBean != null) {
                    if (messagePushBean.getN_extras() != null && messagePushBean.getN_extras().getUrl() != null && messagePushBean.getN_extras().getType() != null) {
                        pushType = UrlConstants.sourceTypeRoute;
                    }
                }
            } else  {
                String extra = intent.getExtras().getString("cn.jpush.android.EXTRA");
                LogUtils.debug("data:");

                MessageSchemeBean messageSchemeBean = JsonUtils.fromJson(extra, MessageSchemeBean.class);
                if (messageSchemeBean != null) {
                    if (messageSchemeBean.getUrl() != null && messageSchemeBean.getType() != null) {
                        pushType = UrlConstants.sourceTypeRoute;
                    }
                }
            }
        }
        return pushType;
    }

    /**
     * An empty key gives null. The key is looked up in the intent data's query first. If it is
     * absent there, the lookup moves to the value of the nested "url" parameter, so a key that
     * appears only inside that embedded URL is still found.
     */
    public static String getQueryParam(Intent intent, final String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Uri uri = Optional.ofNullable(intent)
                .map(Intent::getData).orElse(null);

        if (UrlUtils.hasQueryParam(uri, key)) {
            return uri.getQueryParameter(key);
        }

        // fall back to the query of the nested "url" parameter
        return UrlUtils.getQueryParam(UrlUtils.getQueryParam(uri, "url"), key);
    }

    /**
     * Logs the data twice, once raw and once after Uri.decode. Any Throwable thrown inside the try
     * is caught and printed, so logging cannot abort launch handling.
     */
    private static void logRawAndDecodedData(final Intent intent, final boolean isForeground) {
        if(intent != null && intent.getData() != null){
            try {
                AppLogger.logFormat("", "路由跳转(原始内容), isForeground={0}, data={1}", isForeground, intent.getData());
                AppLogger.logFormat("", "路由跳转(解码内容), isForeground={0}, data={1}", isForeground, Uri.decode(intent.getData().toString()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
