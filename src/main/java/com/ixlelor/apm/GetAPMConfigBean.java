/*
 * Parses the configuration response into mAPMConfig. The outer result must be 0, and
 * result_rows.value must hold a JSON string, which is parsed a second time. Each known section,
 * when present, overwrites fields of the config; absent sections leave the defaults in place. Each
 * enable flag goes through isEnable, which applies a device blacklist, and the log level can be
 * overridden per user or device by getLogLevel. Only when parsing succeeds is the whole raw
 * response written to a cache file.
 */
package com.ixlelor.apm;

import android.text.TextUtils;
import android.util.Log;

import com.ixlelor.base.BaseInfoManager;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.net.bean.BaseCompatibleResultData;
import com.ixlelor.tools.DeviceUtils;
import com.ixlelor.tools.FileUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description:APM配置
 */
public class GetAPMConfigBean extends BaseCompatibleResultData {
    /**
     * Starts from APMConfig defaults; parseData only overwrites the fields whose sections appear.
     */
    public APMConfig mAPMConfig = new APMConfig();

    @Override
    public boolean parseData(JSONObject obj) throws Exception {
        // getInt and getString throw when the key is missing, so a malformed response ends in an
        // exception rather than a false return.
        result = obj.getInt("result");
        resInfo = obj.getString("res_info");

        if (result != 0) {
            return false;
        }
        JSONObject resultRows = obj.optJSONObject("result_rows");
        if (resultRows == null) {
            resInfo = "do not have result_rows";
            return false;
        }

        String value = resultRows.optString("value");
        if (TextUtils.isEmpty(value)) {
            resInfo = "value is empty";
            return false;
        }

        // value is itself JSON text; if it is malformed, this constructor throws out of parseData.
        JSONObject objValue = new JSONObject(value);

        JSONObject obAnr = objValue.optJSONObject("anr_collection");
        if (obAnr != null) {
            // A missing threshold reads as 5000, and a zero or negative value is ignored, which
            // keeps the current threshold. For example, "threshold": 0 leaves the field unchanged.
            int threshold = obAnr.optInt("threshold", 5000);
            if (threshold > 0) {
                mAPMConfig.anrConfig.threshold = threshold;
            }
            mAPMConfig.anrConfig.enable = isEnable(obAnr);
        }
        JSONObject obBlock = objValue.optJSONObject("block_collection");
        if (obBlock != null) {
            int threshold = obBlock.optInt("threshold", 5000);
            if (threshold > 0) {
                mAPMConfig.blockConfig.threshold = threshold;
            }
            mAPMConfig.blockConfig.enable = isEnable(obBlock);
        }
        JSONObject obCrash = objValue.optJSONObject("crash_collection");
        if (obCrash != null) {
            mAPMConfig.crashConfig.enable = isEnable(obCrash);
        }
        JSONObject obNetwork = objValue.optJSONObject("network_collection");
        if (obNetwork != null) {
            int sample = obNetwork.optInt("sample", 10);
            if (sample > 0) {
                mAPMConfig.networkConfig.sample = sample;
            }
            mAPMConfig.networkConfig.enable = isEnable(obNetwork);
        }
        JSONObject obReport = objValue.optJSONObject("network_report");
        if (obReport != null) {
            // strategy_type is applied without any range check and defaults to 1 when missing,
            // unlike accumulation and interval, which must be positive.
            mAPMConfig.networkReportConfig.strategyType = obReport.optInt("strategy_type", 1);
            int acc = obReport.optInt("accumulation", 60);
            if (acc > 0) {
                mAPMConfig.networkReportConfig.accumulation = acc;
            }
            int interval = obReport.optInt("interval", 120);
            if (interval > 0) {
                mAPMConfig.networkReportConfig.interval = interval;
            }
        }
        JSONObject obError = objValue.optJSONObject("error");
        if (obError != null) {
            mAPMConfig.errorConfig.enable = isEnable(obError);
        }
        JSONObject obDwell = objValue.optJSONObject("page_dwell");
        if (obDwell != null) {
            mAPMConfig.pageDwellConfig.enable = isEnable(obDwell);
            int sample = obDwell.optInt("sample", 10);
            if (sample > 0) {
                mAPMConfig.pageDwellConfig.sample = sample;
            }
        }
        JSONObject obPageView = objValue.optJSONObject("page_view");
        if (obPageView != null) {
            mAPMConfig.pageViewConfig.enable = isEnable(obPageView);
        }
        JSONObject obWxPageLoad = objValue.optJSONObject("wx_page_load");
        if (obWxPageLoad != null) {
            mAPMConfig.wxPageLoadConfig.enable = isEnable(obWxPageLoad);
        }
        JSONObject obH5 = objValue.optJSONObject("h5_page");
        if (obH5 != null) {
            mAPMConfig.h5PageConfig.enable = isEnable(obH5);
            mAPMConfig.h5PageConfig.jsName = obH5.optString("js_name");
            mAPMConfig.h5PageConfig.monitorJsUrl = obH5.optString("monitor_js_url");
            // A missing or zero sample becomes 10; any other value, negative included, is stored
            // as given.
            mAPMConfig.h5PageConfig.sample = obH5.optInt("sample") != 0 ? obH5.optInt("sample") : 10;
        }
        JSONObject obLog = objValue.optJSONObject("log");
        if (obLog != null) {
            mAPMConfig.logConfig.enable = isEnable(obLog);
            mAPMConfig.logConfig.level = getLogLevel(obLog);
        }
        JSONObject obBody = objValue.optJSONObject("body_size");
        if (obBody != null) {
            mAPMConfig.bodySizeConfig.enable = isEnable(obBody);
            // A missing max_size reads as 150 * 1024 = 153600, and it is stored without a
            // positivity check.
            mAPMConfig.bodySizeConfig.maxSize = obBody.optLong("max_size", 150 * 1024);
        }

        // 缓存配置
        FileUtils.writeToFile(FqlPaySDK.getContext(), "FqlPayAPMConfig.txt", obj.toString());
        // By this point the full raw response, not just the value string, has been cached; the
        // failure paths above return before that write.
        return true;
    }

    /**
     * The blacklist is a plain string tested with contains, so a device whose id appears anywhere
     * in it, even as a substring, is disabled. The test is skipped when the device id is empty or
     * "unknown". Otherwise a section counts as enabled only when enable is exactly 1, and a
     * missing key counts as 0.
     */
    private boolean isEnable(JSONObject obj) {
        if (obj == null) {
            return false;
        }

        String strBlackList = obj.optString("blacklist");
        String fqlPayDeviceId = FqlPaySDK.getDeviceId();
        if (!TextUtils.isEmpty(fqlPayDeviceId) && !"unknown".equals(fqlPayDeviceId)) {
            if (strBlackList.contains(fqlPayDeviceId)) {
                return false;
            }
        }

        return obj.optInt("enable", 0) == 1;
    }

    /**
     * The base level defaults to Log.INFO (4). With no uid and no MAC id, or with no specialUser
     * array, the base level is returned. Otherwise entries are scanned in order and the first one
     * matching on uid or mac_id wins, with uid checked before mac_id within each entry. A matching
     * entry that lacks level falls back to the base level.
     */
    private int getLogLevel(JSONObject obj) {
        int level = obj.optInt("level", Log.INFO);
        String uid = BaseInfoManager.getInstance().getUid();
        String deviceId = DeviceUtils.getMacId(FqlPaySDK.getContext());
        boolean uidEmpty = TextUtils.isEmpty(uid);
        boolean deviceIdEmpty = TextUtils.isEmpty(deviceId);
        if (uidEmpty && deviceIdEmpty) {
            return level;
        }

        JSONArray specialUser = obj.optJSONArray("specialUser");
        if (specialUser == null) {
            return level;
        }

        for (int i = 0; i < specialUser.length(); i++) {
            JSONObject il = specialUser.optJSONObject(i);
            if (!uidEmpty) {
                if (uid.equals(il.optString("uid"))) {
                    return il.optInt("level", level);
                }
            }
            if (!deviceIdEmpty) {
                if (deviceId.equals(il.optString("mac_id"))) {
                    return il.optInt("level", level);
                }
            }
        }
        return level;
    }
}
