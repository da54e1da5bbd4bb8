/*
 * Describes a dialog as public fields: title and text content, an image with string width and
 * height, a product list, and a list of ButtonBean entries that each hold text, action and URL.
 * The no-argument constructor leaves everything null or zero; the five-argument one fills the pop
 * type, title and contents and a new two-entry button list.
 */
package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CommonDialogBean implements Serializable {
    /**
     * Returns action, a field declared further down; Java allows a method to use a field declared
     * later in the class.
     */
    public String getAction() {
        return action;
    }
    public String bindType;
    public String button_img;
    public java.util.List<ButtonBean> buttons;
    public String content_link;
    public String contents;
    public String days;
    public String img;
    public String img_h;
    public int img_type;
    public String img_w;
    public String pop_type;
    public java.util.List<MyTipProductListBean> productList;
    public String salerId;
    /**
     * A plain int with a setter; it reads 0 unless setTextGravity or the field is written.
     */
    public int textGravity;
    public String title;
    public String txt;
    public String action;
    public String url;
    public int url_type;
    public boolean commonSubType;

    public java.util.List<ButtonBean> getButtons() {
        return buttons;
    }

    public String getContent_link() {
        return content_link;
    }

    public String getContents() {
        return contents;
    }

    public String getImg() {
        return img;
    }

    public String getImg_h() {
        return img_h;
    }

    public int getImg_type() {
        return img_type;
    }

    public String getImg_w() {
        return img_w;
    }

    public String getPop_type() {
        return pop_type;
    }

    public java.util.List<MyTipProductListBean> getProductList() {
        return productList;
    }

    public int getTextGravity() {
        return textGravity;
    }

    public String getTitle() {
        return title;
    }

    public String getTxt() {
        return txt;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCommonSubType() {
        return commonSubType;
    }

    public void setTextGravity(int textGravity) {
        this.textGravity = textGravity;
    }

    /**
     * Leaves buttons null, so callers of getButtons must handle null on beans built this way.
     */
    public CommonDialogBean() {
    }

    /**
     * A text dialog with two buttons: the cancel button first, then the confirm button.
     */
    public CommonDialogBean(String popType, String title, String contents, String confirmText, String cancelText) {
        this.pop_type = popType;
        this.title = title;
        this.contents = contents;
        this.buttons = new java.util.ArrayList<>();
        // Each ButtonBean built from text alone has null action and url, so these buttons carry
        // only their labels.
        this.buttons.add(new ButtonBean(cancelText));
        this.buttons.add(new ButtonBean(confirmText));
    }

    /**
     * A button's label, action string and URL; the one-argument constructor sets only the label.
     */
    public static class ButtonBean implements Serializable {
        public String txt;
        public String action;
        public String url;

        public ButtonBean() {
        }

        public ButtonBean(String txt) {
            this.txt = txt;
        }

        public String getTxt() {
            return txt;
        }

        public String getAction() {
            return action;
        }

        public String getUrl() {
            return url;
        }
    }
}
