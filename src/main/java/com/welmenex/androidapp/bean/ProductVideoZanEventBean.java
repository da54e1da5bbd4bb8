/*
 * Carries the good count, the isGood flag and the product id as one event value, all Strings set
 * by the constructor. Setters allow each one to be changed after construction.
 */
package com.welmenex.androidapp.bean;

/**
 * 商品点赞事件
 */
public class ProductVideoZanEventBean {
        private String goodCount;
        /**
         * A String, not a boolean, so its accepted values depend on the sender; nothing here
         * checks them.
         */
        private String isGood;
        private String productId;

        public ProductVideoZanEventBean(String goodCount, String isGood, String productId) {
            this.goodCount = goodCount;
            this.isGood = isGood;
            this.productId = productId;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public String getIsGood() {
            return isGood;
        }

        public void setIsGood(String isGood) {
            this.isGood = isGood;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

}
