package com.welmenex.androidapp.module.product.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.welmenex.androidapp.bean.ProductinfoChildImagesBean;

import java.util.List;

/**
 * Indicator bar for the product detail media banner, mapping item types such as images or video to
 * tabs.
 */
public interface IndicatorView {

    void setVideoPlayView(final ProductBannerVideoPlayView videoPlayView);
    /**
     * 设置指示器数据。
     *
     * @param data 页签数据
     */
    void setData(List<ProductinfoChildImagesBean> data);

    /**
     * 指定某一项被选中。
     *
     * @param type
     *            商详页子项类型
     * @param index
     *            index 建议竖屏图片滑动到 对应位置
     */
    void selectItem(@NonNull ProductinfoChildImagesBean.ItemType type, final int index);

    /**
     * 设置指示器点击事件回调。
     *
     * @param listener 商详页图片指示器点击事件回调
     */
    void setOnIndicatorClickListener(OnIndicatorClickListener listener);

    /**
     * 设置指示器可见性。
     *
     * @param visible 是否可见
     */
    void setConditionIndicatorVisible(boolean visible);

    @NonNull
    View getView();

    /**
     * Tracking source values passed along for statistics reporting on the video.
     */
    void setVideoInfo(final String sourcePath, final String sourceSubPath, final String sid);

    interface OnIndicatorClickListener {
        /**
         * 点击某一个类型。
         *
         * @param type
         *            商详页子项类型
         * @param fromUser fromUser true 用户点击 false 代码触发
         */
        void onIndicatorClick(@NonNull ProductinfoChildImagesBean.ItemType type, final boolean fromUser);

        /**
         * 点击重置选中的。
         */
        void onIndicatorReset();
    }

}
