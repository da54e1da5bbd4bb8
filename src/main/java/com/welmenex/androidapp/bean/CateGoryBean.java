/*
 * Holds a three-level structure: this bean, its DatasBean sections, and each section's ItemsBean
 * entries, with a Banner attached to each section. Fields are private behind getter and setter
 * pairs, except in Banner, whose public fields have getters only. Both lists start as empty
 * ArrayLists, so callers can iterate them without a null check unless a setter has stored null.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the category page: its title or image (click_type 0 = text, else image), and the
 * sections (datas) of entries (items) shown under it.
 */
public class CateGoryBean implements Serializable {
    private String title;
    private String type;
    private String link;
    private String eventName;
    private int click_type;
    /**
     * A pair of strings named for the states before and after a click; both stay null until their
     * setters run.
     */
    private String click_before;
    private String click_after;
    /**
     * Starts empty rather than null, so getDatas returns a usable list until setDatas replaces it
     * with the caller's own list object.
     */
    private List<DatasBean> datas = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getClick_type() {
        return click_type;
    }

    public void setClick_type(int click_type) {
        this.click_type = click_type;
    }

    public String getClick_before() {
        return click_before;
    }

    public void setClick_before(String click_before) {
        this.click_before = click_before;
    }

    public String getClick_after() {
        return click_after;
    }

    public void setClick_after(String click_after) {
        this.click_after = click_after;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this bean.
     */
    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * Passing null here undoes the empty-list default, and getDatas then returns null.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * A banner image and its target URL; unlike the other nested types its fields are public and
     * it has no setters.
     */
    public static class Banner implements Serializable {
        public String banner_img;
        public String target_url;

        public String getBanner_img() {
            return banner_img;
        }

        public String getTarget_url() {
            return target_url;
        }
    }

    /**
     * One section: a title, a Banner that may be null, a sub_type string and its list of items.
     */
    public static class DatasBean implements Serializable {
        private String title;
        private Banner banner;
        private String sub_type;
        /**
         * Same empty-list default as datas: non-null until setItems stores null.
         */
        private List<ItemsBean> items = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Banner getBanner() {
            return banner;
        }

        public void setBanner(Banner banner) {
            this.banner = banner;
        }

        public String getSub_type() {
            return sub_type;
        }

        public void setSub_type(String sub_type) {
            this.sub_type = sub_type;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Serializable {
            private String title;
            private String src;
            private String tagSrc;
            private String url;
            /**
             * width and length are plain ints with no unit fixed here; both read 0 when never set.
             */
            private int width;
            private int length;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public String getTagSrc() {
                return tagSrc;
            }

            public void setTagSrc(String tagSrc) {
                this.tagSrc = tagSrc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public int getLength() {
                return length;
            }

            public void setLength(int length) {
                this.length = length;
            }
        }
    }
}
