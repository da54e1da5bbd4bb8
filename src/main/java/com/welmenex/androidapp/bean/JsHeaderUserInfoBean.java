/*
 * Plain public-field holder bundling a user id, request header values, device identifiers and
 * device and app details; every field is a string that starts null and is assigned directly.
 */
package com.welmenex.androidapp.bean;

/**
 * 登录、登出通知H5时候用到的用户信息对象
 */
public class JsHeaderUserInfoBean {

    public String x_welmenex_userid; //用户id；
    public String x_welmenex_token;  //取网络请求header中的x-welmenex-token ;
    public String x_welmenex_extra_token;//取网络请求header中的x-welmenex-token-extra；
    public String x_global_route_tag;//取网络请求header中的x-global-route-tag；
    public String x_welmenex_user_identity;//取网络请求header中的x-welmenex-user-identity；
    public String x_welmenex_app_channel;//取网络请求header中的x-welmenex-app-channel；
    /**
     * Unlike the fields around them, these four device identifier fields carry no note on where
     * their value is taken from.
     */
    public String x_welmenex_androidid;
    public String x_welmenex_oaid;
    public String origin_app_device_id;
    public String origin_app_device_id_type;
    public String version;//映射关系中的version；
    public String phone_brand;//映射关系中的phone_brand；
    public String phone_model;//映射关系中的phone_model；
    public String phone_system;//映射关系中的phone_system；
    public String phone_rom;//映射关系中的phone_rom；
    public String phone_ram;//映射关系中的phone_ram；
    public String x_useragent;//映射关系中的x_useragent；

}
