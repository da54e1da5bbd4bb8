/*
 * Watches the system screenshot folders for new image files while the app is in the foreground,
 * asks the server for a QR-code link for each accepted file, and hands the path and links to
 * registered observers on the main thread. init hooks the foreground listener, which runs
 * startDetect on a pooled thread; startDetect registers the existing folders with one WatchService
 * and blocks in a take loop until stopDetect clears monitorFlag and closes the service. Each
 * created entry goes through checkScreenShot, then fetchScreenShotInfo, then notifyObservers,
 * which falls back to a share dialog in a LiveRoomActivity when no observer is registered. The set
 * of handled paths is never cleared, so it persists across start and stop cycles for the life of
 * the single instance.
 */
package com.welmenex.androidapp.utils.screenshot

import android.app.Activity
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.annotation.UiThread
import androidx.annotation.WorkerThread
import com.welmenex.androidapp.bean.ShortUrlBean
import com.welmenex.androidapp.share.ImageShareDialog
import com.welmenex.androidapp.utils.ActivityStack
import com.welmenex.androidapp.utils.JsonUtils
import com.welmenex.androidapp.utils.PermissionDialogRequest
import com.welmenex.androidapp.utils.threading.TaskExecutor
import com.welmenex.androidapp.view.share.ImageShareData
import com.welmenex.androidapp.view.share.ImageShareScene
import com.welmenex.retrofit.RetrofitClientManager
import com.welmenex.retrofit.callback.HttpResultV2
import com.welmenex.retrofit.callback.ResultSubV2
import com.welmenex.retrofit.exception.NetException
import com.ralsavex.welmenex.module.core.Host
import com.ralsavex.welmenex.module.live.LiveRoomActivity
import com.ralsavex.welmenex.module.logger.AppLogger
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File
import java.nio.file.FileSystems
import java.nio.file.Paths
import java.nio.file.StandardWatchEventKinds
import java.nio.file.WatchKey
import java.nio.file.WatchService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 截图监听管理：监听系统截图目录，并将截图事件回调给注册的监听器
 */
class ScreenShotManager private constructor() {
    private val tag = ScreenShotManager::class.java.simpleName

    private var mainHandler = Handler(Looper.getMainLooper())

    /** 用于标记截图监听功能的开启状态 */
    private val monitorFlag = AtomicBoolean(false)

    /** 监听目录的监听服务实例 */
    private var watchService: WatchService? = null

    /** 已通知处理过的截图路径集合 */
    private val notifiedMediaPaths = mutableSetOf<String>()

    /** 注册WatchKey的集合 */
    private val watchKeys = mutableSetOf<WatchKey>()
    /**
     * The event context is only a name relative to the watched folder, so this map supplies the
     * folder for building the absolute path; events on keys missing from it are skipped.
     */
    private val watchKeyToPathMap = mutableMapOf<WatchKey, String>()

    /** 用于同步截图监听器集合的锁 */
    private val observerLock = Any()

    /** 注册的截图监听器集合 */
    private val screenShotObservers = mutableSetOf<ScreenShotObserver>()

    /** 截图分享窗 */
    private var imageShareDialog: ImageShareDialog? = null

    /**
     * The constructor is private, so INSTANCE is the only instance and all callers share its watch
     * state and observer set.
     */
    companion object {
        @JvmStatic
        val INSTANCE = ScreenShotManager()

        /**
         * Returns the same object as INSTANCE, for callers that prefer a getter.
         */
        @JvmStatic
        fun getInstance() = INSTANCE
    }

    /**
     * 校验是否需要对截图进行后续处理
     * @param filePath 图片文件路径
     * @return true表示可以对该图片后续处理
     */
    private fun checkScreenShot(filePath: String): Boolean {
        // Tests run in order and the first failure wins; only a path that passes every earlier
        // test reaches the duplicate check and gets recorded, so a path rejected for another
        // reason can still be accepted on a later event.
        if (filePath.isEmpty()) {
            AppLogger.info(tag, "不满足截图条件，路径为空")
            return false
        }
        // Matches .pending anywhere in the path, in a folder name as well as a file name.
        if (filePath.contains(".pending")) {
            AppLogger.info(tag, "不满足截图条件，临时缓存文件")
            return false
        }
        if (!File(filePath).isFile) {
            AppLogger.info(tag, "不满足截图条件，无效文件: $filePath")
            return false
        }
        // The suffix test is case-sensitive, so Shot.PNG is rejected while shot.png passes.
        if (!filePath.endsWith("png") &&
            !filePath.endsWith("jpeg") &&
            !filePath.endsWith("jpg")
        ) {
            AppLogger.info(tag, "不满足截图条件，非图片类型: $filePath")
            return false
        }
        if (notifiedMediaPaths.contains(filePath)) {
            AppLogger.info(tag, "不满足截图条件，已回调处理过: $filePath")
            return false
        }
        // Recorded before the network request, so a failed request is not retried for the same
        // path.
        notifiedMediaPaths.add(filePath)
        return true
    }

    /**
     * 请求截图二维码链接接口（短链接、长链接）
     * @param filePath 图片文件路径
     */
    private fun fetchScreenShotInfo(filePath: String) {
        // The request takes no file data, so the same link request is made for every accepted
        // screenshot; the result arrives on the main thread.
        RetrofitClientManager.getApiService()
            .productQrCode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResultSubV2<ShortUrlBean>() {
                override fun onSuccess(result: HttpResultV2<ShortUrlBean>?) {
                    val data = result?.data
                    // Observers hear about the screenshot only when the body has data and
                    // isSuccess is true; otherwise, and on network failure, it is logged and
                    // dropped.
                    if (data != null && result?.isSuccess == true) {
                        AppLogger.debug(tag, "请求数据接口成功: ${data.shortUrl}")
                        notifyObservers(filePath, data)
                    } else {
                        AppLogger.debug(tag, "请求数据接口失败: {0}", JsonUtils.toJson(result))
                    }
                }

                override fun onFiled(e: NetException?) {
                    AppLogger.debug(tag, "请求数据接口异常: {0}", e)
                }
            })
    }

    /**
     * 当前页面为直播间时，弹出截图分享窗
     */
    private fun notifyForLiveRoom(data: ScreenShotData) {
        // The top activity is read when the response arrives, not when the file was created.
        val topActivity = ActivityStack.instance.topActivity()
        if (topActivity is LiveRoomActivity) {
            val shareInfo = ImageShareData().apply {
                scene = ImageShareScene.SCREENSHOT
                imgUrl = data.filePath
                qrCodeShortLink = data.qrCodeShortUrl
                qrCodeOriginLink = data.qrCodeOriginUrl
            }
            // Any dialog still open from an earlier screenshot is dismissed, so only one share
            // window is shown at a time.
            imageShareDialog?.dismiss()
            imageShareDialog = ImageShareDialog(topActivity)
            imageShareDialog?.showImageShare(shareInfo)
        }
    }

    /**
     * 将截图事件数据进行回调
     * @param filePath 图片文件路径
     * @param bean 链接接口返回的数据
     */
    private fun notifyObservers(filePath: String, bean: ShortUrlBean) {
        AppLogger.info(tag, "满足截图条件，回调${screenShotObservers.size}个监听器: $filePath")
        val data = ScreenShotData(
            filePath = filePath,
            qrCodeShortUrl = bean.shortUrl,
            qrCodeOriginUrl = bean.appUrl
        )
        // Set inside the loop, so it stays false only when the observer set is empty; an observer
        // that throws still counts as having handled the event.
        var hasCallbackResult = false
        mainHandler.post {
            screenShotObservers.forEach { observer ->
                try {
                    hasCallbackResult = true
                    observer.onScreenShot(data)
                } catch (t: Throwable) {
                    AppLogger.error(tag, "回调截图事件异常: {0}", t)
                }
            }
            if (!hasCallbackResult) {
                // 没有监听器处理时，针对直播间单独处理
                notifyForLiveRoom(data)
            }
        }
    }

    /**
     * 开启截图监听事件
     */
    @WorkerThread
    @RequiresApi(Build.VERSION_CODES.O)
    private fun startDetect() {
        // Consent and permission are checked before the flag, so a start without them just returns
        // and the next foreground event tries again.
        if (!Host.getPrivacyService().isPrivacyAgreed()) {
            AppLogger.info(tag, "未同意隐私政策，不启动截图监听服务")
            return
        }
        if (!PermissionDialogRequest.hasReadStoragePermission()) {
            return
        }
        if (monitorFlag.get()) {
            AppLogger.warn(tag, "截图监听服务已处于开启状态")
            return
        }
        try {
            // Only these two folders are watched, and only if they already exist at start; a
            // folder created later is picked up on the next start.
            val watchDirs = listOf(
                File(Environment.getExternalStorageDirectory(), "DCIM/Screenshots"),
                File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots")
            )

            // A new service is made on each start; stopDetect closes it and sets the field to
            // null.
            watchService = FileSystems.getDefault().newWatchService()

            watchDirs.forEach {
                if (it.isDirectory) {
                    val dirPath = it.absolutePath
                    val watchKey = Paths.get(dirPath)
                        .register(watchService, StandardWatchEventKinds.ENTRY_CREATE)
                    watchKeys.add(watchKey)
                    watchKeyToPathMap[watchKey] = dirPath
                    AppLogger.info(tag, "注册截图监听目录: {0}", dirPath)
                }
            }

            // Set only after every folder registered without error.
            monitorFlag.set(true)
            AppLogger.info(tag, "启动截图监听服务成功")
            // take blocks until a key is signalled; the loop ends when stopDetect clears the flag
            // and closes the service, which makes take throw ClosedWatchServiceException, or when
            // the thread is interrupted.
            while (monitorFlag.get()) {
                val watchKey = try {
                    watchService?.take() ?: break
                } catch (t: Throwable) {
                    // 线程中断或监听服务关闭时退出轮询
                    break
                }
                val dirPath = watchKeyToPathMap[watchKey]
                if (dirPath != null) {
                    // For example, Screenshot_1.png created in
                    // /storage/emulated/0/DCIM/Screenshots yields
                    // /storage/emulated/0/DCIM/Screenshots/Screenshot_1.png for the checks.
                    watchKey.pollEvents().forEach { event ->
                        val file = File(dirPath, event.context().toString())
                        val absoluteFullPath = file.absolutePath
                        if (checkScreenShot(absoluteFullPath)) {
                            fetchScreenShotInfo(absoluteFullPath)
                        }
                    }
                }
                // A key must be reset to deliver further events; false means it is no longer
                // valid, for example cancelled or its folder deleted, so it is dropped from both
                // collections.
                if (!watchKey.reset()) {
                    watchKeys.remove(watchKey)
                    watchKeyToPathMap.remove(watchKey)
                }
            }
            AppLogger.info(tag, "截图监听服务已退出轮询")
        } catch (t: Throwable) {
            AppLogger.error(tag, "启动截图监听服务异常: {0}", t)
            // An exception after the flag is set tears down the keys and service, so the next
            // foreground event can start over.
            stopDetect()
        }
    }

    /**
     * 关闭截图监听事件
     */
    @WorkerThread
    @RequiresApi(Build.VERSION_CODES.O)
    private fun stopDetect() {
        // A second background event, or one after a start that never set the flag, only logs.
        if (!monitorFlag.get()) {
            AppLogger.info(tag, "截图监听服务已处于停止态")
            return
        }
        // Cleared first, so the polling loop does not continue once close wakes take.
        monitorFlag.set(false)
        // Each key is removed in finally even when cancel throws, leaving the set empty for the
        // next start.
        val watchKeyIterator = watchKeys.iterator()
        while (watchKeyIterator.hasNext()) {
            try {
                watchKeyIterator.next().cancel()
            } catch (t: Throwable) {
                AppLogger.error(tag, "WatchKey取消异常: {0}", t)
            } finally {
                watchKeyIterator.remove()
            }
        }
        try {
            // Closing wakes the thread blocked in take so it leaves the loop.
            watchService?.close()
        } catch (t: Throwable) {
            AppLogger.error(tag, "WatchService关闭异常: {0}", t)
        } finally {
            watchService = null
        }
        watchKeyToPathMap.clear()
        AppLogger.info(tag, "停止截图监听服务成功")
    }

    /**
     * 注册前后台监听事件
     */
    fun init() {
        ActivityStack.instance.addForegroundListener(object :
            ActivityStack.ForegroundListener() {
            // Detection runs only while the app is in the foreground (a screenshot of the app) and
            // stops when it goes to the background. startDetect blocks its thread, so it runs on the
            // scheduled pool: the single worker stays free for stopDetect and the app's other tasks.
            override fun onForeground(topActivity: Activity) {
                super.onForeground(topActivity)
                // java.nio.file watching exists from Android O, matching the @RequiresApi on
                // startDetect and stopDetect.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    TaskExecutor.getInstance().scheduleRunnable { startDetect() }
                }
            }

            override fun onBackground(topActivity: Activity) {
                super.onBackground(topActivity)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    TaskExecutor.getInstance().execute { stopDetect() }
                }
            }
        })
    }

    /**
     * 注册截图监听器
     */
    fun registerObserver(observer: ScreenShotObserver?) {
        // A null observer is ignored; duplicates collapse in the set, so one registered twice is
        // called once and removed by a single unregister.
        observer?.let {
            synchronized(observerLock) {
                screenShotObservers.add(it)
            }
        }
    }

    /**
     * 解绑截图监听器
     */
    fun unregisterObserver(observer: ScreenShotObserver?) {
        observer?.let {
            synchronized(observerLock) {
                screenShotObservers.remove(it)
            }
        }
    }

    /**
     * Receives the screenshot path and both QR links on the main thread; while none is registered,
     * the live-room share dialog is shown instead.
     */
    interface ScreenShotObserver {
        @UiThread
        fun onScreenShot(data: ScreenShotData)
    }
}
