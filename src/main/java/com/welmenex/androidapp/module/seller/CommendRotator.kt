package com.welmenex.androidapp.module.seller

import com.welmenex.androidapp.bean.SellerBCommend
import kotlin.jvm.internal.Ref

/**
 * Moves to the next commend, wrapping around at the end, and shows it.
 */
private class CommendRotator(
    private val index: Ref.IntRef,
    private val commends: ArrayList<SellerBCommend>,
    private val activity: SellerActivity
) : Runnable {

    override fun run() {
        // Wraps to zero after the last item, so with size 3 index 2 becomes 0; an empty list
        // throws ArithmeticException.
        index.element = (index.element + 1) % commends.size
        val commend = commends[index.element]
        activity.bindCommend(commend)
    }
}
