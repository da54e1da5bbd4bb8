package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductEncyclopediaBean implements Serializable {
    private String content;
    private String image;
    private String img;
    private String link;
    private String title;

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
