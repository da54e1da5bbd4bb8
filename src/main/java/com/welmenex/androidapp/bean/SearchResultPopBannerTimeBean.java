package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchResultPopBannerTimeBean implements Serializable {
    private java.util.List<Object> popUp;

    public java.util.List<Object> getPopUp() {
        return popUp;
    }

    public static class Item implements Serializable {
        private String child;
        private String class_type;
        private String indexes;
        private long left_time;
        private String link;
        private String name;
        private String num;
        private String type;
        private boolean is_show_time_left;
        private boolean is_single;
        private boolean select;
        private boolean verticalShow;
        private boolean verticalShowIndex;
        private boolean checked;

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
