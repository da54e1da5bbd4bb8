package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineToHandleItemBean implements Serializable {
    private com.welmenex.androidapp.bean.MineToHandleItemBtnBean button;
    private java.util.List<Object> buttons;
    private long cutOffTimestamp;
    private String desc;
    private String duration;
    private java.util.List<Object> img;
    private String item_id;
    private String item_type;
    private int leftTime;
    private String timeSuffixTxt;
    private String title;
    private String to_inc;
    private boolean resell;
    private boolean verticalFlip;

    public com.welmenex.androidapp.bean.MineToHandleItemBtnBean getButton() {
        return button;
    }

    public java.util.List<Object> getButtons() {
        return buttons;
    }

    public long getCutOffTimestamp() {
        return cutOffTimestamp;
    }

    public String getDesc() {
        return desc;
    }

    public String getDuration() {
        return duration;
    }

    public java.util.List<Object> getImg() {
        return img;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getItem_type() {
        return item_type;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public String getTimeSuffixTxt() {
        return timeSuffixTxt;
    }

    public String getTitle() {
        return title;
    }

    public String getTo_inc() {
        return to_inc;
    }

    public boolean isResell() {
        return resell;
    }

    public boolean isVerticalFlip() {
        return verticalFlip;
    }
}
