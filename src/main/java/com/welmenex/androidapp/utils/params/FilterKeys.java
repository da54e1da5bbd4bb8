/*
 * String keys naming product filter parameters, such as brand, condition, size, discount and the
 * watch and ring attributes.
 */
package com.welmenex.androidapp.utils.params;

/**
 * desc   : 筛选
 */
public class FilterKeys {

    public static final String BRAND = "brand";//品牌筛选
    public static final String SERVICE = "service";//增值服务筛选
    /**
     * A separate key for the value-added service filter, carrying the same f_ prefix as
     * SERIAL_NO_YEAR_FILTER.
     */
    public static final String SERVICE_STAT = "f_service_stat";//增值服务筛选
    public static final String CONDITION = "condition";//成色筛选
    public static final String CATEGORY = "category"; //目录
    public static final String SIZE = "size";//尺寸筛选
    public static final String MATERIAL = "material";//材质筛选
    public static final String DISCOUNT = "discount";//折扣筛选
    public static final String PROMOTIONS = "promotions";//促销筛选
    public static final String WATCH_TYPE = "watch_type";//手表类型筛选
    public static final String BRAND_NEW = "brand_new";//是否国行
    public static final String LIVING = "living";//存活
    public static final String SERIES_NAME = "series_name";//手表系列
    public static final String BRAND_CLASS = "brand_class";//品牌分类


    //正在售筛选
    public static final String SEX = "sex";//性别
    public static final String RING_SIZE = "ring_size";//戒圈尺寸
    public static final String SERIAL_NO_YEAR = "serial_no_year";//出厂年份
    /**
     * And-search counterpart of SERIAL_NO_YEAR, marked by the f_ prefix.
     */
    public static final String SERIAL_NO_YEAR_FILTER = "f_serial_no_year";//出厂年份(and搜索)

}
