/*
 * Serializable holder for a list of pop-up items. Each item has link, num and type strings, a long
 * remaining time and a flag for showing that time, and each getter returns its field as stored.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchResultPopBannerTimeBean implements Serializable {
    public java.util.List<Item> popUp;

    public java.util.List<Item> getPopUp() {
        return popUp;
    }

    public static class Item implements Serializable {
        /**
         * Stored as a long and never converted here; it is 0 when the field was never set.
         */
        public long left_time;
        public String link;
        public String num;
        public String type;
        public boolean is_show_time_left;

        public long getLeft_time() {
            return left_time;
        }

        public String getLink() {
            return link;
        }

        public String getNum() {
            return num;
        }

        public String getType() {
            return type;
        }

        public boolean isIs_show_time_left() {
            return is_show_time_left;
        }
    }
}
