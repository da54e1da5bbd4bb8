/*
 * Covers content with a cover image and then fades away. bindBean loads the image only while the
 * view is visible. fadeOut animates the whole view's alpha from 1 to 0 and hides it at 0. After
 * that, bindBean does nothing until show restores the view.
 */
package com.welmenex.androidapp.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.bean.ProductSkeletonBean;
import com.welmenex.androidapp.bean.image.ImageLoader;
import com.welmenex.androidapp.databinding.ProductSkeletonViewBinding;

public final class ProductSkeletonView extends FrameLayout {
    private final ProductSkeletonViewBinding binding;

    public ProductSkeletonView(@NonNull Context context) {
        this(context, null);
    }

    public ProductSkeletonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductSkeletonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ProductSkeletonViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Runs on each animation frame, with the view's own alpha following the animated value. The
     * final frame's exact 0 sets GONE, so the hidden view stops taking layout space and touches.
     */
    private void applyAlpha(@NonNull ValueAnimator valueAnimator) {
        float alpha = (float) valueAnimator.getAnimatedValue();
        setAlpha(alpha);

        if (alpha == 0) {
            setVisibility(View.GONE);
        }
    }

    /**
     * 显示淡出动画
     */
    public void fadeOut() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        valueAnimator.addUpdateListener(this::applyAlpha);
        valueAnimator.setTarget(binding.coverImage);
        // Over 300 ms the alpha steps from 1 down to 0, and that final 0 is what triggers the GONE
        // in applyAlpha.
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    /**
     * 再次显示
     */
    public void show() {
        setAlpha(1f);
        setVisibility(View.VISIBLE);
    }

    public void bindBean(final ProductSkeletonBean bean) {
        if (bean == null) return;
        if (getVisibility() != View.VISIBLE) return;
    
        int cropCover = bean.cropCover;
        String coverUrl = bean.coverUrl;
        if (!TextUtils.isEmpty(coverUrl)) {
            // A cropCover of 1 fills the view and crops the image; any other value fits the whole
            // image inside. An empty or null URL leaves the current image untouched.
            binding.coverImage.setScaleType(cropCover == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
            ImageLoader.getEngine().loadUrlImage(binding.coverImage, coverUrl, 0, 0,null);
        }
    }
}
