/*
 * Holds one product card for lists: its id, name, brand, prices, images, tags and links, plus
 * small nested holders for the live badge, the price icon and the same-SKU image. Every field is
 * public and each getter just returns its field, so readers may use either; nothing is checked,
 * converted or defaulted beyond Java's null, 0 and false. Through ICartData it also reports a
 * fixed adapter type, so a card can sit in a cart list beside other ICartData items. Each nested
 * class is Serializable too, which Java serialization needs whenever such a nested field is
 * non-null.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductListBean implements Serializable, com.welmenex.androidapp.bean.cart.ICartData {
    public String ab_info;
    public com.welmenex.androidapp.bean.ProductListActBean act_img_conf;
    public java.util.List<com.welmenex.androidapp.bean.ProductListBean.BeforeNameTagBean> before_name_tag;
    public String brand_name;
    public String conditionLevel;
    /**
     * Prices and the discount rate are kept as text, so any arithmetic or comparison needs parsing
     * by the caller, and a missing price reads as null rather than 0.
     */
    public String discount_price;
    public String discount_rate_text;
    public String discount_tag;
    public String id;
    /**
     * An int flag that reads 0 when the data leaves it out.
     */
    public int image_guide;
    public com.welmenex.androidapp.bean.ProductListBean.LiveBannerBean live_banner;
    public String name;
    public com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean on_hand_price;
    public String original_price;
    public String photo_url;
    /**
     * Defaults to 0, so an unset position cannot be told apart from the first slot.
     */
    public int position;
    public com.welmenex.androidapp.bean.ProductListBean.Price_small_icon price_small_icon;
    public com.welmenex.androidapp.bean.RankingSellingTagBean ranking_selling_tag;
    public com.welmenex.androidapp.bean.ProductListBean.Same_sku_img_url same_sku_img_url;
    public String similar_url;
    public String status;
    /**
     * Two separate lists of the same tag type; nothing here links, merges or prefers one over the
     * other.
     */
    public java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> tag_list_new;
    public java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> tag_list_new_v1;
    public String target_url;
    public String title_new;
    public String url;
    public String viewType;
    /**
     * The only field with no getter, so it can be read only as a field.
     */
    public String image;

    public String getAb_info() {
        return ab_info;
    }

    public com.welmenex.androidapp.bean.ProductListActBean getAct_img_conf() {
        return act_img_conf;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductListBean.BeforeNameTagBean> getBefore_name_tag() {
        return before_name_tag;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getConditionLevel() {
        return conditionLevel;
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

    public String getId() {
        return id;
    }

    public int getImage_guide() {
        return image_guide;
    }

    public com.welmenex.androidapp.bean.ProductListBean.LiveBannerBean getLive_banner() {
        return live_banner;
    }

    public String getName() {
        return name;
    }

    public com.welmenex.androidapp.bean.ProductInfoOnHandPriceBean getOn_hand_price() {
        return on_hand_price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public int getPosition() {
        return position;
    }

    public com.welmenex.androidapp.bean.ProductListBean.Price_small_icon getPrice_small_icon() {
        return price_small_icon;
    }

    public com.welmenex.androidapp.bean.RankingSellingTagBean getRanking_selling_tag() {
        return ranking_selling_tag;
    }

    public com.welmenex.androidapp.bean.ProductListBean.Same_sku_img_url getSame_sku_img_url() {
        return same_sku_img_url;
    }

    public String getSimilar_url() {
        return similar_url;
    }

    public String getStatus() {
        return status;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> getTag_list_new() {
        return tag_list_new;
    }

    public java.util.List<com.welmenex.androidapp.bean.ProductinfoPriceTag> getTag_list_new_v1() {
        return tag_list_new_v1;
    }

    public String getTarget_url() {
        return target_url;
    }

    public String getTitle_new() {
        return title_new;
    }

    public String getUrl() {
        return url;
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * A tag icon placed before the name, with its width only; no height is carried.
     */
    public static class BeforeNameTagBean implements Serializable {
        public String icon;
        public int width;
    }

    /**
     * Price text split into prefix, price and text, with a validity flag read through isInValid.
     */
    public static class DownPriceLabel implements Serializable {
        public boolean inValid;
        public String prefix;
        public String price;
        public String text;

        public boolean isInValid() {
            return inValid;
        }
    }

    /**
     * Wraps only the style picture; getStyle returns null when none was set, so callers check
     * before reading its url or size.
     */
    public static class LiveBannerBean implements Serializable {
        public LiveBannerImg style;

        public LiveBannerImg getStyle() {
            return style;
        }
    }

    /** One live badge picture: its url and pixel size; the style one also says whether the room is talking. */
    public static class LiveBannerImg implements Serializable {
        public String url;
        public int width;
        public int height;
        /**
         * Kept as a String, not a boolean, so callers compare its text.
         */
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

    /**
     * Icon size fields are ints and read 0 when absent, so a zero width or height means no size
     * was given.
     */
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

    /**
     * Carries an image url and a width but no height.
     */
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

    /** 猜你喜欢商品在购物车列表里的类型 */
    @Override
    public int getAdapterType() {
        // Returns one constant for every card, whatever its fields hold, so all cards map to a
        // single list item type.
        return TYPE_GUESS_LIKE_GOODS;
    }
}
