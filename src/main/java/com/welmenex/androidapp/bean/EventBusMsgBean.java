/*
 * Carries one int, messagePoint, which can be read and changed through its getter and setter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventBusMsgBean implements Serializable {
    public int messagePoint;

    public int getMessagePoint() {
        return messagePoint;
    }

    public void setMessagePoint(int messagePoint) {
        this.messagePoint = messagePoint;
    }
}
