/*
 * Serializable photo item extending Base_Bean, with strings for name, example, bad, fid, local
 * path, photo, type and an upload URL, plus defect, required and selected flags. Setters exist
 * only for localPath, photo, qiniuUrl, selected and type; the other fields are read through
 * getters or assigned on the public fields.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class TakePictrueItemBean extends Base_Bean implements Serializable {
    public String bad;
    public String example;
    public String fid;
    public String localPath;
    public String name;
    public String photo;
    public String qiniuUrl;
    public String type;
    public boolean defectItem;
    public boolean required;
    /**
     * selected is false until setSelected or a direct assignment changes it.
     */
    public boolean selected;

    public String getBad() {
        return bad;
    }

    public String getExample() {
        return example;
    }

    public String getFid() {
        return fid;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getQiniuUrl() {
        return qiniuUrl;
    }

    public String getType() {
        return type;
    }

    public boolean isDefectItem() {
        return defectItem;
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * A defect photo has its label once the user picked a blemish for it.
     */
    public boolean hasDefectLabel() {
        // TextUtils.isEmpty treats both null and "" as empty, so either value of bad gives false
        // here.
        return !android.text.TextUtils.isEmpty(bad);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setQiniuUrl(String qiniuUrl) {
        this.qiniuUrl = qiniuUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }
}
