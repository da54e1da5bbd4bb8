/*
 * A fluent style configuration for activities: a title colour that defaults to white, and
 * animation resources for the start and finish transitions that default to the library's own. Each
 * setter returns this, so calls can be chained, and the getters expose the chosen values.
 */
package com.ixlelor.core;

import android.graphics.Color;

import androidx.annotation.AnimRes;
import androidx.annotation.ColorInt;

import com.ixlelor.fql_pay.R;

/**
 * Activity 样式配置
 */
public class UIConfig {
    private int titleColor = Color.WHITE;
    private int startEnterAnim = R.anim.ixlelor_start_enter;
    private int startExitAnim = R.anim.ixlelor_start_exit;
    private int finishEnterAnim = R.anim.ixlelor_finish_enter;
    private int finishExitAnim = R.anim.ixlelor_finish_exit;

    public UIConfig setTitleColor(@ColorInt int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    /**
     * Enter and exit are always replaced together as a pair.
     */
    public UIConfig overrideStartTransition(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        this.startEnterAnim = enterAnim;
        this.startExitAnim = exitAnim;
        return this;
    }

    /**
     * The finish pair is separate from the start pair, so overriding one leaves the other at its
     * default.
     */
    public UIConfig overrideFinishTransition(@AnimRes int enterAnim, @AnimRes int exitAnim) {
        this.finishEnterAnim = enterAnim;
        this.finishExitAnim = exitAnim;
        return this;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getStartEnterAnim() {
        return startEnterAnim;
    }

    public int getStartExitAnim() {
        return startExitAnim;
    }

    public int getFinishEnterAnim() {
        return finishEnterAnim;
    }

    public int getFinishExitAnim() {
        return finishExitAnim;
    }
}
