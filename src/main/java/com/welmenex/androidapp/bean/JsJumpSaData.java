/*
 * Holds ten strings: assembly id, positional order, push id, share user id, source path and sub
 * path, source track id, source page id and type, and vfm, each readable through a getter.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class JsJumpSaData implements Serializable {
    public String assembly_id;
    public String positional_order;
    public String push_id;
    public String shareUserID;
    public String sourcePath;
    public String sourceSubPath;
    public String source_track_id;
    public String src_page_id;
    public String src_page_type;
    public String vfm;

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

    /**
     * shareUserID is the only field with a setter; the others change only through their public
     * fields.
     */
    public void setShareUserID(String shareUserID) {
        this.shareUserID = shareUserID;
    }
}
