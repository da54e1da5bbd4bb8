/*
 * Shows and hides a panel through one shared instance, using views stored by setViews. Showing
 * makes fatherView and hideView VISIBLE, then fades fatherView in over 100 ms while hideView
 * slides down over 200 ms. Hiding runs the same animations in reverse and sets fatherView GONE
 * when the slide ends. The visibility of fatherView decides which way toggleViews goes and which
 * calls are skipped.
 */
package com.welmenex.androidapp.utils.animal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.Animation;

/**
 * Process-wide singleton that holds three views; it keeps strong references until setViews
 * replaces them or clearAnimations, which the screen calls when it is destroyed, releases them.
 */
public class HideViewAnimator {
    private View blackView;
    private View hideView;
    private View fatherView;
    public static HideViewAnimator instance;

    public static HideViewAnimator getInstance() {
        if (instance == null) {
            synchronized (HideViewAnimator.class) {
                if (instance == null) {
                    instance = new HideViewAnimator();
                }
            }
        }
        return instance;
    }

    /**
     * 设置需要操作的View
     */
    public void setViews(View fatherView, View hideView, View blackView) {
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes. hideView must be non-null
        // here or this throws before anything is stored.
        hideView.measure(0,0);
        this.hideView = hideView;
        this.fatherView = fatherView;
        this.blackView = blackView;
    }


    /**
     * 隐藏view
     */
    public void hideViews() {
        // Local finals let the end listener keep its view even if clearAnimations nulls the fields
        // during the animation.
        final View hideView = this.hideView;
        final View fatherView = this.fatherView;
        if (hideView == null || fatherView == null || fatherView.getVisibility() == View.GONE) {
            return;
        }
        AnimationUtils.animateAlpha(fatherView, false, 100, null);
        AnimationUtils.animateTranslationY(hideView, false, 200, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE is set only after the 200 ms slide, so fatherView stays visible while the
                // 100 ms fade and the slide play.
                fatherView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 切换view的状态
     */
    public void toggleViews() {
        final View fatherView = this.fatherView;
        final View hideView = this.hideView;
        final View blackView = this.blackView;
        // blackView is only checked here. If it is unset, toggling does nothing, while hideViews
        // and showViews still work.
        if (fatherView == null || hideView == null || blackView == null) {
            return;
        }

        // INVISIBLE counts as hidden, so it takes the show path.
        if (fatherView.getVisibility() == View.VISIBLE) {
            hideViews();
        } else {
            showViews();
        }
    }

    /**
     * 显示view
     */
    public void showViews() {
        final View hideView = this.hideView;
        final View fatherView = this.fatherView;
        if (hideView == null || fatherView == null || fatherView.getVisibility() == View.VISIBLE) {
            return;
        }
        // The views become VISIBLE before animating so that the fade-in and the slide can be seen.
        fatherView.setVisibility(View.VISIBLE);
        hideView.setVisibility(View.VISIBLE);
        AnimationUtils.animateAlpha(fatherView, true, 100, null);
        AnimationUtils.animateTranslationY(hideView, true, 200, null);
    }

    /**
     * 清空所有的动画
     * The views are released too, so the singleton no longer holds the destroyed screen.
     */
    public void clearAnimations() {
        cancelAnimation(hideView);
        cancelAnimation(blackView);
        cancelAnimation(fatherView);
        hideView = null;
        blackView = null;
        fatherView = null;
    }

    private void cancelAnimation(final View view) {
        if (view == null) {
            return;
        }
        // Only view Animations are cancelled here; getAnimation does not return the
        // ObjectAnimators that AnimationUtils starts.
        Animation anim = view.getAnimation();
        if (anim != null) {
            anim.cancel();
        }
        view.clearAnimation();
    }

}
