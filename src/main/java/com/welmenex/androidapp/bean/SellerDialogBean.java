package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerDialogBean implements Serializable {
    private String bannerImg;
    private String consignmentDesc;
    private String consignmentLink;
    private String consignmentLogo;
    private String consignmentRefImg;
    private String consignmentRefImgWidth;
    private String consignmentTitle;
    private String introLink;
    private String recycleDesc;
    private String recycleLink;
    private String recycleLogo;
    private String recycleRefImg;
    private String recycleRefImgWidth;
    private String recycleTitle;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getConsignmentDesc() {
        return consignmentDesc;
    }

    public String getConsignmentLink() {
        return consignmentLink;
    }

    public String getConsignmentLogo() {
        return consignmentLogo;
    }

    public String getConsignmentRefImg() {
        return consignmentRefImg;
    }

    public String getConsignmentRefImgWidth() {
        return consignmentRefImgWidth;
    }

    public String getConsignmentTitle() {
        return consignmentTitle;
    }

    public String getIntroLink() {
        return introLink;
    }

    public String getRecycleDesc() {
        return recycleDesc;
    }

    public String getRecycleLink() {
        return recycleLink;
    }

    public String getRecycleLogo() {
        return recycleLogo;
    }

    public String getRecycleRefImg() {
        return recycleRefImg;
    }

    public String getRecycleRefImgWidth() {
        return recycleRefImgWidth;
    }

    public String getRecycleTitle() {
        return recycleTitle;
    }
}
