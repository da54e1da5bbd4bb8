/*
 * Reads an install referrer for a package from the app market's content provider, passing the
 * package name as the query's selection argument. Any exception is logged and yields null, and the
 * cursor is closed on every path.
 */
package com.welmenex.androidapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.welmenex.androidapp.utils.logs.LogUtils;

/**
 * @Description 获取华为应用市场referrer
 **/
public class HuaweiReferrerUtil {

    private static final String TAG = "HuaWeiUtil";

    private static final String APP_MARKET_URI = "content://com.huawei.appmarket.commondata/item/5";
    private static final int COLUMN_REFERRER = 0;//应用市场渠道推广referrer字段在表单的序号
    private static final int COLUMN_ENTER_TIME = 1;//进入应用市场的时间
    private static final int COLUMN_DOWNLOAD_TIME = 2;//应用下载的时间
    private static final int COLUMN_TRACK_ID = 4;//追踪id字段在表单的序号


    public static String getReferrer(String pkgName, Context mContext) {
        String referrer = null;
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(APP_MARKET_URI);
            //使用ContentProvider通过URI获取原生接口返回referrer
            cursor = mContext.getContentResolver().query(uri, null, null, new String[]{pkgName}, null);
            // ContentResolver returns a null cursor when it cannot reach the provider, and that
            // case returns null without logging.
            if (cursor == null) {
                return referrer;
            }
            cursor.moveToFirst();
            // The column count picks the field. Five or more columns return the track id at index
            // 4, three or four return index 0, and fewer leave referrer null. For example, a row
            // with 3 columns returns column 0.
            if(cursor.getColumnCount() > COLUMN_TRACK_ID) {
                referrer = cursor.getString(COLUMN_TRACK_ID);
            }
            else if (cursor.getColumnCount() > COLUMN_DOWNLOAD_TIME) {
                referrer = cursor.getString(COLUMN_REFERRER);
            }
        } catch (Exception e) {
            LogUtils.printException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return referrer;
    }

}
