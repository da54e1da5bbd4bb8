/*
 * Serializes the take_photo_data extra to JSON and puts it in the intent under
 * TAKEPICTRUE_JSON_DATA, and only then calls the parent onCreate. When the extra is absent the
 * intent is passed on unchanged.
 */
package com.welmenex.androidapp.module.sellerpictrue;

import android.os.Bundle;

import com.welmenex.androidapp.utils.JsonUtils;

import java.io.Serializable;

/**
 * 卖家拍照页: 路由传入的拍照数据(JsTakeSellerPhotoData)转成拍照页的 JSON 配置，拍照与上传由 TakePictrueActivity 完成
 */
public class SellerCameraActivity extends TakePictrueActivity {

    @Override
    protected void onCreate(final Bundle bundle) {
        Serializable data = getIntent().getSerializableExtra("take_photo_data");
        if (data != null) {
            getIntent().putExtra(TAKEPICTRUE_JSON_DATA, JsonUtils.toJson(data));
        }
        super.onCreate(bundle);
    }
}
