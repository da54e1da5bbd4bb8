/*
 * Describes the sdkMacCodeDecision request under the macCode module. uid, app key and the local
 * mac code are read when the object is built, while is_similar_valid, feature_set and scene_type
 * are left for the caller to set.
 */
package com.zaltavel.component.antifraud.finger;

import android.annotation.SuppressLint;

import com.zaltavel.component.antifraud.core.ApiConfig;
import com.zaltavel.component.antifraud.core.SdkInfo;
import com.zaltavel.component.antifraud.utils.MacCodec;
import com.zaltavel.component.baseinterface.net.BaseScene;

import java.util.HashMap;

@SuppressLint("Java  Def")
public class GetDeviceFingerScene extends BaseScene {


    public GetDeviceFingerScene() {
        super("route1004", "macCode", "sdkMacCodeDecision");
        setBaseUrl(ApiConfig.BASE_URL);
        setComponentId("com.zaltavel.component.data");
    }

    public String uid = SdkInfo.getUid();

    public String app_key = SdkInfo.getAppKey();

    public String mac_code = MacCodec.getMacCode(SdkInfo.getContext());

    public String is_similar_valid;

    public HashMap<String, String> feature_set;

    public int scene_type;

}
