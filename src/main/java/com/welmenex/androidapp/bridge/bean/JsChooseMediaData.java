/*
 * Page request to choose media: request id, total and video limits, camera switch, and permission
 * prompt text.
 */
package com.welmenex.androidapp.bridge.bean;

import java.io.Serializable;

public class JsChooseMediaData implements Serializable {
    public String requestId;
    public int maxCount;
    public int maxVideosCount;
    public boolean enableCamera;
    public String permissionTitle;
    public String permissionContent;
}
