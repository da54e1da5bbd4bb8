package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SellerDialogBean implements Serializable {
    public String bannerImg;
    public String consignmentDesc;
    public String consignmentLink;
    public String consignmentLogo;
    public String consignmentRefImg;
    public int consignmentRefImgWidth;
    public String consignmentTitle;
    public String introLink;
    public String recycleDesc;
    public String recycleLink;
    public String recycleLogo;
    public String recycleRefImg;
    public int recycleRefImgWidth;
    public String recycleTitle;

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

    public int getConsignmentRefImgWidth() {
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

    public int getRecycleRefImgWidth() {
        return recycleRefImgWidth;
    }

    public String getRecycleTitle() {
        return recycleTitle;
    }
}
