/*
 * Holds the configuration of a top navigation area: a list of NavsBean entries, an int selection,
 * header text, a header string list and target URL, login-layer image and text, and live, version
 * and message fields. Each NavsBean carries one entry's text, tab key, link and event name, plus
 * color, image and sign-icon strings and a nested SecondFloorBean. Apart from isSignIconGif, every
 * method is a direct getter or setter with no checks, so callers see exactly what was stored. Both
 * classes implement Serializable, so serializing an instance also writes the NavsBean list and
 * each second_floor object.
 */
package com.welmenex.androidapp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopNavBean implements Serializable {
    public String getLoginLayerActImg() {
        return loginLayerActImg;
    }

    public void setLoginLayerActImg(String loginLayerActImg) {
        this.loginLayerActImg = loginLayerActImg;
    }

    public String getLoginLayerActTxt() {
        return loginLayerActTxt;
    }

    public void setLoginLayerActTxt(String loginLayerActTxt) {
        this.loginLayerActTxt = loginLayerActTxt;
    }

    private String loginLayerActImg;

    public List<String> getHeader_arr() {
        return header_arr;
    }

    public void setHeader_arr(List<String> header_arr) {
        this.header_arr = header_arr;
    }

    public String getHeader_target_url() {
        return header_target_url;
    }

    public void setHeader_target_url(String header_target_url) {
        this.header_target_url = header_target_url;
    }

    private String  loginLayerActTxt;
    /**
     * Declared as ArrayList rather than List, so setNavs accepts only an ArrayList; that type is
     * serializable, and its NavsBean elements implement Serializable.
     */
    private ArrayList<NavsBean> navs;
    /**
     * Primitive int, so an absent value reads as 0.
     */
    private int selected;

    private String header_txt;

    public String getHeader_txt() {
        return header_txt;
    }

    public void setHeader_txt(String header_txt) {
        this.header_txt = header_txt;
    }

    /**
     * Declared as the List interface, so whether it serializes depends on the runtime list handed
     * to setHeader_arr.
     */
    private List<String> header_arr;


    private String header_target_url;

    public String getLive() {
        return live;
    }

    public void setLive(String live) {
        this.live = live;
    }

    private String live;
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
    private String version;
    /**
     * messageUrl and messagePoint start as the empty string and 0, so a newly constructed instance
     * returns a non-null URL and a zero count. Once setMessageUrl(null) is called, the URL is null
     * again.
     */
    private String messageUrl ="";
    private int messagePoint =0;

    public String getMessageUrl() {
        return messageUrl;
    }

    public void setMessageUrl(String messageUrl) {
        this.messageUrl = messageUrl;
    }

    public int getMessagePoint() {
        return messagePoint;
    }

    public void setMessagePoint(int messagePoint) {
        this.messagePoint = messagePoint;
    }

    public ArrayList<NavsBean> getNavs() {
        return navs;
    }

    public void setNavs(ArrayList<NavsBean> navs) {
        this.navs = navs;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public static class NavsBean implements Serializable{

        private String text;
        private String tab;
        private String link;
        private String eventName;

        //header颜色
        private String search_bg_color;
        private String search_img_color;
        private String sign_url;
        private int sign_width ;
        private String head_bg_img;
        private String text_color;
        private String search_txt_color;
        private String unselected_text_color;
        private String all_category_color;
        private String slider_color;
        /**
         * Starts as the empty string, while the other color strings in this class start as null.
         */
        private String messageColor ="";
        private String user_rules;
        public String getUser_rules() {
            return user_rules;
        }

        public void setUser_rules(String user_rules) {
            this.user_rules = user_rules;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTab() {
            return tab;
        }

        public void setTab(String tab) {
            this.tab = tab;
        }

        public String getAll_category_color() {
            return all_category_color;
        }

        public void setAll_category_color(String all_category_color) {
            this.all_category_color = all_category_color;
        }

        public String getEventName() {
            return eventName;
        }

        public void setEventName(String eventName) {
            this.eventName = eventName;
        }

        public String getHead_bg_img() {
            return head_bg_img;
        }

        public void setHead_bg_img(String head_bg_img) {
            this.head_bg_img = head_bg_img;
        }

        public String getHeader_txt_color() {
            return header_txt_color;
        }

        public void setHeader_txt_color(String header_txt_color) {
            this.header_txt_color = header_txt_color;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getSearch_bg_color() {
            return search_bg_color;
        }

        public void setSearch_bg_color(String search_bg_color) {
            this.search_bg_color = search_bg_color;
        }

        public String getSearch_img_color() {
            return search_img_color;
        }

        public void setSearch_img_color(String search_img_color) {
            this.search_img_color = search_img_color;
        }

        public String getSearch_txt_color() {
            return search_txt_color;
        }

        public void setSearch_txt_color(String search_txt_color) {
            this.search_txt_color = search_txt_color;
        }

        public String getText_color() {
            return text_color;
        }

        public void setText_color(String text_color) {
            this.text_color = text_color;
        }

        public String getUnselected_text_color() {
            return unselected_text_color;
        }

        public void setUnselected_text_color(String unselected_text_color) {
            this.unselected_text_color = unselected_text_color;
        }

        private String plum_icon_color;
        private String live_tv_color;
        private String live_tab_color;
        private String header_txt_color;
        /**
         * Serializing a NavsBean also serializes this object, so SecondFloorBean must be
         * serializable for that to succeed, unless the field is null.
         */
        private SecondFloorBean second_floor;


        public String getLive_tab_color() {
            return live_tab_color;
        }

        public void setLive_tab_color(String live_tab_color) {
            this.live_tab_color = live_tab_color;
        }



        public String getPlum_icon_color() {
            return plum_icon_color;
        }

        public void setPlum_icon_color(String plum_icon_color) {
            this.plum_icon_color = plum_icon_color;
        }

        public String getLive_tv_color() {
            return live_tv_color;
        }

        public void setLive_tv_color(String live_tv_color) {
            this.live_tv_color = live_tv_color;
        }



        public String getSlider_color() {
            return slider_color;
        }

        public void setSlider_color(String slider_color) {
            this.slider_color = slider_color;
        }

        public SecondFloorBean getSecond_floor() {
            return second_floor;
        }

        public void setSecond_floor(SecondFloorBean second_floor) {
            this.second_floor = second_floor;
        }

        public String getMessageColor() {
            return messageColor;
        }

        public void setMessageColor(String messageColor) {
            this.messageColor = messageColor;
        }

        public String getSign_url() {
            return sign_url;
        }

        public void setSign_url(String sign_url) {
            this.sign_url = sign_url;
        }

        public int getSign_width() {
            return sign_width;
        }

        public void setSign_width(int sign_width) {
            this.sign_width = sign_width;
        }

        private String sign_target_url;

        public String getSign_target_url() {
            return sign_target_url;
        }

        public void setSign_target_url(String sign_target_url) {
            this.sign_target_url = sign_target_url;
        }

        /**
         * Reports whether the sign icon is a GIF by a substring test. It returns false for a null
         * or empty sign_url. Otherwise it lower-cases the URL with the default locale and looks
         * for ".gif" anywhere in it. For example, "img/Sign.GIF?v=2" becomes "img/sign.gif?v=2"
         * and gives true, "img/sign.png" gives false, and "x.gifs/a.png" also gives true, since
         * any occurrence counts.
         */
        public boolean isSignIconGif() {
            // TextUtils.isEmpty is tested first, so toLowerCase is never called on a null URL.
            if (!TextUtils.isEmpty(sign_url) && sign_url.toLowerCase().contains(".gif")) {
                return true;
            }
            return false;
        }
}}
