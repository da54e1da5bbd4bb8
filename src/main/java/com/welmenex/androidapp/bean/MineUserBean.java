/*
 * Holds fifteen public fields, each read through a plain getter with no setters and no null
 * checks. Most are strings, including balance, redBeans and voucherNum, which stay text and are
 * never parsed here; messagePoint is the one int field and defaults to 0. Several fields pair a
 * value with a link, such as balance with balanceLink, redBeans with redBeansLink and voucherNum
 * with voucherLink.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineUserBean implements Serializable {
    public String balance;
    public String balanceLink;
    public String guessYouLike;
    public String guideDesc;
    public String head;
    public String link;
    public int messagePoint;
    public String messageUrl;
    public String name;
    public String redBeans;
    public String redBeansLink;
    public String sellerCenterLink;
    public String siginTargetUrl;
    public String voucherLink;
    public String voucherNum;

    public String getBalance() {
        return balance;
    }

    public String getBalanceLink() {
        return balanceLink;
    }

    public String getGuessYouLike() {
        return guessYouLike;
    }

    public String getGuideDesc() {
        return guideDesc;
    }

    public String getHead() {
        return head;
    }

    public String getLink() {
        return link;
    }

    public int getMessagePoint() {
        return messagePoint;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public String getName() {
        return name;
    }

    public String getRedBeans() {
        return redBeans;
    }

    public String getRedBeansLink() {
        return redBeansLink;
    }

    public String getSellerCenterLink() {
        return sellerCenterLink;
    }

    public String getSiginTargetUrl() {
        return siginTargetUrl;
    }

    public String getVoucherLink() {
        return voucherLink;
    }

    public String getVoucherNum() {
        return voucherNum;
    }
}
