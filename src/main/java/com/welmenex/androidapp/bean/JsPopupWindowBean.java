/*
 * Models a popup description as plain public fields plus three nested serializable types: a list
 * of AreaConfig entries, one Extra object and, inside Extra, a list of Coupon entries. The
 * top-level fields use boxed Boolean and Integer, so an absent value stays null rather than false
 * or zero, and callers must check for null before unboxing.
 */
package com.welmenex.androidapp.bean;

import com.ralsavex.welmenex.module.live.bean.SocketDataBean;
import com.welmenex.androidapp.module.privacy.PrivacyUpgradeBean;

import java.io.Serializable;
import java.util.List;

public class JsPopupWindowBean implements Serializable {
    public List<AreaConfig> areaConfig;
    public Boolean closeable;
    public Boolean debugMode;
    public Integer defaultStep;
    public Extra extra;
    public Integer imgType;
    public String imgUrl;
    public String restrict;
    public Boolean showClose;
    public String type;

    /**
     * Each entry pairs a RectF with an action, a boxed autoClose flag and a boxed step number;
     * getClickArea returns the stored rectangle itself, not a copy.
     */
    public static class AreaConfig implements Serializable {
        public android.graphics.RectF clickArea;
        public String action;
        public Boolean autoClose;
        public Integer step;

        public android.graphics.RectF getClickArea() {
            return clickArea;
        }
    }

    /** 各类弹窗自己的数据 */
    public static class Extra implements Serializable {
        public String couponPriceTxt;
        public List<Coupon> couponList;
        public Integer leftNpNum;
        public Long counterSeconds;
        public Long expiredSeconds;
        public SocketDataBean liveExplain;
        public PrivacyUpgradeBean privacyUpgrade;
    }

    public static class Coupon implements Serializable {
        public String tagUrl;
        public int tagWidth;
        public int tagHeight;
        public String priceTxt;
        public String limitTxt;
        public String limitSubTxt;
        public long endTime;
    }
}
