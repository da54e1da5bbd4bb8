/*
 * Holds a service tip's type, target url, content, expiry time and its list of ServiceTipQuestion
 * entries. The only logic is isTianRun, which checks the type string.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.util.List;

public class ServiceTipBean {

    private String type;
    private String target_url;
    private String content;
    /**
     * Stored as a raw string; nothing here parses it or compares it with the current time.
     */
    private String expire_time;
    private List<ServiceTipQuestion> question;

    public String getContent() {
        return content;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public List<ServiceTipQuestion> getQuestion() {
        return question;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getType() {
        return type;
    }

    /**
     * Null-safe check, true only when type is exactly "tr_chat"; null or any other value gives
     * false.
     */
    public boolean isTianRun(){
        return TextUtils.equals(type,"tr_chat");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setQuestion(List<ServiceTipQuestion> question) {
        this.question = question;
    }

    public void setTarget_url(String target_url) {
        this.target_url = target_url;
    }

    public void setType(String type) {
        this.type = type;
    }
}
