package com.ralsavex.welmenex.module.live.bean;

/**
 * The room's verification block (verify_info): the seller's verification badge shown beside the
 * anchor's avatar.
 */
public class LiveVerifyInfo {
    private String verifyImgBig;

    public String getVerifyImgBig() { return verifyImgBig; }
    public void setVerifyImgBig(String verifyImgBig) { this.verifyImgBig = verifyImgBig; }
}
