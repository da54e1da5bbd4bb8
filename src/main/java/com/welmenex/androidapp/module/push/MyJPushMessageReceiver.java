/*
 * Receives callbacks from the JPush SDK, logs each one through AppLogger (objects are turned into
 * JSON first) and then passes it on to the superclass. Alias, tag, tag-check and mobile-number
 * operation results are also handed to PushOperatorHandler before the superclass call. Opening a
 * notification does more: it reports the open to analytics and to JPush and parses the extras into
 * a MessageSchemeBean. If that parse yields a bean, it reports the click, routes the user through
 * PushJump or SplashActivity, and marks the message read on the server.
 */
package com.welmenex.androidapp.module.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.welmenex.androidapp.SplashActivity;
import com.welmenex.androidapp.activity.PlumActivity;
import com.welmenex.androidapp.bean.MessagePushBean;
import com.welmenex.androidapp.bean.MessageSchemeBean;
import com.welmenex.androidapp.utils.JsonUtils;
import com.welmenex.androidapp.utils.logs.LogUtils;
import com.welmenex.retrofit.callback.HttpResult;
import com.welmenex.retrofit.callback.ResultSub;
import com.welmenex.retrofit.exception.NetException;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.ralsavex.welmenex.module.logger.AppLogger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 极光消息接收
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    /**
     * Log tag used by every AppLogger call in this class.
     */
    private final static String TAG = "MyJPushMessageReceiver";
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.printf(TAG,"onAliasOperatorResult(): {0}", JsonUtils.toJsonString(jPushMessage));
        // The operation result reaches PushOperatorHandler first; the superclass sees it
        // afterwards.
        PushOperatorHandler.getInstance().handleAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.printf(TAG,"onCheckTagOperatorResult(): {0}", JsonUtils.toJsonString(jPushMessage));
        // Same order as the alias callback: the handler runs before the superclass.
        PushOperatorHandler.getInstance().handleCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        AppLogger.printf(TAG,"onCommandResult(): {0}", JsonUtils.toJsonString(cmdMessage));
        super.onCommandResult(context, cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        // The boolean from the SDK is logged as is, without JSON conversion.
        AppLogger.printf(TAG,"onConnected(): {0}", b);
        super.onConnected(context, b);
    }

    @Override
    public void onInAppMessageClick(Context context, NotificationMessage notificationMessage) {
        AppLogger.printf(TAG,"onInAppMessageClick(): {0}", JsonUtils.toJsonString(notificationMessage));
        super.onInAppMessageClick(context, notificationMessage);
    }

    @Override
    public void onInAppMessageShow(Context context, NotificationMessage notificationMessage) {
        AppLogger.printf(TAG,"onInAppMessageShow(): {0}", JsonUtils.toJsonString(notificationMessage));
        super.onInAppMessageShow(context, notificationMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        AppLogger.printf(TAG,"onMessage(): {0}", JsonUtils.toJsonString(customMessage));
        super.onMessage(context, customMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.printf(TAG,"onMobileNumberOperatorResult(): {0}", JsonUtils.toJsonString(jPushMessage));
        // Mobile-number results take the same handler-then-superclass path as alias and tag
        // results.
        PushOperatorHandler.getInstance().handleMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        AppLogger.printf(TAG,"onNotifyMessageArrived(): {0}", JsonUtils.toJsonString(notificationMessage));
        super.onNotifyMessageArrived(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        AppLogger.printf(TAG,"onNotifyMessageDismiss(): {0}", JsonUtils.toJsonString(notificationMessage));
        super.onNotifyMessageDismiss(context, notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        if (context != null && notificationMessage != null) {
            // Sends the raw extras string, title and content to the analytics helper; the last
            // argument is passed as null.
            PushAutoTrackHelper.trackJPushAppOpenNotification(notificationMessage.notificationExtras, notificationMessage.notificationTitle, notificationMessage.notificationContent, null);
        }
        AppLogger.printf(TAG,"onNotifyMessageOpened(): {0}", JsonUtils.toJsonString(notificationMessage));
        // The extras string is parsed as JSON into a scheme bean. If the result is null, only the
        // JPush open report below runs: no click report, navigation or read request.
        MessageSchemeBean schemeBean = JsonUtils.fromJson(notificationMessage.notificationExtras, MessageSchemeBean.class);
        // Tells JPush the notification was opened, whether or not the extras could be parsed.
        JPushInterface.reportNotificationOpened(context, notificationMessage.msgId);
        if (schemeBean != null) {
            //上报点击事件
            MessagePushBean messagePushBean = new MessagePushBean();
            messagePushBean.setMsg_id(notificationMessage.msgId);
            messagePushBean.setN_title(notificationMessage.notificationTitle);
            messagePushBean.setN_content(notificationMessage.notificationContent);
            messagePushBean.setN_extras(schemeBean);
            // The click report carries the message id, title, content and parsed scheme; the -1 is
            // passed to PushJump unchanged.
            PushJump.reportPush(messagePushBean, -1);
            //跳转逻辑
            if (PlumActivity.isForeground) {
                PushJump.jumpTo(schemeBean.getUrl(), schemeBean.getType(), context, true, true);
            } else {
                Intent in = new Intent(context, SplashActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("cn.jpush.android.EXTRA", JsonUtils.toJson(schemeBean));
                in.putExtras(bundle);
                // NEW_TASK is required to start an activity from a receiver's non-activity
                // context. CLEAR_TOP removes activities above an existing SplashActivity in that
                // task.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(in);
            }
            // Marks the message read on the server by its msgId. The request runs on an IO thread
            // and its result is delivered on the main thread.
            com.welmenex.retrofit.RetrofitClientManager.getApiService().readMsg(notificationMessage.msgId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResultSub<String>() {
                        @Override
                        public void onFiled(NetException e) {
                            // A failed read request is only logged; nothing is retried.
                            LogUtils.log("dev");
                        }

                        @Override
                        public void onSuccess(HttpResult<String> result) {
                            // A response that arrives but is not successful is ignored without a
                            // log line.
                            if(result.isSuccess()){
                                LogUtils.log("dev");
                            }
                        }
                    });
        }
    }

    @Override
    public void onNotifyMessageUnShow(Context context, NotificationMessage notificationMessage) {
        AppLogger.printf(TAG,"onNotifyMessageUnShow(): {0}", JsonUtils.toJsonString(notificationMessage));
        super.onNotifyMessageUnShow(context, notificationMessage);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration id is only logged here. The upload to the server happens in MyReceiver
        // on the registration broadcast.
        AppLogger.printf(TAG,"onRegister(): {0}", registrationId);
        super.onRegister(context, registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        AppLogger.printf(TAG,"onTagOperatorResult(): {0}", JsonUtils.toJsonString(jPushMessage));
        // Tag results follow the same handler-then-superclass order as the other operation
        // callbacks.
        PushOperatorHandler.getInstance().handleTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }
}
