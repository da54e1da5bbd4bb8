/*
 * Holds two flags, an example URL, a target path and an int sourcePageHashCode that reads 0 until
 * set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ImageCameraRouterData implements Serializable {
    public boolean closeSourcePage;
    public boolean enableCamera;
    public String exampleUrl;
    public int sourcePageHashCode;
    public String targetPath;

    public void setSourcePageHashCode(int sourcePageHashCode) {
        this.sourcePageHashCode = sourcePageHashCode;
    }
}
