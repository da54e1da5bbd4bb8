/*
 * Static helpers for view animations. The ValueAnimator-based methods write each animated int into
 * the view's layout params and set them back, which forces a relayout on every frame. The
 * TranslateAnimation factories only build and return an animation; the caller attaches and starts
 * it. Before a view has been laid out, the width and height helpers measure it with UNSPECIFIED
 * specs to obtain the size it wants.
 */
package com.welmenex.androidapp.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

/**
 * 描述：动画工具类
 */
public class AnimHelper {
    public static void animateHeight(final View view, int start, int end) {
        // Null views and negative sizes are ignored without animating. The duration is fixed at
        // 3000 ms, so for example 0 to 300 grows the height by about 100 px per second.
        if (view == null || start < 0 || end < 0) {
            return;
        }
        ValueAnimator anima = ValueAnimator.ofInt(start, end);
        anima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });
        anima.setDuration(3000);
        anima.start();
    }

    public static void expandWidth(final View view, Context context) {
        if (view == null) {
            return;
        }
        // getWidth is 0 before layout. Measuring with UNSPECIFIED in both dimensions then yields
        // the view's unconstrained desired width.
        int measuredWidth = view.getWidth();
        if (measuredWidth == 0) {
            int wMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED);
            int hMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED);
            view.measure(wMeasureSpec, hMeasureSpec);
            measuredWidth = view.getMeasuredWidth();
        }
        // The target is 20 dp wider than the start. At a density of 3 that is 60 px, so a width of
        // 200 animates to 260 over ValueAnimator's default duration.
        ValueAnimator anima = ValueAnimator.ofInt(measuredWidth, measuredWidth + DensityUtils.dpToPxWithContext(context, 20));

        anima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = animatedValue;
                view.setLayoutParams(layoutParams);
                // The 15 dp left padding is set again on every frame, together with the width
                // change.
                view.setPadding(DensityUtils.dpToPxWithContext(context, 15), 0, 0, 0);
            }
        });
        anima.start();
    }

    public static void shrinkWidth(final View view, Context context) {
        if (view == null) {
            return;
        }

        int measuredWidth = view.getWidth();
        if (measuredWidth == 0) {
            int wMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED);
            int hMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED);
            view.measure(wMeasureSpec, hMeasureSpec);
            measuredWidth = view.getMeasuredWidth();
        }
        // Mirror of expandWidth: the width shrinks by 20 dp and every frame clears all padding.
        // This undoes the padding that expandWidth added.
        ValueAnimator anima = ValueAnimator.ofInt(measuredWidth, measuredWidth - DensityUtils.dpToPxWithContext(context, 20));

        anima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = animatedValue;
                view.setLayoutParams(layoutParams);
                view.setPadding(0, 0, 0, 0);
            }
        });
        anima.start();
    }

    /**
     * The Y delta goes from 0 to 1 in units of the view's own height, so the view moves down by
     * its full height over 500 ms while X stays fixed.
     */
    public static TranslateAnimation slideOutToBottom() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    /**
     * The X delta goes from 0 to 1.0 of the view's own width, so the view moves right from its
     * place by one full width over the caller's duration.
     */
    public static TranslateAnimation slideInFromLeft(final long duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    /**
     * The from and to values are equal on both axes, so for 500 ms the view is held one width to
     * the right without moving.
     */
    public static TranslateAnimation staticTranslateAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    public static void expandHeight(final View view) {
        if (view == null) {
            return;
        }
        int measuredHeight = view.getHeight();
        if (measuredHeight == 0) {
            int wMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED);
            int hMeasureSpec =
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED);
            view.measure(wMeasureSpec, hMeasureSpec);
            measuredHeight = view.getMeasuredHeight();
        }
        // The height always starts at 0, whatever the current height is. A view measured at 120 px
        // grows 0 to 120 with the default duration.
        ValueAnimator anima = ValueAnimator.ofInt(0, measuredHeight);

        anima.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = animatedValue;
                view.setLayoutParams(layoutParams);
            }
        });
        anima.start();
    }
}
