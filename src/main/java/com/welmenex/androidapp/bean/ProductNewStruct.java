package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductNewStruct implements Serializable {
    private String customize_url;
    private String left_big_txt;
    private String left_small_txt;
    private String list_href;
    private String list_text;
    private String on_hand_price;
    private String on_hand_price_end_time;
    private String origin_price;
    private String pay_price;
    private String sale_price;
    private com.welmenex.androidapp.bean.ProductNewStruct.Style style;
    private String type;

    public String getCustomize_url() {
        return customize_url;
    }

    public String getLeft_big_txt() {
        return left_big_txt;
    }

    public String getLeft_small_txt() {
        return left_small_txt;
    }

    public String getList_href() {
        return list_href;
    }

    public String getList_text() {
        return list_text;
    }

    public String getOn_hand_price() {
        return on_hand_price;
    }

    public String getOn_hand_price_end_time() {
        return on_hand_price_end_time;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public com.welmenex.androidapp.bean.ProductNewStruct.Style getStyle() {
        return style;
    }

    public String getType() {
        return type;
    }

    public static class Style implements Serializable {
        private String arrow_icon;
        private String price_color;
        private String price_icon;
        private String text_color;
        private String time_bg_color;
        private String time_color;

        public String getArrow_icon() {
            return arrow_icon;
        }

        public String getPrice_color() {
            return price_color;
        }

        public String getPrice_icon() {
            return price_icon;
        }

        public String getText_color() {
            return text_color;
        }

        public String getTime_bg_color() {
            return time_bg_color;
        }

        public String getTime_color() {
            return time_color;
        }
    }
}
