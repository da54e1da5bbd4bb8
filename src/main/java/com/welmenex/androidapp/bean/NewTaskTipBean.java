/*
 * Pairs a tip's content string with an int countDown. The countDown reads 0 when unset.
 */
package com.welmenex.androidapp.bean;

public class NewTaskTipBean {

    private String content;
    private int countDown;

    public String getContent() {
        return content;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }
}
