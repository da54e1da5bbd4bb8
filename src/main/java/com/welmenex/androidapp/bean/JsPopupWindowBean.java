package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsPopupWindowBean implements Serializable {
    public String areaConfig;
    public String closeable;
    public String debugMode;
    public String defaultStep;
    public String endTime;
    public String extra;
    public String image;
    public String imgType;
    public String imgUrl;
    public String limitSubTxt;
    public String limitTxt;
    public String priceTxt;
    public String restrict;
    public String showClose;
    public String tagHeight;
    public String tagUrl;
    public String tagWidth;
    public String type;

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
        public android.graphics.RectF clickArea;

        public android.graphics.RectF getClickArea() {
            return clickArea;
        }
    }
}
