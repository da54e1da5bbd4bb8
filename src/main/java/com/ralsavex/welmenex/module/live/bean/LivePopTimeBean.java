package com.ralsavex.welmenex.module.live.bean;

/**
 * A room's discount-code countdown: time left and its text.
 */
public class LivePopTimeBean {
    private long time;
    private String content;

    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}
