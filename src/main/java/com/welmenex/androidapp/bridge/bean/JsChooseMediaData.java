package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsChooseMediaData implements Serializable {
}
