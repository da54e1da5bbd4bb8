/*
 * Process-wide singleton whose init registers the tracker and LiveBizCallback on the Application.
 * The tracker counts started activities to judge the foreground and keeps a weak reference to the
 * last resumed activity. When that count rises from zero or falls back to zero, the tracker
 * notifies each registered ActivityCallback with the activity involved. Until init runs, nothing
 * is counted or reported.
 */
package com.ralsavex.welmenex.module.live.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the app's top activity and whether the app is in the foreground, and tells
 * callbacks when the top activity goes to the background or comes back.
 */
object ActivityMonitor {
    @JvmField
    val tracker = ActivityTracker()

    /**
     * Dispatch iterates over a copy, so a callback can remove itself while it is being notified.
     */
    private val callbacks = mutableListOf<ActivityCallback>()

    fun init(app: Application) {
        app.registerActivityLifecycleCallbacks(tracker)
        app.registerActivityLifecycleCallbacks(LiveBizCallback)
    }

    fun addTopActivityCallback(callback: ActivityCallback) {
        // Duplicate adds are ignored, so each callback hears of each transition once.
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun removeTopActivityCallback(callback: ActivityCallback) {
        callbacks.remove(callback)
    }

    /** Lifecycle callbacks of every activity, each one empty unless overridden. */
    open class Callback : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    open class ActivityCallback {
        open fun onBackground(activity: Activity) {}
        open fun onForeground(activity: Activity) {}
    }

    class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Weak, so the tracker does not keep a finished activity alive.
         */
        private var top: WeakReference<Activity>? = null
        private var started = 0

        fun getTopActivity(): Activity? = top?.get()

        fun isForeground(): Boolean = started > 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            // Starting A moves started from 0 to 1 and fires onForeground(A). Switching to B
            // starts B (1 to 2) before A stops (2 to 1), so no event fires in between.
            if (started++ == 0) callbacks.toList().forEach { it.onForeground(activity) }
        }

        override fun onActivityResumed(activity: Activity) {
            top = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            // The guard keeps the count from going below zero when a stop arrives for an activity
            // started before the tracker was registered.
            if (started > 0 && --started == 0) callbacks.toList().forEach { it.onBackground(activity) }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Clears the top only when it is this activity, so destroying an activity in the
            // background keeps the current top.
            if (top?.get() === activity) top = null
        }

        companion object {
            /** Marks an activity created before the tracker saw it as the top one. */
            @JvmStatic
            fun register(activity: Activity) {
                // Sets the shared tracker's top directly; the started count is not touched, so
                // isForeground is unchanged.
                tracker.top = WeakReference(activity)
            }
        }
    }
}
