package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class EventSwitchImagePosition implements Serializable {
    public String position;
    public String uniqueId;

    public String getPosition() {
        return position;
    }

    public String getUniqueId() {
        return uniqueId;
    }
}
