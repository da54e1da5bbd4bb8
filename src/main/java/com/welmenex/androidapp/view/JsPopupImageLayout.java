/*
 * Shows a remote image stretched over the whole layout and, once it loads, overlays empty
 * clickable TextViews placed by each AreaConfig's click area, given as fractions of the view size.
 * setData stores the configs and callback, then starts the load. The image engine's callback is
 * posted to the view's queue: a valid bitmap makes the layout visible and adds the areas, while a
 * null or zero-sized bitmap or a load failure hides it. A click passes its AreaConfig to the
 * callback and reports the click to Sensors analytics.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.bean.JsPopupWindowBean;
import com.welmenex.androidapp.bean.image.IImageEngine;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.utils.CollectionUtils;
import com.welmenex.androidapp.utils.Preconditions;
import com.welmenex.androidapp.utils.click.DebouncedClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.ralsavex.welmenex.module.logger.AppLogger;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * JS弹窗的图片布局，图片上叠加可点击区域
 */
public final class JsPopupImageLayout extends FrameLayout {
    private final ImageView backgroundImage;
    /**
     * Holds the layout's own copy of the caller's configs, non-null entries only, refilled on each
     * setData.
     */
    private final List<JsPopupWindowBean.AreaConfig> areaConfigs = new ArrayList<>();

    private final Rect tmpRect = new Rect();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Action1<JsPopupWindowBean.AreaConfig> actionCallback;
    private boolean debugMode; // debug模式下开启绘制

    public JsPopupImageLayout(@NonNull Context context) {
        this(context, null);
    }

    public JsPopupImageLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JsPopupImageLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStrokeWidth(5);
        strokePaint.setColor(Color.BLUE);
        strokePaint.setStyle(Paint.Style.STROKE);

        backgroundImage = new ImageView(getContext());
        // FIT_XY stretches the image to the full layout size, so fractional click areas map onto
        // the same image regions whatever the image's aspect ratio.
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(backgroundImage, lp);
    }

    /**
     * 设置底图和点击区域
     *
     * @param debugMode      构建类型（true：debug; false：release)
     * @param imgUrl         底图链接
     * @param areaConfigs    要添加的点击区域
     * @param actionCallback 点击区域时的回调
     */
    public void setData(boolean debugMode, String imgUrl, List<JsPopupWindowBean.AreaConfig> areaConfigs, Action1<JsPopupWindowBean.AreaConfig> actionCallback) {
        // An empty URL is only logged; the load still starts, and its callback decides visibility.
        if(TextUtils.isEmpty(imgUrl)){
            AppLogger.warn("","JS弹窗失败，图片链接无效");
        }

        this.debugMode = debugMode;
        // Drawing is switched on only in debug mode; otherwise the ViewGroup default of not
        // drawing stays.
        if (debugMode) {
            setWillNotDraw(false);
        }
        this.actionCallback = actionCallback;
        // Clearing first means a second setData replaces the earlier configs rather than adding to
        // them.
        this.areaConfigs.clear();
        Stream.ofNullable(areaConfigs).filter(Preconditions::isNotNull).forEach(this.areaConfigs::add);
        ImageLoader.getEngine().loadUrlImage(backgroundImage, imgUrl, 0, R.mipmap.productinfo_ic_default, new IImageEngine.Callback() {
            @Override
            public void onComplete(@Nullable Bitmap bitmap) {
                // post() runs the handling on the view's UI thread queue, whichever thread the
                // engine calls back on.
                post(() -> showBitmap(bitmap));
            }

            @Override
            public void onFailed(@Nullable Throwable error) {
                post(() -> showError(error));
            }

            private void showBitmap(final Bitmap bitmap) {
                onBackgroundLoaded(bitmap);
            }

            private void showError(final Throwable error) {
                onBackgroundFailed(error);
            }
        });
    }

    private void onBackgroundLoaded(final Bitmap bitmap) {
        // A null or zero-sized bitmap is treated the same as a failed load.
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            AppLogger.warn("", "JS弹窗失败，底图Bitmap无效");
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        addClickAreas();
    }

    private void onBackgroundFailed(final Throwable error) {
        AppLogger.error("", "JS弹窗失败，加载底图异常: {0}", error);
        setVisibility(GONE);
    }

    /**
     * 按比例算出绝对坐标，创建点击区域并添加在当前控件
     */
    private void addClickAreas() {
        // If the layout has no size yet, no areas are added for this load.
        final int w = getWidth(), h = getHeight();
        if (w <= 0 || h <= 0) {
            AppLogger.debug("", "JS弹窗异常，视图宽度无效: [{0}x{1}]", w, h);
            return;
        }
        if (CollectionUtils.isListEmpty(areaConfigs)) {
            AppLogger.warn("", "JS弹窗异常，点击区域配置为空");
            return;
        }

        for (JsPopupWindowBean.AreaConfig config : areaConfigs) {
            if (config == null) continue;
            final RectF clickAreaRectF = config.getClickArea();

            // Missing or empty rectangles produce no area.
            if (clickAreaRectF == null || clickAreaRectF.isEmpty()) continue;
            // 添加点击区域
            TextView tv = new TextView(getContext());
            tv.setOnClickListener(new DebouncedClickListener(v -> onAreaClicked(config, v)));
            // 按比例换算出实际的尺寸和位置
            LayoutParams lp = new LayoutParams(
                    (int) ((clickAreaRectF.right - clickAreaRectF.left) * w),
                    (int) ((clickAreaRectF.bottom - clickAreaRectF.top) * h));

            // Fractions are scaled by the view size; for example, left 0.25, right 0.75, top 0.5
            // and bottom 0.75 in an 800x600 view give a 400x150 area at margins 200 and 300. The
            // int casts truncate.
            lp.leftMargin = (int) (clickAreaRectF.left * w);
            lp.topMargin = (int) (clickAreaRectF.top * h);

            addView(tv, lp);
        }
    }

    @SensorsDataInstrumented
    private void onAreaClicked(JsPopupWindowBean.AreaConfig areaConfig, View v) {
        // With a null callback, the click is still reported to analytics.
        if (actionCallback != null) {
            actionCallback.call(areaConfig);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
