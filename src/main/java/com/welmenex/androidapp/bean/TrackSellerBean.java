/*
 * Holds tracking fields: a source path and sub-path, a track id, a type, a string map of base info
 * and a close-web flag. All of them are reached through plain getters and setters except
 * seller_sid, which is a public field read and written directly.
 */
package com.welmenex.androidapp.bean;

import java.util.HashMap;

public class TrackSellerBean {

    private String sourcePath;
    private String sourceSubPath;
    private String track_id;
    private String type;
    public String seller_sid;
    private String s;
    /**
     * Defaults to true, so isCloseWeb returns true unless setCloseWeb(false) is called.
     */
    private boolean closeWeb = true;

    public HashMap<String, String> getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(HashMap<String, String> baseInfo) {
        this.baseInfo = baseInfo;
    }

    private HashMap<String,String> baseInfo;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public String getSourceSubPath() {
        return sourceSubPath;
    }

    public void setSourceSubPath(String sourceSubPath) {
        this.sourceSubPath = sourceSubPath;
    }

    public String getTrack_id() {
        return track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isCloseWeb() {
        return closeWeb;
    }

    public void setCloseWeb(boolean closeWeb) {
        this.closeWeb = closeWeb;
    }
}
