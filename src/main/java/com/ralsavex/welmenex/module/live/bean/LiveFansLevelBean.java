/*
 * Bundles one follow-info object with a list of task entries, each reached through a plain getter
 * and setter.
 */
package com.ralsavex.welmenex.module.live.bean;

import java.util.ArrayList;

public class LiveFansLevelBean {

    private LiveFansLevelFollowBean follow_info;
    /**
     * Stays null until setTask runs; getTask returns this same list, not a copy, so edits to it
     * change the bean.
     */
    private ArrayList<LiveFansLevelTaskBean> task;

    public LiveFansLevelFollowBean getFollow_info() {
        return follow_info;
    }

    public ArrayList<LiveFansLevelTaskBean> getTask() {
        return task;
    }

    public void setFollow_info(LiveFansLevelFollowBean follow_info) {
        this.follow_info = follow_info;
    }

    public void setTask(ArrayList<LiveFansLevelTaskBean> task) {
        this.task = task;
    }
}
