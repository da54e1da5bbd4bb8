package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ZzFileUploadData implements Serializable {
    public String fileCdnUrl;
    /** cover of a video */
    public String snapshotCdnUrl;
}
