/*
 * Holds an int position and a unique id string, set only through the public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventSwitchImagePosition implements Serializable {
    public int position;
    public String uniqueId;

    public int getPosition() {
        return position;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
