/*
 * Holds an image with integer width and height, text fields for length, name, size and status, and
 * a can_accommodate flag. Every field has a getter, but only width and height can be changed
 * through setters; the rest are written through the public fields, and length and size are never
 * parsed.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class ProductAttrReferenceBean implements Serializable {
    public int height;
    public String img_url;
    public String length;
    public String name;
    public String size;
    public String status;
    public int width;
    public boolean can_accommodate;

    public int getHeight() {
        return height;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLength() {
        return length;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public int getWidth() {
        return width;
    }

    public boolean isCan_accommodate() {
        return can_accommodate;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
