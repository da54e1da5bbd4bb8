/*
 * Three process choices for a startup task, with ordinals 0 to 2 in declared order.
 */
package com.ralsavex.module.core.boot

/**
 * 启动任务执行的进程：主进程、非主进程、全部进程
 */
enum class BootProcess {
    MAIN,
    SECONDARY,
    ALL
}
