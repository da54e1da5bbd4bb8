package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsProcessResultData implements Serializable {
}
