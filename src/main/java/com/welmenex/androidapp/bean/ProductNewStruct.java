/*
 * Holds a price block: on-hand, pay and sale prices, an end time for the on-hand price, a list
 * link with its text, a custom link and a small left label, plus a nested Style for drawing it.
 * All values are plain strings with getters and no setters; nothing is parsed, so prices, times
 * and colours stay in the text form they arrived in and a missing one reads as null.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductNewStruct implements Serializable {
    public String customize_url;
    public String left_small_txt;
    public String list_href;
    public String list_text;
    public String on_hand_price;
    /**
     * Kept as text, not a date or number, so any countdown needs the caller to parse it.
     */
    public String on_hand_price_end_time;
    public String pay_price;
    public String sale_price;
    public com.welmenex.androidapp.bean.ProductNewStruct.Style style;

    public String getCustomize_url() {
        return customize_url;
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

    public String getPay_price() {
        return pay_price;
    }

    public String getSale_price() {
        return sale_price;
    }

    public com.welmenex.androidapp.bean.ProductNewStruct.Style getStyle() {
        return style;
    }

    /**
     * Colour and icon values for the block; each colour is text, so a malformed value fails only
     * where a caller parses it, never here.
     */
    public static class Style implements Serializable {
        public String arrow_icon;
        public String price_color;
        public String price_icon;
        public String text_color;
        public String time_bg_color;
        public String time_color;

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
