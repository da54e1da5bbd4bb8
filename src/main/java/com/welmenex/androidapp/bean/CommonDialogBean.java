package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CommonDialogBean implements Serializable {
    public String getAction() {
        return action;
    }

    public String cartNumBean;
    public String aname;
    public String authImg;
    public String available;
    public String available_time;
    public String bad;
    public String bean_msg;
    public String bindType;
    public String bottomRecShow;
    public String button_img;
    public java.util.List<ButtonBean> buttons;
    public String cart_count;
    public String color_msg;
    public String content_link;
    public String contents;
    public String days;
    public String defaultPay;
    public String diff;
    public String discountBar;
    public String example;
    public String fansNum;
    public String fid;
    public String group_id;
    public String headImageUrl;
    public String hour;
    public String icon_key;
    public String id;
    public String image;
    public String img;
    public String imgClickUrl;
    public String img_h;
    public int img_type;
    public String img_w;
    public String in_wishlist;
    public String incart_timeleft;
    public String list_href;
    public String list_text;
    public String localPath;
    public String min;
    public String model_id;
    public String models;
    public String my;
    public String name;
    public String newborn;
    public String nickname;
    public String onsaleNum;
    public String pay_price;
    public String photo;
    public String pop_type;
    public java.util.List<MyTipProductListBean> productList;
    public String qiniuUrl;
    public String salerId;
    public String second;
    public String sellerMsg;
    public String sellerMsgShow;
    public String show_type_txt;
    public String size_detail_url;
    public String status;
    public String targetUrl;
    public int textGravity;
    public String time_sec;
    public String time_text;
    public String title;
    public String txt;
    public String action;
    public String type;
    public String url;
    public int url_type;
    public String vipLevel;
    public String vname;
    public boolean buy;
    public boolean commonSubType;
    public boolean ok;
    public boolean required;
    public String content;
    public String setPhoto;
    public boolean selected;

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

    public java.util.List<ButtonBean> getButtons() {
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

    public int getImg_type() {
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

    public java.util.List<MyTipProductListBean> getProductList() {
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

    public int getTextGravity() {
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

    public int getUrl_type() {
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

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CommonDialogBean() {
    }

    /**
     * A text dialog with two buttons: the cancel button first, then the confirm button.
     */
    public CommonDialogBean(String popType, String title, String contents, String confirmText, String cancelText) {
        this.pop_type = popType;
        this.title = title;
        this.contents = contents;
        this.buttons = new java.util.ArrayList<>();
        this.buttons.add(new ButtonBean(cancelText));
        this.buttons.add(new ButtonBean(confirmText));
    }

    public static class ButtonBean implements Serializable {
        public String txt;
        public String action;
        public String url;

        public ButtonBean() {
        }

        public ButtonBean(String txt) {
            this.txt = txt;
        }

        public String getTxt() {
            return txt;
        }

        public String getAction() {
            return action;
        }

        public String getUrl() {
            return url;
        }
    }
}
