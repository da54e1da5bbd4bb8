/*
 * Full-width decorative image whose height is two thirds of the screen width, stretched with
 * `FIT_XY`; it shows a bundled default until `setData` loads a URL, passing the same default
 * resource to the loader twice.
 */
package com.welmenex.androidapp.module.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.utils.ScreenUtils;

public final class MineTopAtmosphereView extends AppCompatImageView {

    private static final int defaultImageRes = R.mipmap.ic_mine_top_atmosphere;

    public MineTopAtmosphereView(@NonNull Context context) {
        this(context, null);
    }

    public MineTopAtmosphereView(
        @NonNull Context context,
        @Nullable AttributeSet attrs
    ) {
        this(context, attrs, 0);
    }

    public MineTopAtmosphereView(
        @NonNull Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.FIT_XY);
        int width = ScreenUtils.getScreenWidth();
        // On a 1080px-wide screen this gives a height of (int)(1080 * 0.6666667f) = 720px.
        setLayoutParams(new ViewGroup.LayoutParams(width, (int) (width * 0.6666667f)));
        setImageResource(defaultImageRes);
    }

    public void setData(final String url) {
        ImageLoader.getEngine().loadUrlImage(this, url, defaultImageRes, defaultImageRes, null);
    }
}
