package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartListBean implements Serializable {
    public int offshelfListShowNum;
    public String collect_url;
    public String collect_target_url;
    public com.welmenex.androidapp.bean.cart.CartFullReturnTipsData collective_promotion_bar;
    public String discount_text;
    public String icon;
    public java.util.List<CartOnSaleGroupData> list;
    public String name;
    public java.util.List<com.welmenex.androidapp.bean.cart.CartOffShelfGoodsData> offshelfList;
    public String photo_url;
    public String product_id;

    public String getDiscount_text() {
        return discount_text;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getProduct_id() {
        return product_id;
    }

    public static class CartProduct implements Serializable {
        public String viewFrom;
        public String displayPrice;
        public String conditionLevel;
        public String reduce_price_tip;
        public int photo_margin;
        public InfoLines info_lines;
        public java.util.List<BeforeNameTag> before_name_tag;
        public java.util.List<TagListV1> tag_list_v1;

        /** 商品图四周是否留白（服务端标记为 1） */
        public boolean shouldAddMargin() {
            return photo_margin == 1;
        }
        public String brand_name;
        public String delivery_text;
        public String discount_price;
        public String discount_text;
        public String name;
        public String name_v1;
        public OnHandPrice on_hand_price;
        public String photo_url;
        public long product_id;
        public String sale_price;
        public String sid;
        public String status;
        public String title_new;
        public com.welmenex.androidapp.bean.image.CornerType cornerType;
        public int topSpace;
        public int bottomSpace;

        public String getDiscount_text() {
            return discount_text;
        }

        public String getName() {
            return name;
        }

        public String getName_v1() {
            return name_v1;
        }

        public OnHandPrice getOn_hand_price() {
            return on_hand_price;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public long getProduct_id() {
            return product_id;
        }

        public String getSale_price() {
            return sale_price;
        }
    }

    public static class CartOnSaleGroupData implements Serializable {
        public int icon_width;
        public String content;
        public String sale_product_url;
        public long group_id;
        public String icon;
        public String icon_txt;
        public String activeContent;
        public String active_sale_product_url;
        public java.util.List<com.welmenex.androidapp.bean.cart.CartOnSaleGoodsData> cart_product;

        public String getIcon() {
            return icon;
        }
    }

    public static class CartUserGift implements Serializable {
        public com.welmenex.androidapp.bean.CartListBean.CartProduct firstCartProduct;
        public String icon;
        public long leftSeconds;
        public String price;
        public java.util.List<com.welmenex.androidapp.bean.CartListBean.CartProduct> product_list;

        public com.welmenex.androidapp.bean.CartListBean.CartProduct getFirstCartProduct() {
            return firstCartProduct;
        }

        public String getIcon() {
            return icon;
        }

        public long getLeftSeconds() {
            return leftSeconds;
        }

        public String getPrice() {
            return price;
        }

        public java.util.List<com.welmenex.androidapp.bean.CartListBean.CartProduct> getProduct_list() {
            return product_list;
        }
    }

    public static class InfoLines implements Serializable {
        public long endTimeStamp;
        public String end_time_txt;
        public String left_img_url;
        public String text;

        public long getEndTimeStamp() {
            return endTimeStamp;
        }

        public String getEnd_time_txt() {
            return end_time_txt;
        }

        public String getText() {
            return text;
        }
    }

    public static class TagListV1 implements Serializable {
        /** 服务端返回时的剩余秒数 */
        public long leftSeconds;
        /** 收到(解析出)该标签的时刻 */
        private final long receivedAt = android.os.SystemClock.elapsedRealtime();

        /** 此刻的剩余秒数：返回时的剩余秒数减去收到后已过的秒数 */
        public long getLeftSeconds() {
            return leftSeconds - (android.os.SystemClock.elapsedRealtime() - receivedAt) / 1000;
        }

        /** 有剩余时间的标签显示倒计时 */
        public boolean showCountDown() {
            return leftSeconds > 0;
        }
        public int height;
        public String image;
        public String txt;
        public int width;

        public int getHeight() {
            return height;
        }

        public String getImage() {
            return image;
        }

        public String getTxt() {
            return txt;
        }

        public int getWidth() {
            return width;
        }
    }

    /** 到手价 */
    public static class OnHandPrice implements Serializable {
        public String price;

        public String getPrice() {
            return price;
        }
    }

    /** 商品名前的图标标签，宽度与图标都有时才显示 */
    public static class BeforeNameTag implements Serializable {
        public int width;
        public String icon;

        public boolean isValid() {
            return width > 0 && icon != null && !icon.isEmpty();
        }
    }

    /** 失效商品的相似推荐 */
    public static class RecomList implements Serializable {
        public java.util.List<Recom> list;
        public String url;
    }

    public static class Recom implements Serializable {
        public long product_id;
        public String sid;
        public String photo_url;
        public String displayPrice;
        public int is_match_pangu_rule_id;
        public int photo_margin;

        public boolean shouldAddMargin() {
            return photo_margin == 1;
        }
    }
}
