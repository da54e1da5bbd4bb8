/*
 * Describes the sdkDataReport request, which sends already encrypted data for one uid together
 * with the SDK version and app key that SdkInfo supplies when the scene is built.
 */
package com.zaltavel.component.antifraud.http;

import com.zaltavel.component.antifraud.core.ApiConfig;
import com.zaltavel.component.antifraud.core.SdkInfo;
import com.zaltavel.component.baseinterface.net.BaseScene;

public class ReportScene extends BaseScene {

    public ReportScene(String uid, String encryptData) {
        super("route1004/anti_fraud", "sdk_collect", "sdkDataReport");
        this.uid = uid;
        this.encrypt_data = encryptData;
        setBaseUrl(ApiConfig.BASE_URL);
        setComponentId("com.zaltavel.component.data");
    }

    public String sdk_version = SdkInfo.getSdkVersion();
    public String app_key = SdkInfo.getAppKey();
    public String uid;
    public String encrypt_data;

}
