/*
 * Supplies the camera view with a focus marker. The icon is created when the marker is attached,
 * shown with a short shrink animation each time autofocus starts, and hidden two seconds after
 * autofocus ends. The icon view, a reusable animator and a main-thread handler are the state
 * shared by these callbacks. Start does nothing until attach has created the icon.
 */
package com.welmenex.androidapp.module.recycle;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.DensityUtils;
import com.otaliastudios.cameraview.markers.AutoFocusMarker;
import com.otaliastudios.cameraview.markers.AutoFocusTrigger;

/**
 * CameraView 对焦提示实现
 *
 * 说明:
 * - 该实现仅负责显示一个对焦图标，并通过缩放动画给出“用户可感知的对焦反馈”
 * - 本类仅处理 UI 显示与动画控制，不直接干预相机对焦逻辑
 */
public final class AutoFocusIndicator implements AutoFocusMarker {

    // 对焦图标
    private ImageView focusView;

    // 对焦动画集合（缩放）
    private AnimatorSet focusAnimator;

    // 主线程 Handler，用于延时自动隐藏对焦图标
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 自动隐藏对焦 UI 的任务
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // The check matters because onAutoFocusEnd posts this task without checking whether an
            // icon exists.
            if (focusView != null) {
                focusView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * ============================================================
     * 生命周期钩子 1：指示器挂载到 CameraView 时调用
     * ============================================================
     */
    @Nullable
    @Override
    public View onAttach(@NonNull Context context, @NonNull ViewGroup parent) {
        // 创建对焦图标，交由 CameraView 添加
        focusView = new ImageView(context);
        focusView.setClickable(false);
        focusView.setFocusable(false);
        // The icon starts hidden; only onAutoFocusStart makes it visible, and only the delayed
        // hide task hides it again.
        focusView.setVisibility(View.GONE);
        focusView.setImageResource(R.mipmap.ic_camera_focus);
        // 对焦图标大小，根据实际视觉效果可调
        focusView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dpToPx(42), DensityUtils.dpToPx(42)));
        // 该 View 只负责显示，不处理点击
        return focusView;
    }

    /**
     * ============================================================
     * 生命周期钩子 2：实际发起自动聚焦时调用
     * ============================================================
     */
    @Override
    public void onAutoFocusStart(@NonNull AutoFocusTrigger trigger, @NonNull PointF point) {
        // With no attached icon there is nothing to show, and building the animator here would
        // bind it to a null target.
        if (focusView == null) {
            return;
        }

        // 显示对焦图标
        focusView.setVisibility(View.VISIBLE);

        // 创建/复用 缩放动画
        if (focusAnimator == null) {
            // 缩放动画：从 1.2 → 1.0
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(focusView, "scaleX", 1.2f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(focusView, "scaleY", 1.2f, 1.0f);
            // 组合缩放动画
            focusAnimator = new AnimatorSet();
            // The animator is built on the first start only and reused afterwards. Both axes
            // animate together for 500 ms, so the icon appears 20% larger and settles to normal
            // size.
            focusAnimator.playTogether(scaleX, scaleY);
            focusAnimator.setDuration(500);
            focusAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        // 取消上一次动画后，重新启动，确保每次聚焦都有完整动画反馈
        focusAnimator.cancel();
        // If a second focus starts mid-animation, the cancel stops the old run so the new one
        // starts again from 1.2.
        focusAnimator.start();
    }

    /**
     * ============================================================
     * 生命周期钩子 3：对焦结束时调用
     * （成功或失败均会调用）
     * ============================================================
     */
    @Override
    public void onAutoFocusEnd(@NonNull AutoFocusTrigger trigger, boolean successful, @NonNull PointF point) {
        // 对焦结束后，延迟隐藏对焦 UI
        handler.removeCallbacks(hideRunnable);
        // Removing the pending hide first keeps only the latest timer. For example, if focus ends
        // at 0 ms and again at 1500 ms, the icon hides at 3500 ms, not at 2000 ms. The hide is
        // scheduled whether focus succeeded or failed.
        handler.postDelayed(hideRunnable, 2000);
    }
}
