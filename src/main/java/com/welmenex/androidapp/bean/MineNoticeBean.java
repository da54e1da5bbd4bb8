/*
 * Holds a notice link and text as public fields without accessors.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineNoticeBean implements Serializable {
    public String noticeLink;
    public String noticeText;
}
