/*
 * One enter and leave time pair for a list item; both longs stay 0 until their setters run, and no
 * unit or order between them is enforced.
 */
package com.welmenex.androidapp.bean;

public class ListReportTimeBean {
    //入列表时间
    private long joinTime;
    //出列表时间
    private long outTime;

    public long getJoinTime() {
        return joinTime;
    }

    public long getOutTime() {
        return outTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setOutTime(long outTime) {
        this.outTime = outTime;
    }
}
