/*
 * Groups a title, a list of banner beans, a hot-area banner and a list of item beans. Each part
 * has a plain getter and setter.
 */
package com.welmenex.androidapp.bean;

import java.util.ArrayList;

public class MineMyDataBean {
    /**
     * The setters store the given list itself, so changes a caller makes to that list after
     * setBanners or setItems show through the getters.
     */
    private ArrayList<MineMyDataBannersBean> banners;
    private MineHotAreaBannerBean hotAreaBanner;
    private ArrayList<MineMyDataItemsBean> items;
    private String title;

    public ArrayList<MineMyDataBannersBean> getBanners() {
        return banners;
    }

    public MineHotAreaBannerBean getHotAreaBanner() {
        return hotAreaBanner;
    }

    public ArrayList<MineMyDataItemsBean> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setBanners(ArrayList<MineMyDataBannersBean> banners) {
        this.banners = banners;
    }

    public void setHotAreaBanner(MineHotAreaBannerBean hotAreaBanner) {
        this.hotAreaBanner = hotAreaBanner;
    }

    public void setItems(ArrayList<MineMyDataItemsBean> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
