/*
 * A singleton that turns the push SDK's operation callbacks into log lines. Each handler picks the
 * value its operation concerns (alias, tags or mobile number) and passes it, with a label, to log.
 * log ignores a null message and logs the value on success; on failure it logs the sequence and
 * error code.
 */
package com.welmenex.androidapp.module.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.ralsavex.welmenex.module.logger.AppLogger;

/**
 * Receives the results of the push alias, tag and mobile-number operations (MyJPushMessageReceiver)
 * and logs whether each one took effect; error code 0 means success.
 */
public final class PushOperatorHandler {

    /**
     * Created eagerly at class load; the private constructor leaves getInstance as the only
     * access.
     */
    private static final PushOperatorHandler INSTANCE = new PushOperatorHandler();

    private PushOperatorHandler() {
    }

    public static PushOperatorHandler getInstance() {
        return INSTANCE;
    }

    public void handleAliasResult(Context context, JPushMessage message) {
        log("alias", message, message == null ? null : message.getAlias());
    }

    public void handleTagResult(Context context, JPushMessage message) {
        log("tags", message, message == null ? null : message.getTags());
    }

    public void handleCheckTagResult(Context context, JPushMessage message) {
        log("check tag", message, message == null ? null : message.getTags());
    }

    public void handleMobileNumberResult(Context context, JPushMessage message) {
        log("mobile number", message, message == null ? null : message.getMobileNumber());
    }

    private void log(String operation, JPushMessage message, Object value) {
        if (message == null) {
            return;
        }
        if (message.getErrorCode() == 0) {
            AppLogger.printf("", "[推送] {0} 设置成功: {1}", operation, value);
        } else {
            // On failure the operation's value is left out, and only the sequence number and error
            // code are logged.
            AppLogger.printf("", "[推送] {0} 设置失败: seq={1}, code={2}", operation, message.getSequence(), message.getErrorCode());
        }
    }
}
