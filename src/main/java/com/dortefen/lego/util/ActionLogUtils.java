/*
 * Keeps two values in the shared LegoPrefs store: a bitmask of log marks under one int key, and
 * the time of the last log send under one long key. Callers set or clear bits with setMark and
 * test them with the has methods. After a send they call updateSendLogTime, so that shouldSendLog
 * or isSendTimeExpired can hold back the next send until the interval has passed.
 */
package com.dortefen.lego.util;

import android.content.Context;

import com.dortefen.lego.log.Logger;

@Deprecated
public class ActionLogUtils {

    /**
     * Marks are bit flags that combine by OR, so a stored 3 means both marks are set; hasMark with
     * MARK_NONE is true for any stored value, since x & 0 == 0.
     */
    public static final int MARK_NONE = 0;
    public static final int MARK_FIRST = 1;
    public static final int MARK_SECOND = 2;

    private static final String KEY_HAS_LOG = "actionlog_haslog";
    private static final String KEY_SEND_LOG_TIME = "actionlog_sendlog_time";

    private static final String TAG = Logger.buildTag(ActionLogUtils.class);

    /**
     * @return 判断是否有第二个标记
     */

    public static boolean hasSecondMark(Context context) {
        return hasMark(context, MARK_SECOND);
    }

    /**
     * @return 判断是否有任何标记
     */
    public static boolean hasAnyLog(Context context) {
        // Any set bit counts, including bits other than the two named marks.
        return LegoPrefs.getInt(context, KEY_HAS_LOG) > 0;
    }

    /**
     * @return 判断是否有mark
     */
    private static boolean hasMark(Context context, int mark) {
        int markBits = LegoPrefs.getInt(context, KEY_HAS_LOG);
        // Every bit of mark must be set: stored 3 with mark 2 gives 3 & 2 = 2, which is true.
        return (markBits & mark) == mark;
    }

    /**
     * @return 判断是否有第一个标记
     */
    public static boolean hasFirstMark(Context context) {
        return hasMark(context, MARK_FIRST);
    }

    /**
     * @return 是否是需要发送
     */
    public static boolean shouldSendLog(Context context) {
        return isSendTimeExpired(context, 0L);
    }

    /**
     * @return 是否需要发送，timeOffset为0时使用默认间隔
     */
    public static boolean isSendTimeExpired(Context context, long timeOffset) {
        if (timeOffset == 0) {
            // Zero selects a two-minute window of 120000 ms.
            timeOffset = 120000L;
        }
        long sendTime = getSendLogTime(context);
        Logger.logDebug(TAG, "sendtime %s ", sendTime);
        // A send time that was never stored reads as 0, so the first check returns true.
        return (System.currentTimeMillis() - sendTime) > timeOffset;

    }

    /**
     * @return 获取上次发送日志的时间
     */
    public static long getSendLogTime(Context context) {
        return LegoPrefs.getLong(context, KEY_SEND_LOG_TIME);
    }

    /**
     * 设置或清除标记
     */
    public static void setMark(Context context, boolean bHasMark, int mark) {
        int oldMark = LegoPrefs.getInt(context, KEY_HAS_LOG);
        // Clearing the bits first makes the call idempotent: setMark(false, 1) turns a stored 3
        // into 2, and setMark(true, 1) leaves 3 as 3.
        oldMark &= (~mark);
        if (bHasMark) {
            oldMark |= mark;
        }
        LegoPrefs.putInt(context, KEY_HAS_LOG, oldMark);
    }

    /**
     * 记录本次发送日志的时间
     */

    public static void updateSendLogTime(Context context) {
        LegoPrefs.putLong(context, KEY_SEND_LOG_TIME, System.currentTimeMillis());
    }
}
