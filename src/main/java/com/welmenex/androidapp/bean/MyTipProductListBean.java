/*
 * Holds one product entry for a tip list: brand, name, prices, photo, ids, a reduce-price tip and
 * a selection flag. The on-hand price is a nested ProductInfoOnHandPriceBean, and every field has
 * a plain getter and setter.
 */
package com.welmenex.androidapp.bean;

public class MyTipProductListBean {
    private String brand_name;
    /**
     * discount_price is a raw String with no parsing or numeric check.
     */
    private String discount_price;
    private String id;
    private String name;
    /**
     * on_hand_price is a nested bean that stays null until setOn_hand_price is called.
     */
    private ProductInfoOnHandPriceBean on_hand_price;
    private String photo_url;
    private String product_id;
    private String reduce_price_tip;
    /**
     * select starts true, so every newly created entry counts as selected until setSelect(false)
     * is called.
     */
    private boolean select = true;

    public String getBrand_name() {
        return brand_name;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProductInfoOnHandPriceBean getOn_hand_price() {
        return on_hand_price;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getReduce_price_tip() {
        return reduce_price_tip;
    }

    public boolean isSelect() {
        return select;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOn_hand_price(ProductInfoOnHandPriceBean on_hand_price) {
        this.on_hand_price = on_hand_price;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setReduce_price_tip(String reduce_price_tip) {
        this.reduce_price_tip = reduce_price_tip;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
