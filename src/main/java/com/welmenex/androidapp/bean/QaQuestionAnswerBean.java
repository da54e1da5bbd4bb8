/*
 * Holds one answer to a question, either a video or an item with an image and descriptive text, as
 * resourceType decides. It implements Serializable, so it can be written out only while every
 * field keeps a serializable type.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class QaQuestionAnswerBean implements Serializable {
    private String answerId;
    private String descriptionTxt;
    private String videoUrl;
    private String productImageUrl;
    private String resourceType;

    public String getAnswerId() {
        return answerId;
    }

    public String getDescriptionTxt() {
        return descriptionTxt;
    }

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public String getResourceType() {
        return resourceType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Compares with TextUtils.equals, so a null resourceType or any value other than exactly
     * "video" (for example "Video") counts as not a video.
     */
    public boolean isVideo(){
        return TextUtils.equals("video",resourceType);
    }


    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setDescriptionTxt(String descriptionTxt) {
        this.descriptionTxt = descriptionTxt;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
