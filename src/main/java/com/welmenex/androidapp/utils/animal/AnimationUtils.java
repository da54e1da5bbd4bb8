/*
 * Static helpers that animate views. animateAlpha starts a fade between alpha 0 and 1,
 * animateTranslationY starts a vertical slide by the view's own height, and statLayerImageAmim
 * returns a rotation-plus-alpha set without starting it. animateVisibility uses the older view
 * Animation API: it switches visibility at once and fades with an AlphaAnimation that is cleared
 * when it ends.
 */
package com.welmenex.androidapp.utils.animal;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class AnimationUtils {

    /**
     * 透明度动画
     * @param target 执行动画的对象
     * @param isShow 直接显示（true），或者消失（false）
     * @param duration 动画时长
     * @param listener 监听动画执行情况
     */
    public static void animateAlpha(final View target, boolean isShow, long duration,
                                    AnimatorListenerAdapter listener) {
        // A null target is ignored, so no animation starts and the listener is never called.
        if (target == null) {
            return;
        }
        ObjectAnimator objectAnimator;
        if (isShow) {
            objectAnimator = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
        }
        objectAnimator.setTarget(target);
        objectAnimator.setDuration(duration);
        if(listener != null) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }

    /**
     * 上下移动动画
     * @param target 执行动画的对象
     * @param isShow 直接显示（true），或者消失（false）
     * @param duration 动画时长
     * @param listener 监听动画执行情况
     */
    public static void animateTranslationY(final View target, boolean isShow, long duration,
                                           AnimatorListenerAdapter listener) {
        // A zero height gives no distance to slide, so the call returns and the listener never
        // fires.
        if (target == null || target.getHeight() == 0) {
            return;
        }
        ObjectAnimator objectAnimator;
        if (isShow) {
            // Showing starts one full height above the resting place and ends there: a height of
            // 120 px moves the view from -120 to 0.
            objectAnimator = ObjectAnimator.ofFloat(target, "translationY", -target.getHeight(),0);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(target, "translationY", 0,-target.getHeight());
        }
        objectAnimator.setTarget(target);
        objectAnimator.setDuration(duration);
        if (listener != null) {
            objectAnimator.addListener(listener);
        }
        objectAnimator.start();
    }


    @Nullable
    public static  AnimatorSet statLayerImageAmim(final ImageView button, final boolean isLayershow) {
        //判断是否能获取动画的基本参数
        if (button == null || button.getWidth() == 0 || button.getHeight() == 0) {
            // Null means no set was built, so callers must check before starting it.
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(button, "rotation", isLayershow ? 0 : -45, isLayershow ? -45 : 0);
        // The pivot is at the top-right corner (x = width, y = 0), so the rotation swings about
        // that corner; -45 turns the view 45 degrees counter-clockwise.
        button.setPivotY(0.0F);
        button.setPivotX(button.getWidth());
        // Alpha runs through three keyframes: 1, 1, 0.5 when showing the layer, and 1, 0.5, 1 when
        // hiding it.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(button, "alpha", 1.0F, isLayershow ? 1.0F : 0.5F, isLayershow ? 0.5F : 1.0F);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator, alphaAnimator);
        // The set is returned unstarted with no duration set, so it runs at the animator default
        // once the caller starts it.
        return set;
    }

    /**
     * 动画状态
     */
    public enum AnimationState {
        STATE_SHOW, STATE_HIDDEN
    }

    /**
     * 渐变花动画
     *
     * @param view  执行动画的View
     * @param state 动画状态，分为显示和隐藏,生成对应的AlphaAnimation
     */
    public static void animateVisibility(final View view, AnimationState state, long duration) {
        // 先初始化需要生成的渐变色
        float fromAlpha = 0.0f;
        float toAlpha = 0.0f;
        // Visibility changes before the fade starts. A null state leaves both alphas at 0 and
        // visibility unchanged.
        if (state == AnimationState.STATE_SHOW) {// 显示
            view.setVisibility(View.VISIBLE);
            fromAlpha = 0.0f;
            toAlpha = 1.0f;
        } else if (state == AnimationState.STATE_HIDDEN) {// 隐藏
            fromAlpha = 1.0f;
            toAlpha = 0.0f;
            view.setVisibility(View.GONE);
        }
        AlphaAnimation animation = new AlphaAnimation(fromAlpha, toAlpha);
        // Fill-after keeps the end alpha applied after the animation finishes, until
        // clearAnimation in the end callback removes it.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

// 动画结束后，清空动画
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.setAnimation(animation);
        animation.start();
    }
}
