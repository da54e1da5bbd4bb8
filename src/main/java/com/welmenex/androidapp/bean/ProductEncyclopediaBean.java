package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductEncyclopediaBean implements Serializable {
    public String content;
    public String image;
    public String img;
    public String link;
    public String title;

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
