package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductAddCartBean implements Serializable {
    public String cartNumBean;
    public String env;
    public String aname;
    public String authImg;
    public String available;
    public String available_time;
    public String bean_msg;
    public String bottomRecShow;
    public String cart_count;
    public String color_msg;
    public String defaultPay;
    public String diff;
    public String discountBar;
    public String fansNum;
    public String group_id;
    public String headImageUrl;
    public String hour;
    public String icon_key;
    public String id;
    public String img;
    public String imgClickUrl;
    public String in_wishlist;
    public String incart_timeleft;
    public String list_href;
    public String list_text;
    public String min;
    public String model_id;
    public String models;
    public String my;
    public String newborn;
    public String nickname;
    public String onsaleNum;
    public String pay_price;
    public String second;
    public String sellerMsg;
    public String sellerMsgShow;
    public String show_type_txt;
    public String size_detail_url;
    public String status;
    public String targetUrl;
    public String time_sec;
    public String time_text;
    public String txt;
    public String vipLevel;
    public String vname;
    public boolean buy;
    public boolean ok;
    public String bean_code;
    public String bottom;
    public String content;
    public int showTarge;
    public String setSubscribeAction;
    public String title;
    public String setWearImg;
    public String setWearVideo;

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
        return "200".equals(bean_code);
    }

    public void setBean_code(String bean_code) {
        this.bean_code = bean_code;
    }

    public void setBean_msg(String bean_msg) {
        this.bean_msg = bean_msg;
    }

    public void setBottom(String bottom) {
        this.bottom = bottom;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefaultPay(String defaultPay) {
        this.defaultPay = defaultPay;
    }

    public void setSellerMsg(String sellerMsg) {
        this.sellerMsg = sellerMsg;
    }

    public void setShowTarge(int showTarge) {
        this.showTarge = showTarge;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
