/*
 * Describes one item as strings for its text, image, link and resell price, a boxed Long increment
 * and an int to_inc. Each field has a plain getter and setter.
 */
package com.welmenex.androidapp.bean;

public class MineServicesItemsBean {
    private String button_txt;
    private String desc;
    private String img;
    /**
     * increment is a boxed Long that stays null until set, and unboxing it to long while it is
     * null throws NullPointerException. to_inc is a primitive and reads 0 when unset.
     */
    private Long increment;
    private String link;
    private String resellPrice;
    private String title;
    private int to_inc;

    public String getButton_txt() {
        return button_txt;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public Long getIncrement() {
        return increment;
    }

    public String getLink() {
        return link;
    }

    public String getResellPrice() {
        return resellPrice;
    }

    public String getTitle() {
        return title;
    }

    public int getTo_inc() {
        return to_inc;
    }

    public void setButton_txt(String button_txt) {
        this.button_txt = button_txt;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIncrement(Long increment) {
        this.increment = increment;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setResellPrice(String resellPrice) {
        this.resellPrice = resellPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTo_inc(int to_inc) {
        this.to_inc = to_inc;
    }
}
