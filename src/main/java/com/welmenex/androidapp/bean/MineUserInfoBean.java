/*
 * Aggregates the parts of the user info: buyer and seller summaries, services, to-handle items,
 * notices, personal data and carbon emission. Each part is a nested bean with a plain getter and
 * setter on top of the fields inherited from Base_Bean.
 */
package com.welmenex.androidapp.bean;

/**
 * @ClassName MineUserInfoBean
 * @Description 我的->部分用户信息
 */
public class MineUserInfoBean extends Base_Bean {

    /**
     * buyer and seller share the type MineBuyerSellerBean, so the same code can read either side.
     */
    private MineBuyerSellerBean buyer;
    private MineBuyerSellerBean seller;
    private MineServicesBean services;
    private MineToHandleBean tohandle;
    private MineNoticeBean noticeData;
    private MineMyDataBean myData;
    /**
     * Every nested part stays null until its setter runs, so readers of this bean must handle any
     * missing section.
     */
    private MineCarbonEmission carbon_emission;

    public MineNoticeBean getNoticeData() {
        return noticeData;
    }

    public MineMyDataBean getMyData() {
        return myData;
    }

    public MineBuyerSellerBean getBuyer() {
        return buyer;
    }

    public MineBuyerSellerBean getSeller() {
        return seller;
    }

    public MineServicesBean getServices() {
        return services;
    }

    public MineToHandleBean getTohandle() {
        return tohandle;
    }

    public void setMyData(MineMyDataBean myData) {
        this.myData = myData;
    }

    public void setNoticeData(MineNoticeBean noticeData) {
        this.noticeData = noticeData;
    }

    public void setBuyer(MineBuyerSellerBean buyer) {
        this.buyer = buyer;
    }

    public void setSeller(MineBuyerSellerBean seller) {
        this.seller = seller;
    }

    public void setServices(MineServicesBean services) {
        this.services = services;
    }

    public void setTohandle(MineToHandleBean tohandle) {
        this.tohandle = tohandle;
    }

    public MineCarbonEmission getCarbon_emission() {
        return carbon_emission;
    }

    public void setCarbon_emission(MineCarbonEmission carbon_emission) {
        this.carbon_emission = carbon_emission;
    }
}
