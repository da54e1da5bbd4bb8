/*
 * Carries one int, num, fixed by the constructor but still writable as a public field.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventUpdateCartNum implements Serializable {
    public int num;

    public EventUpdateCartNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
