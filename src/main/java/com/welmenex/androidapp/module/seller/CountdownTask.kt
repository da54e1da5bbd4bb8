/*
 * Ticks a seconds countdown kept in the activity's productS field and updates the countdown views.
 * Once the count is exhausted, it cancels the TimerTask it was given.
 */
package com.welmenex.androidapp.module.seller

import android.view.View
import java.util.TimerTask

class CountdownTask : Runnable {
    private val activity: SellerActivity
    private val task: TimerTask

    constructor(activity: SellerActivity, task: TimerTask) {
        this.activity = activity
        this.task = task
    }

    // Counts down once per tick; at 0 shows completion and refreshes, at -1 hides the countdown and stops
    override fun run() {
        // Reaching 0 also drops productS to -1, so the next run takes the hide-and-cancel branch.
        // For example, starting at 2 it shows 2S, 1S, then the completion text.
        if (activity.productS == 0) {
            activity.viewBinding.countdownText.setText("已完成")
            activity.viewBinding.countdownHint.setVisibility(View.GONE)
            activity.productS = activity.productS - 1
            activity.viewModel.getProductType(activity.productType)
        } else if (activity.productS == -1) {
            activity.viewBinding.countdownContainer.setVisibility(View.GONE)
            task.cancel()
        } else {
            activity.viewBinding.countdownText.setText(activity.productS.toString() + "S")
            activity.productS = activity.productS - 1
        }
    }
}
