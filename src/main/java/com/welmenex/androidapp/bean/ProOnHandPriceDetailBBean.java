/*
 * Holds content, price and subContent strings with getters; only content and price have setters,
 * so subContent is written through its public field. The price stays text.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProOnHandPriceDetailBBean implements Serializable {
    public String content;
    public String price;
    public String subContent;

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
