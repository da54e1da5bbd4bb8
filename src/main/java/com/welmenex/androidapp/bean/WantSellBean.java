/*
 * Wraps one ContentBean holding display and navigation strings, an spu id, a long count and an
 * image string, plus two string constants for request types. All methods are plain getters and
 * setters, so content is null until setContent runs.
 */
package com.welmenex.androidapp.bean;

public class WantSellBean {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Compile-time constants, so Java inlines these literals into any class that uses them;
     * changing a value requires recompiling those classes.
     */
    public static final String REQ_TYPE_PRODUCT="productDetail";
    public static final String REQ_TYPE_SEARCH_LIST="searchList";

    public static class ContentBean {
        private String type;
        private String spuId;
        private String targetUrl;
        /**
         * Primitive long, so it reads 0 when absent; no unit is fixed anywhere here.
         */
        private long second;
        private String btnDesc;
        private String tip;
        private String desc;
        private String pImg;

        /**
         * Named getpImg with a lower-case p, which JavaBeans introspection maps to the property
         * pImg. Renaming it getPImg would expose the property as PImg instead.
         */
        public String getpImg() {
            return pImg;
        }

        public void setpImg(String pImg) {
            this.pImg = pImg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSpuId() {
            return spuId;
        }

        public void setSpuId(String spuId) {
            this.spuId = spuId;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public void setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
        }

        public long getSecond() {
            return second;
        }

        public void setSecond(long second) {
            this.second = second;
        }

        public String getBtnDesc() {
            return btnDesc;
        }

        public void setBtnDesc(String btnDesc) {
            this.btnDesc = btnDesc;
        }

        public String getTip() {
            return tip;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }


    }
}
