package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SecKillBean implements Serializable {
    public String cartNumBean;
    private String aname;
    private String authImg;
    private String available;
    private String available_time;
    private String bean_msg;
    private String bottomRecShow;
    private String cart_count;
    private String color_msg;
    private String defaultPay;
    private String diff;
    private String discountBar;
    private String fansNum;
    private String group_id;
    private String headImageUrl;
    private String hour;
    private String icon_key;
    private String id;
    private String img;
    private String imgClickUrl;
    private String in_wishlist;
    private String incart_timeleft;
    private String list_href;
    private String list_text;
    private String min;
    private String model_id;
    private String models;
    private String my;
    private String newborn;
    private String nickname;
    private String onsaleNum;
    private String pay_price;
    private String second;
    private String sellerMsg;
    private String sellerMsgShow;
    private String show_type_txt;
    private String size_detail_url;
    private String status;
    private String targetUrl;
    private String time_sec;
    private String time_text;
    private String txt;
    private String vipLevel;
    private String vname;
    private boolean buy;
    private boolean ok;
    private String content;
    private String title;

    public String getAname() {
        return aname;
    }

    public String getAuthImg() {
        return authImg;
    }

    public String getAvailable() {
        return available;
    }

    public String getAvailable_time() {
        return available_time;
    }

    public String getBean_msg() {
        return bean_msg;
    }

    public String getBottomRecShow() {
        return bottomRecShow;
    }

    public String getCart_count() {
        return cart_count;
    }

    public String getColor_msg() {
        return color_msg;
    }

    public String getDefaultPay() {
        return defaultPay;
    }

    public String getDiff() {
        return diff;
    }

    public String getDiscountBar() {
        return discountBar;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getHour() {
        return hour;
    }

    public String getIcon_key() {
        return icon_key;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgClickUrl() {
        return imgClickUrl;
    }

    public String getIn_wishlist() {
        return in_wishlist;
    }

    public String getIncart_timeleft() {
        return incart_timeleft;
    }

    public String getList_href() {
        return list_href;
    }

    public String getList_text() {
        return list_text;
    }

    public String getMin() {
        return min;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getModels() {
        return models;
    }

    public String getMy() {
        return my;
    }

    public String getNewborn() {
        return newborn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnsaleNum() {
        return onsaleNum;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getSecond() {
        return second;
    }

    public String getSellerMsg() {
        return sellerMsg;
    }

    public String getSellerMsgShow() {
        return sellerMsgShow;
    }

    public String getShow_type_txt() {
        return show_type_txt;
    }

    public String getSize_detail_url() {
        return size_detail_url;
    }

    public String getStatus() {
        return status;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTime_sec() {
        return time_sec;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getTxt() {
        return txt;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVname() {
        return vname;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isOk() {
        return ok;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
