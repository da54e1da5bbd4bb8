package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class VoucherFqDataBean implements Serializable {
    private String content;
    private String pic;
    private String title;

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
