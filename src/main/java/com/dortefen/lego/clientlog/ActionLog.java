/*
 * Static helpers that turn client actions into log records and hand them to the shared
 * LegoBizProxy instance. logActionArgs pairs up a flat argument list into a map, then the call
 * passes through logAction and logActionWithCate to sendLog, which passes page type, action,
 * category and map to the proxy's write. The listener and interceptor setters register with that
 * same proxy and keep the last value in static fields, so they apply to the whole process rather
 * than to one caller.
 */
package com.dortefen.lego.clientlog;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.lego.log.Logger;
import com.ralsavex.module.lego.logic.LegoBizProxy;
import com.ralsavex.module.lego.logic.interfaces.ILegoLogInterceptor;
import com.ralsavex.module.lego.logic.interfaces.ILegoLogListener;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class ActionLog {
    private static final String TAG = Logger.buildTag(ActionLog.class);
    /**
     * Category used by logAction, so every map-based call that gives no category is archived under
     * this value.
     */
    private static final String DEFAULT_CATE = "-";
    private static ActionListener listener;
    private static ActionInterceptor interceptor;

    /**
     * 设置日志服务拦截器，外部可以对日志进行修改
     *
     * @param mInterceptor 需要设置的拦截器
     */
    public static void setInterceptor(ActionInterceptor mInterceptor) {
        // The proxy is updated first; the static field only remembers the most recent interceptor
        // passed in.
        LegoBizProxy.INSTANCE.setLogInterceptor(mInterceptor);
        interceptor = mInterceptor;
    }

    public static void setListener(ActionListener mListener) {
        // Null means unregister: the listener stored by the previous call is removed from the
        // proxy, which is why the field is overwritten only after this branch.
        if (mListener == null) {
            LegoBizProxy.INSTANCE.removeLogListener(listener);
        } else {
            LegoBizProxy.INSTANCE.addLogListener(mListener);
        }
        listener = mListener;
    }

    /**
     * 外部提供logActionArgs方法,可以支持log上传链接
     *
     * @param context  Context对象，日志上报服务上下文
     * @param pageType Page类型
     * @param action   操作
     * @param data     数据
     */
    public static void logActionArgs(Context context,
                                     String pageType, String action, String... data) {
        // A missing context, page type or action drops the log without any error.
        if (context == null || TextUtils.isEmpty(pageType) ||
                TextUtils.isEmpty(action)) {
            return;
        }
        int nLength = data.length;
        // Arguments must come as key/value pairs; an odd count such as ("id", "7", "src") discards
        // the whole call instead of guessing which value is missing.
        if (nLength % 2 != 0) {
            return;
        }
        Map<String, String> logMap = new HashMap<String, String>();
        // Walks the pairs: ("id", "7", "src", null) puts id to 7 and src to an empty string; a
        // repeated key keeps the later value.
        for (int i = 0; i < nLength - 1; i = i + 2) {
            String key = data[i];
            String value = data[i + 1];
            if (key == null) {
                key = "";
            }
            if (value == null) {
                value = "";
            }
            logMap.put(key, value);
        }
        // Zero pairs still send a log, with an empty map and the default category.
        logAction(context, pageType, action, logMap);
    }

    /**
     * @param context   应用上下文
     * @param pageType  页面类型
     * @param action    当前操作
     * @param data      传递的数据
     */
    public static void logAction(Context context, String pageType, String action, Map<String, String> data) {
        logActionWithCate(context, pageType, action, DEFAULT_CATE, data);
    }

    /**
     * 日志上报服务
     *
     * @param context  应用上下文
     * @param pageType 页面类型
     * @param action   当前操作
     * @param cate     数据归档类型
     * @param data     传递的数据
     */
    public static void logActionWithCate(Context context, String pageType, String action, String cate, final Map<String, String> data) {
        // Only a pass-through; the category chosen here reaches the proxy unchanged through
        // sendLog.
        sendLog(context, pageType, action, cate, data);
    }

    public static void sendLog(Context context, String pageType, String action, String cate, final Map<String, String> data) {
        LegoBizProxy.INSTANCE.write(pageType, action, cate, data);
    }

    @Deprecated
    public interface ActionListener extends ILegoLogListener {
    }

    @Deprecated
    public interface ActionInterceptor extends ILegoLogInterceptor {
    }

}
