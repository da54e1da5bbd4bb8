/*
 * Groups three InfoItemBean sections (buyer, seller and service) with an InfoUserBean. All four
 * start null and have plain getters and setters.
 */
package com.welmenex.androidapp.bean;

public class PageInfoBean {
    private InfoItemBean buyer;
    private InfoItemBean seller;
    private InfoItemBean service;
    private InfoUserBean user;

    public InfoItemBean getBuyer() {
        return buyer;
    }

    public InfoItemBean getSeller() {
        return seller;
    }

    public InfoItemBean getService() {
        return service;
    }

    public InfoUserBean getUser() {
        return user;
    }

    public void setBuyer(InfoItemBean buyer) {
        this.buyer = buyer;
    }

    public void setSeller(InfoItemBean seller) {
        this.seller = seller;
    }

    public void setService(InfoItemBean service) {
        this.service = service;
    }

    public void setUser(InfoUserBean user) {
        this.user = user;
    }
}
