/*
 * Serializable holder of two parallel field groups, one prefixed consignment and one recycle, each
 * with description, link, logo, reference image, title and an int image width, plus a banner image
 * and intro link.
 */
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
}
