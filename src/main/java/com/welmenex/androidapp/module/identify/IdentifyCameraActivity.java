/*
 * Turns the serialized capture_bean extra into the JSON extra under TAKEPICTRUE_JSON_DATA, then
 * lets TakePictrueActivity run the camera page.
 */
package com.welmenex.androidapp.module.identify;

import android.os.Bundle;

import com.welmenex.androidapp.module.sellerpictrue.TakePictrueActivity;
import com.welmenex.androidapp.utils.JsonUtils;

import java.io.Serializable;

/**
 * 鉴定拍照页: 路由传入的拍摄数据(IdentifyCaptureBean)转成拍照页的 JSON 配置，拍照与上传由 TakePictrueActivity 完成
 */
public class IdentifyCameraActivity extends TakePictrueActivity {

    @Override
    protected void onCreate(final Bundle bundle) {
        Serializable data = getIntent().getSerializableExtra("capture_bean");
        if (data != null) {
            // Written before super.onCreate so the intent already holds it when the base class
            // starts; without capture_bean the intent stays as it is.
            getIntent().putExtra(TAKEPICTRUE_JSON_DATA, JsonUtils.toJson(data));
        }
        super.onCreate(bundle);
    }
}
