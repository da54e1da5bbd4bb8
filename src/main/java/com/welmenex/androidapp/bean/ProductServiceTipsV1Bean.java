package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceTipsV1Bean implements Serializable {
    private java.util.List<Object> content;
    private String targetUrl;
    private String title;

    public java.util.List<Object> getContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public static class Content implements Serializable {
        private String icon;
        private String title;
        private boolean firstLine;
        private boolean secondLine;
        public String ivIcon;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public boolean isFirstLine() {
            return firstLine;
        }

        public boolean isSecondLine() {
            return secondLine;
        }
    }
}
