/*
 * Groups a list of voucher entries with the settings around them: an image URL, a popup title,
 * auto_popup and is_old_seller values, and a parameter object. Accessors store and return
 * references unchanged, so the data list is shared with callers.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;

public class SellerVoucherListBean {
    /**
     * auto_popup and is_old_seller are Strings, not booleans, so callers compare their text.
     */
    private String auto_popup;
    /**
     * Null until setData is called, so callers check for null as well as for an empty list.
     */
    private ArrayList<SellerVoucherListDataBean> data;
    private String image_url;
    private String is_old_seller;
    private SellerVoucherListParamBean param;
    private String pop_title;

    public String getAuto_popup() {
        return auto_popup;
    }

    public ArrayList<SellerVoucherListDataBean> getData() {
        return data;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getIs_old_seller() {
        return is_old_seller;
    }

    public SellerVoucherListParamBean getParam() {
        return param;
    }

    public String getPop_title() {
        return pop_title;
    }

    public void setAuto_popup(String auto_popup) {
        this.auto_popup = auto_popup;
    }

    public void setData(ArrayList<SellerVoucherListDataBean> data) {
        this.data = data;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setIs_old_seller(String is_old_seller) {
        this.is_old_seller = is_old_seller;
    }

    public void setParam(SellerVoucherListParamBean param) {
        this.param = param;
    }

    public void setPop_title(String pop_title) {
        this.pop_title = pop_title;
    }
}
