/*
 * Describes a queryFieldCycleByUid request on the anti_fraud route for one uid, scene and field
 * string, with app_key and mac_code read from SdkInfo and MacCodec.
 */
package com.zaltavel.component.antifraud.core;

import android.annotation.SuppressLint;

import com.zaltavel.component.antifraud.utils.MacCodec;
import com.zaltavel.component.baseinterface.net.BaseScene;

@SuppressLint("Java  Def")
public class AntiSpecialConfigScene extends BaseScene {

    public AntiSpecialConfigScene(String uid,
                                  int scene,
                                  String fields) {
        super("route1004/anti_fraud", "sdk_collect", "queryFieldCycleByUid");
        this.uid = uid;
        this.scene_type = scene;
        this.field_id = fields;
        setBaseUrl(ApiConfig.BASE_URL);
        setComponentId("com.zaltavel.component.data");
    }

    /**
     * Field initializers run after the super call and before the constructor body, so SdkInfo must
     * be ready when this scene is created.
     */
    public String app_key = SdkInfo.getAppKey();

    public String mac_code = MacCodec.getMacCode(SdkInfo.getContext());

    public String uid;

    public int scene_type;

    public String field_id;

}
