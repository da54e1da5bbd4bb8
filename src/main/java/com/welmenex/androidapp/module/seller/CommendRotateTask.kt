/*
 * Cycles through seller commends one per run. The position lives in an IntRef passed in from
 * outside, so the caller and every run share the same counter.
 */
package com.welmenex.androidapp.module.seller

import com.welmenex.androidapp.bean.SellerBCommend
import kotlin.jvm.internal.Ref

class CommendRotateTask : Runnable {
    private val activity: SellerActivity
    private val index: Ref.IntRef
    private val commends: List<SellerBCommend>

    constructor(
        index: Ref.IntRef,
        commends: List<SellerBCommend>,
        activity: SellerActivity
    ) {
        this.index = index
        this.commends = commends
        this.activity = activity
    }

    // Advances to the next commend, wrapping back to the first one
    override fun run() {
        // Pre-increment: with 3 commends at index 2, it becomes 3 and resets to 0.
        if (++index.element >= commends.size) {
            index.element = 0
        }
        activity.bindCommend(commends[index.element])
    }
}
