/*
 * Holds day, hour, min and second as strings with plain getters and setters, so any padding or
 * formatting must already be done by the caller; unlike LeftTime, nothing here formats or resets
 * the parts.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductInfoTimeBean implements Serializable {
    public String day;
    public String hour;
    public String min;
    public String second;

    public String getDay() {
        return day;
    }

    public String getHour() {
        return hour;
    }

    public String getMin() {
        return min;
    }

    public String getSecond() {
        return second;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setSecond(String second) {
        this.second = second;
    }
}
