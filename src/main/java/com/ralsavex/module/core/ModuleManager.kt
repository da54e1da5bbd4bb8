/*
 * Finds the classes marked with the Boot annotation, creates them and runs them one stage at a
 * time, in the order their dependencies require. initModule drives each stage through five steps:
 * create the tasks, record overrides, link dependencies, reject cycles, then run the tasks in
 * batches. bootTaskMap holds only the current stage's tasks and is cleared when the stage ends.
 * bootedTaskSet, overrideMap and initializedStages are kept across calls, so a later stage can
 * depend on tasks booted earlier. moduleConfig is taken from the first initModule call and must be
 * set before application() or debug() is read.
 */
package com.ralsavex.module.core

import android.app.Application
import android.os.SystemClock
import annotation.lookup.AnnotatedClasses
import com.ralsavex.module.core.boot.Boot
import com.ralsavex.module.core.boot.BootException
import com.ralsavex.module.core.boot.BootTask
import com.ralsavex.module.core.boot.IBoot
import com.ralsavex.module.core.boot.Stage
import com.ralsavex.module.core.log.ModuleLogger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

/**
 * 模块管理框架
 */
object ModuleManager {

    @JvmStatic
    lateinit var moduleConfig: ModuleConfig
        /**
         * Assigned only inside initModule, on its first call; reading it before then throws, as
         * any unset lateinit property does.
         */
        private set

    @JvmStatic
    fun application(): Application = moduleConfig.application

    @JvmStatic
    fun debug(): Boolean = moduleConfig.debug

    /**
     * Ensures only the first call's config becomes moduleConfig; configs passed for later stages
     * affect only their own stage.
     */
    private var initialized = false

    /**
     * 已初始化过的 [Stage]
     */
    private val initializedStages = mutableSetOf<Stage>()

    /**
     * 启动任务列表
     */
    private val bootTaskMap = mutableMapOf<Class<*>, BootTask>()

    /**
     * 替换的任务列表
     * key为被替换的类型，value为替换使用的类型
     */
    private val overrideMap = mutableMapOf<Class<*>, Class<*>>()

    /**
     * 已启动的任务
     */
    private val bootedTaskSet = mutableSetOf<BootTask>()

    /**
     * 判断任务是否已经启动
     */
    private fun booted(clazz: Class<*>): Boolean {
        // Compares the runtime class of the wrapped instance, so a replacement counts under its
        // own class, which is the class dependencies are mapped to.
        return bootedTaskSet.any { it.task.javaClass == clazz }
    }

    /**
     * 检测依赖是否存在环形依赖
     */
    private fun checkBootTaskDependencies() {
        ModuleLogger.debug("init -> check boot task dependency")
        // key为实例，-1未检测，0正在检测，1检测完成
        val checkMap = HashMap<BootTask, Int>()
        // Every task starts unvisited; tasks already finished by an earlier traversal are skipped
        // by the check below.
        bootTaskMap.values.forEach { checkMap[it] = -1 }
        bootTaskMap.values.forEach {
            if (checkMap[it] == -1) {
                checkHasCycle(it, checkMap)
            }
        }
    }

    /**
     * 检测指定任务的依赖链上是否存在环形依赖
     * @param task 检测的任务
     * @param map 保存任务状态的键值对
     */
    private fun checkHasCycle(task: BootTask, map: MutableMap<BootTask, Int>) {
        // Depth-first marking: reaching a task that is still 0 means it lies on the current path.
        // Example: if X's nextTasks hold Y and Y's hold X, then X becomes 0, Y becomes 0, X is
        // seen at 0 and the exception is thrown.
        map[task] = 0 // 标记为正在检测中
        for (nextTask in task.nextTasks) {
            when (map[nextTask]) {
                -1 -> {
                    checkHasCycle(nextTask, map)
                }
                0 -> {
                    throw BootException("组件存在环形依赖，请检查组内任务依赖关系！当前遍历节点：${nextTask.taskClassName}")
                }
                else -> {} // do nothing
            }
        }
        // Tasks marked 1 are not walked again from other roots, so each task is explored once.
        map[task] = 1 // 标记为已完成检测
    }

    /**
     * 检测指定的 stages 是否已经全部初始化。
     *
     * 若未初始化，将在控制台输出警告信息。
     *
     * @param stages 待检测的 stages
     */
    @JvmStatic
    fun checkStagesInitialized(vararg stages: Stage) {
        if (stages.isEmpty()) {
            ModuleLogger.warn("请传入需要检测的 stages")
            return
        }
        // Set difference: for stages (A, B) with only A initialized, the warning names B.
        val uninitializedStages = stages.toList() - this.initializedStages
        if (uninitializedStages.isNotEmpty()) {
            ModuleLogger.warn("以下 stages 未初始化: "
                + uninitializedStages.joinToString { it.toString() })
        }
    }

    /**
     * 配置启动任务的依赖项
     */
    private fun configBootTaskDependency() {
        ModuleLogger.debug("init -> config boot task dependency")
        // 处理替换的实现类
        overrideMap.entries.forEach {
            // The replaced class is dropped before linking, so only its replacement runs.
            bootTaskMap.remove(it.key)
            ModuleLogger.debug("override boot -> old=${it.key.canonicalName} new=${it.value.canonicalName}")
        }
        // 配置依赖
        bootTaskMap.values.forEach { bootTask ->
            bootTask.info.dependencies.forEach { bootTaskClass ->
                // 替换依赖项为实现类
                val overrideClass = overrideMap.getOrElse(bootTaskClass.java) { bootTaskClass.java }
                // Example: a task depending on Base, where Base is overridden by Impl, is linked
                // to Impl's node.
                val dependencyNode = bootTaskMap[overrideClass]
                if (dependencyNode != null) {
                    bootTask.setDependency(dependencyNode)
                } else {
                    // 如果没有在普通列表中找到，则看看是不是已经初始化完成了
                    val isBootedTask = booted(overrideClass)
                    // A dependency outside this stage is accepted only if an earlier initModule
                    // call already ran it; otherwise configuration fails.
                    if (!isBootedTask) {
                        throw BootException("任务[${bootTask.taskClassName}]未找到依赖项：${bootTaskClass.java.canonicalName}")
                    }
                }
            }
        }
    }

    /**
     * 根据启动任务的Class创建该任务的实例
     * @param cls 启动任务实现类
     * @return 任务实例
     */
    private fun createBootTaskByClass(cls: Class<out IBoot>): BootTask {
        // Needs a no-argument constructor; reflection errors are not caught here.
        val taskInstance = cls.getDeclaredConstructor().newInstance()
        val bootInfo = cls.getAnnotation(Boot::class.java)
        if (bootInfo != null) {
            return BootTask(taskInstance, bootInfo)
        } else {
            throw BootException("IBootTask接口的实现类必须添加BootInfo注解！有问题的类："
                + cls.canonicalName)
        }
    }

    /**
     * 创建所有启动任务的实例
     *
     * @param stage 当前执行的 Boot 任务阶段
     */
    private fun createBootTaskInstance(stage: Stage) {
        ModuleLogger.debug("init -> create boot task instance")
        val registeredClasses = AnnotatedClasses.getRegisteredClasses(Boot::class.java)
        registeredClasses?.forEach {
            if (IBoot::class.java.isAssignableFrom(it).not()) {
                throw BootException("Boot注解修饰的类必须实现IBoot接口！有问题的类：" + it.canonicalName)
            }
            val bootTask = createBootTaskByClass(it as Class<out IBoot>)
            // 若任务的 override 不为 IBoot::class，说明任务实现了替换
            if (bootTask.info.override != IBoot::class) {
                // Overrides are recorded for every registered class, whatever its stage.
                overrideMap[bootTask.info.override.java] = it
            }
            // 跳过非当前 stage 的任务
            if (bootTask.info.stage == stage) {
                // Only this stage's tasks enter the map, although tasks of all stages are
                // instantiated above.
                bootTaskMap[it] = bootTask
            }
        }
    }

    /**
     * 运行任务列表中的所有任务
     */
    private fun executeBootTask() = runBlocking {
        ModuleLogger.debug("init -> execute boot task")
        // 查找可执行的任务
        var executableTasks = findExecutableTask()
        // 以轮询的方式依次查找可执行的任务，按依赖关系分批执行
        while (executableTasks.isNotEmpty()) {
            // coroutineScope returns only after every coroutine launched in it by this batch
            // completes, so the next search sees the batch finished.
            coroutineScope {
                executableTasks.forEach {
                    it.run(this)
                    // Added right after run is called, so that booted() in later stages can
                    // satisfy dependencies on it.
                    bootedTaskSet.add(it)
                }
            }
            // The loop ends when no unexecuted task has all its dependencies satisfied.
            executableTasks = findExecutableTask()
        }
    }

    /**
     * 查找可执行的任务
     * @return 对应的任务类列表
     */
    private fun findExecutableTask(): List<BootTask> {
        val tasks = mutableListOf<BootTask>()
        bootTaskMap.values.forEach { bootTask ->
            if (bootTask.executed) {
                // Tasks already executed are left out, so no batch is run twice.
                return@forEach
            }
            if (bootTask.hasDependency().not() || bootTask.isDependTaskFinished()) {
                tasks.add(bootTask)
            }
        }
        if (debug()) {
            ModuleLogger.debug("find executable tasks: " + tasks.map { it.name }.toList())
        }
        return tasks
    }

    /**
     * 初始化
     *
     * @param config 模块配置元数据
     *
     * @throws BootException 启动任务配置有误时抛出
     */
    @JvmStatic
    fun initModule(config: ModuleConfig) {
        val stage = config.stage

        // A repeated stage logs a warning and boots nothing.
        if (initializedStages.contains(stage)) {
            ModuleLogger.warn("Stage $stage 已经初始化过")
            return
        }
        initializedStages.add(stage)

        if (!initialized) {
            initialized = true
            moduleConfig = config
        }

        val startTime = SystemClock.elapsedRealtime()
        ModuleLogger.debug("init -> start, config=$config")

        // Order matters: links need every task and override to exist, and cycles are rejected on
        // the linked graph before anything runs.
        createBootTaskInstance(stage)
        configBootTaskDependency()
        checkBootTaskDependencies()
        executeBootTask()
        // 清空任务列表
        bootTaskMap.clear()

        // The task map is empty again for the next stage, while booted tasks and overrides remain.
        ModuleLogger.debug("init -> completed, costTime=${SystemClock.elapsedRealtime() - startTime}ms")
    }

}
