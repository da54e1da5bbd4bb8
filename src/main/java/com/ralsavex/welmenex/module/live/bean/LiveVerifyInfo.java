package com.ralsavex.welmenex.module.live.bean;

/**
 * The seller's verification badge shown beside the anchor's avatar.
 */
public class LiveVerifyInfo {
    private String verifyImgBig;

    public String getVerifyImgBig() { return verifyImgBig; }
    public void setVerifyImgBig(String verifyImgBig) { this.verifyImgBig = verifyImgBig; }
}
