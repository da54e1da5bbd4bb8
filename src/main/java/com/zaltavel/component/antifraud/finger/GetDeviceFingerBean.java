/*
 * Parses the fingerprint decision response into deviceFingerItem and marks it as coming from the
 * server. result and res_info are required; a non-zero result or an absent result_rows makes
 * parseData return false.
 */
package com.zaltavel.component.antifraud.finger;

import com.zaltavel.component.baseinterface.net.BaseCompatibleResultData;

import org.json.JSONObject;

public class GetDeviceFingerBean extends BaseCompatibleResultData {
    public DeviceFingerItem deviceFingerItem = new DeviceFingerItem();

    @Override
    public boolean parseData(JSONObject object) throws Exception {

        result = object.getInt("result");
        resInfo = object.getString("res_info");
        if (result != 0) {
            return false;
        }
        JSONObject resultRows = object.optJSONObject("result_rows");
        if (resultRows == null) {
            return false;
        }
        deviceFingerItem.fromServer = true;
        deviceFingerItem.validDate = resultRows.optLong("valid_date");
        deviceFingerItem.macCode = resultRows.optString("mac_code");
        // Only the value 1 counts as similar-valid; a missing key reads as 0.
        deviceFingerItem.similarValid = resultRows.optInt("is_similar_valid") == 1;
        return true;
    }
}
