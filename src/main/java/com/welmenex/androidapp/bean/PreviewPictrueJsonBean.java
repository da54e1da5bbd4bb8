/*
 * Holds type, url and call_back_func strings as public fields only.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class PreviewPictrueJsonBean implements Serializable {
    public String type;
    public String url;
    public String call_back_func;
}
