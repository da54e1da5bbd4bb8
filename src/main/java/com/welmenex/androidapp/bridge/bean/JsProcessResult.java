package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsProcessResult implements Serializable {
}
