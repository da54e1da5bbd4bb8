package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductListBean implements Serializable {
    public String adapter;
    public String cartNumBean;
    public String ab_info;
    public String act_img;
    public com.welmenex.androidapp.bean.ProductListActBean act_img_conf;
    public String aname;
    public String attr_size_txt;
    public String authImg;
    public String available;
    public String available_time;
    public String bean_msg;
    public java.util.List<com.welmenex.androidapp.bean.ProductListBean.BeforeNameTagBean> before_name_tag;
    public String bottomRecShow;
    public String brand_name;
    public String cart_count;
    public String color_msg;
    public String conditionLevel;
    public String customize;
    public String data;
    public String defaultPay;
    public String diff;
    public com.welmenex.androidapp.bean.ProductListBean.Discount discount;
    public String discountBar;
    public String discount_price;
    public String discount_rate_text;
    public String discount_tag;
    public String fansNum;
    public String group_id;
    public String headImageUrl;
    public String hour;
    public String icon_key;
    public String id;
    public int image_guide;
    public String img;
    public String imgClickUrl;
    public int in_wishlist;
    public String incart_timeleft;
    public String list_href;
    public String list_text;
    public com.welmenex.androidapp.bean.ProductListBean.LiveBannerBean live_banner;
    public String min;
    public String model_id;
    public String models;
    public String my;
    public String name;
    public String newborn;
    public String nickname;
    public com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean on_hand_price;
    public String onsaleNum;
    public String original_price;
    public String pay_price;
    public String photo_url;
    public String position;
    public String pre_sale_deposit_price;
    public com.welmenex.androidapp.bean.ProductListBean.Price_small_icon price_small_icon;
    public com.welmenex.androidapp.bean.RankingSellingTagBean ranking_selling_tag;
    public java.util.List<Object> recommend_keywords;
    public com.welmenex.androidapp.bean.ProductListBean.Same_sku_img_url same_sku_img_url;
    public String second;
    public String sellerMsg;
    public String sellerMsgShow;
    public String show_type_txt;
    public String similar_url;
    public String size_detail_url;
    public String status;
    public java.util.List<Object> tag_list;
    public java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> tag_list_new;
    public java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> tag_list_new_v1;
    public String targetUrl;
    public String target_url;
    public String time_sec;
    public String time_text;
    public String title_new;
    public java.util.List<com.welmenex.androidapp.bean.ProductTagListBean> top_tag_list;
    public String txt;
    public String url;
    public String view;
    public String viewType;
    public String vipLevel;
    public String vname;
    public String image;
    public boolean buy;
    public boolean first_order;
    public boolean ok;
    public boolean searchRecommend;
    public String search;
    public String content;
    public String title;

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

    public java.util.List<com.welmenex.androidapp.bean.ProductListBean.BeforeNameTagBean> getBefore_name_tag() {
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

    public com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean getOn_hand_price() {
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
        public int width;
    }

    public static class Discount implements Serializable {
        public String txt;
        public String type;

        public String getTxt() {
            return txt;
        }

        public String getType() {
            return type;
        }
    }

    public static class DownPriceLabel implements Serializable {
        public boolean inValid;
        public String prefix;
        public String price;
        public String text;

        public boolean isInValid() {
            return inValid;
        }
    }

    public static class LiveBannerBean implements Serializable {
        public LiveBannerImg banner;
        public LiveBannerImg icon;
        public LiveBannerImg style;

        public LiveBannerImg getBanner() {
            return banner;
        }

        public LiveBannerImg getIcon() {
            return icon;
        }

        public LiveBannerImg getStyle() {
            return style;
        }
    }

    /** One live badge picture: its url and pixel size; the style one also says whether the room is talking. */
    public static class LiveBannerImg implements Serializable {
        public String url;
        public int width;
        public int height;
        public String haveTalk;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getHaveTalk() {
            return haveTalk;
        }
    }

    public static class Price_small_icon implements Serializable {
        public int height;
        public String image;
        public int width;

        public int getHeight() {
            return height;
        }

        public String getImage() {
            return image;
        }

        public int getWidth() {
            return width;
        }
    }

    public static class Same_sku_img_url implements Serializable {
        public String img_url;
        public int width;

        public String getImg_url() {
            return img_url;
        }

        public int getWidth() {
            return width;
        }
    }
}
