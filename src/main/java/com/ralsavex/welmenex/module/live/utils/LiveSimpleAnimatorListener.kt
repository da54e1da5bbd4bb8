package com.ralsavex.welmenex.module.live.utils

import android.animation.Animator

/**
 * An AnimatorListener whose callbacks do nothing; subclasses override the ones they need.
 */
open class LiveSimpleAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
