/*
 * Builds view background drawables: a selector that swaps between two images while pressed, and
 * rounded rectangles with a solid fill and an optionally dashed stroke. The single-colour builder
 * wraps each colour in a one-colour ColorStateList and hands off to the list-based builder, which
 * picks the colour API by platform level.
 */
package com.welmenex.androidapp.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

import androidx.annotation.ColorInt;

public class DrawableStateUtils {

    /**
     * A null def returns null. A null press falls back to def, so the result then looks the same
     * whether pressed or not.
     */
    public static StateListDrawable createPressedSelector(Drawable def, Drawable press) {
        if (def == null) {
            return null;
        }

        if (press == null) {
            press = def;
        }

        // A negated attribute id matches "not pressed". The two entries are complementary, so
        // exactly one of them applies to any state.
        int[][] states = new int[][] {
                new int[]{-android.R.attr.state_pressed},
                new int[]{android.R.attr.state_pressed}
        };

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(states[0], def);
        drawable.addState(states[1], press);
        return drawable;
    }

    public static Drawable createRoundedDrawable(
            @ColorInt int solidColor, @ColorInt int StrokeColor, int strokeWidth, float dashWidth, float dashGap, float radius) {
        return createGradientDrawable(
                ColorStateList.valueOf(solidColor), ColorStateList.valueOf(StrokeColor),
                strokeWidth, dashWidth, dashGap, radius);
    }

    public static Drawable createGradientDrawable(ColorStateList solidColors, ColorStateList StrokeColors,
                                          int strokeWidth, float dashWidth, float dashGap, float radius) {
        GradientDrawable roundedDrawable = new GradientDrawable();
        roundedDrawable.setShape(GradientDrawable.RECTANGLE);
        roundedDrawable.setCornerRadius(radius);
        // Before Lollipop, GradientDrawable takes only plain colour ints, so only each list's
        // default colour is used and any per-state colours are dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            roundedDrawable.setColor(solidColors);
            roundedDrawable.setStroke(strokeWidth, StrokeColors, dashWidth, dashGap);
        }else {
            roundedDrawable.setColor(solidColors.getDefaultColor());
            roundedDrawable.setStroke(strokeWidth, StrokeColors.getDefaultColor(), dashWidth, dashGap);
        }
        return roundedDrawable;
    }
}
