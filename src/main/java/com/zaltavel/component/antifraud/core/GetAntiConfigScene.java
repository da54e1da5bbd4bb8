/*
 * Describes the argument-less querySdkSceneStrategy request on the anti_fraud route; SDK version,
 * app key and system name and version are read from SdkInfo and DeviceInfo when the object is
 * built.
 */
package com.zaltavel.component.antifraud.core;

import com.zaltavel.component.antifraud.utils.DeviceInfo;
import com.zaltavel.component.baseinterface.net.BaseScene;

public class GetAntiConfigScene extends BaseScene {

    public GetAntiConfigScene() {
        super("route1004/anti_fraud", "sdk_collect", "querySdkSceneStrategy");
        setBaseUrl(ApiConfig.BASE_URL);
        setComponentId("com.zaltavel.component.data");
    }

    public String sdk_version = SdkInfo.getSdkVersion();

    public String app_key = SdkInfo.getAppKey();

    public String detail_system = DeviceInfo.getSystemName();

    public String detail_system_version = DeviceInfo.getSystemVersion();
}
