package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsCalendarEvent implements Serializable {
}
