/*
 * Serializable holder for a list of suggestion models, each carrying mostly string fields plus
 * three boolean flags. Fields are public, and getters read most of them. Setters exist only for
 * id, name and specialword, so code that builds or adjusts a model in hand goes through just those
 * three or assigns the public fields directly.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class SearchTipBean implements Serializable {
    public java.util.List<ModelsBean> models;

    public java.util.List<ModelsBean> getModels() {
        return models;
    }

    public static class ModelsBean implements Serializable {
        /**
         * count is kept as a String, so any numeric use must parse it first.
         */
        public String count;
        public String hot_product_brand;
        public String keywords;
        public String name;
        public String type;
        public String url;
        public String value;
        /**
         * brand and series are false until set, like any Java boolean field.
         */
        public boolean brand;
        public boolean series;
        public String jumpSellerTrackId;
        public String id;
        public boolean specialword;

        public String getCount() {
            return count;
        }

        public String getHot_product_brand() {
            return hot_product_brand;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getValue() {
            return value;
        }

        public boolean isBrand() {
            return brand;
        }

        public boolean isSeries() {
            return series;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpecialword(boolean specialword) {
            this.specialword = specialword;
        }
    }
}
