// Stand-in for JPush's JPushMessageReceiver: the receiver the app extends to hear of pushes. With no
// push service, only a broadcast sent to it (as the SDK would send one) reaches it: onReceive turns
// JPush's intents (registration, custom message, notification received/opened) into the callbacks.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Maps four JPush intent actions onto callbacks and ignores any other action, a null one included.
 * So onConnected, onCommandResult and the dismiss, in-app, alias, tag and mobile-number callbacks
 * are never reached here, unlike the real SDK, which calls them as its operations finish.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle b = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case "cn.jpush.android.intent.REGISTRATION":
                onRegister(context, b.getString("cn.jpush.android.REGISTRATION_ID"));
                break;
            case "cn.jpush.android.intent.MESSAGE_RECEIVED": {
                CustomMessage m = new CustomMessage();
                m.messageId = b.getString("cn.jpush.android.MSG_ID");
                m.title = b.getString("cn.jpush.android.TITLE");
                m.message = b.getString("cn.jpush.android.MESSAGE");
                m.contentType = b.getString("cn.jpush.android.CONTENT_TYPE");
                m.extra = b.getString("cn.jpush.android.EXTRA");
                onMessage(context, m);
                break;
            }
            case "cn.jpush.android.intent.NOTIFICATION_RECEIVED":
                onNotifyMessageArrived(context, notification(b));
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                onNotifyMessageOpened(context, notification(b));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage notification(Bundle b) {
        NotificationMessage m = new NotificationMessage();
        m.msgId = b.getString("cn.jpush.android.MSG_ID");
        m.notificationId = b.getInt("cn.jpush.android.NOTIFICATION_ID");
        m.notificationTitle = b.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        m.notificationContent = b.getString("cn.jpush.android.ALERT");
        m.notificationExtras = b.getString("cn.jpush.android.EXTRA");
        return m;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageUnShow(Context context, NotificationMessage message) {
    }

    public void onInAppMessageShow(Context context, NotificationMessage message) {
    }

    public void onInAppMessageClick(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
