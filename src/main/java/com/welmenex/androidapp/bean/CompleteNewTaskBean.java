package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CompleteNewTaskBean implements Serializable {
    public String env;
    public String bean;
    public String content;
    public String countDown;
    public String guess_you_like;
    public String name;
    public String result_hint_txt;
    public String status;
    public String targetUrl;
    public String image;
    public boolean ok;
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
