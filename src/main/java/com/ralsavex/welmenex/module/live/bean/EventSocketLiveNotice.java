/*
 * Carries the fields of one live notice: a room id, a photo URL, a product name and id, and a
 * showed flag. Each getter returns its field as stored and each setter overwrites it, with no
 * checks or derived values.
 */
package com.ralsavex.welmenex.module.live.bean;

public class EventSocketLiveNotice {

    private String live_room_id;
    private String photo_url;
    private String product_name;
    private String productid;
    /**
     * Starts false and changes only through setShowed; nothing in the class sets it on its own.
     */
    private boolean showed;

    public String getLive_room_id() {
        return live_room_id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProductid() {
        return productid;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setLive_room_id(String live_room_id) {
        this.live_room_id = live_room_id;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
}
