/*
 * Holds app-wide module state that Builder.initialize copies in: a debug flag, the Application and
 * an optional logger. Logging calls forward to that logger and do nothing while it is null.
 * Service getters delegate to ServiceMgr. getContext returns the context saved for layout-editor
 * previews if it is still alive, else the Application. Call initialize before getContext or
 * throwIfNeed is relied on; until then the application is unset and debug is false.
 */
package com.ralsavex.welmenex.module.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ralsavex.welmenex.module.core.annotation.LogWrapper
import com.ralsavex.welmenex.module.core.log.IModuleLogger
import com.ralsavex.welmenex.module.core.service.IAppEnvService
import com.ralsavex.welmenex.module.core.service.IPrivacyService
import java.lang.ref.WeakReference

/**
 * 用于同aplum宿主交互入口
 */
@LogWrapper
object Host {
    @JvmStatic
    private var debug = false

    @JvmStatic
    private lateinit var application: Application

    @JvmStatic
    private var moduleLogger: IModuleLogger? = null

    @JvmStatic
    private var editModeCtx: WeakReference<Context>? = null

    @JvmStatic
    fun d(subTag: String, msg: String?) {
        moduleLogger?.d(subTag, msg)
    }

    @JvmStatic
    fun <T : Any> getService(clazz: Class<T>): T? {
        return ServiceMgr.get<T>(clazz)
    }

    @JvmStatic
    @JvmName("getAppEnvService")
    fun getAppEnvService(): IAppEnvService {
        // The !! throws NullPointerException if getService returns null, so callers get a non-null
        // service or a crash.
        return getService(IAppEnvService::class.java)!!
    }

    @JvmStatic
    @JvmName("getPrivacyService")
    fun getPrivacyService(): IPrivacyService {
        return getService(IPrivacyService::class.java)!!
    }

    @JvmStatic
    @JvmName("getContext")
    fun getContext(): Context {
        // An unset lateinit application throws UninitializedPropertyAccessException here, unless
        // an edit-mode context is still reachable.
        return editModeCtx?.get() ?: application
    }

    /**
     * One Handler bound to the main looper is created on first shared use, so work posted through
     * it runs on the UI thread from any caller thread.
     */
    private val sharedUiHandlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }
    private val sharedUiHandler: Handler get() = sharedUiHandlerLazy.value

    @JvmStatic
    @JvmName("obtainUiHandler")
    fun obtainUiHandler(useShared: Boolean = true): Handler {
        // With useShared false, the caller gets its own Handler and can clear only its own
        // messages with removeCallbacksAndMessages.
        return if (useShared) sharedUiHandler else Handler(Looper.getMainLooper())
    }

    /**
     * 只有在 view.isInEditMode 的时候生效
     */
    @JvmStatic
    @JvmName("setContextForEditMode")
    fun setContextForEditMode(view: View) {
        if (!view.isInEditMode) return
        // A weak reference keeps the preview view's context from being held alive by this object.
        editModeCtx = WeakReference(view.context)
    }

    @JvmStatic
    fun i(subTag: String, msg: String?) {
        moduleLogger?.i(subTag, msg)
    }

    @JvmStatic
    fun w(subTag: String, msg: String?) {
        moduleLogger?.w(subTag, msg)
    }

    @JvmStatic
    fun e(subTag: String, msg: String?) {
        moduleLogger?.e(subTag, msg)
    }

    @JvmStatic
    fun getInstance(): Host = this

    /**
     * 页面未关闭时执行 [block]
     */
    fun runWithActivity(activity: Activity?, block: () -> Unit) {
        // The block is skipped when the activity is null, finishing or already destroyed.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) block()
    }

    @JvmStatic
    fun logDebug(subTag: String, msg: String?) = d(subTag, msg)

    @JvmStatic
    fun logError(subTag: String, msg: String?) = e(subTag, msg)

    @JvmStatic
    fun isDebug(): Boolean = debug

    @JvmStatic
    fun throwIfNeed(subTag: String, msg: String?) {
        // In debug builds this crashes; otherwise the message is only logged as a warning.
        if (isDebug()) throw RuntimeException(msg) else w(subTag, msg)
    }

    class Builder {

        private var asyncInit = false
        private var debug = false
        private lateinit var application: Application
        private var moduleLogger: IModuleLogger? = null


        fun setApplication(application: Application): Builder {
            this.application = application
            return this
        }

        /**
         * todo 增加异步初始化
         */
        fun setAsyncInit(async: Boolean): Builder {
            asyncInit = async
            return this
        }

        fun setDebug(debug: Boolean): Builder {
            this.debug = debug
            return this
        }

        fun setModuleLogger(logger: IModuleLogger?): Builder {
            moduleLogger = logger
            return this
        }

        /**
         * Each call overwrites the previous Host values. setApplication must have been called
         * first, because reading an unset lateinit application throws.
         */
        fun initialize() {
            Host.debug = debug
            Host.application = application
            Host.moduleLogger = moduleLogger
        }
    }
}
