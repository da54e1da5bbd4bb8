/*
 * Holds a tips block with a title, a target link and a list of Content rows. Each row has an icon,
 * a title and two booleans, firstLine and secondLine, that default to false and are independent,
 * so a row may set both or neither.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductServiceTipsV1Bean implements Serializable {
    public java.util.List<com.welmenex.androidapp.bean.ProductServiceTipsV1Bean.Content> content;
    public String targetUrl;
    public String title;

    public java.util.List<com.welmenex.androidapp.bean.ProductServiceTipsV1Bean.Content> getContent() {
        return content;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public static class Content implements Serializable {
        public String icon;
        public String title;
        public boolean firstLine;
        public boolean secondLine;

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
