/*
 * Before the parent's onCreate runs, converts the routed take_photo_data extra to JSON and stores
 * it under the key TakePictrueActivity reads. The order matters because the parent reads the
 * intent during its own onCreate. Without the extra, the intent passes through unchanged.
 */
package com.welmenex.androidapp.module.recycle;

import android.os.Bundle;

import com.welmenex.androidapp.module.sellerpictrue.TakePictrueActivity;
import com.welmenex.androidapp.utils.JsonUtils;

import java.io.Serializable;

/**
 * 回收拍照页: 路由传入的拍照配置(TakePictureJsonBean)转成拍照页的 JSON 配置，拍照与上传由 TakePictrueActivity 完成
 */
public class RecycleCameraActivity extends TakePictrueActivity {

    @Override
    protected void onCreate(final Bundle bundle) {
        Serializable data = getIntent().getSerializableExtra("take_photo_data");
        if (data != null) {
            getIntent().putExtra(TAKEPICTRUE_JSON_DATA, JsonUtils.toJson(data));
        }
        super.onCreate(bundle);
    }
}
