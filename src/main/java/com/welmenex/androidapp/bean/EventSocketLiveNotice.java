/*
 * Carries a live-room product notice: room id, photo URL, product name, product id and a showed
 * flag. LiveKuboRecallView reads the room id, product id and photo to build its banner and click
 * intent. It sets showed to true before publishing the notice.
 */
package com.welmenex.androidapp.bean;

/**
 * desc   : 库位灵感
 */
public class EventSocketLiveNotice {
    private String live_room_id;
    private String photo_url;
    private String product_name;
    private String productid;
    /**
     * False by default; set to true by LiveKuboRecallView.setData when the banner is shown.
     */
    private boolean showed;

    public String getLive_room_id() {
        return live_room_id;
    }

    public void setLive_room_id(String live_room_id) {
        this.live_room_id = live_room_id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public boolean isShowed() {
        return showed;
    }

    public void setShowed(boolean showed) {
        this.showed = showed;
    }
}
