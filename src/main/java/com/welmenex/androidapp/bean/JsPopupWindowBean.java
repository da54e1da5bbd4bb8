package com.welmenex.androidapp.bean;

import android.graphics.RectF;

import com.ralsavex.welmenex.module.live.bean.SocketDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * A popup a page asks for (bridge "popupWindow"): its type, image, clickable areas and extra data.
 */
public class JsPopupWindowBean implements Serializable {
    public String type;
    /** "home": only while the home tab is selected */
    public String restrict;
    public String imgUrl;
    /** 1: a Lottie animation, else an image */
    public int imgType;
    public Boolean closeable;
    public Boolean debugMode;
    public Boolean showClose;
    /** 1: open on the gift box step */
    public int defaultStep;
    public List<AreaConfig> areaConfig;
    public Extra extra;

    public String getType() {
        return type;
    }

    public String getRestrict() {
        return restrict;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<AreaConfig> getAreaConfig() {
        return areaConfig;
    }

    public Extra getExtra() {
        return extra;
    }

    public static class AreaConfig implements Serializable {
        /** fractions of the image */
        public RectF clickArea;
        public String action;
        public Boolean autoClose;
        public int step;

        public RectF getClickArea() {
            return clickArea;
        }

        public String getAction() {
            return action;
        }
    }

    public static class Extra implements Serializable {
        public int leftNpNum;
        public long counterSeconds;
        public long expiredSeconds;
        public String couponPriceTxt;
        public List<Coupon> couponList;
        public com.welmenex.androidapp.module.privacy.PrivacyUpgradeBean privacyUpgrade;
        public SocketDataBean liveExplain;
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
