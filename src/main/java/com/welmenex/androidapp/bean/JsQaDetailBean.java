/*
 * Mutable holder for a Q&A id, a source path and a track id plus two close flags, all set through
 * plain setters.
 */
package com.welmenex.androidapp.bean;

public class JsQaDetailBean {
    private String qaId, sourcePath, track_id;
    /**
     * Both flags default to false and are independent, so setting one leaves the other unchanged,
     * and a freshly built instance asks for neither.
     */
    private boolean closeSelf, finishSelf;

    public String getQaId() {
        return qaId;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public String getTrack_id() {
        return track_id;
    }

    public boolean isCloseSelf() {
        return closeSelf;
    }

    public boolean isFinishSelf() {
        return finishSelf;
    }

    public void setCloseSelf(boolean closeSelf) {
        this.closeSelf = closeSelf;
    }

    public void setFinishSelf(boolean finishSelf) {
        this.finishSelf = finishSelf;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }
}
