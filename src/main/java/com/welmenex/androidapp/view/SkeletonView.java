/*
 * Wraps a placeholder content layout and an optional centered loading spinner in a frame that can
 * be shown and faded away. The setters only store configuration. show() applies it by inflating or
 * swapping the content layout, adding or removing the spinner and making the frame visible, while
 * fadeOut() animates alpha from 1 to 0 over 300ms and hides the frame at the end. show() cancels a
 * running fade, so a late animation frame cannot hide a frame that was just shown.
 */
package com.welmenex.androidapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.welmenex.androidapp.R;
import com.ralsavex.welmenex.module.core.utils.DimenUtils;

/**
 * 骨架包裹的占位
 */
public final class SkeletonView extends FrameLayout {

    /**
     * 控制是否启用进度加载显示
     */
    private boolean processBarEnabled = true;
    /**
     * 被包裹内容的布局ID
     */
    private Integer layoutId = null;
    private ProgressBar progressBar;
    private View contentView;
    /**
     * Layout ID currently inflated into contentView; it is compared with layoutId to decide
     * whether to inflate again.
     */
    private Integer inflatedLayoutId = null;
    private ValueAnimator fadeAnimator;



    public SkeletonView(@NonNull Context context) {
        this(context, null);
    }



    public SkeletonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public SkeletonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Creates the spinner once, 20dp square and centered, and reuses it while enabled; disabling
     * removes it from the frame.
     */
    private void updateProgressBar() {
        if (processBarEnabled) {
            // 有进度加载的情况
            if (progressBar == null) {
                // 如果没有创建，则创建一个
                progressBar = new ProgressBar(getContext());
                progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(getContext(), R.drawable.loading_anim));
                int w = DimenUtils.dip2px(getContext(), 20);
                int h = DimenUtils.dip2px(getContext(), 20);
                final LayoutParams params = new LayoutParams(w, h);
                params.gravity = Gravity.CENTER;
                addView(progressBar, params);
            }

        } else {
            // 没有进度加载的情况，移除进度条
            if (progressBar != null) {
                removeView(progressBar);
            }

        }
    }



    /**
     * 更新内容
     */
    private void updateContentView() {
        // Content is inflated again when layoutId changes, and setting it to null removes the
        // view from the layout and drops the reference.
        if (layoutId == null) {
            // 没有内容，移除当前身上的内容View
            if (contentView != null) {
                removeView(contentView);
                contentView = null;
                inflatedLayoutId = null;
            }
        } else if (contentView == null || !layoutId.equals(inflatedLayoutId)) {
            // 有内容ID但是没有生成，则创建
            if (contentView != null) {
                removeView(contentView);
            }
            // Inflated with attachToRoot false and then added with explicit match-parent params,
            // so it fills the frame.
            contentView = LayoutInflater.from(getContext()).inflate(layoutId,this,false);
            inflatedLayoutId = layoutId;
            ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
            addView(contentView, params);

        }
    }



    /**
     * Alpha 0 is the final value of the fade animator, so reaching it ends the fade by taking the
     * view out of layout.
     */
    private void applyAnimatedAlpha(ValueAnimator animation) {
        float alpha = (float) animation.getAnimatedValue();
        setAlpha(alpha);
        if (alpha == 0.0f) {
            setVisibility(View.GONE);
        }
    }



    /**
     * 淡出消失
     */
    public void fadeOut() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f,0.0f);
        // Kept so that show() can cancel this fade.
        fadeAnimator = animator;
        animator.addUpdateListener(this::applyAnimatedAlpha);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 显示出来
     */
    public void show() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        setAlpha(1.0f);
        updateContentView();
        updateProgressBar();
        setVisibility(VISIBLE);
        // Content added by updateContentView after the spinner would draw on top of it, so the
        // spinner is raised to stay visible.
        if (progressBar != null) {
            progressBar.bringToFront();
        }
    }

    /**
     * 设置是否启用进度加载显示
     * @param enabled 是否启用
     */
    public void setEnableProcessBar(boolean enabled) {
        // Takes effect on the next show().
        this.processBarEnabled = enabled;
    }

    /**
     * @param layoutId 被包裹内容的布局ID
     */
    public void setLayoutId(@LayoutRes Integer layoutId) {
        // Takes effect on the next show(); null makes show() remove the current content.
        this.layoutId = layoutId;
    }
}
