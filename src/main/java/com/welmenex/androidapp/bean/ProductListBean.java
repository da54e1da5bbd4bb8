package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductListBean implements Serializable {
    public String adapter;
    public String cartNumBean;
    private String ab_info;
    private String act_img;
    private com.welmenex.androidapp.bean.ProductListActBean act_img_conf;
    private String aname;
    private String attr_size_txt;
    private String authImg;
    private String available;
    private String available_time;
    private String bean_msg;
    private String before_name_tag;
    private String bottomRecShow;
    private String brand_name;
    private String cart_count;
    private String color_msg;
    private String conditionLevel;
    private String customize;
    private String data;
    private String defaultPay;
    private String diff;
    private com.welmenex.androidapp.bean.ProductListBean.Discount discount;
    private String discountBar;
    private String discount_price;
    private String discount_rate_text;
    private String discount_tag;
    private String fansNum;
    private String group_id;
    private String headImageUrl;
    private String hour;
    private String icon_key;
    private String id;
    private int image_guide;
    private String img;
    private String imgClickUrl;
    private int in_wishlist;
    private String incart_timeleft;
    private String list_href;
    private String list_text;
    private com.welmenex.androidapp.bean.ProductListBean.LiveBannerBean live_banner;
    private String min;
    private String model_id;
    private String models;
    private String my;
    private String name;
    private String newborn;
    private String nickname;
    private String on_hand_price;
    private String onsaleNum;
    private String original_price;
    private String pay_price;
    private String photo_url;
    private String position;
    private String pre_sale_deposit_price;
    private com.welmenex.androidapp.bean.ProductListBean.Price_small_icon price_small_icon;
    private com.welmenex.androidapp.bean.RankingSellingTagBean ranking_selling_tag;
    private java.util.List<Object> recommend_keywords;
    private com.welmenex.androidapp.bean.ProductListBean.Same_sku_img_url same_sku_img_url;
    private String second;
    private String sellerMsg;
    private String sellerMsgShow;
    private String show_type_txt;
    private String similar_url;
    private String size_detail_url;
    private String status;
    private java.util.List<Object> tag_list;
    private java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> tag_list_new;
    private java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> tag_list_new_v1;
    private String targetUrl;
    private String target_url;
    private String time_sec;
    private String time_text;
    private String title_new;
    private java.util.List<com.welmenex.androidapp.bean.ProductTagListBean> top_tag_list;
    private String txt;
    private String url;
    private String view;
    private String viewType;
    private String vipLevel;
    private String vname;
    public String image;
    private boolean buy;
    private boolean first_order;
    private boolean ok;
    private boolean searchRecommend;
    public String search;
    private String content;
    private String title;

    public String getAb_info() {
        return ab_info;
    }

    public String getAct_img() {
        return act_img;
    }

    public com.welmenex.androidapp.bean.ProductListActBean getAct_img_conf() {
        return act_img_conf;
    }

    public String getAname() {
        return aname;
    }

    public String getAttr_size_txt() {
        return attr_size_txt;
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

    public String getBefore_name_tag() {
        return before_name_tag;
    }

    public String getBottomRecShow() {
        return bottomRecShow;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCart_count() {
        return cart_count;
    }

    public String getColor_msg() {
        return color_msg;
    }

    public String getConditionLevel() {
        return conditionLevel;
    }

    public String getCustomize() {
        return customize;
    }

    public String getData() {
        return data;
    }

    public String getDefaultPay() {
        return defaultPay;
    }

    public String getDiff() {
        return diff;
    }

    public com.welmenex.androidapp.bean.ProductListBean.Discount getDiscount() {
        return discount;
    }

    public String getDiscountBar() {
        return discountBar;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDiscount_rate_text() {
        return discount_rate_text;
    }

    public String getDiscount_tag() {
        return discount_tag;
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

    public int getImage_guide() {
        return image_guide;
    }

    public String getImg() {
        return img;
    }

    public String getImgClickUrl() {
        return imgClickUrl;
    }

    public int getIn_wishlist() {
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

    public com.welmenex.androidapp.bean.ProductListBean.LiveBannerBean getLive_banner() {
        return live_banner;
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

    public String getOn_hand_price() {
        return on_hand_price;
    }

    public String getOnsaleNum() {
        return onsaleNum;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPosition() {
        return position;
    }

    public String getPre_sale_deposit_price() {
        return pre_sale_deposit_price;
    }

    public com.welmenex.androidapp.bean.ProductListBean.Price_small_icon getPrice_small_icon() {
        return price_small_icon;
    }

    public com.welmenex.androidapp.bean.RankingSellingTagBean getRanking_selling_tag() {
        return ranking_selling_tag;
    }

    public java.util.List<Object> getRecommend_keywords() {
        return recommend_keywords;
    }

    public com.welmenex.androidapp.bean.ProductListBean.Same_sku_img_url getSame_sku_img_url() {
        return same_sku_img_url;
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

    public String getSimilar_url() {
        return similar_url;
    }

    public String getSize_detail_url() {
        return size_detail_url;
    }

    public String getStatus() {
        return status;
    }

    public java.util.List<Object> getTag_list() {
        return tag_list;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> getTag_list_new() {
        return tag_list_new;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> getTag_list_new_v1() {
        return tag_list_new_v1;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getTime_sec() {
        return time_sec;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getTitle_new() {
        return title_new;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductTagListBean> getTop_tag_list() {
        return top_tag_list;
    }

    public String getTxt() {
        return txt;
    }

    public String getUrl() {
        return url;
    }

    public String getView() {
        return view;
    }

    public String getViewType() {
        return viewType;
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

    public boolean isFirst_order() {
        return first_order;
    }

    public boolean isOk() {
        return ok;
    }

    public boolean isSearchRecommend() {
        return searchRecommend;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRecommend_keywords(java.util.List<Object> recommend_keywords) {
        this.recommend_keywords = recommend_keywords;
    }

    public void setSearchRecommend(boolean searchRecommend) {
        this.searchRecommend = searchRecommend;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public static class BeforeNameTagBean implements Serializable {
        public String icon;
        public String width;
    }

    public static class Discount implements Serializable {
        private String txt;
        private String type;

        public String getTxt() {
            return txt;
        }

        public String getType() {
            return type;
        }
    }

    public static class DownPriceLabel implements Serializable {
        private boolean inValid;
        public String prefix;
        public String price;
        public String text;

        public boolean isInValid() {
            return inValid;
        }
    }

    public static class LiveBannerBean implements Serializable {
        private String banner;
        private String icon;
        private String style;

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public String getStyle() {
            return style;
        }
    }

    public static class Price_small_icon implements Serializable {
        private String height;
        private String image;
        private String width;

        public String getHeight() {
            return height;
        }

        public String getImage() {
            return image;
        }

        public String getWidth() {
            return width;
        }
    }

    public static class Same_sku_img_url implements Serializable {
        private String img_url;
        private String width;

        public String getImg_url() {
            return img_url;
        }

        public String getWidth() {
            return width;
        }
    }
}
