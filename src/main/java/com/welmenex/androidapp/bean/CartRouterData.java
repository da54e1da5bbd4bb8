/*
 * Groups five strings, the from page, product id, source path, sub path and track id, set one by
 * one through setters and read from the public fields, since no getters exist.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartRouterData implements Serializable {
    public String fromPage;
    public String productId;
    public String sourcePath;
    public String sourceSubPath;
    public String trackId;

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setSourceSubPath(String sourceSubPath) {
        this.sourceSubPath = sourceSubPath;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }
}
