/*
 * Holds strings for an amount, a count down, an image URL, a popup title and content, and a type,
 * plus a boolean status read through isStatus.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class DiscountbarNewBorn implements Serializable {
    public String amount;
    /**
     * Kept as a string, so any numeric use needs parsing, and that parsing must handle null or
     * non-numeric text.
     */
    public String count_down;
    public String img_url;
    public String pop_content;
    public String pop_title;
    public String type;
    public boolean status;

    public String getAmount() {
        return amount;
    }

    public String getCount_down() {
        return count_down;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getPop_content() {
        return pop_content;
    }

    public String getPop_title() {
        return pop_title;
    }

    public String getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }
}
