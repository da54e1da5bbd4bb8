package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CommonDialogBean implements Serializable {
    public String cartNumBean;
    private String aname;
    private String authImg;
    private String available;
    private String available_time;
    private String bad;
    private String bean_msg;
    private String bindType;
    private String bottomRecShow;
    private String button_img;
    private java.util.List<Object> buttons;
    private String cart_count;
    private String color_msg;
    private String content_link;
    private String contents;
    private String days;
    private String defaultPay;
    private String diff;
    private String discountBar;
    private String example;
    private String fansNum;
    private String fid;
    private String group_id;
    private String headImageUrl;
    private String hour;
    private String icon_key;
    private String id;
    private String image;
    private String img;
    private String imgClickUrl;
    private String img_h;
    private String img_type;
    private String img_w;
    private String in_wishlist;
    private String incart_timeleft;
    private String list_href;
    private String list_text;
    private String localPath;
    private String min;
    private String model_id;
    private String models;
    private String my;
    private String name;
    private String newborn;
    private String nickname;
    private String onsaleNum;
    private String pay_price;
    private String photo;
    private String pop_type;
    private java.util.List<Object> productList;
    private String qiniuUrl;
    private String salerId;
    private String second;
    private String sellerMsg;
    private String sellerMsgShow;
    private String show_type_txt;
    private String size_detail_url;
    private String status;
    private String targetUrl;
    private String textGravity;
    private String time_sec;
    private String time_text;
    private String title;
    private String txt;
    private String type;
    private String url;
    private String url_type;
    private String vipLevel;
    private String vname;
    private boolean buy;
    private boolean commonSubType;
    private boolean ok;
    private boolean required;
    private String content;
    public String setPhoto;
    private boolean selected;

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

    public String getBad() {
        return bad;
    }

    public String getBean_msg() {
        return bean_msg;
    }

    public String getBindType() {
        return bindType;
    }

    public String getBottomRecShow() {
        return bottomRecShow;
    }

    public String getButton_img() {
        return button_img;
    }

    public java.util.List<Object> getButtons() {
        return buttons;
    }

    public String getCart_count() {
        return cart_count;
    }

    public String getColor_msg() {
        return color_msg;
    }

    public String getContent_link() {
        return content_link;
    }

    public String getContents() {
        return contents;
    }

    public String getDays() {
        return days;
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

    public String getExample() {
        return example;
    }

    public String getFansNum() {
        return fansNum;
    }

    public String getFid() {
        return fid;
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

    public String getImage() {
        return image;
    }

    public String getImg() {
        return img;
    }

    public String getImgClickUrl() {
        return imgClickUrl;
    }

    public String getImg_h() {
        return img_h;
    }

    public String getImg_type() {
        return img_type;
    }

    public String getImg_w() {
        return img_w;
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

    public String getLocalPath() {
        return localPath;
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

    public String getName() {
        return name;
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

    public String getPhoto() {
        return photo;
    }

    public String getPop_type() {
        return pop_type;
    }

    public java.util.List<Object> getProductList() {
        return productList;
    }

    public String getQiniuUrl() {
        return qiniuUrl;
    }

    public String getSalerId() {
        return salerId;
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

    public String getTextGravity() {
        return textGravity;
    }

    public String getTime_sec() {
        return time_sec;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl_type() {
        return url_type;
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

    public boolean isCommonSubType() {
        return commonSubType;
    }

    public boolean isOk() {
        return ok;
    }

    public boolean isRequired() {
        return required;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setQiniuUrl(String qiniuUrl) {
        this.qiniuUrl = qiniuUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTextGravity(String textGravity) {
        this.textGravity = textGravity;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
