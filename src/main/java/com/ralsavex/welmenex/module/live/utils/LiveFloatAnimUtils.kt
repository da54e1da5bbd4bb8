/*
 * Flies a view toward a target screen point along an arc while it shrinks and fades, for two
 * cases. animateForGlobal moves a floating window by rewriting its LayoutParams and calling
 * WindowManager.updateViewLayout on each frame. animateForProduct moves an ordinary view through
 * its translation properties. Both compute the same clamped duration and arc height, drive a
 * 0-to-1 ValueAnimator through a per-frame function, and run the caller's Action0 from an end
 * listener. The product path puts the view's translation, scale and alpha back afterwards; the
 * global path leaves the window where it ended, at scale and alpha 0.1.
 */
package com.ralsavex.welmenex.module.live.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import rx.functions.Action0
import kotlin.math.abs
import kotlin.math.hypot

/**
 * 直播间相关的动画类工具, 对于从普通View变成悬浮窗的类型,动画处理逻辑与普通动画逻辑并不一致，需要单独处理
 */
object LiveFloatAnimUtils {
    private class GlobalAnimEndListener(private val endAction: Action0?) : LiveSimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            endAction?.call()
        }
    }

    /**
     * The caller's action runs first and sees the shrunk view; the view is then reset to zero
     * translation rather than to its starting translation.
     */
    private class ProductAnimEndListener(
        private val endAction: Action0?, private val view: View
    ) : LiveSimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            endAction?.call()
            view.translationX = 0f
            view.translationY = 0f
            view.scaleX = 1f
            view.scaleY = 1f
            view.alpha = 1f
        }
    }

    // 基础飞行速度（像素/毫秒）
    private const val BASE_SPEED = 3f
    // 动画时长范围（避免太短或太长）
    private const val MIN_DURATION = 300L
    private const val MAX_DURATION = 1500L
    // 缩放与透明度参数
    private const val FROM_SCALE = 1f
    private const val TO_SCALE = 0.1f
    private const val FROM_ALPHA = 1f
    private const val TO_ALPHA = 0.1f
    // 抛物线高度因子（与短边挂钩）
    private const val PARABOLA_HEIGHT_FACTOR = -0.4f
    // 插值器
    private val DEF_INTERPOLATOR = AccelerateDecelerateInterpolator()

    /**
     * 短边抛物线动画（适配时长 + 独立抛物线因子）
     */
    fun animateForGlobal(
        view: View?,
        manager: WindowManager?,
        params: WindowManager.LayoutParams?,
        targetCenterX: Float,
        targetCenterY: Float,
        onAnimationEnd: Action0? = null
    ) {
        if (view == null || manager == null || params == null || view.visibility == View.GONE || view.width == 0 || view.height == 0) {
            onAnimationEnd?.call()
            return
        }

        // 1. 记录核心初始状态（窗口坐标）
        val startX = params.x.toFloat()
        val startY = params.y.toFloat()

        // 2. 计算目标窗口坐标
        val targetX = targetCenterX - view.width / 2f
        val targetY = targetCenterY - view.height / 2f
        // The start is the window's top-left corner as-is; no centering is applied to it.
        val deltaX = targetX - startX
        val deltaY = targetY - startY

        // 3. 动态适配动画时长
        val distance = hypot(deltaX, deltaY)
        // Example: a distance of 600 px gives 200 ms, which is raised to 300; 3000 px gives 1000
        // ms; anything over 4500 px is capped at 1500 ms.
        val duration: Long = (distance / BASE_SPEED).toLong().coerceIn(MIN_DURATION, MAX_DURATION)

        // 4. 独立抛物线基准（与短边挂钩）
        val minOffset: Float = abs(deltaX).coerceAtMost(abs(deltaY))
        // Because the factor is negative and screen y grows downward, the arc bows upward.
        // Example: dx 300 and dy 800 give a minOffset of 300 and an arcHeight of -120, so the path
        // rises 120 px above the straight line at its midpoint. A purely horizontal or vertical
        // move has no arc.
        val arcHeight: Float = minOffset * PARABOLA_HEIGHT_FACTOR

        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            // The shared interpolator keeps no state, so every animator can use the one instance;
            // progress therefore eases in and out instead of moving at a steady rate.
            interpolator = DEF_INTERPOLATOR
            addUpdateListener { anim ->
                // 对每一帧动画进行处理
                applyGlobalFrame(startX, deltaX, arcHeight, startY, deltaY, params, view, manager, anim)
            }
            addListener(GlobalAnimEndListener(onAnimationEnd))
            start()
        }
    }

    /**
     * 对每一帧动画进行处理
     */
    private fun applyGlobalFrame(
        startX: Float, deltaX: Float, arcHeight: Float,
        startY: Float, deltaY: Float, params: WindowManager.LayoutParams,
        view: View, manager: WindowManager, anim: ValueAnimator
    ) {
        // The animator was built with ofFloat, so its animated value is a Float and this cast
        // holds.
        val progress = anim.animatedValue as Float
        // 线性移动 + 抛物线偏移
        val curX = startX + deltaX * progress
        // The curve is 0 at progress 0 and at progress 1 and equals arcHeight at 0.5, so the
        // window starts and ends exactly on the straight-line positions.
        val parabolaOffset = -4 * arcHeight * ((progress - 0.5f) * (progress - 0.5f)) + arcHeight
        val curY = startY + deltaY * progress + parabolaOffset

        // 缩放与透明度
        val scale = FROM_SCALE + (TO_SCALE - FROM_SCALE) * progress
        val alpha = FROM_ALPHA + (TO_ALPHA - FROM_ALPHA) * progress

        // 更新窗口坐标
        params.x = curX.toInt()
        params.y = curY.toInt()
        // Skipping the update once the view has left its window avoids the exception WindowManager
        // raises for views it does not manage; the view properties below are still set.
        if (view.isAttachedToWindow) {
            manager.updateViewLayout(view, params)
        }

        // 同步缩放透明度
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = alpha
    }

    /**
     * 短边抛物线动画（适配时长 + 独立抛物线因子）
     */
    fun animateForProduct(
        view: View?,
        targetCenterX: Float,
        targetCenterY: Float,
        onAnimationEnd: Action0? = null
    ) {
        if (view == null || view.visibility == View.GONE || view.width == 0 || view.height == 0) {
            onAnimationEnd?.call()
            return
        }

        // 1. 获取视图中心的屏幕坐标
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Start and target are both screen-space centers, so adding delta to the current
        // translation lands the view's center on the target.
        val startX  = location[0] + view.width / 2f
        val startY = location[1] + view.height / 2f
        // 2. 计算移动偏差值
        val deltaX = targetCenterX - startX
        val deltaY = targetCenterY - startY
        // 3. 动态调整时长
        val distance = hypot(deltaX, deltaY)
        val duration: Long = (distance / BASE_SPEED).toLong().coerceIn(MIN_DURATION, MAX_DURATION)

        // 初始translation
        val initTransX = view.translationX
        val initTransY = view.translationY
        // 4. 独立抛物线高度
        val minOffset: Float = abs(deltaX).coerceAtMost(abs(deltaY))
        val arcHeight: Float = minOffset * PARABOLA_HEIGHT_FACTOR

        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = DEF_INTERPOLATOR

            addUpdateListener { anim ->
                applyProductFrame(view, initTransX, deltaX, arcHeight, initTransY, deltaY, anim)
            }
            addListener(ProductAnimEndListener(onAnimationEnd, view))
            start()
        }
    }

    /**
     * 对每一帧动画进行处理
     */
    private fun applyProductFrame(
        view: View, initTransX: Float, deltaX: Float, arcHeight: Float,
        initTransY: Float, deltaY: Float, anim: ValueAnimator
    ) {
        val progress = anim.animatedValue as Float
        // 线性移动
        view.translationX = initTransX + deltaX * progress
        // 抛物线偏移（顶点在t=0.5）
        val parabolaOffset = -4 * arcHeight * ((progress - 0.5f) * (progress - 0.5f)) + arcHeight
        view.translationY = initTransY + deltaY * progress + parabolaOffset
        // 缩放透明度
        val scale = FROM_SCALE + (TO_SCALE - FROM_SCALE) * progress
        val alpha = FROM_ALPHA + (TO_ALPHA - FROM_ALPHA) * progress
        view.scaleX = scale
        view.scaleY = scale
        view.alpha = alpha
    }
}
