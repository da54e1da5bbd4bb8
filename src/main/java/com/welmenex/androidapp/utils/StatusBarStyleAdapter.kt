package com.welmenex.androidapp.utils

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Gives the status bar dark text while the owner is alive, and puts back the previous style after.
 */
class StatusBarStyleAdapter {
    companion object {
        fun adapt(owner: LifecycleOwner, activity: Activity?) {
            val window = activity?.window ?: return
            val controller = ViewCompat.getWindowInsetsController(window.decorView) ?: return
            val before = controller.isAppearanceLightStatusBars
            controller.isAppearanceLightStatusBars = true
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    controller.isAppearanceLightStatusBars = before
                }
            })
        }
    }
}
