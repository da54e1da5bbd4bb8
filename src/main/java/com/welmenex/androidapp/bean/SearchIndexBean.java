package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchIndexBean implements Serializable {
    public String env;
    public String content;
    public String guess_you_like;
    public String name;
    public String result_hint_txt;
    public String status;
    public String targetUrl;
    public String image;
    public String search;

    public String getContent() {
        return content;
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
}
