/*
 * Shows one banner image sized to the screen width, with tappable hot areas given as fractions of
 * the view's size. setData reports a module show event, sizes the view by the image's aspect
 * ratio, loads the image and feeds every touch to a gesture detector. A single tap is hit tested
 * against the hot areas in list order, and the first match reports its track id and opens its
 * target URL. The view consumes every touch event.
 */
package com.welmenex.androidapp.module.mine.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.welmenex.androidapp.bean.MineHotAreaBannerBean;
import com.welmenex.androidapp.bean.MineHotAreaBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.module.statistics.UmStatUtil;
import com.welmenex.androidapp.router.IntentRouter;
import com.welmenex.androidapp.utils.DensityUtils;

import java.util.ArrayList;

// 我的页面-banner，根据热区进行跳转
public class MyHotAreaBannerView extends AppCompatImageView {
    public MyHotAreaBannerView(Context context) {
        this(context, null);
    }

    public MyHotAreaBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHotAreaBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean hitTestHotArea(ArrayList<MineHotAreaBean> hotAreas, float touchX, float touchY) {
        // A null or empty hot area list means no tap can match.
        if (hotAreas == null || hotAreas.size() <= 0) {
            return false;
        }

        // 获取视图尺寸
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        for (int i = 0; i < hotAreas.size(); i++) {
            // Left and top stay as fractions scaled in the comparison, while right and bottom are
            // scaled here. Example: a 1000x400 view with area (0.1, 0.5, 0, 0.5) covers x 100 to
            // 500 and y 0 to 200, so a tap at (300, 150) hits.
            float leftFraction = hotAreas.get(i).getWidth_a();
            float right = hotAreas.get(i).getWidth_b() * viewWidth;
            float topFraction = hotAreas.get(i).getHeight_a();
            float bottom = hotAreas.get(i).getHeight_b() * viewHeight;

            // 判断点击区域是否在热区范围内
            if (touchX >= leftFraction * viewWidth && touchX < right && touchY > topFraction * viewHeight && touchY < bottom) {
                final int index = i;
                // Only the first matching area acts. Its handler is posted to run after the
                // gesture callback returns.
                post(() -> onHotAreaClick(hotAreas, index));
                return false;
            }
        }
        // Both paths return false. The touch listener ignores the detector's result anyway.
        return false;
    }

    private void onHotAreaClick(ArrayList<MineHotAreaBean> hotAreas, int index) {
        // 获取点击的热区
        MineHotAreaBean hotArea = hotAreas.get(index);
        // The click is reported before the link is opened.
        UmStatUtil.Companion.reportPersonalCenterClick(hotArea.getTrack_id());
        // 执行跳转
        IntentRouter.openWebUrlInContext(getContext(), hotArea.getTarget_url());
    }

    /**
     * Suppresses the lint check for a touch listener that never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setData(MineHotAreaBannerBean hotAreaBanner) {
        if (hotAreaBanner == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Reported on every non-null setData call.
        UmStatUtil.Companion.reportPersonalCenterModularShow(hotAreaBanner.getTrack_id());

        // 设置宽高
        int width = DensityUtils.getScreenWidthDefault() - DensityUtils.dpToPx(6);
        // Height follows the image aspect ratio with integer division. Example: width 1062 and a
        // 750x300 image give 318600 / 750 = 424.
        int height = width * hotAreaBanner.getImg_height() / hotAreaBanner.getImg_width();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        // The 3dp left and right margins add up to the 6dp taken off the width.
        layoutParams.setMargins(DensityUtils.dpToPx(3), DensityUtils.dpToPx(5), DensityUtils.dpToPx(3), 0);
        setLayoutParams(layoutParams);

        // 加载图片
        ImageLoader.getEngine().loadUrlImage(this, hotAreaBanner.getImg_url());

        // 创建手势检测器
        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                float x = e.getX();
                float y = e.getY();
                // Reads the hot areas from the bean captured by this setData call, at tap time.
                return hitTestHotArea(hotAreaBanner.getHot_area(), x, y);
            }
        });

        // 设置触摸监听器
        setOnTouchListener((v, event) -> {
            // Every event goes to the detector so that it can recognize a single tap from the down
            // and up events.
            gestureDetector.onTouchEvent(event);
            // Returning true consumes every event, so no default click handling runs for this
            // view.
            return true; // 消费事件，避免触发默认操作
        });
    }
}
