/*
 * A full-overlay image popup for product pages that hides when its image is tapped. loadPopImage
 * first asks DailyRecordStore whether the popup key was recorded within 7, and if so keeps the
 * view gone. Otherwise it shows either a bundled fallback bitmap or a remote image once that image
 * finishes loading. Showing writes today's record and sends a stat event, so later checks see it.
 * Show and hide are posted to the image view's queue rather than run inline.
 */
package com.welmenex.androidapp.module.product.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.image.IImageEngine;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.utils.DailyRecordStore;
import com.welmenex.androidapp.utils.ScreenUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

public final class ProductNewUserPopView extends FrameLayout {

    private final ImageView imageView;

    public ProductNewUserPopView(@NonNull Context context) {
        this(context, null);
    }

    public ProductNewUserPopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductNewUserPopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The image view is created in code, centered at wrap-content size, and is the only child;
        // tapping it hides the popup.
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        addView(imageView, params);

        imageView.setOnClickListener(this::onCloseClick);

    }

    private void hideDelayed() {
        // Posting runs hide after the work already queued on the view's message queue, such as the
        // rest of the current click handling.
        imageView.post(this::hide);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        hideDelayed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    private void hide() {
        setVisibility(View.GONE);
    }

    private void show() {
        setVisibility(View.VISIBLE);
        UmStatUtil.Companion.reportTrustPopupView();
        // The date is recorded when the popup is shown, not when it is loaded, so a failed or
        // skipped load does not count toward the 7 checked in loadPopImage.
        DailyRecordStore.getInstance().markToday("productDailyPopupDate");
    }

    private void loadFallbackImage() {
        int windowWidth = ScreenUtils.getWindowWidth();
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        Bitmap bitmap =
                BitmapFactory.decodeResource(getResources(), R.mipmap.productinfo_trust_dialog);
        if (bitmap != null && layoutParams != null) {
            int bitmapWidth = bitmap.getWidth();
            // Only bitmaps wider than the window are shrunk, keeping their aspect ratio. For
            // example, a 1080 window and a 1200x1500 bitmap give 1080x1350, while narrower bitmaps
            // keep wrap-content.
            if (bitmapWidth > windowWidth) {
                layoutParams.width = windowWidth;
                layoutParams.height =
                        (int) (windowWidth * 1.0f / bitmapWidth * bitmap.getHeight());
            }
        }
        imageView.setImageBitmap(bitmap);
    }

    @MainThread
    private void showDelayed() {
        imageView.post(this::show);
    }

    public void loadPopImage(final String url) {
        if (DailyRecordStore.getInstance().isRecordedWithin("productDailyPopupDate", 7)) {
            setVisibility(View.GONE);
            return;
        }

        if (TextUtils.isEmpty(url)) {
            loadFallbackImage();
            showDelayed();
        } else {
            // INVISIBLE keeps the view in the layout but unseen while the remote image loads; the
            // callback then shows or hides it.
            setVisibility(INVISIBLE);
            ImageLoader.getEngine().loadUrlImage(imageView, url, R.mipmap.productinfo_ic_default,
                    R.mipmap.productinfo_ic_default, new IImageEngine.Callback() {
                        @Override
                        public void onComplete(@Nullable Bitmap bitmap) {
                            AppLogger.log("", "加载每日图片成功: {0}", bitmap);
                            showDelayed();
                        }

                        @Override
                        public void onFailed(@Nullable Throwable error) {
                            AppLogger.log("", "加载每日图片失败: {0}", error);
                            // A failed load hides the popup without recording today, so a later
                            // call can try again.
                            hideDelayed();
                        }
                    });
        }
    }
}
