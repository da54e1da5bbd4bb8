package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsJumpSaData implements Serializable {
    private String assembly_id;
    private String positional_order;
    private String push_id;
    private String shareUserID;
    private String sourcePath;
    private String sourceSubPath;
    private String source_track_id;
    private String src_page_id;
    private String src_page_type;
    private String vfm;

    public String getAssembly_id() {
        return assembly_id;
    }

    public String getPositional_order() {
        return positional_order;
    }

    public String getPush_id() {
        return push_id;
    }

    public String getShareUserID() {
        return shareUserID;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getSourceSubPath() {
        return sourceSubPath;
    }

    public String getSource_track_id() {
        return source_track_id;
    }

    public String getSrc_page_id() {
        return src_page_id;
    }

    public String getSrc_page_type() {
        return src_page_type;
    }

    public String getVfm() {
        return vfm;
    }

    public void setShareUserID(String shareUserID) {
        this.shareUserID = shareUserID;
    }
}
