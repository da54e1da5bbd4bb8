package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineNoticeBean implements Serializable {
    public String noticeLink;
    public String noticeText;

    public String getNoticeLink() {
        return noticeLink;
    }

    public String getNoticeText() {
        return noticeText;
    }
}
