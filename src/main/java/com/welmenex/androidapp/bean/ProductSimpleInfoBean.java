/*
 * Holds a product's lightweight state: status, available time, cart count and cart time left,
 * wishlist flag, subscription flag, payment URL and time left, a best voucher and button text.
 * Apart from getters and setters it derives one value, isCollected, from the integer in_wishlist.
 * The inCart field is public and has no accessor, so unlike the other fields it is read and
 * written directly.
 */
package com.welmenex.androidapp.bean;

public class ProductSimpleInfoBean extends Base_Bean {

    private String            available_time;
    private BestVoucher       bestVoucher;
    private String            buttonFixedTxt;
    private int               cart_count;
    /**
     * An integer flag. isCollected is true only for 1, so 0, 2 or -1 all read as not collected.
     */
    private int               in_wishlist;
    private boolean           is_acceptable;
    private String            orderPayUrl;

    private String            status;
    private boolean           subscribe; // 是否已经预约
    /**
     * Defaults to false and is kept apart from cart_count; nothing here keeps the two consistent.
     */
    public  boolean           inCart = false;

    /**
     * Boxed Long, as is payTimeLeft, so either can be null when never set. Assigning the getter's
     * result to a long unboxes it and throws NullPointerException on null.
     */
    private Long              incart_timeleft;
    private Long              payTimeLeft;
    private boolean           set_private;
    public String getAvailable_time() {
        return available_time;
    }

    public BestVoucher getBestVoucher() {
        return bestVoucher;
    }

    public String getButtonFixedTxt() {
        return buttonFixedTxt;
    }

    public int getCart_count() {
        return cart_count;
    }

    public int getIn_wishlist() {
        return in_wishlist;
    }

    public Long getIncart_timeleft() {
        return incart_timeleft;
    }

    public String getOrderPayUrl() {
        return orderPayUrl;
    }

    public Long getPayTimeLeft() {
        return payTimeLeft;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCollected() {
        return in_wishlist == 1;
    }

    public boolean isIs_acceptable() {
        return is_acceptable;
    }

    public boolean isSet_private() {
        return set_private;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setAvailable_time(String available_time) {
        this.available_time = available_time;
    }

    public void setBestVoucher(BestVoucher bestVoucher) {
        this.bestVoucher = bestVoucher;
    }

    public void setButtonFixedTxt(String buttonFixedTxt) {
        this.buttonFixedTxt = buttonFixedTxt;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public void setIn_wishlist(int in_wishlist) {
        this.in_wishlist = in_wishlist;
    }

    public void setIncart_timeleft(Long incart_timeleft) {
        this.incart_timeleft = incart_timeleft;
    }

    public void setIs_acceptable(boolean is_acceptable) {
        this.is_acceptable = is_acceptable;
    }

    public void setOrderPayUrl(String orderPayUrl) {
        this.orderPayUrl = orderPayUrl;
    }

    public void setPayTimeLeft(Long payTimeLeft) {
        this.payTimeLeft = payTimeLeft;
    }

    public void setSet_private(boolean set_private) {
        this.set_private = set_private;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }
}
