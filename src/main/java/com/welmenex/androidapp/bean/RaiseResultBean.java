/*
 * Holds the message text of a raise result, null if none was given.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class RaiseResultBean implements Serializable {
    public String message;

    public String getMessage() {
        return message;
    }
}
