package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineUserBean implements Serializable {
    private String balance;
    private String balanceLink;
    private com.welmenex.androidapp.bean.MineUserBean.CycleFashionUser cycleFashionUser;
    private String guessYouLike;
    private String guideDesc;
    private String head;
    private String helpLink;
    private String link;
    private int messagePoint;
    private String messageUrl;
    private String name;
    private String redBeans;
    private String redBeansLink;
    private String sellerCenterLink;
    private String siginTargetUrl;
    private String voucherLink;
    private String voucherNum;

    public String getBalance() {
        return balance;
    }

    public String getBalanceLink() {
        return balanceLink;
    }

    public com.welmenex.androidapp.bean.MineUserBean.CycleFashionUser getCycleFashionUser() {
        return cycleFashionUser;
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

    public String getHelpLink() {
        return helpLink;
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

    public static class CycleFashionUser implements Serializable {
        private String target_url;
        private String title;

        public String getTarget_url() {
            return target_url;
        }

        public String getTitle() {
            return title;
        }
    }
}
