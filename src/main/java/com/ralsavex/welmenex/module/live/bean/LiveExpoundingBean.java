package com.ralsavex.welmenex.module.live.bean;

/**
 * Explanation state of the room: status "1" or "2" picks the guide card to show.
 */
public class LiveExpoundingBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
