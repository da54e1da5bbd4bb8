package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsPopupWindowBean implements Serializable {
    private String areaConfig;
    private String closeable;
    private String debugMode;
    private String defaultStep;
    private String endTime;
    private String extra;
    private String image;
    private String imgType;
    private String imgUrl;
    private String limitSubTxt;
    private String limitTxt;
    private String priceTxt;
    private String restrict;
    private String showClose;
    private String tagHeight;
    private String tagUrl;
    private String tagWidth;
    private String type;

    public String getAreaConfig() {
        return areaConfig;
    }

    public String getCloseable() {
        return closeable;
    }

    public String getDebugMode() {
        return debugMode;
    }

    public String getDefaultStep() {
        return defaultStep;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExtra() {
        return extra;
    }

    public String getImage() {
        return image;
    }

    public String getImgType() {
        return imgType;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLimitSubTxt() {
        return limitSubTxt;
    }

    public String getLimitTxt() {
        return limitTxt;
    }

    public String getPriceTxt() {
        return priceTxt;
    }

    public String getRestrict() {
        return restrict;
    }

    public String getShowClose() {
        return showClose;
    }

    public String getTagHeight() {
        return tagHeight;
    }

    public String getTagUrl() {
        return tagUrl;
    }

    public String getTagWidth() {
        return tagWidth;
    }

    public String getType() {
        return type;
    }

    public static class AreaConfig implements Serializable {
        private android.graphics.RectF clickArea;

        public android.graphics.RectF getClickArea() {
            return clickArea;
        }
    }
}
