/*
 * Wraps one IBoot implementation together with its Boot annotation so it can run as a node in a
 * graph of startup tasks. setDependency links nodes in both directions, and hasDependency and
 * isDependTaskFinished let a caller decide when a node is ready. run stamps the pending time and
 * picks a dispatcher from the annotation. realRun then applies the process filter, calls execute
 * with ModuleManager.moduleConfig, sets executed and succeeded, and logs the timings.
 */
package com.ralsavex.module.core.boot

import android.os.Looper
import com.ralsavex.module.core.ModuleManager
import com.ralsavex.module.core.log.ModuleLogger
import com.ralsavex.welmenex.module.core.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class BootTask(val task: IBoot, val info: Boot) {
    private var pendingTime: Long = 0
    private var startTime: Long = 0
    private var endTime: Long = 0
    var executed = false
        private set
    var succeeded = false
        private set
    val previousTasks: MutableSet<BootTask> = LinkedHashSet()
    val nextTasks: MutableSet<BootTask> = LinkedHashSet()

    private fun realRun() {
        try {
            startTime = System.currentTimeMillis()
            ModuleLogger.debug("[${name}] [start] thread=${Thread.currentThread().name} pendingTime=${startTime - pendingTime}ms")
            when (info.process) {
                BootProcess.MAIN -> {
                    // MAIN calls execute only in the main process. In any other process, realRun
                    // still marks the task executed and succeeded without calling execute.
                    if (AppUtils.isMainProcess()) {
                        task.execute(ModuleManager.moduleConfig)
                    }
                }
                BootProcess.SECONDARY -> {
                    if (!AppUtils.isMainProcess()) {
                        task.execute(ModuleManager.moduleConfig)
                    }
                }
                BootProcess.ALL -> {
                    task.execute(ModuleManager.moduleConfig)
                }
                else -> {

                }
            }
            succeeded = true
        } catch (e: Throwable) {
            succeeded = false
            // The error is handed to the logger. If that call returns, the finally block still
            // marks the task executed, so tasks that depend on it are not held back.
            ModuleLogger.throwErrorIfNeed("$name execute error", e)
        } finally {
            endTime = System.currentTimeMillis()
            executed = true
            ModuleLogger.debug("[${name}] [finish] succeeded=${succeeded} thread=${Thread.currentThread().name} costTime=${endTime - startTime}ms")
        }
    }

    val taskClassName: String
        get() = task.javaClass.canonicalName ?: name

    /**
     * 是否有依赖任务
     */
    fun hasDependency(): Boolean {
        return previousTasks.isNotEmpty()
    }

    /**
     * 依赖的任务是否都执行完成
     */
    fun isDependTaskFinished(): Boolean {
        for (bootTask in previousTasks) {
            // Only executed is checked, so a dependency that failed still counts as finished.
            if (!bootTask.executed) {
                return false
            }
        }
        return true
    }

    val name: String
        get() = info.name

    suspend fun run(scope: CoroutineScope){
        pendingTime = System.currentTimeMillis()
        ModuleLogger.debug("[${name}] [pending] thread=${Thread.currentThread().name}")
        when (info.dispatcher) {
            BootDispatcher.MAIN -> {
                // 已在主线程时不再切换线程，直接执行
                withContext(
                    if(Looper.getMainLooper().thread == Thread.currentThread()){
                        Dispatchers.Unconfined
                    } else{
                        Dispatchers.Main
                    }
                ) {
                    realRun()
                }
            }
            // MAIN suspends until realRun returns. IO and COMPUTATION launch into scope and return
            // at once, so for them run returning does not mean the task is done.
            BootDispatcher.IO -> {
                scope.launch(Dispatchers.IO) {
                    realRun()
                }
            }
            BootDispatcher.COMPUTATION -> {
                scope.launch(Dispatchers.Default) {
                    realRun()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Records the edge on both nodes: this task waits for dependency, and dependency lists this
     * task among its successors.
     */
    fun setDependency(dependency: BootTask) {
        previousTasks.add(dependency)
        dependency.nextTasks.add(this)
    }
}
