/*
 * Shows the header background image of the given nav, loaded by URL, or clears the view when there
 * is none.
 */
package com.welmenex.androidapp.module.hometab.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welmenex.androidapp.bean.TopNavBean;
import com.welmenex.androidapp.bean.image.ImageLoader;

/**
 * 首页顶部背景图：显示当前导航的头部背景，导航没有背景图时清空
 */
public final class HomeTabTopImageView extends AppCompatImageView {

    public HomeTabTopImageView(@NonNull Context context) {
        this(context, null);
    }

    public HomeTabTopImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the view and trims the overflow.
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setNav(@Nullable TopNavBean.NavsBean nav) {
        // A null nav and a nav with an empty URL both clear the image, so the previous nav's
        // background does not stay on screen.
        String url = nav == null ? null : nav.getHead_bg_img();
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
        } else {
            ImageLoader.getEngine().loadUrlImage(this, url);
        }
    }
}
