package com.ralsavex.module.coreutils.interf;

/**
 * 运营商名称常量。
 */
public @interface CarrierNames {
    /**
     * 中国移动。
     */
    String CHINA_MOBILE = "CMCC";
    /**
     * 中国联通。
     */
    String CHINA_UNICOM = "CU";
    /**
     * 中国电信。
     */
    String CHINA_TELECOM = "CT";
}
