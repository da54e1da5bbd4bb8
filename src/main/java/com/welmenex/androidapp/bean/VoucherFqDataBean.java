/*
 * Serializable content, picture and title strings, each returned unchanged by its getter and null
 * when never set.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class VoucherFqDataBean implements Serializable {
    public String content;
    public String pic;
    public String title;

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
