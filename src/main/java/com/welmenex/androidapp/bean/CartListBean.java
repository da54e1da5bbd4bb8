package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class CartListBean implements Serializable {
    public String CartProduct;
    private String activeContent;
    private String active_sale_product_url;
    private String brand_name;
    private String collective_promotion_bar;
    private String content;
    private String delivery_text;
    private String discount_price;
    private String discount_text;
    private String icon;
    private String icon_txt;
    private String icon_width;
    private String left_img_height;
    private String left_img_url;
    private String list;
    private String name;
    private String offshelfList;
    private String photo_url;
    private String product_id;
    private String sale_product_url;
    private String sid;
    private String status;
    private String title_new;

    public String getActiveContent() {
        return activeContent;
    }

    public String getActive_sale_product_url() {
        return active_sale_product_url;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCollective_promotion_bar() {
        return collective_promotion_bar;
    }

    public String getContent() {
        return content;
    }

    public String getDelivery_text() {
        return delivery_text;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getDiscount_text() {
        return discount_text;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_txt() {
        return icon_txt;
    }

    public String getIcon_width() {
        return icon_width;
    }

    public String getLeft_img_height() {
        return left_img_height;
    }

    public String getLeft_img_url() {
        return left_img_url;
    }

    public String getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getOffshelfList() {
        return offshelfList;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSale_product_url() {
        return sale_product_url;
    }

    public String getSid() {
        return sid;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle_new() {
        return title_new;
    }

    public static class CartProduct implements Serializable {
        private String brand_name;
        private String delivery_text;
        private String discount_price;
        private String discount_text;
        private String name;
        private String name_v1;
        private String on_hand_price;
        private String photo_url;
        private String product_id;
        private String sale_price;
        private String sid;
        private String status;
        private String title_new;

        public String getBrand_name() {
            return brand_name;
        }

        public String getDelivery_text() {
            return delivery_text;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getDiscount_text() {
            return discount_text;
        }

        public String getName() {
            return name;
        }

        public String getName_v1() {
            return name_v1;
        }

        public String getOn_hand_price() {
            return on_hand_price;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getSale_price() {
            return sale_price;
        }

        public String getSid() {
            return sid;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle_new() {
            return title_new;
        }
    }

    public static class CartUserGift implements Serializable {
        private com.welmenex.androidapp.bean.CartListBean.CartProduct firstCartProduct;
        private String icon;
        private long leftSeconds;
        private String price;
        private java.util.List<Object> product_list;

        public com.welmenex.androidapp.bean.CartListBean.CartProduct getFirstCartProduct() {
            return firstCartProduct;
        }

        public String getIcon() {
            return icon;
        }

        public long getLeftSeconds() {
            return leftSeconds;
        }

        public String getPrice() {
            return price;
        }

        public java.util.List<Object> getProduct_list() {
            return product_list;
        }
    }

    public static class InfoLines implements Serializable {
        private long endTimeStamp;
        private String end_time_txt;
        private String left_img_height;
        private String left_img_url;
        private String text;

        public long getEndTimeStamp() {
            return endTimeStamp;
        }

        public String getEnd_time_txt() {
            return end_time_txt;
        }

        public String getLeft_img_height() {
            return left_img_height;
        }

        public String getLeft_img_url() {
            return left_img_url;
        }

        public String getText() {
            return text;
        }
    }

    public static class TagListV1 implements Serializable {
        private int height;
        private String image;
        private String txt;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getImage() {
            return image;
        }

        public String getTxt() {
            return txt;
        }

        public int getWidth() {
            return width;
        }
    }
}
