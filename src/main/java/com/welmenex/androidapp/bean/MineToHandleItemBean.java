/*
 * Describes one pending item with buttons, texts, ids and a countdown held twice: leftTime in
 * seconds, and cutOffTimestamp as a deadline that only setLeftTime derives.
 */
package com.welmenex.androidapp.bean;

import android.os.SystemClock;

import java.io.Serializable;

public class MineToHandleItemBean implements Serializable {
    public com.welmenex.androidapp.bean.MineToHandleItemBtnBean button;
    public java.util.List<com.welmenex.androidapp.bean.MineToHandleItemBtnBean> buttons;
    /**
     * Milliseconds on the SystemClock.elapsedRealtime() clock, which ignores wall-clock changes;
     * writing the public leftTime field directly leaves this value stale.
     */
    public long cutOffTimestamp;
    public String desc;
    public String img;
    public String item_id;
    public String item_type;
    public int leftTime;
    public String timeSuffixTxt;
    public String timeFinishTxt;
    public String title;
    public String to_inc;
    public boolean resell;

    public com.welmenex.androidapp.bean.MineToHandleItemBtnBean getButton() {
        return button;
    }

    public java.util.List<com.welmenex.androidapp.bean.MineToHandleItemBtnBean> getButtons() {
        return buttons;
    }

    public long getCutOffTimestamp() {
        return cutOffTimestamp;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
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

    /** The countdown (MineSellCounterView) runs to this deadline on the elapsed-realtime clock: leftTime seconds from now. */
    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
        // The 1000L literal makes the product long, so large second counts cannot overflow int:
        // leftTime 90 puts the deadline 90000 ms after now, and a negative leftTime puts it in the
        // past.
        this.cutOffTimestamp = SystemClock.elapsedRealtime() + leftTime * 1000L;
    }

    public String getTimeFinishTxt() {
        return timeFinishTxt;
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
}
