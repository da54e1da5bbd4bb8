/*
 * Carries the payload of one socket message: product and live room ids, image and link strings, a
 * popup path, a countdown flag and two long time values. Every private field has a plain getter
 * and setter with no validation, so strings may be null, the longs read 0 and the boolean false
 * when never set. The snake_case names are kept as they stand in the accessors too.
 */
package com.ralsavex.welmenex.module.live.bean;

public class SocketPopBean {
    private String imgUrl;
    private String product_name;
    private String product_id;
    private String live_room_id;
    private String targetUrl;
    private String photo_url;
    private boolean countdown;

    /**
     * Both longs are stored exactly as given; no unit, range or ordering between timestamp and
     * expires is enforced here.
     */
    private long timestamp;
    private long expires;

    /**
     * Public and without a getter or setter, unlike the other fields, so it is read and written
     * directly on the object.
     */
    public String bizData;
    private String popupPath;

    public long getExpires() {
        return expires;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLive_room_id() {
        return live_room_id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPopupPath() {
        return popupPath;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Defaults to false, so a payload that never sets it reads as "no countdown".
     */
    public boolean isCountdown() {
        return countdown;
    }

    public void setCountdown(boolean countdown) {
        this.countdown = countdown;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLive_room_id(String live_room_id) {
        this.live_room_id = live_room_id;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setPopupPath(String popupPath) {
        this.popupPath = popupPath;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
