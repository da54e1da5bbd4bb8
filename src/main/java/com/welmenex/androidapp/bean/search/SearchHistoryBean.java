/*
 * Serializable search history entry with text, url and two flags. Every field except specialword
 * has a getter, and all four have setters, so an entry can be built entirely through methods.
 */
package com.welmenex.androidapp.bean.search;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {
    public String text;
    public String url;
    /**
     * clear and specialword stay false until a setter or assignment changes them.
     */
    public boolean clear;
    public boolean specialword;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public boolean isClear() {
        return clear;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    public void setSpecialword(boolean specialword) {
        this.specialword = specialword;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
