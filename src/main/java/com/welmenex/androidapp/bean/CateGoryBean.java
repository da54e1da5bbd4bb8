package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CateGoryBean implements Serializable {
    private String banner;
    private String click_before;
    private int click_type;
    private String eventName;
    private String items;
    private String length;
    private String link;
    private String nextTitle;
    private String preTitle;
    private String src;
    private String sub_type;
    private String tagSrc;
    private String title;
    private String topBackground;
    private String type;
    private String url;
    private String width;

    public String getBanner() {
        return banner;
    }

    public String getClick_before() {
        return click_before;
    }

    public int getClick_type() {
        return click_type;
    }

    public String getEventName() {
        return eventName;
    }

    public String getItems() {
        return items;
    }

    public String getLength() {
        return length;
    }

    public String getLink() {
        return link;
    }

    public String getNextTitle() {
        return nextTitle;
    }

    public String getPreTitle() {
        return preTitle;
    }

    public String getSrc() {
        return src;
    }

    public String getSub_type() {
        return sub_type;
    }

    public String getTagSrc() {
        return tagSrc;
    }

    public String getTitle() {
        return title;
    }

    public String getTopBackground() {
        return topBackground;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public void setNextTitle(String nextTitle) {
        this.nextTitle = nextTitle;
    }

    public void setPreTitle(String preTitle) {
        this.preTitle = preTitle;
    }

    public static class DatasBean implements Serializable {
        private String banner;
        private String items;
        private String length;
        private String src;
        private String sub_type;
        private String tagSrc;
        private String title;
        private String url;
        private String width;

        public String getBanner() {
            return banner;
        }

        public String getItems() {
            return items;
        }

        public String getLength() {
            return length;
        }

        public String getSrc() {
            return src;
        }

        public String getSub_type() {
            return sub_type;
        }

        public String getTagSrc() {
            return tagSrc;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }
    }
}
