/*
 * Lifecycle callbacks keep a list of live activities, moving each resumed activity to the end, and
 * a count of started activities. Listeners hear the first start, the last stop and each new top
 * activity. The end of the list is the top, and the first entry is the least recently resumed
 * activity still alive. Copy-on-write lists let callers iterate while callbacks change them.
 */
package com.welmenex.androidapp.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * App 的页面栈: 按打开顺序记录存活的 Activity(最近恢复的在栈顶)，判断前后台，
 * 并通知前后台切换与栈顶页面变化。AppContextHolder.init 时注册。
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = CopyOnWriteArrayList<Activity>()
    private val listeners = CopyOnWriteArrayList<ForegroundListener>()
    /**
     * Starts minus stops; a count above 0 means foreground.
     */
    private var startedCount = 0
    private var registered = false
    /**
     * hashCode of the activity last reported as the top.
     */
    private var notifiedTop = 0

    fun getTopActivity(): Activity? = activities.lastOrNull()

    fun topActivity(): Activity? = getTopActivity()

    fun getCurrentActivity(): Activity? = getTopActivity()

    /** 栈顶下面的一个页面 */
    fun getLastActivity(): Activity? = activities.getOrNull(activities.size - 2)

    fun isForeground(): Boolean = startedCount > 0

    fun isAppInBackground(): Boolean = !isForeground()

    fun addForegroundListener(listener: ForegroundListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeForegroundListener(listener: ForegroundListener) {
        listeners.remove(listener)
    }

    /** 关闭栈底页面(首页)以上的所有页面 */
    fun backToHome() {
        // drop(1) spares the first entry and finishes the rest, so with one activity or none
        // nothing is finished.
        activities.drop(1).forEach { it.finish() }
    }

    /** 关闭 hashCode 对应的页面 */
    fun finishPage(hashCode: Int) {
        // Finishes the first match only; an unknown code finishes nothing.
        activities.firstOrNull { it.hashCode() == hashCode }?.finish()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Only the step from 0 to 1 fires, so moving between activities fires nothing, because the
        // new activity starts before the old one stops.
        if (++startedCount == 1) listeners.forEach { it.onForeground(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        // A repeated resume of the reported top is ignored. Any other resume moves the activity to
        // the end and notifies every listener.
        if (activities.lastOrNull() === activity && notifiedTop == activity.hashCode()) return
        notifiedTop = activity.hashCode()
        activities.remove(activity)
        activities.add(activity)
        listeners.forEach { it.onTopActivityChanged(activity) }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below 0 when a stop has no counted start, such as
        // for an activity started before registration.
        if (startedCount > 0 && --startedCount == 0) listeners.forEach { it.onBackground(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    /** 前后台与栈顶页面变化的监听，按需重写 */
    open class ForegroundListener {
        open fun onForeground(topActivity: Activity) {}

        open fun onBackground(topActivity: Activity) {}

        open fun onTopActivityChanged(activity: Activity) {}
    }

    companion object {
        /**
         * instance, INSTANCE and holder are the same object, exposed as fields for Java callers.
         */
        @JvmField
        val instance = ActivityStack()

        @JvmField
        val INSTANCE = instance

        @JvmField
        val holder = instance

        /** 注册页面生命周期监听，重复调用只注册一次 */
        @JvmStatic
        fun init(application: Application) {
            if (instance.registered) return
            instance.registered = true
            application.registerActivityLifecycleCallbacks(instance)
        }

        val topActivity: Activity? get() = instance.getTopActivity()

        fun getCurrentActivity(): Activity? = instance.getTopActivity()

        fun getLastActivity(): Activity? = instance.getLastActivity()

        fun finishPage(hashCode: Int) = instance.finishPage(hashCode)
    }
}
