/*
 * Holds one question-and-answer entry with a title, body content, an icon and an optional image
 * whose width and height are stored next to its URL.
 */
package com.welmenex.androidapp.bean;

public class QAItemBean {
    private String title;
    private String content;
    private String icon;
    private String imageUrl;
    /**
     * imageW and imageH are ints that default to 0 when not set, so a caller sizing the image gets
     * 0, not null, for a missing dimension.
     */
    private int imageW;
    private int imageH;

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getImageH() {
        return imageH;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageW() {
        return imageW;
    }

    public String getTitle() {
        return title;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageH(int imageH) {
        this.imageH = imageH;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageW(int imageW) {
        this.imageW = imageW;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
