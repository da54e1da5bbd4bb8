package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineNoticeBean implements Serializable {
    private String noticeLink;
    private String noticeText;

    public String getNoticeLink() {
        return noticeLink;
    }

    public String getNoticeText() {
        return noticeText;
    }
}
