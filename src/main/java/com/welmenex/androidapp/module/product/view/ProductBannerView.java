package com.welmenex.androidapp.module.product.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.bean.ProductinfoChildImagesBean;

import java.util.List;

/**
 * The indicator of the product top banner: shows which kind of page (video, main photos, flaw
 * photos...) is current and lets the user jump to a kind.
 */
public interface ProductBannerView {

    interface OnIndicatorClickListener {
        void onIndicatorClick(@NonNull ProductinfoChildImagesBean.ItemType type, boolean selected);

        void onIndicatorReset();
    }

    void setVideoInfo(String productId, String sid, String link);

    void setVideoPlayView(ProductBannerVideoPlayView videoPlayView);

    View getView();

    void selectItem(@NonNull ProductinfoChildImagesBean.ItemType itemType, int realPosition);

    void setConditionIndicatorVisible(boolean visible);

    void setData(List<ProductinfoChildImagesBean> beanList);

    void setOnIndicatorClickListener(OnIndicatorClickListener indicatorClickListener);
}
