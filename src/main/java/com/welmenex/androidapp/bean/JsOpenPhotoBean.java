/*
 * Serializable album-open options as public fields: auto upload defaults to true, camera to false,
 * and the image limit is a string.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

/*
 * 打开相册数据对象
 */
public class JsOpenPhotoBean implements Serializable  {

    public boolean autoUpload = true;
    public boolean enableCamera = false;
    //最大可图片数量
    public String count;
    public String permissionContent;

    public String permissionTitle;

    /**
     * 调用方法名
     */
    public String call_back_func;
    /**
     * 图片上传token
     */
    public String upload_token;
}
