package com.welmenex.androidapp.view.xdRecyclerview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 淡入淡出效果
 */
public class DefaultTransformer implements ViewPager.PageTransformer {

    /**
     * Pages slide vertically by their height (VerticalViewPager's pages) while they fade; alpha is 0
     * beyond one page away.
     */
    @Override
    public void transformPage(View page, float position) {
        float alpha = 0f;

        if (0.0 <= position && position <= 1.0){
            alpha = 1 - position;
        }else if(-1.0 < position && position < 0.0) {
            alpha = position + 1;
        }

        page.setAlpha(alpha);
        // Cancels the default horizontal slide; the vertical offset below moves the page instead.
        page.setTranslationX(page.getWidth() * -position);
        float yPosition = position * page.getHeight();
        page.setTranslationY(yPosition);
    }
}
