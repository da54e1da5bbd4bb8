package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class AlbumSelectRouterData implements Serializable {
    public boolean autoUpload;
    public boolean enableCamera;
    public String jsCallbackName;
    public int maxCount;
    public int maxVideoCount;
    public String permissionContent;
    public String permissionTitle;
    public String qnUploadToken;

    public boolean getAutoUpload() {
        return autoUpload;
    }

    public boolean getEnableCamera() {
        return enableCamera;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMaxVideoCount() {
        return maxVideoCount;
    }

    public String getPermissionContent() {
        return permissionContent;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public String getQnUploadToken() {
        return qnUploadToken;
    }

    public boolean isAutoUpload() {
        return autoUpload;
    }

    public void setAutoUpload(boolean autoUpload) {
        this.autoUpload = autoUpload;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPermissionContent(String permissionContent) {
        this.permissionContent = permissionContent;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }
}
