package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CompleteNewTaskBean implements Serializable {
    public String env;
    private String bean;
    private String content;
    private String countDown;
    private String guess_you_like;
    private String name;
    private String result_hint_txt;
    private String status;
    public String targetUrl;
    public String image;
    private boolean ok;
    public String msgText;
    public String search;

    public String getBean() {
        return bean;
    }

    public String getContent() {
        return content;
    }

    public String getCountDown() {
        return countDown;
    }

    public String getGuess_you_like() {
        return guess_you_like;
    }

    public String getName() {
        return name;
    }

    public String getResult_hint_txt() {
        return result_hint_txt;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isOk() {
        return ok;
    }
}
