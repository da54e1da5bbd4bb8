/*
 * Groups follow and fans-level details with a list of tasks whose type comes from another package.
 * Both fields stay null until set.
 */
package com.welmenex.androidapp.bean;

import com.ralsavex.welmenex.module.live.bean.LiveFansLevelTaskBean;

import java.util.ArrayList;

/**
 * desc   :灵感详情粉丝护照相关
 */
public class LiveFansLevelBean {

    private LiveFansLevelFollowBean follow_info;
    /**
     * The getter returns this same list, so changes made through it change the bean.
     */
    private ArrayList<LiveFansLevelTaskBean> task;

    public LiveFansLevelFollowBean getFollow_info() {
        return follow_info;
    }

    public void setFollow_info(LiveFansLevelFollowBean follow_info) {
        this.follow_info = follow_info;
    }

    public ArrayList<LiveFansLevelTaskBean> getTask() {
        return task;
    }

    public void setTask(ArrayList<LiveFansLevelTaskBean> task) {
        this.task = task;
    }

}
