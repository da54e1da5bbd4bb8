/*
 * Holds the list of to-handle items together with the display settings for that list: a duration
 * and a vertical-flip flag.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;

public class MineToHandleBean {
    /**
     * duration starts at 5. It is boxed, but setDuration only accepts a primitive int, and
     * getDuration unboxes it.
     */
    private Integer duration = 5;
    private ArrayList<MineToHandleItemBean> items;
    /**
     * verticalFlip is a public field with no setter. It is read through isVerticalFlip and
     * defaults to false.
     */
    public boolean verticalFlip;

    public int getDuration() {
        return duration;
    }

    public boolean isVerticalFlip() {
        return verticalFlip;
    }

    public ArrayList<MineToHandleItemBean> getItems() {
        return items;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setItems(ArrayList<MineToHandleItemBean> items) {
        this.items = items;
    }
}
