package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchResultPopBannerTimeBean implements Serializable {
    public java.util.List<Object> popUp;

    public java.util.List<Object> getPopUp() {
        return popUp;
    }

    public static class Item implements Serializable {
        public String child;
        public String class_type;
        public String indexes;
        public long left_time;
        public String link;
        public String name;
        public String num;
        public String type;
        public boolean is_show_time_left;
        public boolean is_single;
        public boolean select;
        public boolean verticalShow;
        public boolean verticalShowIndex;
        public boolean checked;

        public String getChild() {
            return child;
        }

        public String getClass_type() {
            return class_type;
        }

        public String getIndexes() {
            return indexes;
        }

        public long getLeft_time() {
            return left_time;
        }

        public String getLink() {
            return link;
        }

        public String getName() {
            return name;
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

        public boolean isIs_single() {
            return is_single;
        }

        public boolean isSelect() {
            return select;
        }

        public boolean isVerticalShow() {
            return verticalShow;
        }

        public boolean isVerticalShowIndex() {
            return verticalShowIndex;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
