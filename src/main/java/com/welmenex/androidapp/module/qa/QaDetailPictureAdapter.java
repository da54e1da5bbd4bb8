/*
 * Pager adapter for the picture browser. Each page is a new full-size ImageView that loads the
 * product image URL of its list item, and tapping any page closes the hosting Activity. The
 * caller's list reference is kept, so getCount follows that list's current size.
 */
package com.welmenex.androidapp.module.qa;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.welmenex.androidapp.bean.QaQuestionAnswerBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.annimon.stream.Optional;

import java.util.ArrayList;

/**
 * 图片适配器
 */
public class QaDetailPictureAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<QaQuestionAnswerBean> data;

    public QaDetailPictureAdapter(final Context context, final ArrayList<QaQuestionAnswerBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Finishes the Activity found from this context.
     */
    private void finishActivity() {
        // Finishes only when the context is an Activity; any other context, or null, leaves the
        // screen open.
        Optional.ofNullable(context).select(Activity.class).ifPresent(Activity::finish);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finishActivity();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @NonNull
    @Override
    public View instantiateItem(@NonNull final ViewGroup container, final int position) {

        final ImageView image = new ImageView(context);
        container.addView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLoader.getEngine().loadUrlImage(image, data.get(position).getProductImageUrl());
        image.setOnClickListener(v -> QaDetailPictureAdapter.this.onCloseClick(v));
        return image;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, @NonNull final Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the page key, so an identity check is enough,
        // and destroyItem can cast the key back to a View.
        return view == object;
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
