package com.welmenex.androidapp.view.tablayout;

import android.text.TextUtils;

import com.welmenex.androidapp.bean.FlawPhotosBean;
import com.welmenex.androidapp.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs of the flaw photo pagers: one per photo, titled by its tab position (else its position),
 * with the number of flaws marked on it.
 */
public final class TabItemsBuilder {

    private TabItemsBuilder() {
    }

    public static List<SlidingTabLayout.TabItem> build(String productId, List<? extends FlawPhotosBean> photos) {
        List<SlidingTabLayout.TabItem> items = new ArrayList<>();
        if (photos == null) {
            return items;
        }
        for (FlawPhotosBean photo : photos) {
            String name = TextUtils.isEmpty(photo.getTabPosition()) ? photo.getPosition() : photo.getTabPosition();
            int flaws = CollectionUtils.getListSize(photo.getLeftDefectsData()) + CollectionUtils.getListSize(photo.getRightDefectsData());
            items.add(new SlidingTabLayout.TabItem(name, flaws > 0 ? String.valueOf(flaws) : ""));
        }
        return items;
    }
}
