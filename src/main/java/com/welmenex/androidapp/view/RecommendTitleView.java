/*
 * Stacks a full-width 72dp gradient image and a centered recommend title in one frame. The
 * gradient starts enabled. setEnableGradient toggles both the background image and a 5dp top
 * padding that shifts both children down.
 */
package com.welmenex.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmenex.androidapp.R;
import com.welmenex.androidapp.utils.DensityUtils;

public final class RecommendTitleView extends FrameLayout {
    private final ImageView gradientView = new ImageView(getContext());
    /**
     * Static, so the dp conversion runs once when the class loads and the value is shared by every
     * instance.
     */
    private static final int titleHeight = DensityUtils.dpToPx(72F);

    public RecommendTitleView(@NonNull Context context) {
        this(context, null);
    }
    public RecommendTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gradientView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The gradient spans the width and is a fixed 72dp tall.
        addView(gradientView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, titleHeight));
        RecommendTitleTextView title = new RecommendTitleTextView(getContext());
        // The title wraps its text and sits 30dp down, centered horizontally.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dpToPx(30F);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        addView(title, params);
        // Calling this here gives every new view the gradient and the 5dp top padding, overriding
        // any top padding from XML.
        setEnableGradient(true);
    }

    public void setEnableGradient(final boolean enable) {
        final int y;
        if (enable) {
            y = DensityUtils.dpToPx(5F);
            gradientView.setBackgroundResource(R.mipmap.ic_recommend_title_bg);
        } else {
            y = 0;
            gradientView.setBackground(null);
        }
        // Only the top padding changes; left, right and bottom keep their current values across
        // repeated toggles.
        setPadding(getPaddingLeft(), y, getPaddingRight(), getPaddingBottom());
    }


}
